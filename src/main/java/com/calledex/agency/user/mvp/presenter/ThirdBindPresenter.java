/*
 * Binds a third-party account with an access code, unbinds one by its platform code, and loads the
 * list of current bindings. Each call goes through the model and hides loading on success and on
 * failure; none shows loading itself, so the caller does. Failures of all three end in a toast
 * built by ErrorMessages.
 */
package com.calledex.agency.user.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.user.bean.ThirdBindListBean;

import app.user.contract.ThirdBindModel2;
import app.user.contract.ThirdBindView;

import java.util.List;

import app.errors.ErrorMessages;

public class ThirdBindPresenter extends BasePresenter<ThirdBindModel2, ThirdBindView>  {

    public ThirdBindPresenter(ThirdBindModel2 model, ThirdBindView view) {
        super(model, view);
    }

    public void bindThirdAccount(String thirdType,String accessCode){

        addDisposable(model.bindThirdParty(thirdType,accessCode).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(Optional data) {
                // Bind success ends with the same onUnbindSuccess callback as unbinding, so the
                // view's handling there runs after both.
                view.hideLoading();
                view.showToast("绑定成功");
                view.onUnbindSuccess();
            }
        }));
    }

    public void unbindThirdAccount(String openPlatformCode){

        // openPlatformCode is passed unchanged to unbindThirdParty.
        addDisposable(model.unbindThirdParty(openPlatformCode).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(Optional data) {
                view.hideLoading();
                view.showToast("解绑成功");
                view.onUnbindSuccess();
            }
        }));
    }

    public void loadThirdBindList(){
        addDisposable(model.getThirdBindList().subscribeWith(new ResultObserver<List<ThirdBindListBean>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(List<ThirdBindListBean> data) {
                view.hideLoading();
                // The list goes to the view as the model returns it, empty or not.
                view.onThirdBindListLoaded(data);
            }
        }));
    }

}
