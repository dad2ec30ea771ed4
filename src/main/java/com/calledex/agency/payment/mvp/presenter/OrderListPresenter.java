/*
 * Turns a page number and filter strings into one of four order-list requests on the model:
 * consumption or recharge, for the user or for an organisation. Each result is forwarded to the
 * same view callbacks.
 */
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

    /**
     * No request starts here. Each load method starts its own independent subscription, so two
     * quick calls can both deliver, in whatever order their responses arrive.
     */
    public OrderListPresenter(IOrderListModel model, IOrderListView view) {
        super(model, view);
    }

    /**
     * orgId, month and lastMonth go through untouched; for example, page 3 with orgId "7" asks for
     * getOrgConsumeOrders(3, 15, "7", month, lastMonth).
     */
    public void loadOrgConsumeOrders(int page, String orgId, String month, String lastMonth) {
        addDisposable(model.getOrgConsumeOrders(page, 15, orgId, month, lastMonth)
                .subscribeWith(new ResultObserver<List<OrderListBean>>() {
                    @Override
                    public void onSuccess(List<OrderListBean> orderListBeans) {
                        // The list is passed on as received; replacing earlier pages or appending
                        // to them is left to the view.
                        view.showOrderList(orderListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are turned into user text with ErrorMessages.toUserMessage and
                        // reported through showError2; none of the four loads touches a loading
                        // state.
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    // onComplete is empty in every load, so the view hears only from onSuccess or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Same as loadOrgConsumeOrders, sent through getOrgRechargeOrders.
     */
    public void loadOrgRechargeOrders(int page, String orgId, String month, String lastMonth) {
        addDisposable(model.getOrgRechargeOrders(page, 15, orgId, month, lastMonth)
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
    public void loadRechargeOrders(int page, String month, String lastMonth) {
        // With page 1 this requests getRechargeOrders(1, 15, month, lastMonth); month and
        // lastMonth may be null or empty, since nothing here checks them.
        addDisposable(model.getRechargeOrders(page, 15, month, lastMonth)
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
    public void loadConsumeOrders(int page, String month, String lastMonth) {
        // Swapping month and lastMonth at the call site would send them to the wrong parameters
        // without any error.
        addDisposable(model.getConsumeOrders(page, 15, month, lastMonth)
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
