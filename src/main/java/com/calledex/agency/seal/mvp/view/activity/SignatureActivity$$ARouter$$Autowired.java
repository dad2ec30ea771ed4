/*
 * Copies the "pageType" int extra from the launching Intent into SignatureActivity.pageType,
 * keeping the field's current value when the Intent has no such extra.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class SignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    SignatureActivity substitute = (SignatureActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
