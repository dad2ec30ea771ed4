/*
 * Serves a personal seal-record screen. fetchRecordFilter loads the filter choices, and
 * querySealRecords runs a paged, filtered search; each sends its result to the
 * SealRecordFilterView. Requests go to the model's Flowables through DisposableSubscribers
 * registered with addDisposable, and the two calls do not depend on each other. Filter failures
 * are silent, while search failures become a toast built by ErrorMessages.toUserMessage.
 */
package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import seal.view.SealRecordFilterView;
import seal.view.SealRecordPresenter;

public class PersonalSealUseRecordPresenter extends BasePresenter<SealRecordPresenter, SealRecordFilterView> {

    public PersonalSealUseRecordPresenter(SealRecordPresenter model, SealRecordFilterView view) {
        super(model, view);
    }

    /**
     * Takes no arguments, unlike the org presenters that pass an orgId and scopeType. An error leaves the
     * view unchanged.
     */
    public void fetchRecordFilter() {
        addDisposable(model.fetchRecordFilter()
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
     * Nine arguments, in the model's order. It has no orgId, sealType or scopeType.
     */
    public void querySealRecords(int page, int pageSize, int pageNo, String sealId, String operationType, String platformCode,
                                    String startTime, String endTime, String searchKey) {
        // sealId, operationType, platformCode, startTime, endTime and searchKey are all Strings,
        // so their order here must match the model's parameter order exactly; a mismatch still
        // compiles.
        addDisposable(model.querySealRecords(page, pageSize, pageNo, sealId, operationType, platformCode, startTime, endTime, searchKey)
                .subscribeWith(new DisposableSubscriber<List<SealRecordBean>>() {
                    @Override
                    public void onNext(List<SealRecordBean> sealRecords) {
                        // Each emitted list goes to showSealRecords unchanged; no paging, merging
                        // or caching happens in the presenter.
                        view.showSealRecords(sealRecords);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike PersonalSealHistoryPresenter, this error path does not call
                        // dismissLoading; it only shows the toast.
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
