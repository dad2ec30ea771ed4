/*
 * Fills the dependencies of a CertPasswordActivity when RouterManager's inject is called on it.
 * inject looks up a SerializationService and an IUserService from RouterManager. It stores the
 * IUserService in the activity's userService field.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class CertPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    CertPasswordActivity substitute = (CertPasswordActivity)target;
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
