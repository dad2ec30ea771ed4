/*
 * Searches organizations by name through the model and passes the result list to the view.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.errors.ErrorMessages;
import app.org.OrgSearchApi;
import app.org.OrgSearchView;
import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.SearchOrgBean;

import java.util.List;

public class SearchOrgPresenter extends BasePresenter<OrgSearchApi, OrgSearchView>{

    public SearchOrgPresenter(OrgSearchApi api, OrgSearchView view) {
        super(api, view);
    }

    /**
     * Neither path touches the loading state; a failure shows the mapped error text through
     * showMessage.
     */
    public void searchOrg(String orgName){
        addDisposable(model.searchOrg(orgName).subscribeWith(new ResultObserver<List<SearchOrgBean>>() {
            @Override
            public void onSuccess(List<SearchOrgBean> t) {
                view.showSearchResults(t);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
