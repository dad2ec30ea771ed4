/*
 * Fills OrgBasicInfoActivity.orgDetails from the "orgInfo" serializable extra of the activity's
 * intent when ARouter's inject is called on it; the cast requires that extra to be an
 * OrgDetailsBean.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.OrgDetailsBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgBasicInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgBasicInfoActivity substitute = (OrgBasicInfoActivity)target;
    substitute.orgDetails = (OrgDetailsBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
