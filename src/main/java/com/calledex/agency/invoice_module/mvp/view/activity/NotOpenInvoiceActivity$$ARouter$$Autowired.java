/*
 * Helper that ARouter.getInstance().inject finds for NotOpenInvoiceActivity by its class name.
 * inject casts the target and fills its userService field with the IUserService implementation
 * that ARouter has registered, so the target must be a NotOpenInvoiceActivity.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class NotOpenInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NotOpenInvoiceActivity substitute = (NotOpenInvoiceActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
