/*
 * Binds a phone number to the account named by the "token" extra, with every network call going
 * through BIndPhonePresenter. Tapping tvCode asks for a captcha. onGetCodeResult then either
 * requests the SMS code at once or shows a slide-captcha dialog. That dialog's drag goes to
 * checkBindCode, and the result returns in onCheckCodeResult, which requests the SMS code.
 * startCountdown runs a Timer whose ticks reach countdownHandler to relabel the code button.
 * Submitting sends phone, code, token, app, system and network details and areaCode to bindPhone,
 * and onRegisterSuccess broadcasts the user over EventBus before closing the screen.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.MediaPreviewNavigator;
import app.common.NetworkUtils;
import app.common.SystemInfoUtils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.dialog.GXVerifyCodeDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.mvp.model.BindPhoneModel;
import com.calledex.agency.user.mvp.presenter.BIndPhonePresenter;

import app.ui.binding.PhoneBindBinding;

import app.user.contract.RegisterView;

import image.BitmapUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description:绑定手机号
 */
public class BindPhoneActivity extends BaseMvpActivity<BIndPhonePresenter> implements RegisterView {

    PhoneBindBinding binding;

    private String token;

    // 验证码框
    private GXVerifyCodeDialog verifyCodeDialog;
    /**
     * Latest captcha from onGetCodeResult; the drag listener reads its codeId at drag time, so a
     * refreshed captcha is checked against its own id.
     */
    private VerificationCodeBean verificationCode;

    // 计时器
    private Timer timer;
    /**
     * Seconds left; the Timer thread posts the current value and then decrements it, and the
     * handler puts it back to 60 when it receives 0.
     */
    private int countdown = 60;
    /**
     * Dial prefix without "+", sent with both the code request and the bind request; it stays "86"
     * unless a country is picked.
     */
    private String areaCode = "86";

