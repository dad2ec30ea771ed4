/*
 * View callbacks for the opened-invoice list: one receives the loaded beans, the other an error
 * message.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

import mvp.BaseView;

public interface OpenedInvoiceView extends BaseView {
    void showOpenedInvoices(List<OpenedInvoiceBean> datas);
    void showOpenedInvoiceError(String errorMessage);
}
