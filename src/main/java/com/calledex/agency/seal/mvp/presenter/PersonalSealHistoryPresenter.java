/*
 * Supplies a SealOrgSelectView with pages of SealOrgBean items from two model queries: one
 * narrowed by orgId and one unfiltered. Both methods subscribe with a DisposableSubscriber
 * registered via addDisposable and push each emitted list to the same showSelectedOrgs callback.
 * On failure they dismiss loading first, then show a converted error toast. Because both queries
 * feed one callback, the view receives no sign of which query produced a given list.
 */
package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import seal.view.SealOrgQueryPresenter;
import seal.view.SealOrgSelectView;

public class PersonalSealHistoryPresenter extends BasePresenter<SealOrgQueryPresenter, SealOrgSelectView> {
    public PersonalSealHistoryPresenter(SealOrgQueryPresenter model, SealOrgSelectView view) {
        super(model, view);
    }

    /**
     * Organisation search with paging. The orgId is passed as given, including empty or null.
     */
    public void queryOrgSealHistory(int page, int pageSize, String orgId) {
        // page, pageSize and orgId are forwarded to the model in that order with no validation.
        addDisposable(model.queryOrgSealHistory(page, pageSize, orgId)
                .subscribeWith(new DisposableSubscriber<List<SealOrgBean>>() {

                    @Override
                    public void onNext(List<SealOrgBean> sealOrgBeans) {
                        view.showSelectedOrgs(sealOrgBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // dismissLoading runs before the toast, so the loading indicator is
                        // already gone when the message appears.
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Unfiltered paging. It shares the view callback with the organisation search.
     */
    public void queryPersonSealHistory(int pageNum, int pageSize) {
        // No page state is kept in the presenter; the caller must supply pageNum on every call and
        // track it itself.
        addDisposable(model.queryPersonSealHistory(pageNum, pageSize)
                .subscribeWith(new DisposableSubscriber<List<SealOrgBean>>() {
                    @Override
                    public void onNext(List<SealOrgBean> sealOrgBeans) {
                        view.showSelectedOrgs(sealOrgBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
