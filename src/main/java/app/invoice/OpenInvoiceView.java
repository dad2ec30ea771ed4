/*
 * View with two callbacks: one receives a list of open-invoice list beans, the other a single
 * open-invoice bean.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import mvp.BaseView;

public interface OpenInvoiceView extends BaseView {
    void showOpenInvoiceList(List<OpenInvoiceListBean> list);
    void showOpenInvoice(OpenInvoiceBean bean);
}
