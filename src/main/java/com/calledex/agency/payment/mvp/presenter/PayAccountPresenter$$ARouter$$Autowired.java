/*
 * Fills the @Autowired service fields of a PayAccountPresenter by asking ARouter for each service
 * by its interface. It is reached when that presenter calls ARouter.getInstance().inject(this).
 */
package com.calledex.agency.payment.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IOrgService;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayAccountPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes that target is a PayAccountPresenter; any other object throws
    // ClassCastException.
    PayAccountPresenter substitute = (PayAccountPresenter)target;
    substitute.orgService = ARouter.getInstance().navigation(IOrgService.class);
    substitute.userService = ARouter.getInstance().navigation(IUserService.class);
  }
}
