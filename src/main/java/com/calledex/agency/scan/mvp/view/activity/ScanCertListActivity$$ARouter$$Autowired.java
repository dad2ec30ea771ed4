/*
 * Fills the @Autowired fields of a ScanCertListActivity. The QR and user-info beans come from the
 * launching intent's serializable extras, under keys that match their field names, and the user
 * service is looked up through RouterManager.
 */
package com.calledex.agency.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.calledex.agency.scan.bean.ScanUserInfoBean;

import router.RouterManager;

public class ScanCertListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    ScanCertListActivity substitute = (ScanCertListActivity)target;
    // A missing extra leaves the field null; of the two beans, only userInfoBean is null-checked
    // by the activity.
    substitute.qrCodeBean = (QrCodeBean) substitute.getIntent().getSerializableExtra("qrCodeBean");
    substitute.userInfoBean = (ScanUserInfoBean) substitute.getIntent().getSerializableExtra("userInfoBean");
    substitute.userService = RouterManager.getInstance().navigation(IUserService.class);
  }
}
