/*
 * Copies launch parameters from the target PreviewSharePdfActivity's intent into its fields.
 * previewUrl, shareUrl, title and fileName come from the extras Bundle, and each keeps its current
 * value when there are no extras or its key is absent. inject also looks up ARouter's
 * SerializationService.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewSharePdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewSharePdfActivity substitute = (PreviewSharePdfActivity)target;
    substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("previewUrl", substitute.previewUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    // No extras check is needed here: getIntExtra returns the field's current value when the
    // intent has no extras or no "previewType" key.
    substitute.previewType = substitute.getIntent().getIntExtra("previewType", substitute.previewType);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("fileName", substitute.fileName);
  }
}
