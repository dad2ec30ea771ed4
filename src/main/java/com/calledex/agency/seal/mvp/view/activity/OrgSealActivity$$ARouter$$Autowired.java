/*
 * When ARouter injects OrgSealActivity, copies three intent extras into its fields: "orgInfo" into
 * orgDetails, "pageType" into pageType and "is_from_scan_page" into isFromScanPage.
 */
package com.calledex.agency.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.OrgDetailsBean;

public class OrgSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgSealActivity substitute = (OrgSealActivity)target;
    substitute.orgDetails = (OrgDetailsBean)substitute.getIntent().getSerializableExtra("orgInfo");
    // The field's current value is the fallback, so a missing extra leaves pageType at 0 and
    // isFromScanPage false, their Java defaults.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.isFromScanPage = substitute.getIntent().getBooleanExtra("is_from_scan_page", substitute.isFromScanPage);
  }
}
