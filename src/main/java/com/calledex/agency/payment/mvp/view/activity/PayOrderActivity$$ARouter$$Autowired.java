/*
 * Fills PayOrderActivity's routed fields from the launching intent: orgId keeps its value without
 * extras or an "orgId" key, customerType keeps its current int when "customerType" is absent, and
 * accountInfo is cast from the "accountInfo" serializable extra, becoming null when it is missing.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.payment.bean.AccountInfoBean;

public class PayOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayOrderActivity substitute = (PayOrderActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.customerType = substitute.getIntent().getIntExtra("customerType", substitute.customerType);
    substitute.accountInfo = (com.calledex.agency.payment.bean.AccountInfoBean) substitute.getIntent().getSerializableExtra("accountInfo");
  }
}
