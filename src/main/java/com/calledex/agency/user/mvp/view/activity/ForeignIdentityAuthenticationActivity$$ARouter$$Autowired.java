/*
 * Fills a ForeignIdentityAuthenticationActivity's fields when ARouter injects into it: the int
 * "type" intent extra goes into type, and an IUserService looked up from ARouter goes into
 * userService.
 */
package com.calledex.agency.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ForeignIdentityAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForeignIdentityAuthenticationActivity substitute = (ForeignIdentityAuthenticationActivity)target;
    // Passing the field as the default keeps its current value, 0 unless set, when the intent has
    // no "type" extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
