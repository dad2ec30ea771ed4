package com.calledex.agency.organization.bean;

import java.io.Serializable;

/**
 * One row of the bank pickers: a province, a city, a bank or a branch, by code and name;
 * selected marks the chosen branch.
 */
public class BankChooseListBean implements Serializable {

    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String bankCode;
    private String bankName;
    private boolean selected;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
