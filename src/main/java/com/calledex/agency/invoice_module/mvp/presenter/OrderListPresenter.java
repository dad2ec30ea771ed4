/*
 * Loads the orders for one invoiceDrawId into OrderInfoView. loadOrderList forwards page,
 * pageSize, yxbz and invoiceDrawId to OrderInfoModel.fetchOrderInfos and registers the
 * subscription with addDisposable. Success hands the list to showOrderInfos, and failure shows
 * text from ErrorMessages.toUserMessage through showError. The class keeps no page state, so the
 * caller supplies each page number.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import app.invoice.OrderInfoModel;
import app.invoice.OrderInfoView;

import app.errors.ErrorMessages;

public class OrderListPresenter extends BasePresenter<OrderInfoModel, OrderInfoView> {

    public OrderListPresenter(OrderInfoModel model, OrderInfoView view) {
        super(model, view);
    }

    /**
     * pageSize and yxbz are passed in that order, matching fetchOrderInfos. Both are ints, so swapping
     * them still compiles. No loading dialog is handled here.
     */
    public void loadOrderList(int page, int pageSize, int yxbz, String invoiceDrawId) {
        addDisposable(model.fetchOrderInfos(page, pageSize, yxbz, invoiceDrawId)
                .subscribeWith(new ResultObserver<List<OrderInfoBean>>() {
                    @Override
                    public void onSuccess(List<OrderInfoBean> data) {
                        // The list is passed through as received, empty or not. What an empty page
                        // means is left to the view.
                        view.showOrderInfos(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showError(ErrorMessages.toUserMessage(throwable));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }));
    }
}