    @Override
    protected View createContentView() {
        binding = PhoneBindBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Null when no "token" extra was passed; the value goes unchanged into bindPhone.
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initPresenter() {
        presenter = new BIndPhonePresenter(new BindPhoneModel(), this);
    }

    @Override
    public void startCountdown() {
        // Ticks start at once and repeat every second: the first message carries 60 and the 61st
        // carries 0, so the button stays locked for about 60 seconds.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);
    }

    @Override
    public void onCaptchaFailed() {
        verifyCodeDialog.fail();
    }

    /**
     * Built with the activity, so it handles messages on the thread that created it, and the Timer
     * thread's ticks change views only through it; msg.what holds the seconds left.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                binding.tvCode.setEnabled(true);
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setTextColor(getResources().getColor(R.color.blue_text_00));
                // Stops further ticks; otherwise the counter would keep posting -1, -2 and so on,
                // and each would relabel the button.
                timer.cancel();
                countdown = 60;
            } else {
                binding.tvCode.setEnabled(false);
                binding.tvCode.setText("已发送(" + msg.what + "s)");
                binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };

    @Override
    public void bindListeners() {
        binding.tvCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.llAreaCode.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (-1 is Activity.RESULT_OK) for the request code used by the
        // area-code picker in onClick is read, and the chosen CountryListBean arrives under
        // "bundle_code".
        if (resultCode == -1 && requestCode == 10006) {
            CountryListBean listBean = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvAreaCode.setText("+" + listBean.getAreaCode());
            areaCode = listBean.getAreaCode();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_code) {
            // 获取验证码
            if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
                showToastMessage("请输入正确的手机号");
                return;
            }
            // Only an empty field is rejected here; no length or format check is made before the
            // request.
            showDefaultLoading();
            presenter.requestBindCode();
        } else if (id == R.id.tv_submit) {
            // 提交
            if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
                showToastMessage("请输入正确的手机号");
                return;
            }

            if (binding.edCode.getText().length() == 0) {
                showToastMessage("请输入正确的验证码");
                return;
            }

            showDefaultLoading();
            // Device, app and network details are collected at the moment of submit and sent
            // together with the token and the area code current at that moment.
            presenter.bindPhone("02", token, binding.edPhone.getText().toString(), binding.edCode.getText().toString(), SystemInfoUtils.getAppInfo(this), SystemInfoUtils.getSystemInfo(), NetworkUtils.getNetworkInfo(this), areaCode);

        } else if (id == R.id.ll_area_code) {
            // The request code 10006 must match the one checked in onActivityResult, or the chosen
            // country is never applied.
            MediaPreviewNavigator.getInstance().startActivityForResultWithBundle(this, CountryListActivity.class, null, 10006);
        }
    }

    @Override
    public void onRegisterSuccess(UserInfo userInfo) {
        // Subscribers get the UserInfo at once; the screen closes one second later.
        EventBus.getDefault().post(userInfo);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BindPhoneActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    public void onCheckCodeResult(CheckVerificationCodeBean checkVerificationCodeBean) {
        // On success the dialog shows its pass state and the SMS code is requested with
        // captchaSuccessId. The dialog closes a second later, so the pass state stays visible for
        // that second.
        if ("01".equals(checkVerificationCodeBean.checkStatus)) {
            verifyCodeDialog.ok();
            presenter.sendBindingCode(EditTextUtils.getText(binding.edPhone), areaCode, checkVerificationCodeBean.captchaSuccessId);

            // 延迟关闭验证码框
            new Handler().postDelayed(() -> dismissVerifyDialog(), 1000);
        } else {
            verifyCodeDialog.fail();
            // When freshCode is "01" a new captcha is requested; it comes back through
            // onGetCodeResult, which reloads the dialog that is still on screen.
            if ("01".equals(checkVerificationCodeBean.freshCode)) {
                presenter.requestBindCode();
            }
        }
    }

    @Override
    public void onGetCodeResult(VerificationCodeBean verificationCodeBean) {
        verificationCode = verificationCodeBean;
        // With captchaOnOff "00" no dialog is shown and the SMS request carries an empty captcha
        // id; tvCode is disabled to block repeat taps.
        if ("00".equals(verificationCodeBean.captchaOnOff)) {
            // 无需滑块验证时直接发送验证码
            showDefaultLoading();
            binding.tvCode.setEnabled(false);
            presenter.sendBindingCode(EditTextUtils.getText(binding.edPhone), areaCode, "");
        } else {
            // A dialog already on screen is reloaded in place with the new images instead of a
            // second one being opened.
            if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                verifyCodeDialog.setUp(
                        BitmapUtils.decode(verificationCodeBean.originalImage),
                        BitmapUtils.decode(verificationCodeBean.slidingImage),
                        BitmapUtils.decode(verificationCodeBean.originalImage),
                        verificationCodeBean.yheight
                );
            } else {
                showVerifyDialog(verificationCodeBean);
            }

        }
    }

    /**
     * 显示验证码对话框
     *
     * @param verificationCodeBean
     */
    private void showVerifyDialog(VerificationCodeBean verificationCodeBean) {
        // Replaces any earlier dialog reference; onCaptchaFailed, onCheckCodeResult and
        // dismissVerifyDialog all act on this latest instance.
        verifyCodeDialog = new GXVerifyCodeDialog(this);
        verifyCodeDialog.setUp(
                BitmapUtils.decode(verificationCodeBean.originalImage),
                BitmapUtils.decode(verificationCodeBean.slidingImage),
                BitmapUtils.decode(verificationCodeBean.originalImage),
                verificationCodeBean.yheight
        );
        verifyCodeDialog.setDragListener(new GXVerifyCodeDialog.DragListener() {
            @Override
            public void onDrag(float width) {
                // The slide distance goes out as a string together with the latest captcha's
                // codeId.
                presenter.checkBindCode(verificationCode.codeId, String.valueOf(width));
            }

            @Override
            public void onRevert() {
                // Resetting the slider fetches a new captcha, which passes through onGetCodeResult
                // again.
                presenter.requestBindCode();
            }
        });
        verifyCodeDialog.show();
    }

    private void dismissVerifyDialog() {
        verifyCodeDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops ticks that are already queued, so none reach the views after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
