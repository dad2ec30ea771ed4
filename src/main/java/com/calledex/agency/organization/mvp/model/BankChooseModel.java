/*
 * Supplies the lists for a bank and region picker: provinces, the cities of a province, all banks,
 * and the branches of a bank within a city. Each of the four methods looks up OrganizationApi
 * through ZZHttpClient and composes applySchedulers then handleResult, so every level emits a List
 * of BankChooseListBean. No selection is stored here. The provinceCode, cityCode and bankCode that
 * narrow the lists arrive only as arguments, so keeping the chosen codes between calls is up to
 * the caller.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.BankApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.BankChooseListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class BankChooseModel extends BaseModel implements BankApi {
    @Override
    public Flowable<List<BankChooseListBean>> getBranchBanks(String cityCode, String bankCode) {
        // cityCode precedes bankCode. Both are strings, so the compiler does not check their
        // order.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBranchBanks(cityCode, bankCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Takes no filter. The complete bank list comes from queryBankList, and its bank codes are the
     * kind getBranchBanks expects as its second argument.
     */
    @Override
    public Flowable<List<BankChooseListBean>> getAllBanks() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBankList()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * getCities is served by queryCityList.
     */
    @Override
    public Flowable<List<BankChooseListBean>> getCities(String provinceCode) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryCityList(provinceCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * getProvinces is served by queryProvinceList and is unwrapped by handleResult like the rest.
     */
    @Override
    public Flowable<List<BankChooseListBean>> getProvinces() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryProvinceList()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
