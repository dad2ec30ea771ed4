/*
 * Injects MainActivity's router-provided dependencies: the target object is cast to MainActivity
 * and its service field is assigned from a lookup by interface type.
 */
package com.calledex.agency.main.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    // The cast throws ClassCastException if the target is anything other than a MainActivity.
    MainActivity substitute = (MainActivity)target;
    // Fills userService from the router's service registry. MainActivity triggers this through
    // inject(this) in initPresenter.
    substitute.userService = RouterManager.getInstance().getService(IUserService.class);
  }
}
