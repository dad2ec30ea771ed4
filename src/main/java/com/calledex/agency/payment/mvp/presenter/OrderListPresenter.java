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

    public void loadOrders(int page, String orgId, String month, String lastMonth) {
        addDisposable(model.getOrders(page, 15, orgId, month, lastMonth)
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
     * Same as loadOrders, sent through getOrdersFiltered.
     */
    public void loadOrdersFiltered(int page, String orgId, String month, String lastMonth) {
        addDisposable(model.getOrdersFiltered(page, 15, orgId, month, lastMonth)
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
     * No orgId; only month and lastMonth narrow the list.
     */
    public void loadOrdersByDate(int page, String month, String lastMonth) {
        addDisposable(model.getOrdersByDate(page, 15, month, lastMonth)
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
     * month and lastMonth are forwarded by position as the model's third and fourth arguments.
     */
    public void loadOrdersByStatus(int page, String month, String lastMonth) {
        addDisposable(model.getOrdersByStatus(page, 15, month, lastMonth)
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
