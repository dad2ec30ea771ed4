package app.invoice;

import com.calledex.agency.invoice_module.bean.InvoiceDetailBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * 发票详情Model接口
 */
public interface InvoiceDetailModel2 extends BaseModel2 {
    
    /**
     * 获取发票详情信息
     * @param invoiceDrawId 发票ID
     * @return 发票详情
     */
    Flowable<InvoiceDetailBean> fetchInvoiceDetail(String invoiceDrawId);
}
