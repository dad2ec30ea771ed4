/*
 * Fills the @Autowired publicService field of a ForeignIdentityAuthenticationPresenter by looking
 * up IPublicService through the RouterManager singleton.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import router.RouterManager;

public class ForeignIdentityAuthenticationPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    ForeignIdentityAuthenticationPresenter substitute = (ForeignIdentityAuthenticationPresenter)target;
    // The lookup is by interface class, not by a route path.
    substitute.publicService = RouterManager.getInstance().navigation(IPublicService.class);
  }
}
