package com.calledex.agency.scan.bean;

import java.io.Serializable;

/**
 * A scanned QR request: who asks (pId, tId), its type ("01" login, "02" sign, "03" seal
 * revocation) and the platform it comes from.
 */
public class QrCodeBean implements Serializable {
    private String pId;
    private String tId;
    private String QRCodeType;
    private String platformCode;
    private String platformName;
    private String toolCode;
    private String requiredCACert;

    public String getPId() {
        return pId;
    }

    public String getTId() {
        return tId;
    }

    public String getQRCodeType() {
        return QRCodeType;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getToolCode() {
        return toolCode;
    }

    public String getRequiredCACert() {
        return requiredCACert;
    }
}
