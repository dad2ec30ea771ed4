package contract;

import com.calledex.agency.payment.bean.OrderListBean;

import java.util.List;

import mvp.BaseView;

/**
 * A recharge or consumption order list.
 */
public interface IOrderListView extends BaseView {

    void showOrderList(List<OrderListBean> orderList);

    void showError2(String msg);
}
