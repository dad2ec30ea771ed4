package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.BankApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.BankChooseListBean;

import java.util.List;

import ld.c_2;

import app.org.network.OrganizationApi;

/**
 * All four queries return List<BankChooseListBean>, so the type alone cannot tell branch, bank,
 * city and province results apart.
 */
public class BankChooseModel extends BaseModel implements BankApi {
    @Override
    public c_2<List<BankChooseListBean>> getBankList(String bankType, String areaCode) {
        // bankType precedes areaCode. Both are strings, so the compiler does not check their
        // order.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBranchBanks(bankType, areaCode)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    @Override
    public c_2<List<BankChooseListBean>> getAllBanks() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBankList()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * getBanksByArea is served by queryCityList.
     */
    @Override
    public c_2<List<BankChooseListBean>> getBanksByArea(String areaCode) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryCityList(areaCode)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * getBankTypes is served by queryProvinceList and is unwrapped by handleResult like the rest.
     */
    @Override
    public c_2<List<BankChooseListBean>> getBankTypes() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryProvinceList()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
