/*
 * Copies the "invoiceId" string extra into an InvoiceDetailActivity's invoiceId field when
 * injected. The current value is passed as the default, so the field keeps it when the intent has
 * no extras or lacks the key.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class InvoiceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    InvoiceDetailActivity substitute = (InvoiceDetailActivity)target;
    substitute.invoiceId = substitute.getIntent().getExtras() == null ? substitute.invoiceId : substitute.getIntent().getExtras().getString("invoiceId", substitute.invoiceId);
  }
}
