/*
 * Removes members from an organization on behalf of userId. On success it asks the view to refresh
 * and shows a fixed confirmation toast.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgCreateApi;
import app.org.OrgRefreshView;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.errors.ErrorMessages;

/**
 * 删除成员-Presenter
 */
public class DeleteMemberPresenter extends BasePresenter<OrgCreateApi, OrgRefreshView> {

    public DeleteMemberPresenter(OrgCreateApi model, OrgRefreshView view) {
        super(model, view);
    }

    //删除成员
    public void deleteMember(String userId,String deleteUserIds,String orgId,String deleteExplain) {
        // deleteUserIds is a single String passed unchanged, so its format is set by the caller
        // and the server.
        addDisposable(model.removeMembers(userId,deleteUserIds,orgId,deleteExplain)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional bean) {
                        // The refresh is requested before the loading indicator is hidden and the
                        // toast is shown.
                        view.onStartRefresh();
                        view.hideLoading();
                        view.showToast("操作成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
