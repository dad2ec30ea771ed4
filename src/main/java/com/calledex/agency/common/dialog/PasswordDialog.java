/*
 * Abstract dialog that reads a security code and hands the entered text to the subclass through
 * passwordInput. Showing it checks the user info first: only when the PIN-code flag is "01" does
 * the dialog appear, and otherwise an alert offers to open the certificate password screen.
 * initDialog relies on the binding that getDialogView creates, so it must run after that.
 * dialogDismiss is an empty hook that subclasses override and that runs when the dialog closes.
 */
package com.calledex.agency.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.SecurityCodeView;

import app.ui.dialog.DialogPasswordBinding;

import router.RouterManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class PasswordDialog extends BaseDialog implements View.OnClickListener {
    DialogPasswordBinding binding;

    @Autowired
    IUserService userService;

    public PasswordDialog(Context context) {
        super(context);
        // Fills userService, which show() reads.
        RouterManager.getInstance().inject(this);
    }

    /**
     * This alert is shown in place of the password dialog; the positive button only navigates,
     * while the negative one also fires the dialogDismiss hook.
     */
    private void showTips() {
        new GXAlertDialog.Builder(getContext()).setTitle("您未设置证书密码").setMessage("未设置证书密码将无法使用证书功能").setPositiveButton("马上设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RouterManager.getInstance().build("/cert/CertPasswordActivity").navigation();
            }
        }).setNegativeButton("取消", (dialogInterface, i) -> {
            dismiss();
            dialogDismiss();
        }).show();
    }

    /**
     * INVISIBLE rather than GONE, so the link keeps its space in the layout.
     */
    public void HintForgetPasswordButtonView() {
        binding.forgetPasswordText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected View getDialogView() {
        binding = DialogPasswordBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        // Opens the soft keyboard on the code field 200 ms later, after initDialog has returned.
        binding.securityCodeView.postDelayed(() -> showSoftInputFromWindow(binding.securityCodeView.getEditText()), 200);

        binding.securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            // The timer fires once, 100 ms later, on an io thread; observeOn moves submitPassword
            // to the main thread, where passwordInput can touch views.
            @SuppressLint("CheckResult")
            @Override
            public void onInputComplete() {
                // Short delay before submitting the entered code
                Flowable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> submitPassword(aLong));
            }

            private void submitPassword(Long aLong) throws Exception {
                // Reads the whole entered content at submit time, not at completion.
                passwordInput(binding.securityCodeView.getEditContent());
            }

            @Override
            public void onFocusChange(boolean focus) {

            }
        });
        this.setCanceledOnTouchOutside(false);
        // Runs the dialogDismiss hook whenever the dialog is dismissed.
        this.setOnDismissListener(dialogInterface -> dialogDismiss());
        binding.closeImage.setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_cancel) {
            dismiss();
            dialogDismiss();
        } else if (id == R.id.tv_forgetPassword) {
            // Navigates without dismissing, so the dialog stays open behind the password screen.
            RouterManager.getInstance().build("/cert/CertPasswordActivity").navigation();
        }
    }

    @Override
    public void show() {
        // With the literal first, a null flag counts as unset and the tips are shown.
        if ("01".equals(userService.getUserInfo().getIsHavePinCode())) {
            super.show();
        } else {
            showTips();
        }
    }

    /**
     * Empty by default; subclasses override it to react when the dialog closes or is cancelled.
     */
    public void dialogDismiss() {}

    /**
     * Receives the entered code on the main thread.
     */
    public abstract void passwordInput(String input);
}
