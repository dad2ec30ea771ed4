/*
 * Fills the @Autowired userService field of a SelectAdminSearchActivity by asking RouterManager
 * for the IUserService implementation. That activity calls RouterManager.inject(this) in initView.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class SelectAdminSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The target must be a SelectAdminSearchActivity; any other object makes this cast throw
    // ClassCastException.
    SelectAdminSearchActivity substitute = (SelectAdminSearchActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
  }
}
