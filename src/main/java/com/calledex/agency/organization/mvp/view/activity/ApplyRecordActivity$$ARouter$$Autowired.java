/*
 * Fills ApplyRecordActivity's autowired fields on ARouter.inject: orgId comes from the Intent's
 * extras, and the user service comes from ARouter's service registry.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class ApplyRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRecordActivity substitute = (ApplyRecordActivity)target;
    // With no extras, or no "orgId" key, the field keeps the value it already had.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
