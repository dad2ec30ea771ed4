/*
 * Fills the orgService field of an IPublicServiceImpl with the IOrgService found through ARouter;
 * IPublicServiceImpl.init triggers this by calling ARouter's inject on itself.
 */
package com.calledex.agency.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IOrgService;

import com.alibaba.android.arouter.launcher.ARouter;

public class IPublicServiceImpl$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an IPublicServiceImpl, or the cast throws ClassCastException.
        IPublicServiceImpl substitute = (IPublicServiceImpl)target;
        substitute.orgService = ARouter.getInstance().navigation(IOrgService.class);
    }
}
