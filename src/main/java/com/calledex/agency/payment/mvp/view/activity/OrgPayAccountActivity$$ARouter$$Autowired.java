/*
 * Fills OrgPayAccountActivity's orgDetails from the "orgInfo" serializable extra of the launching
 * intent; a missing extra leaves it null, and an extra of another type fails the cast with
 * ClassCastException.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.OrgDetailsBean;

public class OrgPayAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgPayAccountActivity substitute = (OrgPayAccountActivity)target;
    substitute.orgDetails = (OrgDetailsBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
