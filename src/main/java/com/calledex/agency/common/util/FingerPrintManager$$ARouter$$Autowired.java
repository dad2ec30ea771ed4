/*
 * Injects dependencies into a FingerPrintManager: inject casts the target and sets its userService
 * to the IUserService found through RouterManager.
 */
package com.calledex.agency.common.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class FingerPrintManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    // The target must be a FingerPrintManager, or this cast throws ClassCastException.
    com.calledex.agency.common.util.FingerPrintManager substitute = (com.calledex.agency.common.util.FingerPrintManager)target;
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
