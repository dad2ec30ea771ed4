package com.calledex.agency.cert.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;

/**
 * Has no model, no view and no requests. Its constructor is protected, so only subclasses or this
 * package can create one.
 */
public class CertPresenter extends BasePresenter<Object, Object> {
    protected CertPresenter() {
        super(null);
    }
}
