/*
 * Lets the user resend an invoice by email. The route supplies invoiceId and a prefilled address,
 * and the submit button validates the typed address before asking SendEmailPresenter to send.
 * onEmailSent then reports success and closes the screen. initView's injection must run before
 * initData, because initData copies the injected email into the input field.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import app.common.EmailValidator;
import app.invoice.InvoiceRetryView;
import app.invoice.binding.ActivityResendBinding;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.invoice_module.mvp.model.SendEmailModel;
import com.calledex.agency.invoice_module.mvp.presenter.SendEmailPresenter;

@Route(path = "/invoice/SendEmailActivity")
public class SendEmailActivity extends BaseMvpActivity<SendEmailPresenter> implements InvoiceRetryView {
    @Autowired
    String invoiceId;
    @Autowired
    String email;
    ActivityResendBinding binding;

    @Override
    public void initView() {
        // Fills invoiceId and email from the route extras; each stays null when the route omits
        // it.
        ARouter.getInstance().inject(this); // 依赖注入
    }

    @Override
    protected View createContentView() {
        binding = ActivityResendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initData() {
        // If the route gave no email, the field starts with no text and the user must type an
        // address.
        binding.invoiceMail.setText(email);
    }

    @Override
    public void initPresenter() {
        presenter = new SendEmailPresenter(new SendEmailModel(), this);
    }

    @Override
    public void setListeners() {
        binding.submitSend.setOnClickListener(this::submitEmail);
    }

    private void submitEmail(View view) {
        // An empty field fails first; a field of only spaces passes here and is then checked,
        // trimmed, by EmailValidator.isValid.
        if (binding.invoiceMail.getText().toString().isEmpty()) {
            showToastMessage("请输入邮箱");
        } else if (!EmailValidator.isValid(binding.invoiceMail.getText().toString().trim())) {
            showToastMessage("请输入正确邮箱");
        } else {
            showDefaultLoading();
            // The request sends the same trimmed text that was validated.
            presenter.sendInvoiceEmail(invoiceId, binding.invoiceMail.getText().toString().trim());
        }
    }

    @Override
    public void onEmailSent() {
        showToastMessage("发送成功");
        // The screen closes after a successful send, so no further submits can come from it.
        finish();
    }
}
