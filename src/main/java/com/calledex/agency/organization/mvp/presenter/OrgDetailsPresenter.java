/*
 * Backs an organization details screen with six separate requests: task count, dissolving the
 * organization, basic info, admin application status, full details and the member list. Each
 * subscription is passed to addDisposable, and no request reads another's result or any shared
 * field. Only loadAdminApplyStatus shows loading itself; deleteOrg, loadOrgInfo and loadOrgDetails
 * only hide loading a caller may have shown, and loadTaskCount and loadMemberList leave it alone.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgManageApi;
import app.org.OrgMemberView;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.ApplyAdminStatusBean;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.main.bean.TaskCountBean;

import java.util.List;

import app.errors.ErrorMessages;

public class OrgDetailsPresenter extends BasePresenter<OrgManageApi, OrgMemberView> {

    public OrgDetailsPresenter(OrgManageApi model, OrgMemberView view) {
        super(model, view);
    }

    /**
     * Task count failures are swallowed: onError is empty, so on error the view gets no call at
     * all and no message appears.
     */
    public void loadTaskCount(String orgId) {
        addDisposable(model.getTaskCount(orgId).subscribeWith(new ResultObserver<TaskCountBean>() {
            @Override
            public void onSuccess(TaskCountBean value) {
                view.showTaskCount(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 解散机构
     */
    public void deleteOrg(String orgID) {
        // Dissolving calls deleteOrgMember with the org id; the Optional body is ignored, and
        // success only hides loading and calls showNoMembers.
        addDisposable(model.deleteOrgMember(orgID).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                view.hideLoading();
                view.showNoMembers();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 获取机构信息
     */
    public void loadOrgInfo(String orgId) {
        addDisposable(model.getOrgInfo(orgId).subscribeWith(new ResultObserver<FetchOrgBean>() {
            @Override
            public void onSuccess(FetchOrgBean value) {
                view.hideLoading();
                view.showOrgInfo(value);
            }

            // Unlike the other failure paths in this class, an org info error only hides loading;
            // no message is shown.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadAdminApplyStatus(String orgId) {
        // Loading is shown before subscribing so that both outcomes, which each hide it, pair with
        // this call.
        view.showLoading();
        addDisposable(model.getApplyAdminStatus(orgId).subscribeWith(new ResultObserver<ApplyAdminStatusBean>() {
            @Override
            public void onSuccess(ApplyAdminStatusBean value) {
                view.hideLoading();
                view.showApplyAdminStatus(value);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 获取机构详情
     */
    public void loadOrgDetails(String orgId) {
        // Full details come from getOrgDetails, separate from the basic info that loadOrgInfo
        // fetches; errors here do show a message.
        addDisposable(model.getOrgDetails(orgId).subscribeWith(new ResultObserver<OrgDetailsBean>() {
            @Override
            public void onSuccess(OrgDetailsBean value) {
                view.hideLoading();
                view.showOrgDetails(value);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadMemberList(String orgId) {
        // Loading is never touched; when the member list fails only a message is shown and the
        // members are not updated.
        addDisposable(model.getOrgMembers(orgId).subscribeWith(new ResultObserver<List<OrgMemberListBean>>() {
            @Override
            public void onSuccess(List<OrgMemberListBean> value) {
                view.showOrgMembers(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
