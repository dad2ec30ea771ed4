/*
 * Holds a legalSealPower value and its accompanying message as private Strings reached only
 * through plain getters and setters.
 */
package com.calledex.agency.seal.bean;

public class OrgMemberPowersBean {
    private String legalSealPower;
    private String legalSealPowerMsg;

    public String getLegalSealPower() {
        return legalSealPower;
    }

    public String getLegalSealPowerMsg() {
        return legalSealPowerMsg;
    }

    public void setLegalSealPower(String legalSealPower) {
        this.legalSealPower = legalSealPower;
    }

    public void setLegalSealPowerMsg(String legalSealPowerMsg) {
        this.legalSealPowerMsg = legalSealPowerMsg;
    }
}
