/*
 * Sets SettingActivity.userService from ARouter's IUserService provider; SettingActivity's
 * initView calls inject before it reads the user id.
 */
package com.calledex.agency.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a SettingActivity makes this cast throw ClassCastException.
    SettingActivity substitute = (SettingActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
