package com.calledex.agency.seal.bean;

/**
 * Pairs a signType code with its signTypeValue text, both private Strings behind plain getters and
 * setters.
 */
public class SealTypeListBean {
    private String signType;
    private String signTypeValue;

    public String getSignType() {
        return signType;
    }

    public String getSignTypeValue() {
        return signTypeValue;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignTypeValue(String signTypeValue) {
        this.signTypeValue = signTypeValue;
    }
}
