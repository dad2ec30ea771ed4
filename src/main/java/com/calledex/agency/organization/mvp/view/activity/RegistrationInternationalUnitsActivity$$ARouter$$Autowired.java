/*
 * Fills the activity's routed fields when inject is called: title comes from the launching
 * intent's "title" extra and keeps its current value when extras are absent or lack that key, and
 * userService is looked up from RouterManager.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class RegistrationInternationalUnitsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    // The cast fails with ClassCastException if target is not a
    // RegistrationInternationalUnitsActivity.
    RegistrationInternationalUnitsActivity substitute = (RegistrationInternationalUnitsActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
