/*
 * Carries an invoice-issuing result: status, message and a download URL.
 */
package com.calledex.agency.invoice_module.bean;

public class OpenInvoiceBean {
    public String dowmloadUrl;
    public String message;
    public String status;
}
