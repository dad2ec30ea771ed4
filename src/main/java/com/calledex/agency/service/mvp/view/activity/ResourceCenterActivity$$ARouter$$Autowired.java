/*
 * Fills a ResourceCenterActivity's userService, uniService and publicService fields by looking
 * each interface up through RouterManager; nothing is read from the intent. ResourceCenterActivity
 * calls inject in initPresenter, and both its click listener and checkAuthLevel dereference these
 * fields.
 */
package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class ResourceCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    ResourceCenterActivity substitute = (ResourceCenterActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
    substitute.uniService = RouterManager.getInstance().navigation(IUniService.class);
    substitute.publicService = RouterManager.getInstance().navigation(IPublicService.class);
  }
}
