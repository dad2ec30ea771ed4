/*
 * Copies launch extras into an OrgLicenseActivity's @Autowired fields. orgInfo is read as the
 * serializable extra "orgInfo". businessType is read as the int extra "businessType", which falls
 * back to the field's current value when that extra is absent.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.OrgDetailsBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgLicenseActivity substitute = (OrgLicenseActivity)target;
    substitute.orgInfo = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.businessType = substitute.getIntent().getIntExtra("businessType", substitute.businessType);
  }
}
