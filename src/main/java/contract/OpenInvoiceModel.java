/*
 * Adds the invoice-drawing call to OpenInvoiceListModel2; its result arrives as a Flowable of
 * OpenInvoiceBean.
 */
package contract;

import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;

import io.reactivex.rxjava3.core.Flowable;

import app.invoice.OpenInvoiceListModel2;

/**
 * Model of the issue-invoice screen: draw an invoice and list the saved titles.
 */
public interface OpenInvoiceModel extends OpenInvoiceListModel2 {

    /**
     * All eighteen arguments are strings, invoiceAmount and the order ids included, so any
     * formatting falls to the caller.
     */
    Flowable<OpenInvoiceBean> createOpenInvoice(String orderIdList, String selectType, String invoiceCode,
                                                String invoiceType, String invoiceTitle, String taxNumber,
                                                String invoiceAmount, String email, String mark, String userId,
                                                String orgId, String orderId, String orderType, String payAccountType,
                                                String address, String telephoneNum, String bankName, String bankAccount);
}
