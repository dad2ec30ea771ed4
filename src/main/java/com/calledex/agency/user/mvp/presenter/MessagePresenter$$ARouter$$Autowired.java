/*
 * Fills MessagePresenter's @Autowired field: when ARouter's inject runs for a MessagePresenter,
 * inject casts the target and sets orgService to the IOrgService provider ARouter finds.
 * SerializationService is looked up on each call.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IOrgService;

public class MessagePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessagePresenter substitute = (MessagePresenter)target;
    substitute.orgService = ARouter.getInstance().navigation(IOrgService.class);
  }
}
