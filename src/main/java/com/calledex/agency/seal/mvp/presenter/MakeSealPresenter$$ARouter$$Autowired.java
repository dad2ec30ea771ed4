/*
 * Fills in MakeSealPresenter's publicService by asking RouterManager for an IPublicService, and
 * stores a SerializationService lookup in its own field.
 */
package com.calledex.agency.seal.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import router.RouterManager;

public class MakeSealPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    // The cast means inject must be given a MakeSealPresenter; any other target throws
    // ClassCastException.
    MakeSealPresenter substitute = (MakeSealPresenter)target;
    substitute.publicService = RouterManager.getInstance().navigation(IPublicService.class);
  }
}
