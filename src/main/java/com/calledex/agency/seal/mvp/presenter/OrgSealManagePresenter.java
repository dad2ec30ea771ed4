/*
 * Loads one page of an org's seals through the model's listOrgSeals and passes either the list to
 * showOrgList or an error text from ErrorMessages.toUserMessage to showListError. The loading
 * indicator is never touched.
 */
package com.calledex.agency.seal.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import seal.view.SealOrgListView;
import seal.view.SealOrgSearchPresenter;

public class OrgSealManagePresenter extends BasePresenter<SealOrgSearchPresenter, SealOrgListView> {
    public OrgSealManagePresenter(SealOrgSearchPresenter model, SealOrgListView view) {
        super(model, view);
    }

    public void loadOrgSeals(int currentPage, String orgId) {
        // The page size is fixed here, so callers only choose the page number and orgId.
        addDisposable(model.listOrgSeals(currentPage, 15, orgId).subscribeWith(new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onSuccess(List<SealOrgBean> value) {
                // The page arrives as returned; appending it to earlier pages, if wanted, is up to
                // the view.
                view.showOrgList(value);
            }

            @Override
            public void onError(Throwable e) {
                // Failures go to showListError, not the showError used by the other presenters
                // here.
                view.showListError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }


}
