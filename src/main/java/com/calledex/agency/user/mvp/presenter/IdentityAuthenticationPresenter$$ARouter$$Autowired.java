/*
 * Fills the @Autowired publicService field of an IdentityAuthenticationPresenter with the
 * IPublicService found through the RouterManager singleton.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import router.RouterManager;

public class IdentityAuthenticationPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is not an IdentityAuthenticationPresenter.
    IdentityAuthenticationPresenter substitute = (IdentityAuthenticationPresenter)target;
    substitute.publicService = RouterManager.getInstance().navigation(IPublicService.class);
  }
}
