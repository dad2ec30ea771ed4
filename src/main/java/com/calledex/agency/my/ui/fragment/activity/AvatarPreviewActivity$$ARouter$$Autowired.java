/*
 * Sets AvatarPreviewActivity's userService by looking up IUserService through RouterManager, when
 * the activity calls RouterManager.inject(this).
 */
package com.calledex.agency.my.ui.fragment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class AvatarPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The target must be an AvatarPreviewActivity, or the cast throws.
    AvatarPreviewActivity substitute = (AvatarPreviewActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
  }
}
