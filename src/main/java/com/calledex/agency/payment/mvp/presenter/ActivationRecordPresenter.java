/*
 * Asks the model for activation records and hands the result to the view. On both success and
 * failure the loading indicator is hidden first, and failures reach the view as text from
 * ErrorMessages.toUserMessage.
 */
package com.calledex.agency.payment.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.payment.bean.ActivationRecodeBean;

import contract.ActivationRecordView;
import contract.IActivationRecordModel;

import java.util.List;

public class ActivationRecordPresenter extends BasePresenter<IActivationRecordModel, ActivationRecordView> {
    /**
     * Index of the first page, 1; callers can pass it to loadRecords as page.
     */
    public int firstPage = 1;

    public ActivationRecordPresenter(IActivationRecordModel model, ActivationRecordView view) {
        super(model, view);
    }

    public void loadRecords(String accountType,String orgId,int page,int pageSize){
        // The subscription is registered through addDisposable from BasePresenter. page and
        // pageSize come straight from the caller, for example firstPage and a chosen size.
        addDisposable(model.getActivationRecords(accountType,orgId,page,pageSize)
                .subscribeWith(new ResultObserver<List<ActivationRecodeBean>>() {
                    @Override
                    public void onSuccess(List<ActivationRecodeBean> activationRecodeBeans) {
                        view.hideLoading();
                        view.onRecordsLoaded(activationRecodeBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(ErrorMessages.toUserMessage(e));
                    }

                    // Nothing happens on completion; the view is updated only in onSuccess or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
