/*
 * Fills VerifyIdentityPresenter's @Autowired field: when ARouter's inject runs for a
 * VerifyIdentityPresenter, inject casts the target and sets publicService to the IPublicService
 * provider ARouter finds. SerializationService is looked up on each call.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IPublicService;

public class VerifyIdentityPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyIdentityPresenter substitute = (VerifyIdentityPresenter)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
