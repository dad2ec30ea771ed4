package com.calledex.agency.seal.mvp.presenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import seal.view.OrgSealSearchUserRecordContract;
import seal.view.SealRecordView;

/**
 * Presenter for OrgSealSearchUserRecordContract and SealRecordView. Each request is registered
 * with addDisposable.
 */
public class OrgSealSearchUserRecordPresenter extends BasePresenter<OrgSealSearchUserRecordContract, SealRecordView> {

    public OrgSealSearchUserRecordPresenter(OrgSealSearchUserRecordContract model, SealRecordView view) {
        super(model, view);
    }

    /**
     * Loads one filter condition by type and key and passes it to showFilterCondition. On error
     * the view is left unchanged and no message is shown.
     */
    public void  fetchFilterCondition(String type, String key){
        addDisposable(model.getFilter(type, key)
                .subscribeWith(new DisposableSubscriber<FilterConditionBean>() {
                    @Override
                    public void onNext(FilterConditionBean filterConditionBean) {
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
     * All twelve arguments go to the model unchanged and in the same order. Page numbers, dates
     * and empty strings are not checked here.
     */
    public void querySealRecords(int pageNum, int pageSize, int type, String sealName, String sealType, String orgName,
                   String userName, String startTime, String endTime, String status, String keyword, String sort){
        addDisposable(model.getUserRecord(pageNum, pageSize, type, sealName, sealType, orgName, userName, startTime, endTime, status, keyword, sort)
                .subscribeWith(new DisposableSubscriber<List<SealRecordBean>>(){

                    @Override
                    public void onNext(List<SealRecordBean> sealRecordBeans) {
                        view.showSealRecords(sealRecordBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the record query reports failures to the user. The filter fetch
                        // above stays silent.
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
