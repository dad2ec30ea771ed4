/*
 * Sets or changes the certificate PIN, a 6-character code, on a multi-step entry screen driven by
 * the step field. initData picks the path from the user's isHavePinCode flag. handleSubmit,
 * reached from the button or the Enter key, checks each entry and calls the presenter, and the
 * presenter's callbacks advance or end the flow. The forgot-password path sends an SMS code,
 * collects it in an input dialog and, once ownership is confirmed in showMessage, jumps to step 3.
 * Step 10 marks completion, where the button and back key close the screen. After a first set or
 * an update, the user may be offered fingerprint verification.
 */
package com.calledex.agency.cert.mvp.view.activity;

import app.cert.binding.CertPasswordBinding;
import app.common.DigestUtil;
import app.common.PhoneMaskUtil;
import app.contract.MobileVerifyView;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.model.CertPasswordModel;
import com.calledex.agency.cert.mvp.presenter.CertPasswordPresenter;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXInputDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.util.FingerPrintManager;
import com.calledex.agency.common.widget.SecurityCodeView;

import router.RouterManager;

/**
 * 修改证书密码
 */
@Route(path = "/cert/CertPasswordActivity")
public class CertPasswordActivity extends BaseLoadingActivity<CertPasswordPresenter> implements SecurityCodeView.OnInputCompleteListener, MobileVerifyView {

    /**
     * New code typed at step 0 when no old PIN exists. Step 1 compares the repeat against it.
     */
    private String firstInput;
    /**
     * Holds the old code typed at step 0 that passed verification. updatePassword sends its digest as the
     * old code.
     */
    private String secondInput;
    /**
     * New code typed at step 1 or step 3 on the old-PIN paths. The repeat at step 2 or step 4 must
     * equal it.
     */
    private String confirmInput;
    // 0-4 为输入步骤，10 为设置完成
    private int step = 0;
    @Autowired
    IUserService userService;
    CertPasswordBinding binding;
    /**
     * SMS code entered in the dialog from showVerifyCodeDialog. It is sent again at step 4 with
     * changeCertPassword.
     */
    private String verifyCode;
    /**
     * True when the user already has a PIN. It is set in initData and selects the branch in
     * handleSubmit and onBackPressed.
     */
    private Boolean hasOldPinCode = false;
    /**
     * Mobile verify id returned by the ownership check in showMessage. It is sent with changeCertPassword at
     * step 4.
     */
    private String mobileVerifyId;
    /**
     * Created by showVerifyCodeDialog. showMessage dismisses it, so it must exist before that
     * callback arrives.
     */
    private GXInputDialog inputDialog;

