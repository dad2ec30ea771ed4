package com.calledex.agency.seal.mvp.presenter;

import be.a_2;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import seal.view.SealUseRecordContract;
import seal.view.SealRecordDetailView;

/**
 * The model is of type SealUseRecordContract and the view is a SealRecordDetailView.
 */
public class SealUseRecordPresenter extends BasePresenter<SealUseRecordContract, SealRecordDetailView> {

    public SealUseRecordPresenter(SealUseRecordContract model, SealRecordDetailView view) {
        super(model, view);
    }

    /**
     * Loads one filter condition by type and key. An error leaves the view unchanged.
     */
    public void  fetchFilterCondition(String type, String key){
        addDisposable(model.fetchFilterCondition(type, key)
                .u(new a_2<FilterConditionBean>() {
                    @Override
                    public void a(FilterConditionBean filterConditionBean) {
                        view.showFilterCondition(filterConditionBean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The twelve arguments are forwarded in order with no checks. Results go to showSealRecords
     * and errors become a toast.
     */
    public void querySealRecords(int pageNum, int pageSize, int type, String sealName, String sealType, String orgName,
                                 String userName, String startTime, String endTime, String status, String keyword, String sort){
        addDisposable(model.querySealRecords(pageNum, pageSize, type, sealName, sealType, orgName, userName, startTime, endTime, status, keyword, sort)
                .u(new a_2<List<SealRecordBean>>(){

                    @Override
                    public void a(List<SealRecordBean> sealRecordBeans) {
                        view.showSealRecords(sealRecordBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
