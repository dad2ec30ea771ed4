/*
 * Fetches one page of seals for an org and passes either the list or an error text to the view.
 * The class keeps no fields, so each call stands alone and nothing carries over from one page to
 * the next.
 */
package com.calledex.agency.seal.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import seal.view.SealOrgPagePresenter;
import seal.view.SealOrgPageView;

/**
 * Same paging as OrgSealManagePresenter, but through listOrgSealsOfUser and showOrgPage. The page size
 * is fixed at 15.
 */
public class OrgSealPresenter extends BasePresenter<SealOrgPagePresenter, SealOrgPageView> {
    public OrgSealPresenter(SealOrgPagePresenter model, SealOrgPageView view) {
        super(model, view);
    }

    /**
     * page is forwarded as given, so the numbering base is whatever listOrgSealsOfUser expects.
     */
    public void loadOrgSeals(int page, String orgId) {
        addDisposable(model.listOrgSealsOfUser(page, 15, orgId)
                .subscribeWith(new ResultObserver<List<SealOrgBean>>() {
                    @Override
                    public void onSuccess(List<SealOrgBean> value) {
                        view.showOrgPage(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text comes from ErrorMessages.toUserMessage. Neither outcome touches
                        // the loading indicator.
                        view.showListError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
