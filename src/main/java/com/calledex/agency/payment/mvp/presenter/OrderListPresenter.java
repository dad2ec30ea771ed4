package com.calledex.agency.payment.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.payment.bean.OrderListBean;

import contract.IOrderListModel;
import contract.IOrderListView;

import java.util.List;

/**
 * Every load here requests pages of 15 and delivers through the same showOrderList, so the view
 * cannot tell which query produced a page.
 */
public class OrderListPresenter extends BasePresenter<IOrderListModel, IOrderListView> {

    public OrderListPresenter(IOrderListModel model, IOrderListView view) {
        super(model, view);
    }

    public void loadOrders(int pageIndex, String orderStatus, String startTime, String endTime) {
        addDisposable(model.getOrders(pageIndex, 15, orderStatus, startTime, endTime)
                .subscribeWith(new ResultObserver<List<OrderListBean>>() {
                    @Override
                    public void onSuccess(List<OrderListBean> orderListBeans) {
                        view.showOrderList(orderListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Same as loadOrders except the status is sent through getOrdersFiltered as payStatus.
     */
    public void loadOrdersFiltered(int pageIndex, String payStatus, String startTime, String endTime) {
        addDisposable(model.getOrdersFiltered(pageIndex, 15, payStatus, startTime, endTime)
                .subscribeWith(new ResultObserver<List<OrderListBean>>() {
                    @Override
                    public void onSuccess(List<OrderListBean> orderListBeans) {
                        view.showOrderList(orderListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * No status filter; only the two time bounds narrow the list.
     */
    public void loadOrdersByDate(int pageIndex, String startTime, String endTime) {
        addDisposable(model.getOrdersByDate(pageIndex, 15, startTime, endTime)
                .subscribeWith(new ResultObserver<List<OrderListBean>>() {
                    @Override
                    public void onSuccess(List<OrderListBean> orderListBeans) {
                        view.showOrderList(orderListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * orderStatus and date are forwarded by position as the model's third and fourth arguments.
     */
    public void loadOrdersByStatus(int pageIndex, String orderStatus, String date) {
        addDisposable(model.getOrdersByStatus(pageIndex, 15, orderStatus, date)
                .subscribeWith(new ResultObserver<List<OrderListBean>>() {
                    @Override
                    public void onSuccess(List<OrderListBean> orderListBeans) {
                        view.showOrderList(orderListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
