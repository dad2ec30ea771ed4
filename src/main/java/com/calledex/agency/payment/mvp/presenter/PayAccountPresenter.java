/*
 * Loads account information, either for a given value or for the default account, and shows it on
 * the view. ARouter fills two service fields while the presenter is being constructed.
 */
package com.calledex.agency.payment.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IOrgService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.payment.bean.AccountInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

import contract.IPayAccountModel;
import contract.IPayAccountView;

public class PayAccountPresenter extends BasePresenter<IPayAccountModel, IPayAccountView> {
    /**
     * ARouter fills this in the constructor; it is package-private so the injector in this package
     * can assign it.
     */
    @Autowired
    IOrgService orgService;
    @Autowired
    IUserService userService;

    /**
     * The service fields stay null until the inject call below returns, so nothing should use them
     * before then.
     */
    public PayAccountPresenter(IPayAccountModel model, IPayAccountView view) {
        super(model, view);
        //注入@Autowired标注的服务
        ARouter.getInstance().inject(this);
    }

    /**
     * type is forwarded as the model's orgId argument; for example, loadAccountInfo("3") requests
     * getAccountInfo("3").
     */
    public void loadAccountInfo(String type) {
        addDisposable(model.getAccountInfo(type)
                .subscribeWith(new ResultObserver<AccountInfoBean>() {
                    @Override
                    public void onSuccess(AccountInfoBean accountInfoBean) {
                        // Here the account is shown before hideLoading is called, the reverse of
                        // the order used in ActivationRecordPresenter and KeyPresenter.
                        view.showAccountInfo(accountInfoBean);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void loadDefaultAccountInfo() {
        addDisposable(model.getDefaultAccountInfo()
                .subscribeWith(new ResultObserver<AccountInfoBean>() {
                    @Override
                    public void onSuccess(AccountInfoBean accountInfoBean) {
                        view.showAccountInfo(accountInfoBean);
                        view.hideLoading();
                    }

                    // On failure the default load only hides the loading indicator, and unlike
                    // loadAccountInfo, no error text reaches the view.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
