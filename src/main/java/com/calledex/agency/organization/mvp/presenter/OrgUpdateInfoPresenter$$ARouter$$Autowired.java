/*
 * Fills the publicService field of an OrgUpdateInfoPresenter when ARouter injects it: inject casts
 * the target, looks up IPublicService through ARouter navigation and assigns it, and also looks up
 * SerializationService into its own field.
 */
package com.calledex.agency.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IPublicService;

public class OrgUpdateInfoPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgUpdateInfoPresenter substitute = (OrgUpdateInfoPresenter) target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
