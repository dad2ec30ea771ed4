/*
 * Fills the dependencies of a CertOperateRecordActivity when RouterManager's inject is called on
 * it. inject looks up a SerializationService and an IUserService from RouterManager. It stores the
 * IUserService in the activity's userService field.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class CertOperateRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    CertOperateRecordActivity substitute = (CertOperateRecordActivity)target;
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
