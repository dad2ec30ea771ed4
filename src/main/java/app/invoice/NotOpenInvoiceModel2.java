package app.invoice;

import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * 未开票信息列表Model接口
 */
public interface NotOpenInvoiceModel2 extends BaseModel2 {
    /**
     * The tab is an int index, and keyword precedes the dates, unlike OpenedInvoiceModel.
     */
    Flowable<List<NotOpenInvoiceBean>> fetchNotOpenInvoices(
        int pageNum,
        int pageSize,
        int activeTabIndex,
        String keyword,
        String startDate,
        String endDate
    );
}
