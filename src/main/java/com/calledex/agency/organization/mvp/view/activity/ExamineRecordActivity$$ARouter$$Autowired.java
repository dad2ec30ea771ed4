/*
 * Fills an ExamineRecordActivity's userService field with the IUserService provider found through
 * ARouter when the activity calls inject; nothing is read from the intent.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExamineRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamineRecordActivity substitute = (ExamineRecordActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
