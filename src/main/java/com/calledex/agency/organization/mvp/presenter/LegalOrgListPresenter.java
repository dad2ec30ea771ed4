/*
 * Lists all legal organizations and joins the selected ones. Both methods show the loading
 * indicator before subscribing and hide it in both the success and the error callback, so the
 * indicator is cleared whether the request succeeds or fails.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgQueryApi;
import app.org.OrgListUpdateView;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.errors.ErrorMessages;

/**
 * 法人机构列表-Presenter
 */
public class LegalOrgListPresenter extends BasePresenter<OrgQueryApi, OrgListUpdateView> {

    public LegalOrgListPresenter(OrgQueryApi model, OrgListUpdateView view) {
        super(model, view);
    }

    /**
     * Joins the selected orgs: calls queryBranchOrgInfo with their ids. On success the view is told
     * the join went through.
     */
    public void joinLegalOrgs(String orgIds) {
        view.showLoading();
        // orgIds is one String passed as is to queryBranchOrgInfo, so several ids must already be
        // joined in the format the request expects.
        addDisposable(model.queryBranchOrgInfo(orgIds)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional data) {
                        // onJoinSuccess runs before hideLoading, and the returned Optional is not
                        // read.
                        view.onJoinSuccess();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //加载法律机构列表
    public void loadLegalOrgList() {
        view.showLoading();
        // getAllOrgs takes no arguments, so each call subscribes anew for the full list.
        addDisposable(model.getAllOrgs()
                .subscribeWith(new ResultObserver<List<OrgDetailsBean>>() {
                    @Override
                    public void onSuccess(List<OrgDetailsBean> data) {
                        // Loading is hidden first, and then the received list goes to
                        // showOrgsRefresh unchanged, with no paging or filtering here.
                        view.hideLoading();
                        view.showOrgsRefresh(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a message is shown and the loading indicator is hidden;
                        // the displayed list is left unchanged.
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
