/*
 * Connects the recharge and payment screen to the payment API. Each public method starts one
 * request on the model and registers the subscription with addDisposable from the base presenter.
 * It then forwards either the result or a user-facing error text to the view. createOrder and
 * queryPayStatus open the default loading dialog themselves. loadAccountInfo and loadAccount only
 * dismiss a dialog, so any dialog shown beforehand by the caller is closed there. All seven
 * methods leave onComplete empty, so results and errors are handled only in onSuccess and onError.
 */
package com.calledex.agency.payment.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.ManageAmountBean;
import com.calledex.agency.payment.bean.OrderInfoBean;
import com.calledex.agency.payment.bean.PayMethodListBean;
import com.calledex.agency.payment.bean.PayModeBean;
import com.calledex.agency.payment.bean.PayStatusBean;

import contract.IRechargePayView;
import contract.PaymentApi;

import java.util.List;

import app.errors.ErrorMessages;

public class RechargePayPresenter extends BasePresenter<PaymentApi, IRechargePayView> {

    public RechargePayPresenter(PaymentApi model, IRechargePayView view) {
        super(model, view);
    }

    public void loadManageAmount(String accountType, String caOrgType) {
        // Passing the observer to addDisposable ties this request's subscription to the
        // presenter's disposable set instead of leaving it unmanaged.
        addDisposable(model.getManageAmount(accountType, caOrgType).subscribeWith(new ResultObserver<ManageAmountBean>() {
            @Override
            public void onSuccess(ManageAmountBean obj) {
                view.showManageAmount(obj);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable error) {
                // ErrorMessages.toUserMessage turns the throwable into one display string; on
                // failure only a toast appears and showManageAmount is not called.
                view.showToastMessage(ErrorMessages.toUserMessage(error));
            }
        }));
    }

    public void loadPayModes() {
        addDisposable(model.getPayModes().subscribeWith(new ResultObserver<List<PayModeBean>>() {
            @Override
            public void onSuccess(List<PayModeBean> list) {
                // The list goes to the view as received, with no filtering or sorting here.
                view.showPayModes(list);
            }

            @Override
            public void onError(Throwable error) {
                view.showToastMessage(ErrorMessages.toUserMessage(error));
            }

            @Override
            public void onComplete() {}
        }));
    }

    public void loadPayMethods() {
        addDisposable(model.getPayMethods().subscribeWith(new ResultObserver<List<PayMethodListBean>>() {
            @Override
            public void onSuccess(List<PayMethodListBean> list) {
                // The list is handed over before showLoading2 runs; on failure showError2 receives
                // the same message as the toast, so the page state follows this request's outcome.
                view.showPayMethods(list);
                view.showLoading2();
            }

            @Override
            public void onError(Throwable error) {
                view.showToastMessage(ErrorMessages.toUserMessage(error));
                view.showError2(ErrorMessages.toUserMessage(error));
            }

            @Override
            public void onComplete() {}
        }));
    }

    public void queryPayStatus(String outTradeNo) {
        // The default loading dialog opens before the request and is dismissed in both onSuccess
        // and onError, so it is closed whichever way the request ends.
        view.showDefaultLoading();
        addDisposable(model.getPayStatus(outTradeNo).subscribeWith(new ResultObserver<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean result) {
                view.dismissLoadingDialog();
                view.showPayStatus(result);
            }

            @Override
            public void onError(Throwable error) {
                view.showToastMessage(ErrorMessages.toUserMessage(error));
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {}
        }));
    }

    public void createOrder(String orgId, String payModeId, String accountType, String payAmount) {
        // Same loading bracket as queryPayStatus; the four arguments go to getOrderInfo unchanged,
        // with payAmount kept as text.
        view.showDefaultLoading();
        addDisposable(model.getOrderInfo(orgId, payModeId, accountType, payAmount).subscribeWith(new ResultObserver<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean result) {
                view.dismissLoadingDialog();
                view.showOrderInfo(result);
            }

            @Override
            public void onError(Throwable error) {
                view.showToastMessage(ErrorMessages.toUserMessage(error));
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {}
        }));
    }

    public void loadAccountInfo(String orgId) {
        addDisposable(model.getAccountInfo(orgId).subscribeWith(new ResultObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean result) {
                // Both outcomes run showLoading2 and dismissLoadingDialog, so the view's load
                // state is settled the same way whether the account arrives or the request fails;
                // a failure adds only a toast.
                view.showLoading2();
                view.showAccountInfo(result);
                view.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.showLoading2();
                view.showToastMessage(ErrorMessages.toUserMessage(error));
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {}
        }));
    }

    public void loadAccount() {
        // Unlike loadAccountInfo, this takes no org id and reports failure through showError2
        // rather than a toast, without calling showLoading2.
        addDisposable(model.getDefaultAccountInfo().subscribeWith(new ResultObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean accountInfoBean) {
                view.showLoading2();
                view.showAccountInfo(accountInfoBean);
                view.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.showError2(ErrorMessages.toUserMessage(error));
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {}
        }));
    }
}
