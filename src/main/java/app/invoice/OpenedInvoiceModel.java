package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface OpenedInvoiceModel extends BaseModel2 {
    /**
     * Dates come before keyword here, the reverse of NotOpenInvoiceModel2; showTabStatus is a
     * String.
     */
    Flowable<List<OpenedInvoiceBean>> fetchOpenedInvoices(
        int pageNum,
        int pageSize,
        String startDate,
        String endDate,
        String keyword,
        String showTabStatus,
        String type);
}
