/*
 * Drives an organisation seal-usage record screen. One method loads a filter condition for an
 * orgId and scopeType, and the other runs a paged record search; each sends the model's result to
 * the SealRecordListView. Both subscribe to the model's Flowable with a DisposableSubscriber
 * registered through addDisposable, so the two requests run independently and in no required
 * order. A failed filter load is ignored, and a failed search shows a toast.
 */
package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import seal.view.OrgSealUseRecordContract;
import seal.view.SealRecordListView;

public class OrgSealUseRecordPresenter extends BasePresenter<OrgSealUseRecordContract, SealRecordListView> {

    public OrgSealUseRecordPresenter(OrgSealUseRecordContract model, SealRecordListView view) {
        super(model, view);
    }

    /**
     * Loads one filter condition by orgId and scopeType. An error leaves the view unchanged with no
     * message.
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
        // The twelve arguments are passed to model.searchUseRecords by position. Most are Strings,
        // so swapping two of them would not be caught by the compiler and would silently change
        // the query.
        addDisposable(model.searchUseRecords(page, pageSize, pageNo, orgId, sealId, operationType, platformCode, startTime, endTime, searchKey, sealType, scopeType)
                .subscribeWith(new DisposableSubscriber<List<SealRecordBean>>(){

                    @Override
                    public void onNext(List<SealRecordBean> sealRecordBeans) {
                        // Results go to showSealRecordList rather than showSealRecords, because
                        // this presenter's view is a SealRecordListView.
                        view.showSealRecordList(sealRecordBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a toast is shown on failure; loading is not dismissed here.
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
