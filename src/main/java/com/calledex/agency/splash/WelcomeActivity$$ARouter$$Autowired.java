/*
 * Fills WelcomeActivity's @Autowired userService with the IUserService that ARouter returns; it
 * takes effect when WelcomeActivity calls ARouter inject in onCreate, before enterApp can read it.
 */
package com.calledex.agency.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class WelcomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WelcomeActivity substitute = (WelcomeActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
