/*
 * Copies the "orgId" string from the launching Intent's extras into UploadSealActivity.orgId,
 * keeping the current value when there are no extras or no such key; UploadSealActivity runs it
 * from initPresenter.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class UploadSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    UploadSealActivity substitute = (UploadSealActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
