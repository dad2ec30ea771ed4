/*
 * Fills ActivationRecordActivity's @Autowired fields when RouterManager.inject is called on it.
 * The user service comes from the router's service lookup, while orgId and customerType come from
 * the launching intent. Each field keeps its current value when the extra is absent.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class ActivationRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().get(SerializationService.class);
    ActivationRecordActivity substitute = (ActivationRecordActivity)target;
    substitute.userService = RouterManager.getInstance().get(IUserService.class);
    // getExtras() is null-checked because an intent started without extras has no bundle;
    // getIntExtra below needs no such check, since it returns the given default itself.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
  }
}
