package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import ld.c_2;
import mvp.BaseModel2;

public interface OpenInvoiceListModel2 extends BaseModel2 {
    /**
     * Takes no paging or filter arguments, unlike the other invoice list models.
     */
    c_2<List<OpenInvoiceListBean>> fetchOpenInvoiceList();
}
