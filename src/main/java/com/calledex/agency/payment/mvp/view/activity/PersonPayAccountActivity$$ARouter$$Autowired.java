/*
 * Fills a PersonPayAccountActivity's userService field, when inject is called with it, using the
 * IUserService that RouterManager finds. No intent extras are read.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class PersonPayAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    PersonPayAccountActivity substitute = (PersonPayAccountActivity)target;
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
