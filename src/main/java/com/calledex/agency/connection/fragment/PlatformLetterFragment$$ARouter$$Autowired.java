package com.calledex.agency.connection.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import g1.a_2;

public class PlatformLetterFragment$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    PlatformLetterFragment substitute = (PlatformLetterFragment)target;
    substitute.userService = a_2.c().g(IUserService.class);
  }
}
