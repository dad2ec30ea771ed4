package app.invoice;

import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * 发票状态Model接口
 */
public interface InvoiceStatusModel extends BaseModel2 {
    
    /**
     * 发送发票邮件
     */
    Flowable<Optional> sendInvoiceEmail(String id, String email);

}
