/*
 * Handles the organisation list for a SealOrgManageView. One method deletes a personal seal and
 * reports which list row to remove, and the other loads the organisations. Each wraps a model
 * Flowable in a DisposableSubscriber registered with addDisposable. Delete failures dismiss
 * loading and show a toast, while load failures go to showError instead.
 */
package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import seal.view.SealOrgManagePresenter;
import seal.view.SealOrgManageView;

public class SealPersonalPresenter extends BasePresenter<SealOrgManagePresenter, SealOrgManageView> {
    public SealPersonalPresenter(SealOrgManagePresenter model, SealOrgManageView view) {
        super(model, view);
    }

    /**
     * position is not sent to the model. It only comes back to showDeleted after a successful
     * delete.
     */
    public void deletePersonSeal(String sealId, final int position){
        addDisposable(model.deletePersonSeal(sealId)
                .subscribeWith(new DisposableSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional optional) {
                        // Loading is dismissed before showDeleted, so the row update runs with the
                        // indicator already gone. The Optional delete response is not inspected;
                        // any emission counts as success.
                        view.dismissLoading();
                        view.showDeleted(position);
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

    /**
     * Takes no paging arguments; whatever list the model emits is passed whole to showOrgs.
     */
    public void fetchAllSealOrgs(){
        addDisposable(model.fetchAllSealOrgs()
                .subscribeWith(new DisposableSubscriber<List<SealOrgBean>>() {
                    @Override
                    public void onNext(List<SealOrgBean> orgs) {
                        view.showOrgs(orgs);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures use showError rather than showToast, and dismissLoading is not
                        // called on this path.
                        view.showError(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
