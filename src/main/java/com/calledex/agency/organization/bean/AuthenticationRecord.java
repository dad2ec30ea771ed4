package com.calledex.agency.organization.bean;

/**
 * The corporate bank account a verification remittance went to.
 */
public class AuthenticationRecord {

    private String orgName;
    private String bankAccount;
    private String branchBankName;

    public String getOrgName() {
        return orgName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBranchBankName() {
        return branchBankName;
    }
}
