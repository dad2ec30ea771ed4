/*
 * Fills the @Autowired fields of PersonSealHomeActivity: inject casts the target, looks up the
 * user service through RouterManager, and reads pageType from the launching intent. If the intent
 * has no pageType extra, the field keeps its current value.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import router.RouterManager;

public class PersonSealHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    PersonSealHomeActivity substitute = (PersonSealHomeActivity)target;
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
