/*
 * Holds an OCR result as an ocrStatus string and a tips string, each read and written through
 * plain accessors.
 */
package com.calledex.agency.seal.bean;

public class SealOCRBean {
    //是否通过
    private String ocrStatus;
    private String tips;

    public String getOcrStatus() {
        return ocrStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
