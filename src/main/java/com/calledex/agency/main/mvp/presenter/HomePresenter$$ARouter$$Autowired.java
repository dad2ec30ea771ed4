package com.calledex.agency.main.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUserService;

import g1.a_2;

/**
 * Fills HomePresenter's two service fields.
 */
public class HomePresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.c().g(SerializationService.class);
        // Casting any other target type throws ClassCastException.
        HomePresenter substitute = (HomePresenter) target;
        substitute.publicService = a_2.c().g(IPublicService.class);
        substitute.userService = a_2.c().g(IUserService.class);
    }
}
