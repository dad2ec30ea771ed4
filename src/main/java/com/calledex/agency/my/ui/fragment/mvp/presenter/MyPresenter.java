/*
 * Loads data for the profile page: the user's info by user name and their certification by id.
 * Each request is subscribed once and tracked with addDisposable. Results go straight to the view,
 * and errors are never turned into messages.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;

import com.calledex.agency.my.ui.fragment.mvp.model.MyModel;
import contract.MyView;
import app.rx.ResultObserver;

public class MyPresenter extends BasePresenter<MyModel, MyView> {
    public MyPresenter(MyModel model, MyView view) {
        super(model, view);
    }

    public void fetchUserInfo(String userName){
        addDisposable(model.getUserInfo(userName)
                .subscribeWith(new ResultObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.showUserInfo(userInfo);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // An error leaves the view untouched: showUserInfo is not called, so the page
                    // keeps whatever it already shows.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    public void loadCertification(String id){
        addDisposable(model.getUserCertification(id).subscribeWith(new ResultObserver<UserCertificationBean>() {
            @Override
            public void onSuccess(UserCertificationBean bean) {
                view.showCertification(bean);
            }

            // Only the error path hides loading. Success goes to showCertification without
            // touching the indicator.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
