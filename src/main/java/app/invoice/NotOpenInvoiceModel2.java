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
     * Three ints (page, pageSize, pageNo) come first, then three strings.
     */
    Flowable<List<NotOpenInvoiceBean>> fetchNotOpenInvoices(
        int page,
        int pageSize,
        int pageNo,
        String payAccountType,
        String orgId,
        String lastDataMonth
    );
}
