/*
 * Supplies OtherInfoActivity's userService with the IUserService that ARouter resolves, when the
 * activity's initView calls ARouter's inject.
 */
package com.calledex.agency.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class OtherInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException for any other target.
    OtherInfoActivity substitute = (OtherInfoActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
