/*
 * Binds an EmptyModel and an EmptyView to BasePresenter without adding any methods of its own.
 */
package com.calledex.agency.cert.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.contract.EmptyModel;
import app.contract.EmptyView;

public class OrgMemberCertDetailPresenter extends BasePresenter<EmptyModel, EmptyView> {
    public OrgMemberCertDetailPresenter(EmptyModel model, EmptyView view) {
        super(model, view);
    }
}
