/*
 * Fetches a user's info by account id through PersonInfoModel and passes it to showPersonInfo, the
 * only view method this class calls. No error text or loading state is shown.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import com.calledex.agency.my.ui.fragment.mvp.model.PersonInfoModel;
import contract.PersonInfoView;
import app.rx.ResultObserver;

public class PersonInfoPresenter extends BasePresenter<PersonInfoModel, PersonInfoView> {
    public PersonInfoPresenter(PersonInfoModel model, PersonInfoView view) {
        super(model, view);
    }

    /**
     * Each call adds a new subscription, so repeated calls can each deliver to showPersonInfo, in
     * whatever order their requests finish.
     */
    public void loadPersonInfo(String accountId){
        addDisposable(model.getUserInfo(accountId)
                .subscribeWith(new ResultObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.showPersonInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported as showPersonInfo(null), so the view must accept null
                        // as "no data".
                        view.showPersonInfo(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
