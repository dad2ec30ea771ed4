/*
 * Fills the presenter's autowired service field from ARouter's service registry whenever
 * ARouter.inject is called on a UnitManagerPresenter.
 */
package com.calledex.agency.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IPublicService;

public class UnitManagerPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnitManagerPresenter substitute = (UnitManagerPresenter)target;
    // The target must be a UnitManagerPresenter, or the cast above throws ClassCastException; the
    // service is looked up again on every inject call.
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
