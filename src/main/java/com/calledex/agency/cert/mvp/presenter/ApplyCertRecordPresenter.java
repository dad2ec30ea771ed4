/*
 * Loads an organisation's details and its application records for one screen. Each query passes
 * the same certOrgId to one model call, registers the subscription with addDisposable and routes
 * the result to the view. The two queries are independent of each other. The detail query reports
 * failure as a toast, and the record query reports it in the list's error state.
 */
package com.calledex.agency.cert.mvp.presenter;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.OrgModel;
import app.contract.OrgView;
import app.errors.ErrorMessages;
import app.rx.ResultObserver;

public class ApplyCertRecordPresenter extends BasePresenter<OrgModel, OrgView> {
    public ApplyCertRecordPresenter(OrgModel model, OrgView view) {
        super(model, view);
    }

    /**
     * Fetches details for certOrgId. Both outcomes dismiss loading before the view gets the bean
     * or the message mapped by ErrorMessages.toUserMessage.
     */
    public void queryOrgDetails(String certOrgId) {
        addDisposable(model.fetchOrgDetails(certOrgId)
                .subscribeWith(new ResultObserver<OrgDetailsBean>() {
                    @Override
                    public void onSuccess(OrgDetailsBean orgDetailsBean) {
                        view.dismissLoading();
                        view.showOrgDetails(orgDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Fetches the application records for certOrgId. Success calls hideLoading and then hands the
     * list over unchanged. Failure goes to showListError with the mapped message.
     */
    public void queryOrgRecords(String certOrgId) {
        addDisposable(model.fetchApplyRecords(certOrgId)
                .subscribeWith(new ResultObserver<List<ApplyOrgRecordBean>>() {
                    @Override
                    public void onSuccess(List<ApplyOrgRecordBean> applyOrgRecordBeans) {
                        view.hideLoading();
                        view.showApplyRecords(applyOrgRecordBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showListError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
