package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.OrgDetailsBean;

import g1.a_2;

public class OrgLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    OrgLicenseActivity substitute = (OrgLicenseActivity)target;
    substitute.orgInfo = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.businessType = substitute.getIntent().getIntExtra("businessType", substitute.businessType);
  }
}
