/*
 * Injects IUserService into a PasswordManagerActivity by looking up the service through ARouter
 * when inject is called.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PasswordManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PasswordManagerActivity substitute = (PasswordManagerActivity)target;
    // Resolved as a service by interface type rather than read from the intent.
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
