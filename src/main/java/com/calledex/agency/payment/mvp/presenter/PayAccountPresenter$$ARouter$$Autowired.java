package com.calledex.agency.payment.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IOrgService;
import com.calledex.agency.common.services.IUserService;

import g1.a_2;

public class PayAccountPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    PayAccountPresenter substitute = (PayAccountPresenter)target;
    substitute.orgService = a_2.c().g(IOrgService.class);
    substitute.userService = a_2.c().g(IUserService.class);
  }
}
