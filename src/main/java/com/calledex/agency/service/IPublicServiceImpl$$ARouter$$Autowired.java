package com.calledex.agency.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IOrgService;

import g1.a_2;

public class IPublicServiceImpl$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The target must be an IPublicServiceImpl, or the cast throws ClassCastException. Only
        // orgService is assigned to it.
        serializationService = a_2.c().g(SerializationService.class);
        IPublicServiceImpl substitute = (IPublicServiceImpl)target;
        substitute.orgService = a_2.c().g(IOrgService.class);
    }
}
