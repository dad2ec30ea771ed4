package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;

import g1.a_2;

public class AppCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Assigns the three services to the activity's package-private fields. They must be injected
   * before any click reaches checkAuthLevel or the landing-page switch.
   */
  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    AppCenterActivity substitute = (AppCenterActivity)target;
    substitute.userService = a_2.c().g(IUserService.class);
    substitute.uniService = a_2.c().g(IUniService.class);
    substitute.publicService = a_2.c().g(IPublicService.class);
  }
}
