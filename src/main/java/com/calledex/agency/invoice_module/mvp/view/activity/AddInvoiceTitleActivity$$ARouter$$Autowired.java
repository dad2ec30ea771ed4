/*
 * Fills the @Autowired members of an AddInvoiceTitleActivity when RouterManager injects it,
 * looking up the target's userService by its interface through RouterManager navigation.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class AddInvoiceTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The cast assumes inject only receives an AddInvoiceTitleActivity; any other target throws
    // ClassCastException.
    AddInvoiceTitleActivity substitute = (AddInvoiceTitleActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
  }
}
