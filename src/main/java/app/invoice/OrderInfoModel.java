package app.invoice;

import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface OrderInfoModel extends BaseModel2 {
    /**
     * showTabStatus is an int here, unlike the String in OpenedInvoiceModel.
     */
    Flowable<List<OrderInfoBean>> fetchOrderInfos(
        int pageNum,
        int pageSize,
        int showTabStatus,
        String orderNo);
}
