/*
 * Copies the "invoiceId" string extra from an OrderListActivity's launch intent into its invoiceId
 * field when ARouter injects that activity.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderListActivity substitute = (OrderListActivity)target;
        // With no extras, or with extras that lack the key, the field keeps its current value
        // instead of being overwritten.
        substitute.invoiceId = substitute.getIntent().getExtras() == null ? substitute.invoiceId : substitute.getIntent().getExtras().getString("invoiceId", substitute.invoiceId);
    }
}
