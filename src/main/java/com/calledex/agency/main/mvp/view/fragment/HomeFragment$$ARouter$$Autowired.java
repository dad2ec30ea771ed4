/*
 * Fills the three service fields of a HomeFragment by asking ARouter for each service interface by
 * class. HomeFragment runs it through ARouter.getInstance().inject(this) in initPresenter, before
 * the presenter is built.
 */
package com.calledex.agency.main.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a HomeFragment, and any other object throws
    // ClassCastException.
    HomeFragment substitute = (HomeFragment)target;
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
    substitute.uniService = ARouter.getInstance().navigation(IUniService.class);
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
