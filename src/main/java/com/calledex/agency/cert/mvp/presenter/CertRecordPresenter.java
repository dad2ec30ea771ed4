/*
 * Drives the certificate record screen: it runs a filtered record query and loads the filter
 * options the screen offers. Both methods register their subscription with addDisposable. The
 * record query dismisses loading on either outcome and reports failure as a toast. The filter
 * query passes its list to showFilters.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertRecordModel2;
import app.contract.CertRecordView;
import app.errors.ErrorMessages;

public class CertRecordPresenter extends BasePresenter<CertRecordModel2, CertRecordView> {
    public CertRecordPresenter(CertRecordModel2 model, CertRecordView view) {
        super(model, view);
    }

    /**
     * All fifteen values are forwarded to getCertRecords in exactly this order. Most are
     * Strings, so a swapped pair would compile and filter on the wrong fields.
     */
    public void queryCertRecords(int page, int pageSize, int pageNo, String orgId, String certSn,String caOrgType, String caType,
                                String algorithmType, String platformCode, String platformName, String operationType, String operation, String startTime,
                                 String endTime, String scopeType) {
        // No value is checked or defaulted here. Empty Strings and zero ints reach getCertRecords
        // exactly as given, so any relation between page, pageSize and pageNo is left to the
        // model.
        addDisposable(model.getCertRecords(page,pageSize,  pageNo, orgId, certSn,caOrgType, caType,
                algorithmType,platformCode, platformName, operationType, operation,startTime, endTime, scopeType)
                .subscribeWith(new ResultObserver<List<CertRecordBean>>() {
                    @Override
                    public void onSuccess(List<CertRecordBean> certRecordBeans) {
                        // Both outcomes dismiss loading first, so the view leaves its loading
                        // state before the records or the toast arrive.
                        view.dismissLoading();
                        view.showCertRecords(certRecordBeans);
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
     * filterType goes to getFilterConditions unchanged, and the returned list is handed to
     * showFilters as is, without any loading call.
     */
    public void loadFilterConditions(String filterType) {
        addDisposable(model.getFilterConditions(filterType)
                .subscribeWith(new ResultObserver<List<FilterConditionBean>>() {
                    @Override
                    public void onSuccess(List<FilterConditionBean> filterConditionBeans) {
                        view.showFilters(filterConditionBeans);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }
}
