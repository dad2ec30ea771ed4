/*
 * Resolves IUserService through ARouter's service lookup. It assigns the result to
 * MakePersonalSealActivity's userService field when inject is called from that activity's
 * initPresenter.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class MakePersonalSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MakePersonalSealActivity substitute = (MakePersonalSealActivity)object;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
