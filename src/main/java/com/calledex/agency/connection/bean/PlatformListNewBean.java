package com.calledex.agency.connection.bean;

/**
 * A platform as the certificate-purchase events carry it; they read none of its fields.
 */
public class PlatformListNewBean {
}
