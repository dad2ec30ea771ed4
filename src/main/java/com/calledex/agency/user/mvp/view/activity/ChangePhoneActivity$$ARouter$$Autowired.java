/*
 * Sets ChangePhoneActivity's @Autowired userService field to the IUserService provider that
 * ARouter looks up. ARouter.getInstance().inject(activity) runs this method, so the field stays
 * null until ChangePhoneActivity.initView calls inject.
 */
package com.calledex.agency.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class ChangePhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePhoneActivity substitute = (ChangePhoneActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
