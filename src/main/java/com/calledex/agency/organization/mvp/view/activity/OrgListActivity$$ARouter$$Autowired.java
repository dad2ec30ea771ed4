/*
 * Sets up an OrgListActivity's @Autowired fields. selectType comes from the int extra "selectType"
 * and keeps its current value if that extra is missing. userService is not read from the intent;
 * it is looked up through ARouter as the IUserService provider.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgListActivity substitute = (OrgListActivity)target;
    substitute.selectType = substitute.getIntent().getIntExtra("selectType", substitute.selectType);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
