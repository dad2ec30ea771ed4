/*
 * Declares a presenter with no methods; its protected constructor passes null to the raw
 * BasePresenter.
 */
package com.calledex.agency.seal.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;

public class RevokeSealListPresenter extends BasePresenter {
    protected RevokeSealListPresenter() {
        super(null);
    }
}
