package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyOrgCertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyOrgCertActivity substitute = (ApplyOrgCertActivity)target;
    // Each field is read from the intent extras. With no extras or a missing key it keeps its
    // existing value, so any of the three can stay null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.caOrgType = substitute.getIntent().getExtras() == null ? substitute.caOrgType : substitute.getIntent().getExtras().getString("caOrgType", substitute.caOrgType);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
  }
}
