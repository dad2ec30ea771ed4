/*
 * Copies the string extras accountId, balance and orgId from BalanceDetailActivity's launching
 * intent into its fields when RouterManager.inject runs. If the intent has no extras bundle or
 * lacks a key, that field keeps its current value. Since the fields have no initializer, that
 * value is null unless something set them earlier.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class BalanceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().get(SerializationService.class);
    BalanceDetailActivity substitute = (BalanceDetailActivity)target;
    substitute.accountId = substitute.getIntent().getExtras() == null ? substitute.accountId : substitute.getIntent().getExtras().getString("accountId", substitute.accountId);
    substitute.balance = substitute.getIntent().getExtras() == null ? substitute.balance : substitute.getIntent().getExtras().getString("balance", substitute.balance);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
