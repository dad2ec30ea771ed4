package com.calledex.agency.common.bean;

/**
 * A platform on which a certificate (or seal) can be used, with the period it is valid there and
 * which checks the platform makes ("01" = yes).
 */
public class SupportPlatformBean {
    public String platformCode;
    public String platformName;
    public String platformDownUrl;
    public String startDate;
    public String endDate;
    public String caCertification;
    public String checkCertification;
    public String publicChainCertification;
}
