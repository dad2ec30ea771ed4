/*
 * Sets AvatarPreviewPresenter's @Autowired publicService field when inject runs, by looking up
 * IPublicService through RouterManager.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import router.RouterManager;

public class AvatarPreviewPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    // The cast requires target to be an AvatarPreviewPresenter; any other object fails here with a
    // ClassCastException.
    AvatarPreviewPresenter substitute = (AvatarPreviewPresenter)target;
    substitute.publicService = RouterManager.getInstance().getService(IPublicService.class);
  }
}
