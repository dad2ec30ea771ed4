/*
 * Fills PlatformLetterFragment's ARouter-injected field. inject first fetches the
 * SerializationService into its own field, then assigns userService from the provider ARouter
 * returns for IUserService.
 */
package com.calledex.agency.connection.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PlatformLetterFragment$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a PlatformLetterFragment throws ClassCastException at this cast.
    PlatformLetterFragment substitute = (PlatformLetterFragment)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
