/*
 * Fills the userService field of OrgSealUseRecordActivity with the IUserService that ARouter
 * resolves, when inject is called with that activity.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class OrgSealUseRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Passing any other object to inject makes this cast throw ClassCastException.
    OrgSealUseRecordActivity substitute = (OrgSealUseRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
