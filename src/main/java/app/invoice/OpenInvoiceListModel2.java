/*
 * Supplies the open-invoice list as one Flowable of beans, taking no paging or filter arguments.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface OpenInvoiceListModel2 extends BaseModel2 {
    Flowable<List<OpenInvoiceListBean>> fetchOpenInvoiceList();
}
