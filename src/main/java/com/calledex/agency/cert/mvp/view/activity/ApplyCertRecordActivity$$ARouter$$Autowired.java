/*
 * When ARouter injects an ApplyCertRecordActivity, this copies the "orgId" string extra from its
 * launching intent into its orgId field. If the intent has no extras bundle, or the key is absent,
 * getString falls back to the field's current value, so nothing is overwritten.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyCertRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyCertRecordActivity substitute = (ApplyCertRecordActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
