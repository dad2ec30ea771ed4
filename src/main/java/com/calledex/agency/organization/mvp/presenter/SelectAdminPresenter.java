/*
 * Lists an organization's members, filtered by a string, and moves the admin role from one user to
 * another through the model, reporting each result to the view.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.errors.ErrorMessages;
import app.org.OrgMemberQuery;
import app.org.OrgMemberListView;
import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

public class SelectAdminPresenter extends BasePresenter<OrgMemberQuery, OrgMemberListView> {

    public SelectAdminPresenter(OrgMemberQuery model, OrgMemberListView view) {
        super(model, view);
    }

    /**
     * newUserId is forwarded to changeManager. On success a fixed "操作成功" message is shown, the
     * loading is hidden, and then onLoadComplete is called.
     */
    public void setAdmin(String oldAdminId, String orgId, String newUserId) {
        addDisposable(model.changeManager(oldAdminId, orgId, newUserId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                //管理员设置
                view.showMessage("操作成功");
                view.hideLoading();
                view.onLoadComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // On failure the loading is hidden and the mapped error text is shown, with no
                // onLoadComplete call.
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * filterStr is passed straight to queryMembers. onError is empty, so a failed query leaves the
     * view unchanged and shows nothing.
     */
    public void loadMembers(String orgId, String filterStr) {
        addDisposable(model.queryMembers(orgId, filterStr).subscribeWith(new ResultObserver<List<OrgMemberListBean>>() {
            @Override
            public void onSuccess(List<OrgMemberListBean> t) {
                view.onMembersLoaded(t);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
