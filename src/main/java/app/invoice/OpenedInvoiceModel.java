/*
 * Fetches the opened-invoice list as a Flowable, one page per call, taking page and pageSize plus
 * orderType, payAccountType, orgId, userId and useStatus strings.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface OpenedInvoiceModel extends BaseModel2 {
    /**
     * Two ints (page, pageSize), then five strings.
     */
    Flowable<List<OpenedInvoiceBean>> fetchOpenedInvoices(
        int page,
        int pageSize,
        String orderType,
        String payAccountType,
        String orgId,
        String userId,
        String useStatus);
}
