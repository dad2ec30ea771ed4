/*
 * Manages the fingerprint switch. Turning it on asks for the certificate password and sends a
 * signed check to the presenter. Turning it off clears verification in FingerPrintManager. The
 * presenter answers through showProgress on success or showError on failure. The suppressToggle
 * flag marks changes made by code so that the switch listener does not open the password dialog
 * again. On each resume, onResume turns the switch off when the user has no PIN or the device
 * reports no fingerprint hardware.
 */
package com.calledex.agency.cert.mvp.view.activity;

import app.common.DateFormatUtil;
import app.common.DigestUtil;

import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.cert.mvp.model.PasswordManagerModel;
import com.calledex.agency.cert.mvp.presenter.PasswordManagerPresenter;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.PasswordDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.util.FingerPrintManager;

import app.cert.binding.PasswordManagerBinding;

import app.contract.SecurityPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

public class PasswordManagerActivity extends BaseLoadingActivity<PasswordManagerPresenter> implements SecurityPresenter {

    @Autowired
    IUserService userService;

    /**
     * Set just before the switch is changed by code, so the listener skips its action. The
     * listener clears it again after every call.
     */
    private boolean suppressToggle;
    /**
     * Tells dialogDismiss whether the dialog closed after a password was entered or was cancelled.
     */
    private boolean passwordSubmitted;
    private GXAlertDialog fingerprintDialog;
    PasswordManagerBinding binding9;

    @Override
    public void initView() {
        showLoading2();
        // The listener is attached after the initial state is set, so restoring that state does
        // not open the password dialog.
        binding9.fingerSwitch.setChecked(FingerPrintManager.getInstance().isReadyToVerify(appContext));
        binding9.fingerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onFingerprintSwitchChanged(buttonView, isChecked));
    }

    private void onFingerprintSwitchChanged(CompoundButton button, boolean checked) {
        if (!suppressToggle) {
            if (checked) {
                showPasswordDialog();
            } else {
                FingerPrintManager.getInstance().resetVerification(appContext);
            }
        }
        // Cleared unconditionally so one suppressed change never silences the next real tap.
        suppressToggle = false;
    }

    private void showPasswordDialog() {
        // Reset on each showing so a previous submit does not count for this dialog.
        passwordSubmitted = false;
        PasswordDialog dialog = new PasswordDialog(this) {
            @Override
            public void dialogDismiss() {
                if (passwordSubmitted) {
                    return;
                }
                // A cancelled dialog turns the switch back off. This fires the listener with
                // false, which also resets verification.
                binding9.fingerSwitch.setChecked(false);
            }

            @Override
            public void passwordInput(String password) {
                showLoadingDialog("密码校验中");
                String timeStamp = DateFormatUtil.format("yyyyMMddHHmmss", System.currentTimeMillis() + "");
                // The password is Base64-encoded without line breaks; for "abc" this gives "YWJj",
                // and the message becomes "01&YWJj&" followed by the 14-digit timestamp.
                String b64 = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
                String signMessage = "01" + "&" + b64 + "&" + timeStamp;
                String signData = DigestUtil.digest(signMessage);

                presenter.checkVerifyStatus("01", b64, timeStamp, signData);

                // Set before dismiss() so that any dialogDismiss call that follows leaves the
                // switch on while the check runs.
                passwordSubmitted = true;
                dismiss();
            }
        };
        dialog.HintForgetPasswordButtonView();
        dialog.show();

    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new PasswordManagerPresenter(new PasswordManagerModel(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any value other than "01", including null, resets verification and turns the switch off.
        if (!"01".equals(userService.getUserInfo().getIsHavePinCode())) {
            FingerPrintManager.getInstance().resetVerification(appContext);
            binding9.fingerSwitch.setChecked(false);
        }
        if (!FingerPrintManager.getInstance().isHardwareDetected(appContext)) {
            // Shows the hardware notice only once at a time. Pressing its button closes this
            // screen.
            if (fingerprintDialog == null || !fingerprintDialog.isShowing()) {
                fingerprintDialog = new GXAlertDialog.Builder(appContext).setTitle("提示")
                        .setMessage("您尚未开启指纹功能，请前往系统设置开启")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PasswordManagerActivity.this.finish();
                            }
                        }).show();
            }
            binding9.fingerSwitch.setChecked(false);
        } else if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
    }

    @Override
    protected String getTitleText() {
        return "密码管理";
    }

    @Override
    protected View createContentView() {
        binding9 = PasswordManagerBinding.inflate(getLayoutInflater());
        return binding9.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void showProgress() {
        // The switch is already on from the user's tap. Setting it on again with suppressToggle
        // raised keeps the listener from reopening the dialog.
        suppressToggle = true;
        showToastMessage("指纹开启成功");
        binding9.fingerSwitch.setChecked(true);
        suppressToggle = false;
        FingerPrintManager.getInstance().enableVerification(appContext);
    }

    @Override
    public void showError(String msg) {
        // Turning the switch off here fires the listener with false, which resets verification
        // before the error dialog appears.
        binding9.fingerSwitch.setChecked(false);
        suppressToggle = false;
        showPasswordError(msg);
    }

    private void showPasswordError(String msg) {
        new GXAlertDialog.Builder(appContext).setTitle("证书密码错误").setMessage(msg)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry turns the switch back on with the listener suppressed, then opens
                        // the password dialog directly.
                        suppressToggle = true;
                        binding9.fingerSwitch.setChecked(true);
                        showPasswordDialog();
                    }
                })
                .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing forgot-password leaves the switch off and opens the certificate
                        // password screen.
                        ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
                    }
                })
                .show();
    }
}
