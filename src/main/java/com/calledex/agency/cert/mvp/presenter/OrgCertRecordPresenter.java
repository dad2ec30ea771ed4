/*
 * Loads filter conditions of a given type and passes them to showFilterList, registering the
 * subscription with addDisposable.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.FilterModel;
import app.contract.FilterView;

public class OrgCertRecordPresenter extends BasePresenter<FilterModel, FilterView> {
    public OrgCertRecordPresenter(FilterModel model, FilterView view) {
        super(model, view);
    }

    /**
     * type goes to fetchFilters unchanged. The list reaches showFilterList exactly as returned,
     * without any loading call.
     */
    public void loadFilterConditions(String type) {
        addDisposable(model.fetchFilters(type)
                .subscribeWith(new ResultObserver<List<FilterConditionBean>>() {
                    @Override
                    public void onSuccess(List<FilterConditionBean> certFilterBeans) {
                        view.showFilterList(certFilterBeans);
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
