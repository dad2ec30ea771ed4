/*
 * Loads the country list from CountryModel on each loadCountryList call and passes it whole to the
 * view, or passes the converted error text to showListError.
 */
package com.calledex.agency.user.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.user.bean.CountryListBean;

import java.util.List;

import app.user.contract.CountryModel;
import app.user.contract.CountryView;

import app.errors.ErrorMessages;

public class CountryListPresenter extends BasePresenter<CountryModel, CountryView> {

    public CountryListPresenter(CountryModel model, CountryView view) {
        super(model, view);
    }

    /**
     * 获取国家列表
     */
    public void loadCountryList() {
        // Neither callback touches loading state: there is no showLoading or hideLoading in this
        // class, so any indicator is the view's to manage.
        addDisposable(model.getCountryList()
                .subscribeWith(new ResultObserver<List<CountryListBean>>() {

                    @Override
                    public void onSuccess(List<CountryListBean> list) {
                        // The list is passed as received; an empty list is not treated specially.
                        view.onCountryListLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to showListError as text rather than to a toast.
                        view.showListError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
