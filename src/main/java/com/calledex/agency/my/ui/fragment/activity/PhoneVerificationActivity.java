/*
 * Verifies the signed-in phone number with an SMS code before changing the number (verifyType 1)
 * or cancelling the account (verifyType 2), chosen by the "bundle_type" extra. Requesting a code
 * disables the button and calls presenter.sendSmsCode. startCountdown then ticks once a second on
 * a Timer thread and posts the remaining seconds to countdownHandler, which updates the button on
 * the main thread. In mode 1 the presenter verifies the code and onMobileVerified passes the
 * returned id to the change-phone screen. In mode 2 a dialog confirms before checkVerifyCode, and
 * onCancelAccount clears the user and posts a sticky CancellationAccountEvent.
 */
package com.calledex.agency.my.ui.fragment.activity;

import app.common.NetworkUtils;
import app.common.PhoneMaskUtil;
import app.common.ToastUtils;

import agency.my.binding.PhoneVerificationBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.event.CancellationAccountEvent;
import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.PhoneVerificationModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.PhoneVerificationPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import contract.PhoneVerificationView;

public class PhoneVerificationActivity extends BaseMvpActivity<PhoneVerificationPresenter> implements PhoneVerificationView {

    @Autowired
    IUserService userService;

    // 1: verify before changing the phone number, 2: verify before cancelling the account
    private int verifyType = 1;

    private PhoneVerificationBinding binding;
    /**
     * Created anew by each startCountdown call and cancelled when the countdown reaches 0 or the
     * activity is destroyed.
     */
    private Timer countdownTimer;
    /**
     * Sent and then decremented on each tick, so messages run 60, 59, … 0 over about 60 seconds;
     * reset to 60 when 0 is handled.
     */
    private int countdownSeconds = 60;

    private void onGetCodeClick(View view) {
        requestVerifyCode();
    }

    private void onSubmitClick(View view) {
        // Mode 1 sends the stored phone, the typed code and the area code for verification.
        if (verifyType == 1) {
            showDefaultLoading();
            presenter.requestMobileVerification(userService.getUserInfo().getTelephoneNum(), binding.codeInput.getText().toString(), userService.getUserInfo().getAreaCode());
        } else {
            // Mode 2 asks for confirmation before the code is checked.
            showCancelDialog(binding.codeInput.getText().toString());
        }
    }

    private void onAuthClick(View view) {
        navigateToAuthentication();
    }

    private void showCancelDialog(String str) {
        new GXHintDialog.Builder(this)
                .setTitle("注销提示")
                .setMessage(R.string.my_cancellation_hint)
                .setPositiveButton("确定注销", (dialog, which) -> {
                    showLoadingDialog("帐户注销中");
                    presenter.checkVerifyCode(str, userService.getUserInfo().getAreaCode());
                })
                .setNegativeButton("放弃注销", (dialog, which) -> finish()).show();
    }

    private void requestVerifyCode() {
        hideKeyboard();
        // Without a network it returns early with the button still enabled, and no request or
        // countdown starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.my_unavailable_network));
            return;
        }
        showDefaultLoading();
        // The button stays disabled until the countdown finishes or enableGetCodeButton runs.
        binding.codeText.setEnabled(false);
        // The SMS scene string matches the mode: "modifyPhoneOld" for mode 1, "cancelUser"
        // otherwise.
        presenter.sendSmsCode(userService.getUserInfo().getTelephoneNum(), userService.getUserInfo().getAreaCode(), verifyType == 1 ? "modifyPhoneOld" : "cancelUser");
    }

    private void navigateToAuthentication() {
        // Missing name or ID number goes to basic authentication, then uncertified users go to
        // identity authentication, and otherwise the user goes to face recognition tagged
        // "phoneVer".
        if (TextUtils.isEmpty(userService.getUserInfo().getRealName()) || TextUtils.isEmpty(userService.getUserInfo().getIdNumber())) {
            ARouter.getInstance()
                    .build("/user/authentication").navigation();
        } else if (!"01".equals(userService.getUserInfo().getCertificationStatus())) {
            ARouter.getInstance()
                    .build("/user/identityAuthenticationActivity").navigation();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_Type", "phoneVer");
            ARouter.getInstance()
                    .build("/user/FaceDiscernActivity")
                    .with(bundle).navigation();
        }
    }

    // Receives the remaining seconds; 0 ends the countdown and re-enables the button
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left.
            if (msg.what == 0) {
                binding.codeText.setEnabled(true);
                binding.codeText.setText("获取验证码");
                binding.codeText.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                countdownTimer.cancel();
                countdownSeconds = 60;
            } else {
                binding.codeText.setText("已发送(" + (msg.what) + "s)");
                binding.codeText.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void onCancelAccount() {
        cancelAccount();
    }

    @Override
    public void onMobileVerified(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_mobileVerifyId", result);
        ARouter.getInstance()
                .build("/user/ChangePhoneActivity").with(bundle).navigation();
    }

    /**
     * Posted sticky so subscribers that register after this call still receive the cancellation.
     */
    public void cancelAccount() {
        userService.clearUserInfo();
        EventBus.getDefault().postSticky(new CancellationAccountEvent());
    }

    @Override
    public void enableGetCodeButton() {
        binding.codeText.setEnabled(true);
    }

    @Override
    public void showToast(String resString) {
        ToastUtils.show(this, resString);
    }

    @Override
    public void startCountdown() {
        countdownTimer = new Timer();
        // First tick fires immediately, then every 1000 ms after the previous one.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only sends a message; all view changes happen in
                // countdownHandler.
                countdownHandler.sendEmptyMessage(countdownSeconds--);
            }
        }, 0, 1000);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        if (getIntent().getExtras() != null) {
            // Defaults to 1 (change phone) when the extra is missing.
            verifyType = getIntent().getExtras().getInt("bundle_type", 1);
        }
        binding.phoneText.setText(PhoneMaskUtil.maskPhone(userService.getUserInfo().getTelephoneNum()));
        // Submit stays disabled until the code input holds non-blank text.
        binding.submitText.setEnabled(false);
        // Cancel mode hides the alternate-verification link and retitles the bar.
        if (verifyType == 2) {
            binding.loseText.setVisibility(View.GONE);
            binding.titleBar.setTitleText("注销帐号");
        }
        if ("01".equals(userService.getUserInfo().getIdentityType())) {
            binding.loseText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PhoneVerificationPresenter(new PhoneVerificationModel(), this);
    }

    @Override
    public void bindListeners() {
        binding.codeText.setOnClickListener(view -> onGetCodeClick(view));

        binding.submitText.setOnClickListener(view -> onSubmitClick(view));

        binding.loseText.setOnClickListener(view -> onAuthClick(view));

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed, so input that is only whitespace keeps submit disabled.
                if ("".equals(charSequence.toString().trim())) {
                    binding.submitText.setEnabled(false);
                } else {
                    binding.submitText.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = PhoneVerificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        // Null when no countdown was ever started.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Drops pending tick messages so none update the binding after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
