/*
 * Sends an organization invitation for invitedUserId and telephoneNum and reports the result
 * through the view. Success ends with view.onCancel, and failure ends with a toast only.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgCheckApi;
import app.org.OrgNoticeView;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.errors.ErrorMessages;

/**
 * 发送组织机构邀请-Presenter
 */
public class InvitationPresenter extends BasePresenter<OrgCheckApi, OrgNoticeView> {

    public InvitationPresenter(OrgCheckApi model, OrgNoticeView view) {
        super(model, view);
    }

    /**
     * 发送组织机构邀请
     * @param invitedUserId  被邀请用户ID
     * @param orgId  组织机构ID
     * @param telephoneNum  被邀请手机号
     */
    public void sendInvitation(String invitedUserId,String orgId, String inviteExplain, String invitedWay, String telephoneNum) {
        // inviteExplain and invitedWay are passed through as given, between orgId and
        // telephoneNum.
        addDisposable(model.inviteIntoOrg(invitedUserId,orgId,inviteExplain,invitedWay,telephoneNum)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional bean) {
                        // Success hides loading, shows the fixed "操作成功" toast, and then calls
                        // onCancel, so the toast is requested before onCancel runs.
                        view.hideLoading();
                        view.showToast("操作成功");
                        view.onCancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure skips onCancel, so the view gets only the mapped message and
                        // hideLoading.
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
