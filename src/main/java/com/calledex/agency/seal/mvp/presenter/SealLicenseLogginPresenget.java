package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import seal.view.FilterConditionPresenter;
import seal.view.FilterConditionView;

public class SealLicenseLogginPresenget extends BasePresenter<FilterConditionPresenter, FilterConditionView> {

    public SealLicenseLogginPresenget(FilterConditionPresenter model, FilterConditionView view) {
        super(model, view);
    }

    /**
     * Loads every filter condition of the given condition types as a list. On error the view is left unchanged and
     * no message is shown.
     */
    public void queryFilterConditions(String conditionTypes) {
        addDisposable(model.queryFilterConditions(conditionTypes)
                .subscribeWith(new DisposableSubscriber<List<FilterConditionBean>>() {
                    @Override
                    public void onNext(List<FilterConditionBean> list) {
                        view.showFilterConditions(list);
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
     * Loads a single condition by orgId and scopeType. It reports errors the same way as the list query.
     */
    public void fetchFilterCondition(String orgId, String scopeType) {
        addDisposable(model.fetchFilterCondition(orgId, scopeType)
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
     * Deletes organisation seal sealId.
     */
    public void deleteOrgSeal(String sealId) {
        addDisposable(model.deleteOrgSeal(sealId)
                .subscribeWith(new DisposableSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional optional) {
                        // On success the screen is told first, then the toast is shown, then loading
                        // is dismissed. On error the screen stays open.
                        view.onOrgSealDeleted();
                        view.showToast("操作成功");
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is dismissed before the error toast.
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
