/*
 * Fills MessageActivity's autowired publicService by looking up IPublicService through
 * RouterManager and assigning it to the cast target. A SerializationService is also fetched into
 * this injector's own field; MessageActivity triggers the injection from initPresenter.
 */
package com.calledex.agency.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import router.RouterManager;

public class MessageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouterManager.getInstance().getService(SerializationService.class);
        MessageActivity substitute = (MessageActivity)target;
        substitute.publicService = RouterManager.getInstance().getService(IPublicService.class);
    }
}
