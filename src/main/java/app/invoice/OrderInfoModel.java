package app.invoice;

import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface OrderInfoModel extends BaseModel2 {
    /**
     * yxbz is an int and is not sent.
     */
    Flowable<List<OrderInfoBean>> fetchOrderInfos(
        int page,
        int pageSize,
        int yxbz,
        String invoiceDrawId);
}
