/*
 * Fills EditUserInfoActivity's userService by asking ARouter for the registered IUserService; it
 * runs when the activity's initView calls ARouter's inject.
 */
package com.calledex.agency.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class EditUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not an EditUserInfoActivity.
    EditUserInfoActivity substitute = (EditUserInfoActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
