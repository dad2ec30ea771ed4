/*
 * Connects an organisation seal-record search screen to its model. Each public method starts one
 * model request and wraps it in a DisposableSubscriber that sends the emitted value to the view.
 * That subscriber is registered through addDisposable, inherited from BasePresenter. The
 * constructor hands the model and view to the superclass, and the callbacks read them from there.
 * Loading filters and searching records are independent and need no particular call order. Errors
 * from the filter request are dropped, while errors from the record query become a toast.
 */
package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import seal.view.OrgSealSearchUserRecordContract;
import seal.view.SealRecordView;

public class OrgSealSearchUserRecordPresenter extends BasePresenter<OrgSealSearchUserRecordContract, SealRecordView> {

    public OrgSealSearchUserRecordPresenter(OrgSealSearchUserRecordContract model, SealRecordView view) {
        super(model, view);
    }

    /**
     * Loads one filter condition by orgId and scopeType and passes it to showFilterCondition. On error
     * the view is left unchanged and no message is shown.
     */
    public void  fetchFilterCondition(String orgId, String scopeType){
        // subscribeWith returns the subscriber it was given, so that same subscriber is what
        // addDisposable receives and can later dispose.
        addDisposable(model.getFilter(orgId, scopeType)
                .subscribeWith(new DisposableSubscriber<FilterConditionBean>() {
                    @Override
                    public void onNext(FilterConditionBean filterConditionBean) {
                        view.showFilterCondition(filterConditionBean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * All twelve arguments go to model.getUserRecord in the same order with no checks, so null or
     * empty filter values reach the model as given.
     */
    public void querySealRecords(int page, int pageSize, int pageNo, String orgId, String sealId, String operationType,
                   String platformCode, String startTime, String endTime, String searchKey, String sealType, String scopeType){
        addDisposable(model.getUserRecord(page, pageSize, pageNo, orgId, sealId, operationType, platformCode, startTime, endTime, searchKey, sealType, scopeType)
                .subscribeWith(new DisposableSubscriber<List<SealRecordBean>>(){

                    @Override
                    public void onNext(List<SealRecordBean> sealRecordBeans) {
                        view.showSealRecords(sealRecordBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ErrorMessages.toUserMessage converts the failure into the toast text; no
                        // dismissLoading call is made on this path.
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
