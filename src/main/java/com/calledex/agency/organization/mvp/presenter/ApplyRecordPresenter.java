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
    public void loadApplyRecords(int currentPage, int recordStatus, String statusDetail, String loginId) {
        // Each call loads one page, chosen by currentPage, and the three filters are passed
        // through unchanged.
        addDisposable(model.getApplyRecords(currentPage, recordStatus, statusDetail, loginId)
                .subscribeWith(new ResultObserver<List<ApplyOrgRecordBean>>() {
                    @Override
                    public void onSuccess(List<ApplyOrgRecordBean> data) {
                        view.showApplyRecords(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same message goes to showLoadError and to a toast, so the list shows
                        // its error state and the user also sees the reason.
                        view.showError(ErrorMessages.toUserMessage(e));
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                }));
    }
}
