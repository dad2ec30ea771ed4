/*
 * Fills the three service fields of an app-center activity by looking each one up through
 * ARouter's service navigation. The activity triggers this by calling ARouter inject on itself
 * before it builds its presenter.
 */
package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects an AppCenterActivity; any other target throws a ClassCastException.
    AppCenterActivity substitute = (AppCenterActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    substitute.uniService = ARouter.getInstance().navigation(IUniService.class);
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
