/*
 * Loads an organization's basic record by id from the model and shows it; both outcomes hide the
 * loading.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgTransferResultView;
import app.org.ReviewScheduleApi;
import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.FetchOrgBean;

public class ReviewSchedulePresenter extends BasePresenter<ReviewScheduleApi, OrgTransferResultView> {

    public ReviewSchedulePresenter(ReviewScheduleApi api, OrgTransferResultView view) {
        super(api, view);
    }

    public void loadOrgDetail(String orgId){
        addDisposable(model.getOrgBasic(orgId).subscribeWith(new ResultObserver<FetchOrgBean>() {
            @Override
            public void onSuccess(FetchOrgBean bean) {
                view.hideLoading();
                view.showOrgInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load only hides the loading; no message reaches the view.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