    @Override
    public void initData() {
        // userService is injected in initPresenter, which must run before this lookup.
        if ("01".equals(userService.getUserInfo().getIsHavePinCode())) {
            binding.promptText.setText("请输入旧密码");
            binding.forgetPassword.setVisibility(View.VISIBLE);
            hasOldPinCode = true;
        } else {
            binding.promptText.setText("请输入6位数证书密码");
            hasOldPinCode = false;
        }

        // 延迟弹出键盘
        binding.securityCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(binding.securityCodeView.getEditText());
            }
        }, 200);
    }

    @Override
    public void initView() {
        showLoading2();
        // 监听输入完成/完成中
        binding.securityCodeView.setInputCompleteListener(this);
        // The password-management entry is shown only when the device has enrolled fingerprints.
        if (FingerPrintManager.getInstance().hasEnrolledFingerprints(appContext)) {
            getTitleBar().getRightTextView().setText("密码管理");
            getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        // Injection happens before the presenter is built, so userService is ready for initData
        // and every handler.
        RouterManager.getInstance().inject(this);
        presenter = new CertPasswordPresenter(new CertPasswordModel(), this);
    }

    @Override
    public void initListeners() {
        binding.tvTips.setOnClickListener(this);
        binding.btn.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        // 密码管理
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity3(PasswordManagerActivity.class);
            }
        });

        // 监听回退键事件
        binding.securityCodeView.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits but does not consume the event, because the method returns false.
                // A delete key press is consumed only when deleteLast reports that it handled it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 按下了键盘上的 Enter 键
                    handleSubmit();
                }
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return binding.securityCodeView.deleteLast();
                }
                return false;
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = CertPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "证书密码";
    }


    @Override
    public void onInputChanged(boolean isComplete) {

    }

    @Override
    public void onInputComplete() {
    }

    /**
     * Installed by showKeyboard. Only the search action is consumed, and it closes the keyboard
     * without submitting.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * 提交输入内容
     */
    private void handleSubmit() {
        // Without an old PIN: step 0 takes the new code, step 1 the repeat, then setPassword. With
        // an old PIN: step 0 checks the old code via verifyTransactionPassword. After a passed check, step 1
        // takes a new code, step 2 the repeat, then updatePassword. After the forgot-password check,
        // step 3 takes a new code, step 4 the repeat, then changeCertPassword. Every branch
        // requires exactly 6 characters.
        if (0 == step) {//第一步输入密码
            if (hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                showDefaultLoading();
                // Only the digest is sent. The step advances later, in
                // onOldPasswordVerified, not here.
                presenter.verifyTransactionPassword(userService.getUserInfo().getTelephoneNum(), DigestUtil.digest(binding.securityCodeView.getEditContent()));
            } else if (!hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                // Example: 123456 is kept, the field is cleared and step becomes 1. setPassword is
                // sent only if the next entry is also 123456.
                firstInput = binding.securityCodeView.getEditContent();
                binding.securityCodeView.clear();
                binding.promptText.setText("请再次输入6位数证书密码");
                binding.btn.setText("确认");
                showKeyboard(binding.securityCodeView.getEditText());
                step++;
            } else {
                showToastMessage("请输入密码");
            }
        } else if (1 == step) {//第二部再次输入密码
            if (hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                // On the old-PIN path, step 1 only stores the first new code. Nothing is sent
                // until step 2 matches it.
                confirmInput = binding.securityCodeView.getEditContent();
                binding.promptText.setText("请再次输入6位数证书密码");
                binding.securityCodeView.clear();
                step++;
            } else if (!hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                // 判断输入密码与之前输入的是否一致
                if (firstInput.equals(binding.securityCodeView.getEditContent())) {
                    showDefaultLoading();
                    // 首次设置密码，直接把密码传过服务端
                    presenter.setPassword(userService.getUserInfo().getTelephoneNum(), DigestUtil.digest(binding.securityCodeView.getEditContent()));
                } else {
                    // 清空输入密码
                    binding.securityCodeView.clear();
                    showToastMessage("与第一次的输入密码不一致");
                }
            } else {
                showToastMessage("请输入密码");
            }
        } else if (2 == step) {
            if (hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                // 判断输入密码与之前输入的是否一致
                if (binding.securityCodeView.getEditContent().equals(confirmInput)) {
                    // The old code digest comes from secondInput, the entry verified at step 0.
                    // The new code digest comes from the current field.
                    showDefaultLoading();
                    // 重置密码，需要把老密码传过去
                    presenter.updatePassword(userService.getUserInfo().getTelephoneNum(), DigestUtil.digest(secondInput), DigestUtil.digest(binding.securityCodeView.getEditContent()));
                } else {
                    // 清空输入密码
                    binding.securityCodeView.clear();
                    showToastMessage("与第一次输入的密码不一致");
                }
            } else {
                showToastMessage("请输入密码");
            }
        } else if (10 == step) {// 完成
            // Any step value other than 0 to 4 and 10 makes the submit do nothing.
            finish();
        } else if (3 == step) {
            if (hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                // Step 3 is reached only through showMessage after the SMS ownership check. It
                // stores the first new code.
                confirmInput = binding.securityCodeView.getEditContent();
                binding.promptText.setText("请再次输入6位数证书密码");
                binding.securityCodeView.clear();
                step++;
            } else {
                showToastMessage("请输入密码");
            }
        } else if (4 == step) {
            // 判断输入密码与之前输入的是否一致
            if (hasOldPinCode && binding.securityCodeView.getEditContent().length() == 6) {
                // confirmInput equals the field at this point, so its digest is the new code sent.
                if (confirmInput.equals(binding.securityCodeView.getEditContent())) {
                    hideKeyboard();
                    // No loading indicator is shown for this submit. verifyCode comes from the SMS
                    // dialog, and mobileVerifyId from showMessage.
                    presenter.changeCertPassword(userService.getUserInfo().getTelephoneNum(), DigestUtil.digest(confirmInput), verifyCode, mobileVerifyId, userService.getUserInfo().getAreaCode());
                } else {
                    // 清空输入密码
                    binding.securityCodeView.clear();
                    showToastMessage("与第一次输入的密码不一致");
                }
            } else {
                showToastMessage("请输入密码");
            }
        }
    }

    /**
     * 提示用户免密功能
     */
    private void promptFingerPrint() {
        // The prompt appears only when verification is off and the hardware is available.
        // Otherwise the screen stays at step 10 until the button or back closes it.
        if (!FingerPrintManager.getInstance().isVerificationEnabled(appContext)
                && FingerPrintManager.getInstance().isHardwareAvailable(appContext)) {
            new GXAlertDialog.Builder(CertPasswordActivity.this)
                    .setTitle("指纹识别")
                    .setMessage("开启后，可以使用指纹识别快速使用证书")
                    .setPositiveButton("现在开启", (dialog, which) -> {
                        dialog.dismiss();
                        enableFingerPrint();
                    })
                    .setNegativeButton("以后再说", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .show();
        }
    }

    /**
     * 开始开启指纹验证
     */
    private void enableFingerPrint() {
        // Both outcomes close the screen, but only onSuccess turns verification on.
        final FingerPrintManager.OnFingerPrintListener listener = new FingerPrintManager.OnFingerPrintListener() {
            @Override
            public void onSuccess() {
                CertPasswordActivity.this.showToastMessage("指纹验证开启成功");
                FingerPrintManager.getInstance().enableVerification(appContext);
                finish();
            }

            @Override
            public void onClose() {
                CertPasswordActivity.this.showToastMessage("指纹验证开启失败");
                finish();
            }
        };
        // 验证
        FingerPrintManager.getInstance()
                .setListener(listener)
                .verify(appContext);
    }

    /**
     * 密码提示
     */
    private void showPasswordTips() {
        new GXAlertDialog.Builder(CertPasswordActivity.this)
                .setMessage(R.string.cert_pwd_tips)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 弹出键盘
     *
     * @param editText 编辑框
     */
    @Override
    public void showKeyboard(EditText editText) {
        // The editor-action listener is replaced on each call. The focusable flags are set before
        // requestFocus, and only then is the soft keyboard requested.
        editText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    // 校验证书归属成功
    @Override
    public void showMessage(String mobileVerifyId) {
        // Ownership is confirmed here. The verify id is kept for step 4, and the flow skips the
        // old-code check by going straight to step 3.
        this.mobileVerifyId = mobileVerifyId;
        step = 3;
        binding.forgetPassword.setVisibility(View.GONE);
        binding.securityCodeView.clear();
        binding.promptText.setText("请输入6位数证书密码");
        inputDialog.dismiss();
    }

    //设置密码成功
    @Override
    public void onPasswordSet() {
        binding.promptText.setText("密码设置成功");
        binding.securityCodeView.setVisibility(View.GONE);
        binding.securityCodeView.clear();
        // The local user info is marked as having a PIN before logout is called.
        userService.getUserInfo().setIsHavePinCode("01");
        userService.logout();
        binding.btn.setText("完成");
        // At step 10 the next button tap or back press finishes the activity.
        step = 10;

        promptFingerPrint();
    }

    @Override
    public void onPasswordUpdated() {
        // Unlike onPasswordSet, this leaves the field uncleared, makes no flag change and does not
        // log out.
        binding.promptText.setText("密码设置成功");
        binding.securityCodeView.setVisibility(View.GONE);
        binding.btn.setText("完成");
        step = 10;

        promptFingerPrint();
    }

    @Override
    public void onOldPasswordVerified() {
        // Goes from step 0 to 1. The verified entry is kept as secondInput before the field is
        // cleared.
        step++;
        binding.forgetPassword.setVisibility(View.GONE);
        secondInput = binding.securityCodeView.getEditContent();
        // 清空输入密码
        binding.securityCodeView.clear();
        binding.promptText.setText("请输入6位数证书密码");
        binding.securityCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(binding.securityCodeView.getEditText());
            }
        }, 200);

    }

    @Override
    public void showLoading() {
        // Any showLoading call opens the SMS code dialog rather than a progress view.
        showVerifyCodeDialog();
    }

    public void showVerifyCodeDialog() {
        inputDialog = new GXInputDialog.Builder(appContext)
                .setTitle("已向" + PhoneMaskUtil.maskPhone(userService.getUserInfo().getTelephoneNum()) + "发送6位数验证码")
                .setHint("请输入6位数验证码")
                .setSingleLine(true)
                .setPositiveButton("确定", new GXInputDialog.OnSureClickListener() {
                    @Override
                    public void onSure(String value) {
                        // Only an empty value is rejected here. The code's length is not checked
                        // before the request.
                        if (TextUtils.isEmpty(value)) {
                            showToastMessage("验证码错误");
                            return;
                        }
                        // Stored before the request, because step 4 sends the same code again with
                        // changeCertPassword.
                        verifyCode = value;
                        presenter.requestMobileVerify(userService.getUserInfo().getTelephoneNum(), verifyCode,
                                userService.getUserInfo().getAreaCode());
                        showDefaultLoading();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onOldPasswordRejected() {

    }

    @Override
    public void onPasswordReset() {
        // Ends the step 4 path. No fingerprint prompt follows.
        binding.promptText.setText("密码设置成功");
        binding.securityCodeView.setVisibility(View.GONE);
        binding.btn.setText("完成");
        step = 10;
    }

    @Override
    public void onBackPressed() {
        // Back walks the steps in reverse. Example with an old PIN: step 2 returns to step 1 with
        // a cleared field, step 3 returns to step 0 and shows the forgot-password link again, and
        // step 4 returns to step 3.
        if (10 == step) {
            finish();
        } else if (hasOldPinCode) {
            switch (step) {
                case 0:
                    finish();
                    break;
                // Going back to step 0 restores the old-code prompt without clearing the field.
                case 1:
                    binding.promptText.setText("请输入旧密码");
                    binding.forgetPassword.setVisibility(View.VISIBLE);
                    step--;
                    break;
                case 2:
                // Steps 2 and 4 go back one step to re-enter the first new code. confirmInput is
                // overwritten when that entry is submitted again.
                case 4:
                    binding.forgetPassword.setVisibility(View.GONE);
                    binding.securityCodeView.clear();
                    binding.promptText.setText("请输入6位数证书密码");
                    binding.securityCodeView.postDelayed(() -> {
                        focusInputAfterBack();
                    }, 200);
                    step--;
                    break;
                case 3:
                    binding.promptText.setText("请输入旧密码");
                    binding.forgetPassword.setVisibility(View.VISIBLE);
                    step = 0;
                    break;
                default:
                    break;
            }
        } else {
            // Without an old PIN, only steps 0 and 1 occur. So this returns from step 1 to step 0,
            // and the next entry replaces firstInput.
            if (0 == step) {
                finish();
            } else {
                binding.forgetPassword.setVisibility(View.GONE);
                binding.securityCodeView.clear();
                binding.promptText.setText("请输入6位数证书密码");
                binding.securityCodeView.postDelayed(() -> focusInputAfterReset(), 200);
                step--;
            }
        }
    }

    private void focusInputAfterReset() {
        showKeyboard(binding.securityCodeView.getEditText());
    }

    private void focusInputAfterBack() {
        showKeyboard(binding.securityCodeView.getEditText());
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id selects the action.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_tips) {
            showPasswordTips();
        } else if (id == R.id.btn) {
            handleSubmit();
        } else if (id == R.id.forgetPassword) {
            // Starts the forgot-password path. The SMS code entered in the dialog leads to
            // requestMobileVerify, and its success lands in showMessage at step 3.
            showDefaultLoading();
            // 忘记密码
            presenter.sendCode(userService.getUserInfo().getTelephoneNum(), userService.getUserInfo().getAreaCode());
        }
    }
}
