/*
 * Fills a DeleteMemberActivity's userService field with the IUserService provider found through
 * ARouter when the activity calls inject; no intent extras are read here.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class DeleteMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeleteMemberActivity substitute = (DeleteMemberActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
