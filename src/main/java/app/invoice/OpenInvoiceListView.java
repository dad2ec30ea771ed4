/*
 * View callback that receives the whole open-invoice list as beans to display.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import mvp.BaseView;

public interface OpenInvoiceListView extends BaseView {
    void showOpenInvoiceListItems(List<OpenInvoiceListBean> invoiceList);
}
