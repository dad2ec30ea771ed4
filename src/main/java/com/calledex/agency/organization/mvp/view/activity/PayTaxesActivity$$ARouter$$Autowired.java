/*
 * Injects dependencies into a PayTaxesActivity. inject casts its target, so any other object type
 * throws ClassCastException. It then sets the activity's userService field to the IUserService
 * that ARouter's navigation returns for that interface.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayTaxesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayTaxesActivity substitute = (PayTaxesActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
