/*
 * Two public string fields, certificationPerfection and userId, which MyModel.getUserCertification
 * returns.
 */
package com.calledex.agency.my.ui.fragment.bean;

public class UserCertificationBean {

    public String certificationPerfection;
    public String userId;

}
