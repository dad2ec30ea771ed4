/*
 * Injects dependencies into a StatusAuthenticationActivity when ARouter's inject is called on it.
 * It looks up the IUserService implementation through ARouter navigation and stores it in the
 * activity's userService field, which the activity reads throughout.
 */
package com.calledex.agency.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class StatusAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StatusAuthenticationActivity substitute = (StatusAuthenticationActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
