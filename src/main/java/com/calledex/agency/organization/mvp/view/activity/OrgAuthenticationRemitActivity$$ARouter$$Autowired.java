/*
 * Copies the string extras orgCode, orgName, accountNumber and orgType from the launching intent
 * into an OrgAuthenticationRemitActivity when ARouter injects it. A field is overwritten only when
 * the intent has an extras bundle that contains its key. If there is no bundle or no key, the
 * field keeps its current value, which is null for these uninitialised fields.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgAuthenticationRemitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrgAuthenticationRemitActivity, or this cast throws
    // ClassCastException.
    OrgAuthenticationRemitActivity substitute = (OrgAuthenticationRemitActivity)target;
    substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.accountNumber = substitute.getIntent().getExtras() == null ? substitute.accountNumber : substitute.getIntent().getExtras().getString("accountNumber", substitute.accountNumber);
    substitute.orgType = substitute.getIntent().getExtras() == null ? substitute.orgType : substitute.getIntent().getExtras().getString("orgType", substitute.orgType);
  }
}
