/*
 * Serializable record of one region entry: a region code, names in two forms, a dialing area code
 * kept as text, an isFirst flag and a category. Each field has a plain getter and setter, with no
 * checks.
 */
package com.calledex.agency.user.bean;

import java.io.Serializable;

public class CountryListBean implements Serializable {

    private String regionCode;
    private String regionName;
    private String regionNameEn;
    private String areaCode;
    private boolean isFirst;
    private String category;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * The pair isFirst and setFirst gives the JavaBeans property name first, not isFirst, and it
     * reads false until set.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public String getCategory() {
        return category;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
