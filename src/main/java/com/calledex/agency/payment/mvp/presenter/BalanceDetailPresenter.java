/*
 * Loads account details for one account id through the model and passes either the list or the
 * user-facing error text to the view.
 */
package com.calledex.agency.payment.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.payment.bean.AccountDetailListBean;

import contract.BalanceDetailView;
import contract.IBalanceDetailModel;

import java.util.List;

public class BalanceDetailPresenter extends BasePresenter<IBalanceDetailModel, BalanceDetailView> {
    public BalanceDetailPresenter(IBalanceDetailModel model, BalanceDetailView view) {
        super(model, view);
    }

    public void loadBalanceDetails(String accountId) {
        addDisposable(model.getBalanceDetails(accountId)
                .subscribeWith(new ResultObserver<List<AccountDetailListBean>>() {
                    @Override
                    public void onSuccess(List<AccountDetailListBean> accountDetailListBeans) {
                        // This presenter never calls showLoading or hideLoading, so any loading
                        // indicator is left to the view.
                        view.onDetailsLoaded(accountDetailListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to showError2 rather than showError, so the view's second
                        // error path handles them.
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
