/*
 * Carries certificate-count options: two string flags and a list of selectable numbers.
 * getSelectNum returns the stored list itself, so changes made through it change this bean.
 */
package com.calledex.agency.cert.bean;

import java.util.List;

public class CertApplyNumBean {

    private String allowType;
    private String isAllowInput;
    private List<String> selectNum;

    public String getAllowType() {
        return allowType;
    }

    public String getIsAllowInput() {
        return isAllowInput;
    }

    public List<String> getSelectNum() {
        return selectNum;
    }

    public void setAllowType(String allowType) {
        this.allowType = allowType;
    }

    public void setIsAllowInput(String isAllowInput) {
        this.isAllowInput = isAllowInput;
    }

    public void setSelectNum(List<String> selectNum) {
        this.selectNum = selectNum;
    }
}
