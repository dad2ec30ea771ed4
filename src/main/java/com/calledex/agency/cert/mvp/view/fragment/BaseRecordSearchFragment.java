/*
 * Abstract list fragment holding two public search strings with getters, and declaring three
 * callbacks that subclasses implement to react when a search keyword changes, is cleared, or a
 * search is submitted.
 */
package com.calledex.agency.cert.mvp.view.fragment;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.mvp.view.LoadHelperFragment;

import java.io.Serializable;

public abstract class BaseRecordSearchFragment<P extends BasePresenter, T extends Serializable>
        extends LoadHelperFragment<P, T> {
    public String searchKeyword = "";
    public String searchCertNo = "";

    public String getSearchKeyword() {
        return this.searchKeyword;
    }

    public String getSearchCertNo() {
        return this.searchCertNo;
    }

    public abstract void onKeywordChanged(String text);

    public abstract void onKeywordCleared();

    public abstract void onSearchSubmit();
}
