/*
 * Loads one page of frozen details and delivers the list or the error text to the view. Whether an
 * orgId is given decides between the organisation query and the plain one.
 */
package com.calledex.agency.payment.mvp.presenter;

import android.text.TextUtils;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.payment.bean.FrozenDetailListBean;

import contract.FrozenDetailView;
import contract.IFrozenDetailModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class FrozenDetailPresenter extends BasePresenter<IFrozenDetailModel, FrozenDetailView> {
    public FrozenDetailPresenter(IFrozenDetailModel model, FrozenDetailView view) {
        super(model, view);
    }

    public void loadFrozenDetails(int pageIndex, String orgId) {
        Flowable<List<FrozenDetailListBean>> observable;
        // TextUtils.isEmpty is true for both null and "", so both fall to the plain query; for
        // example, orgId "42" with pageIndex 2 calls getOrgFrozenDetails(2, 15, "42").
        if (TextUtils.isEmpty(orgId)) {
            // Page size is fixed at 15 in both branches; only pageIndex comes from the caller.
            observable = model.getFrozenDetails(pageIndex, 15);
        } else {
            observable = model.getOrgFrozenDetails(pageIndex, 15, orgId);
        }

        addDisposable(observable
                .subscribeWith(new ResultObserver<List<FrozenDetailListBean>>() {
                    @Override
                    public void onSuccess(List<FrozenDetailListBean> frozenDetailListBeans) {
                        view.onDetailsLoaded(frozenDetailListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the user-facing text of the error.
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
