/*
 * Supplies dependencies to a PersonalSealUseRecordActivity: inject fetches the serialization
 * service and the user service from RouterManager and stores the user service in the activity's
 * package-visible userService field.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class PersonalSealUseRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    // The target must be a PersonalSealUseRecordActivity, or this cast throws ClassCastException.
    PersonalSealUseRecordActivity substitute = (PersonalSealUseRecordActivity)target;
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
