/*
 * Four paged order queries that return Flowables: consume and recharge lists, each in a plain form
 * and in an org form that adds orgId. Each query also takes month and lastMonth as strings.
 */
package contract;

import com.calledex.agency.payment.bean.OrderListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the recharge and consumption order lists.
 */
public interface IOrderListModel extends BaseModel2 {

    Flowable<List<OrderListBean>> getOrgConsumeOrders(int page, int pageSize, String orgId, String month, String lastMonth);

    Flowable<List<OrderListBean>> getConsumeOrders(int page, int pageSize, String month, String lastMonth);

    Flowable<List<OrderListBean>> getRechargeOrders(int page, int pageSize, String month, String lastMonth);

    Flowable<List<OrderListBean>> getOrgRechargeOrders(int page, int pageSize, String orgId, String month, String lastMonth);
}
