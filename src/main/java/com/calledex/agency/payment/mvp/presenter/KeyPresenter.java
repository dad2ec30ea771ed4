/*
 * Drives two key operations against the model: loading the key for a card number and submitting a
 * key for activation. Both paths hide the loading indicator before anything else, then report
 * either the result or the user-facing error text through view.error. The submit path ignores the
 * Optional it receives and only signals onActivateSuccess.
 */
package com.calledex.agency.payment.mvp.presenter;

import app.rx.ResultObserver;

import app.errors.ErrorMessages;

import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import contract.IKeyModel;
import contract.IKeyView;

/**
 * 密钥domain
 */
public class KeyPresenter extends BasePresenter<IKeyModel, IKeyView> {
    /**
     * Int codes for key types; submitKey takes the account type as a String, so callers convert
     * before passing it.
     */
    public int keyTypeOne = 1;
    public int keyTypeTwo = 2;

    /**
     * The constructor does no work beyond super, so no request starts until loadKey or submitKey
     * is called.
     */
    public KeyPresenter(IKeyModel model, IKeyView view) {
        super(model, view);
    }

    public void loadKey(String cardNo) {
        addDisposable(model.getKey(cardNo)
                .subscribeWith(new ResultObserver<KeyBean>() {
                    @Override
                    public void onSuccess(KeyBean keyBean) {
                        view.hideLoading();
                        // Any KeyBean that is emitted goes straight to showKeyInfo without checks.
                        view.showKeyInfo(keyBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.error(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void submitKey(String cardNo, String accountType, String orgId) {
        // cardNo, accountType and orgId are forwarded unchanged, in the same order the model takes
        // them.
        addDisposable(model.submitKey(cardNo, accountType, orgId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.hideLoading();
                        view.onActivateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.error(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
