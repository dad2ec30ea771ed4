/*
 * Injects SplashActivity's @Autowired userService by looking up the IUserService implementation
 * through ARouter; SplashActivity must call ARouter inject before using that field.
 */
package com.calledex.agency.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type makes this cast throw ClassCastException.
    SplashActivity substitute = (SplashActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
