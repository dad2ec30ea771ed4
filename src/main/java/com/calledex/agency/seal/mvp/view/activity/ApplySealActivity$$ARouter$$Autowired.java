/*
 * Copies launch-intent extras into ApplySealActivity's @Autowired fields when ARouter.inject(this)
 * runs in its initPresenter. Each String is read from the extras Bundle with the field's current
 * value as the default, so a null Bundle or a missing key leaves the field unchanged. The int and
 * boolean fall back the same way through getIntExtra and getBooleanExtra.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplySealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplySealActivity substitute = (ApplySealActivity)object;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.orgManageName = substitute.getIntent().getExtras() == null ? substitute.orgManageName : substitute.getIntent().getExtras().getString("orgManageName", substitute.orgManageName);
    // The keys do not always match the field names: managerPhone reads "manager_phone" and
    // isFromScanPage reads "is_from_scan_page".
    substitute.managerPhone = substitute.getIntent().getExtras() == null ? substitute.managerPhone : substitute.getIntent().getExtras().getString("manager_phone", substitute.managerPhone);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.isFromScanPage = substitute.getIntent().getBooleanExtra("is_from_scan_page", substitute.isFromScanPage);
  }
}
