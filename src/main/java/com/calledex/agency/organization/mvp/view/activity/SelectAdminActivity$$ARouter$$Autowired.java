/*
 * Fills the @Autowired userService field of a SelectAdminActivity by asking RouterManager for the
 * IUserService implementation. SelectAdminActivity calls RouterManager.inject(this) in
 * initPresenter.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class SelectAdminActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The target must be a SelectAdminActivity; any other object makes this cast throw
    // ClassCastException.
    SelectAdminActivity substitute = (SelectAdminActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
  }
}
