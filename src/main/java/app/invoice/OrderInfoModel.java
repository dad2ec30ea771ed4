package app.invoice;

import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import ld.c_2;
import mvp.BaseModel2;

public interface OrderInfoModel extends BaseModel2 {
    /**
     * showTabStatus is an int here, unlike the String in OpenedInvoiceModel.
     */
    c_2<List<OrderInfoBean>> fetchOrderInfos(
        int pageNum,
        int pageSize,
        int showTabStatus,
        String orderNo);
}
