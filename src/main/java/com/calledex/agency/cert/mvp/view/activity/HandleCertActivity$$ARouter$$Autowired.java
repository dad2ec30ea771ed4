/*
 * Copies HandleCertActivity's routed extras into its fields when ARouter.inject is called on it.
 * Each string and int keeps the field's current value when its extra is absent. bean is always
 * overwritten, so it becomes null when "bean" is missing.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.CertListBean;

public class HandleCertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleCertActivity substitute = (HandleCertActivity)target;
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    // getExtras() is null for an intent with no extras, so this check keeps the field as it was
    // instead of calling getString on null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.platformCode = substitute.getIntent().getExtras() == null ? substitute.platformCode : substitute.getIntent().getExtras().getString("platformCode", substitute.platformCode);
    substitute.toolCode = substitute.getIntent().getExtras() == null ? substitute.toolCode : substitute.getIntent().getExtras().getString("toolCode", substitute.toolCode);
    substitute.bean = (CertListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
