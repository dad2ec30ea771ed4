package com.calledex.agency.seal.bean;

import java.io.Serializable;

/**
 * Holds one signature image record as public Serializable fields, with isSelected for selection
 * state and several fields typed Object, which accept whatever value type is assigned.
 */
public class SignImageBean  implements Serializable {
    public boolean isSelected;
    public String createDate;
    public String sealType;
    public String id;
    public String signTypeValue;
    public Object fileRelationId;
    public String userId;
    public Object idCard;
    public Object times_number;
    public String sealDropTime;
    public String signUrl;
    public Object useStatus;
    public Object telephoneNum;
    public Object signImage;

}
