/*
 * Checks an organization's bank identity using its code, name, account and bank details. It shows
 * the returned binding status, or an alert titled "提示" on failure.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgStatusApi;
import app.org.OrgBindView;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.StatusBean;

import app.errors.ErrorMessages;

/**
 * 组织机构认证-Presenter
 */
public class OrgAuthenticationPresenter extends BasePresenter<OrgStatusApi, OrgBindView> {

    public OrgAuthenticationPresenter(OrgStatusApi model, OrgBindView view) {
        super(model, view);
    }

    /**
     * 判断该组织机构是否已经绑定
     * @param orgName 组织机构的名称
     * @param bankAccount 银行卡号
     */
    //提交组织认证
    public void submitOrgAuthentication(String orgCode, String orgName, String bankAccount, String bankCode, String bankName,String branchBankName) {
        // The request is verifyBankIdentity, and the returned StatusBean goes to showBindStatus
        // unmodified.
        addDisposable(model.verifyBankIdentity(orgCode,orgName,bankAccount,bankCode,bankName,branchBankName)
                .subscribeWith(new ResultObserver<StatusBean>() {
                    // Both callbacks hide loading before showing their result, so the indicator is
                    // gone before the status or the alert appears.
                    @Override
                    public void onSuccess(StatusBean bean) {
                        view.hideLoading();
                        view.showBindStatus(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The alert title is fixed; only the message comes from the exception,
                        // through ErrorMessages.
                        view.showAlertWithMessage("提示", ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
