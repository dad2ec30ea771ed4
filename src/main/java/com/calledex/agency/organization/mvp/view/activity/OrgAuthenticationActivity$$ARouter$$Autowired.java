/*
 * Copies the string extras orgName, orgCode and orgType from the launching intent into the
 * matching fields of an OrgAuthenticationActivity. ARouter runs inject when that activity asks to
 * be injected. A field is overwritten only when the intent has an extras bundle that holds its
 * key; otherwise the field keeps the value it already had.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an OrgAuthenticationActivity; any other object throws
    // ClassCastException here.
    OrgAuthenticationActivity substitute = (OrgAuthenticationActivity)target;
    // getString with a default returns the current field value when the key is absent, so a
    // missing extra never clears a field.
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
    substitute.orgType = substitute.getIntent().getExtras() == null ? substitute.orgType : substitute.getIntent().getExtras().getString("orgType", substitute.orgType);
  }
}
