/*
 * Fills KeyActivity's routed fields: inject looks up the IUserService implementation through
 * ARouter and reads the "orgId" string extra from the launching intent.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class KeyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KeyActivity substitute = (KeyActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    // If the intent has no extras, or has extras without an "orgId" key, orgId keeps whatever it
    // already held (null on a fresh activity).
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
