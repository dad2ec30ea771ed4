/*
 * Fills an OrgLicensePresenter's publicService field by looking up IPublicService through the
 * ARouter singleton; the presenter's constructor calls ARouter inject on itself, which runs this.
 */
package com.calledex.agency.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.services.IPublicService;

public class OrgLicensePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrgLicensePresenter, otherwise this cast throws ClassCastException.
    OrgLicensePresenter substitute = (OrgLicensePresenter)target;
    substitute.publicService = ARouter.getInstance().navigation(IPublicService.class);
  }
}
