/*
 * Looks up services through the router and fills the injected userService of a PasswordDialog;
 * inject expects its target to be a PasswordDialog.
 */
package com.calledex.agency.common.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class PasswordDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // A target of any other type makes this cast throw ClassCastException.
    PasswordDialog substitute = (PasswordDialog)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
  }
}
