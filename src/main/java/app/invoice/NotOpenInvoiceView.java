/*
 * View callbacks for the not-yet-invoiced list: one receives the loaded beans, the other an error
 * message.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.util.List;

import mvp.BaseView;

/**
 * 未开票信息列表View接口
 */
public interface NotOpenInvoiceView extends BaseView {
    void showNotOpenInvoices(List<NotOpenInvoiceBean> invoices);
    void showNotOpenInvoiceError(String errorMessage);
}
