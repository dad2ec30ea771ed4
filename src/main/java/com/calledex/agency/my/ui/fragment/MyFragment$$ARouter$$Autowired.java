/*
 * Sets MyFragment's two service fields by looking each interface up through RouterManager;
 * MyFragment starts this by calling RouterManager.inject(this) in initView.
 */
package com.calledex.agency.my.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class MyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The target must be a MyFragment, or the cast throws ClassCastException.
    MyFragment substitute = (MyFragment)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
    substitute.uniService = RouterManager.getInstance().navigation(IUniService.class);
  }
}
