/*
 * Adds no behaviour to BasePresenter; its protected constructor limits creation to subclasses and
 * this package.
 */
package com.calledex.agency.cert.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;

import mvp.BaseModel2;
import mvp.BaseView;

public class CertPresenter extends BasePresenter<BaseModel2, BaseView> {
    protected CertPresenter() {
        super(null);
    }
}
