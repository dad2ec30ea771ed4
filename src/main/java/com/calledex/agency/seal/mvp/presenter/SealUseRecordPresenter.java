/*
 * Feeds a SealRecordDetailView with a filter condition and with seal-usage records searched
 * through model.searchSealUserRecords. Each method subscribes a DisposableSubscriber to the
 * model's Flowable and registers it with addDisposable. The results reach the view's
 * showFilterCondition and showSealRecords. The two requests need no particular order. Filter
 * errors are discarded, and search errors become a toast.
 */
package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import seal.view.SealUseRecordContract;
import seal.view.SealRecordDetailView;

public class SealUseRecordPresenter extends BasePresenter<SealUseRecordContract, SealRecordDetailView> {

    public SealUseRecordPresenter(SealUseRecordContract model, SealRecordDetailView view) {
        super(model, view);
    }

    /**
     * Loads one filter condition by orgId and scopeType. An error leaves the view unchanged.
     */
    public void  fetchFilterCondition(String orgId, String scopeType){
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

    public void querySealRecords(int page, int pageSize, int pageNo, String orgId, String sealId, String operationType,
                                 String platformCode, String startTime, String endTime, String searchKey, String sealType, String scopeType){
        // All twelve parameters are forwarded in declaration order without validation, so empty
        // strings or nulls for any filter reach the model unchanged.
        addDisposable(model.searchSealUserRecords(page, pageSize, pageNo, orgId, sealId, operationType, platformCode, startTime, endTime, searchKey, sealType, scopeType)
                .subscribeWith(new DisposableSubscriber<List<SealRecordBean>>(){

                    @Override
                    public void onNext(List<SealRecordBean> sealRecordBeans) {
                        // Every emitted list triggers showSealRecords; nothing is cached or merged
                        // in the presenter.
                        view.showSealRecords(sealRecordBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The toast text comes from ErrorMessages.toUserMessage; the loading state
                        // is left as it is.
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
