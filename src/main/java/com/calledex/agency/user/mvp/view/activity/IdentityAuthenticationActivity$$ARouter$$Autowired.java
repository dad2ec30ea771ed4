/*
 * Fills IdentityAuthenticationActivity's autowired userService: inject casts the target and looks
 * up IUserService through RouterManager, after first fetching a SerializationService into this
 * injector's own field. The activity calls RouterManager.inject on itself in initView to get this
 * field filled.
 */
package com.calledex.agency.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class IdentityAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouterManager.getInstance().getService(SerializationService.class);
        IdentityAuthenticationActivity substitute = (IdentityAuthenticationActivity)target;
        substitute.userService = RouterManager.getInstance().getService(IUserService.class);
    }
}
