/*
 * Loads one page of a user's organization apply records and hands it to the view, or reports the
 * failure.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.ApplyRecordApi;
import app.org.ApplyRecordView;

import app.rx.ResultObserver;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.errors.ErrorMessages;

/**
 * 申请记录-Presenter
 */
public class ApplyRecordPresenter extends BasePresenter<ApplyRecordApi, ApplyRecordView> {

    public ApplyRecordPresenter(ApplyRecordApi model, ApplyRecordView view) {
        super(model, view);
    }

    /**
     * 加载申请记录
     */
    public void loadApplyRecords(int page, int pageSize, String userId, String orgId) {
        // Each call loads one page, chosen by page, and the other three are passed through
        // unchanged.
        addDisposable(model.getApplyRecords(page, pageSize, userId, orgId)
                .subscribeWith(new ResultObserver<List<ApplyOrgRecordBean>>() {
                    @Override
                    public void onSuccess(List<ApplyOrgRecordBean> data) {
                        // The list is passed to the view as received, with no merging with earlier
                        // pages here.
                        view.showApplyRecords(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same mapped message goes to both showError and showToast, so a
                        // failure is reported through both calls.
                        view.showError(ErrorMessages.toUserMessage(e));
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                }));
    }
}
