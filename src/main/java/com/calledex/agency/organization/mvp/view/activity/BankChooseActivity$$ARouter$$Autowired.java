/*
 * Copies launch extras into a BankChooseActivity's fields when the activity calls ARouter's
 * inject: chooseType from an int extra, and the province, city and bank codes and the bank name
 * from string extras. Each field keeps its current value when its extra is missing. The string
 * fields also keep their values when the intent carries no extras bundle at all.
 */
package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BankChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankChooseActivity substitute = (BankChooseActivity)target;
    // getIntExtra falls back to the field's own value, so a launch without chooseType leaves it at
    // 0, which the activity treats as the province step.
    substitute.chooseType = substitute.getIntent().getIntExtra("chooseType", substitute.chooseType);
    // The null check on the extras bundle guards the getString call; with no bundle the field is
    // left exactly as it was.
    substitute.provinceCode = substitute.getIntent().getExtras() == null ? substitute.provinceCode : substitute.getIntent().getExtras().getString("provinceCode", substitute.provinceCode);
    substitute.cityCode = substitute.getIntent().getExtras() == null ? substitute.cityCode : substitute.getIntent().getExtras().getString("cityCode", substitute.cityCode);
    substitute.bankCode = substitute.getIntent().getExtras() == null ? substitute.bankCode : substitute.getIntent().getExtras().getString("bankCode", substitute.bankCode);
    substitute.bankName = substitute.getIntent().getExtras() == null ? substitute.bankName : substitute.getIntent().getExtras().getString("bankName", substitute.bankName);
  }
}
