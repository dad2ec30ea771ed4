/*
 * View callback that receives the list of order info beans to show.
 */
package app.invoice;

import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import mvp.BaseView;

public interface OrderInfoView extends BaseView {
    void showOrderInfos(List<OrderInfoBean> orderInfos);
}
