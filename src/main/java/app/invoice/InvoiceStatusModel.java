package app.invoice;

import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * 发票状态Model接口
 */
public interface InvoiceStatusModel extends BaseModel2 {
    
    /**
     * 查询发票状态
     * @return 发票状态信息
     */
    Flowable<Optional> queryInvoiceStatus(String idList, String emails);

}
