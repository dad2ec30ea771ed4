/*
 * Fills the @Autowired fields of OrgLegalIdCardActivity: it looks up the user service through the
 * router and casts the "orgInfo" intent extra, read as Serializable, to OrgDetailsBean.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class OrgLegalIdCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    OrgLegalIdCardActivity substitute = (OrgLegalIdCardActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
    // A missing extra leaves orgDetails null.
    substitute.orgDetails = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
