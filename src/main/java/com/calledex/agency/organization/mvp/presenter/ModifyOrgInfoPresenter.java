/*
 * Submits edited organization details for orgId on behalf of userId: type, name, code, and the
 * legal representative's real name and id number. The result is reported through the view.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgModifyApi2;
import app.org.OrgLeaveView;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.errors.ErrorMessages;

/**
 * 修改组织信息-Presenter
 */
public class ModifyOrgInfoPresenter extends BasePresenter<OrgModifyApi2, OrgLeaveView> {

    public ModifyOrgInfoPresenter(OrgModifyApi2 model, OrgLeaveView view) {
        super(model, view);
    }

    // 修改组织信息
    public void modifyOrgInfo(String orgType, String orgId, String orgName, String orgCode, String legalRealName, String legalIdNumber, String userId) {
        // All seven values go to editOrg in the order received, with no check for empty
        // values here.
        addDisposable(model.editOrg(orgType,orgId,orgName,orgCode,legalRealName,legalIdNumber,userId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        // On success onLeave is called before hideLoading, and the returned
                        // Optional is ignored.
                        view.onLeave();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error goes to showLeaveReason as the mapped message rather than to a
                        // toast, and loading is hidden after it.
                        view.showLeaveReason(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
