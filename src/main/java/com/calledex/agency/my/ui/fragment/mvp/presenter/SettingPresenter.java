/*
 * Submits the setting screen's request through model.logout with the given version string. The
 * method manages the loading indicator itself and reports success to the view as a numeric code.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import com.calledex.agency.my.ui.fragment.mvp.model.SettingModel;
import contract.SettingView;
import app.errors.ErrorMessages;
import app.rx.ResultObserver;

public class SettingPresenter extends BasePresenter<SettingModel, SettingView> {
    /**
     * Codes passed to onCodeResult. In this class only actionCode1 is sent, on a successful
     * save.
     */
    public final int actionCode1 = 0x000A;
    public final int actionCode2 = 0x000C;
    public final int actionCode3 = 0x000D;
    public SettingPresenter(SettingModel model, SettingView view) {
        super(model, view);
    }

    public void submitSetting(String version){
        // Loading is shown here before subscribing, and each of the two callbacks hides it again.
        view.showLoading();
        addDisposable(model.logout(version)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional o) {
                        view.hideLoading();
                        // The view receives actionCode1, which is 0x000A, or 10 in decimal,
                        // together with null as the second argument. The Optional payload from the
                        // model is not forwarded.
                        view.onCodeResult(actionCode1,null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
