/*
 * ARouter's autowiring injector for `HomePresenter`. `ARouter.inject` in the presenter's
 * constructor leads to `inject` here. It looks up the two service interfaces by type and writes
 * them straight into the presenter's package-visible fields, so those fields must not be private.
 */
package com.calledex.agency.main.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomePresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a `HomePresenter`; anything else fails this cast with a
        // `ClassCastException`.
        HomePresenter substitute = (HomePresenter) target;
        substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
        substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    }
}
