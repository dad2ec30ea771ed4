/*
 * Fills SignaturePresenter's publicService field by looking up IPublicService through ARouter.
 * SignaturePresenter's constructor triggers this by calling ARouter.getInstance().inject(this).
 */
package com.calledex.agency.seal.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import com.alibaba.android.arouter.launcher.ARouter;

public class SignaturePresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a SignaturePresenter; any other object makes this cast throw
        // ClassCastException.
        SignaturePresenter substitute = (SignaturePresenter)target;
        substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
    }
}
