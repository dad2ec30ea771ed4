/*
 * Sets FrozenDetailActivity.orgId from the launching intent's "orgId" string extra when
 * RouterManager.inject runs on it. The current value stays in place if the intent has no extras
 * bundle or no such key.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class FrozenDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().get(SerializationService.class);
    FrozenDetailActivity substitute = (FrozenDetailActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
