/*
 * Copies the "url" and "title" extras from a PublicWebActivity's launching intent into its fields.
 * PublicWebActivity runs this through RouterManager.inject at the start of onCreate.
 */
package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class PublicWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    PublicWebActivity substitute = (PublicWebActivity)target;
    // With no extras bundle, or no such key, getString falls back to the field's current value, so
    // the field keeps what it had.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
