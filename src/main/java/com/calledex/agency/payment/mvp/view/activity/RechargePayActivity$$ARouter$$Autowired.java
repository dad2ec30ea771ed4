/*
 * Copies the routing extras of an incoming intent into the matching fields of a
 * RechargePayActivity when inject is called with it. orgId and orgName keep their current value
 * when the extras bundle is null or lacks the key, and customerType and from fall back to their
 * current value.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.CertListBean;

import router.RouterManager;

public class RechargePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    RechargePayActivity substitute = (RechargePayActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    // There is no fallback here: without a "bean" extra, certBean becomes null, and the
    // certificate notice is then skipped.
    substitute.certBean = (CertListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
