/*
 * Injects the router-managed values into the OrgRegisterActivity passed as target. The user
 * service comes from a router service lookup, and isGovOrg is read from the launching intent's
 * extras.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class OrgRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    OrgRegisterActivity substitute = (OrgRegisterActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.isGovOrg = substitute.getIntent().getBooleanExtra("isGovOrg", substitute.isGovOrg);
  }
}
