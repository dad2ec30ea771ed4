/*
 * Fills AddOrgActivity's autowired fields on ARouter.inject: the user service comes from ARouter's
 * service registry, and searchOrgBean comes from the launching Intent's serializable extra.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.bean.SearchOrgBean;

public class AddOrgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddOrgActivity substitute = (AddOrgActivity)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    // The field is null if the Intent has no "searchOrgBean" extra; a stored object of another
    // type fails the cast with ClassCastException.
    substitute.searchOrgBean = (SearchOrgBean)substitute.getIntent().getSerializableExtra("searchOrgBean");
  }
}
