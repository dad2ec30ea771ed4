/*
 * Copies the "invoiceId" and "email" string extras from a SendEmailActivity's launch intent into
 * its matching fields when ARouter injects it. These are the same two keys that
 * InvoiceRecordAdapter puts in its bundle when it routes a resend.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendEmailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SendEmailActivity substitute = (SendEmailActivity)target;
        // Each field is read on its own and keeps its current value when the extras are absent or
        // lack its key, so a route that passes only invoiceId leaves email at its prior value.
        substitute.invoiceId = substitute.getIntent().getExtras() == null ? substitute.invoiceId : substitute.getIntent().getExtras().getString("invoiceId", substitute.invoiceId);
        substitute.email = substitute.getIntent().getExtras() == null ? substitute.email : substitute.getIntent().getExtras().getString("email", substitute.email);
    }
}
