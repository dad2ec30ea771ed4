package com.calledex.agency.organization.mvp.presenter;

import app.org.BankApi;
import app.org.BankView;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.BankChooseListBean;

import java.util.List;

import app.errors.ErrorMessages;

/**
 * 银行选择-Presenter
 */
public class BankChoosePresenter extends BasePresenter<BankApi, BankView> {

    public BankChoosePresenter(BankApi model, BankView view) {
        super(model, view);
    }

    /**
     * 加载银行列表
     */
    public void loadBankList() {
        // All four loaders feed the same showBankList and showError, so the view cannot tell
        // which query produced the list it receives.
        addDisposable(model.getAllBanks().subscribeWith(new ResultObserver<List<BankChooseListBean>>() {

            @Override
            public void onSuccess(List<BankChooseListBean> data) {
                view.showBankList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * 加载支行列表
     *
     */
    public void loadBranchBanks(String cityCode,String bankCode) {
        // Filters by cityCode and bankCode. Failures are reported only through showError,
        // with no toast.
        addDisposable(model.getBranchBanks(cityCode,bankCode).subscribeWith(new ResultObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> data) {
                view.showBankList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }
            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * 加载城市列表
     *
     */
    public void loadCities(String provinceCode) {
        // provinceCode is passed to getCities.
        addDisposable(model.getCities(provinceCode).subscribeWith(new ResultObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> data) {
                view.showBankList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }
            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * 加载省份列表
     *
     */
    public void loadProvinces() {
        // Rows come from getProvinces but are shown through the same showBankList as bank rows.
        addDisposable(model.getProvinces().subscribeWith(new ResultObserver<List<BankChooseListBean>>() {
            @Override
            public void onSuccess(List<BankChooseListBean> data) {
                view.showBankList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }
            @Override
            public void onComplete() {

            }
        }));
    }
}
