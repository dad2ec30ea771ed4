/*
 * Loads paged usage records, and the filter choices for a search key, through UserRecordModel and
 * passes the results to the view. Record loading reports failure with showLoadError, while filter
 * loading leaves the view unchanged on error.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.PagingBean;
import com.calledex.agency.common.bean.RecordDetailBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import com.calledex.agency.my.ui.fragment.mvp.model.UserRecordModel;
import contract.UserRecordView;
import app.rx.ResultObserver;

import java.util.List;

public class UserRecordPresenter extends BasePresenter<UserRecordModel, UserRecordView> {
    public UserRecordPresenter(UserRecordModel model, UserRecordView view) {
        super(model, view);
    }

    /**
     * Every argument is passed to getRecordPage in the same order. Many neighbouring parameters are
     * Strings, so a swapped pair still compiles.
     */
    public void loadRecords(int pageIndex,int pageSize,int dateRange,String searchKey,String searchValue,
                            String businessName,String useScene,String creationMode,String signStartTime,
                            String signEndTime,String signProcess,String sourceType,String source,String secretType,
                            String signCerNo,String signCerPublisher){
        // Each call issues a new page request. No paging state is kept here, so the caller
        // supplies pageIndex and pageSize every time.
        addDisposable(model.getRecordPage(pageIndex, pageSize, dateRange, searchKey, searchValue,
                businessName, useScene, creationMode, signStartTime, signEndTime,signProcess,sourceType,
                source,secretType,signCerNo,signCerPublisher)
                .subscribeWith(new ResultObserver<PagingBean<RecordDetailBean>>() {
                    @Override
                    public void onSuccess(PagingBean<RecordDetailBean> pagingBean) {
                        // Only the records list of the page reaches the view; the rest of the
                        // PagingBean is not passed on.
                        view.showRecords(pagingBean.records);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error detail is passed on: the view gets one showLoadError call
                        // whatever the cause.
                        view.showLoadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * On error showFilterConditions is not called and no message appears, so the view keeps its
     * previous filter list.
     */
    public void loadFilterConditions(String searchKey){
        addDisposable(model.getFilterConditions(searchKey).subscribeWith(new ResultObserver<List<FilterConditionBean>>() {
            @Override
            public void onSuccess(List<FilterConditionBean> list) {
                view.showFilterConditions(list);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
