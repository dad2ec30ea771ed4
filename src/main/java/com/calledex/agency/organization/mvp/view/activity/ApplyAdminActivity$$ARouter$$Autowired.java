/*
 * Fills ApplyAdminActivity's autowired fields on ARouter.inject: orgInfo comes from the launching
 * Intent's serializable "orgInfo" extra, and the user service comes from ARouter's service
 * registry.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.services.IUserService;

public class ApplyAdminActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyAdminActivity substitute = (ApplyAdminActivity)target;
    // A missing extra leaves orgInfo null, and initView reads orgInfo.orgName, so callers must
    // pass it.
    substitute.orgInfo = (OrgDetailsBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
