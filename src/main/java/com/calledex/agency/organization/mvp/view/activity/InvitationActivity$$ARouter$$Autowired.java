/*
 * Wires dependencies into an InvitationActivity: inject casts the target to InvitationActivity,
 * then asks the ARouter singleton for an IUserService implementation and stores it in the
 * activity's package-visible userService field, which the activity reads when sending an
 * invitation.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
