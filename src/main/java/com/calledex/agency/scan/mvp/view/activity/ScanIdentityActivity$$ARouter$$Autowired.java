/*
 * Fills ScanIdentityActivity's qrCodeBean field from the serializable intent extra named
 * "qrCodeBean". ScanIdentityActivity.initPresenter triggers this through ARouter.inject before it
 * builds its presenter. It also stores ARouter's SerializationService in a field.
 */
package com.calledex.agency.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.scan.bean.QrCodeBean;

public class ScanIdentityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanIdentityActivity substitute = (ScanIdentityActivity)target;
    substitute.qrCodeBean = (QrCodeBean) substitute.getIntent().getSerializableExtra("qrCodeBean");
  }
}
