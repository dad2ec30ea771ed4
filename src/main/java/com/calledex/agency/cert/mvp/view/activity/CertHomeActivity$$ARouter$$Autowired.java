/*
 * When ARouter injects a CertHomeActivity, this fills customerType from an int extra and orgId and
 * orgName from string extras of the launching intent. A missing key leaves the field's current
 * value. The string fields also keep their value when the intent has no extras bundle.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertHomeActivity substitute = (CertHomeActivity)target;
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
  }
}
