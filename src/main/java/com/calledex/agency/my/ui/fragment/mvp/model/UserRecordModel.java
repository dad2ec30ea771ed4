/*
 * Fetches record filter conditions for a record type, and pages of RecordDetailBean. Both chains
 * come from ApiService on the ZZHttpClient singleton and are composed with ioToMain and then
 * handleResult.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.PagingBean;
import com.calledex.agency.common.bean.RecordDetailBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IUserRecordModel;

public class UserRecordModel extends BaseModel implements IUserRecordModel {

    @Override
    public Flowable<List<FilterConditionBean>> getFilterConditions(String recordType) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class)
                .getFilterConditions(recordType)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * All sixteen arguments go to ApiService.getRecordPage in the order declared: three ints, then
     * thirteen Strings. endTime is fourth and startTime thirteenth, so swapping two Strings at a
     * call site compiles but sends the wrong values.
     */
    @Override
    public Flowable<PagingBean<RecordDetailBean>> getRecordPage(int orderStatus, int pageNum, int pageSize, String endTime, String keyword, String orderId, String orderNo, String platformId, String platformName, String recordId, String recordNo, String recordType, String startTime, String userId, String userName, String sortField) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getRecordPage(orderStatus, pageNum, pageSize, endTime, keyword, orderId, orderNo, platformId, platformName, recordId, recordNo, recordType, startTime, userId, userName, sortField).compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult());
    }
}
