/*
 * Copies the routing extras of an incoming intent into the matching fields of a PaySuccessActivity
 * when inject is called with it. String fields keep their current value when the extras bundle is
 * null or lacks the key, and the int fields fall back to their current value too.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.CertListBean;

import router.RouterManager;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.source = substitute.getIntent().getIntExtra("from", substitute.source);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    // This one has no fallback: when the "bean" extra is absent, getSerializableExtra returns null
    // and certBean becomes null.
    substitute.certBean = (CertListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
