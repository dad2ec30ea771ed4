/*
 * Replaces the account's phone number. It shows the current number from the VerifyUserBean extra,
 * takes a new number and SMS code, and submits them through ChangeTelPresenter together with the
 * modify id, two file ids and areaCode. Tapping tvCode checks the number and asks for a captcha.
 * onGetCodeResult then either requests the SMS code directly or shows a slide-captcha dialog,
 * whose drag goes to checkOldPhoneCode and returns in onCheckCodeResult. onResult drives what
 * follows: event 1 restarts the countdown that countdownHandler shows on tvCode, and event 2 shows
 * a notice whose button leads to LoginActivity. Two text watchers enable or disable tvCode and
 * tvSubmit as the fields change.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.ToastUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXVerifyCodeDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.bean.VerifyUserBean;
import com.calledex.agency.user.mvp.model.ChangeTelModel;
import com.calledex.agency.user.mvp.presenter.ChangeTelPresenter;

import app.ui.binding.PhoneChangeBinding;

import app.user.contract.VerificationView;

import com.alibaba.android.arouter.launcher.ARouter;

import image.BitmapUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号
 */
public class ChangeNewTelActivity extends BaseMvpActivity<ChangeTelPresenter> implements VerificationView {

    private PhoneChangeBinding binding;
    private GXVerifyCodeDialog verifyCodeDialog;
    /**
     * Latest captcha from onGetCodeResult; the drag listener reads its codeId at drag time, so a
     * refreshed captcha is checked against its own id.
     */
    private VerificationCodeBean verificationCode;
    /**
     * Expected under "bundle_object"; its telephone number is shown and compared with the new one,
     * and its modify id goes into changeTel.
     */
    private VerifyUserBean verifyUser;

    private Timer timer;

    /**
     * Keeps "" only when the intent has no extras at all; with extras but no such key,
     * Bundle.getString returns null, and changeTel receives that null.
     */
    private String fileId1 = "";
    private String fileId2 = "";

    /**
     * Dial prefix without "+", sent with the code request and the change request; it stays "86"
     * until a country is picked.
     */
    private String areaCode = "86";

    @Override
    protected View createContentView() {
        binding = PhoneChangeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            verifyUser = (VerifyUserBean) extras.getSerializable("bundle_object");
            fileId1 = getIntent().getExtras().getString("bundle_fileid1");
            fileId2 = getIntent().getExtras().getString("bundle_fileid2");
        }
        binding.tvLocalPhone.setText("当前手机号为:" + verifyUser.getTelephoneNum());

        // 自动弹出键盘，焦点在新的手机号
        binding.edPhone.postDelayed(() -> focusPhoneField(), 200);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        presenter = new ChangeTelPresenter(new ChangeTelModel(), this);
    }

    @Override
    public void onCaptchaFailed() {
        verifyCodeDialog.fail();
    }

    @Override
    public void bindListeners() {
        binding.tvCode.setOnClickListener(v -> onGetCodeClick(v));
        binding.tvSubmit.setOnClickListener(v -> onSubmitClick(v));

        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tvSubmit is enabled only while both the code field and the phone field hold
                // text; the phone watcher below applies the same rule.
                if (s.length() > 0 && binding.edPhone.getText().length() > 0) {
                    binding.tvSubmit.setEnabled(true);
                } else {
                    binding.tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tvCode is enabled here only when the number is exactly 11 characters and the
                // button shows its idle label, so typing during a countdown such as "已发送(42s)"
                // leaves it disabled.
                if (s.length() == 11 && binding.tvCode.getText().equals("获取验证码")) {
                    binding.tvCode.setEnabled(true);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                } else {
                    binding.tvCode.setEnabled(false);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
                }
                if (s.length() > 0 && binding.edCode.getText().length() > 0) {
                    binding.tvSubmit.setEnabled(true);
                } else {
                    binding.tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only the area-code row goes through onClick; the two buttons have their own lambdas.
        binding.llAreaCode.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads only a successful result (-1 is Activity.RESULT_OK) for request code 10006, the
        // code the ARouter call in onClick uses; the country arrives under "bundle_code".
        if (resultCode == -1 && requestCode == 10006) {
            CountryListBean listBean = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvAreaCode.setText("+" + listBean.getAreaCode());
            areaCode = listBean.getAreaCode();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the area-code check runs.
        super.onClick(v);
        if (v.getId() == R.id.ll_area_code) {
            ARouter.getInstance().build("/user/CountryListActivity").navigation(this, 10006);
        }
    }

    private void onGetCodeClick(View v) {
        requestCode();
    }

    private void focusPhoneField() {
        showKeyboard(binding.edPhone);
    }

    private void requestCode() {
        // The keyboard is closed, an empty number is rejected and then a number equal to the
        // current one is rejected, all before any network call.
        hideKeyboard();
        if (TextUtils.isEmpty(EditTextUtils.getText(binding.edPhone))) {
            showError(getResources().getString(R.string.user_error_mobile));
            return;
        }

        // 新手机号不能与旧手机号一致
        if (binding.edPhone.getText().toString().equals(verifyUser.getTelephoneNum())) {
            showError("新手机号不能与旧手机号一致");
            return;
        }
        showLoadingDialog("正在获取验证码");
        // Fetches a captcha; the reply arrives in onGetCodeResult.
        presenter.requestOldPhoneCode();
    }

    private void onSubmitClick(View v) {
        // Both fields must hold text before the same phone checks that requestCode uses are run.
        if (!EditTextUtils.checkNotEmpty(this, binding.edPhone, binding.edCode)) {
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getText(binding.edPhone))) {
            showError(getResources().getString(R.string.user_error_mobile));
            return;
        }
        // 新手机号不能与旧手机号一致
        if (binding.edPhone.getText().toString().equals(verifyUser.getTelephoneNum())) {
            showError("新手机号不能与旧手机号一致");
            return;
        }
        showLoadingDialog("正在更换手机号");
        // The change request carries the new number, the SMS code, the modify id from verifyUser,
        // both file ids and the current area code.
        presenter.changeTel(EditTextUtils.getText(binding.edPhone), EditTextUtils.getText(binding.edCode), verifyUser.getModifyId(), fileId1, fileId2, areaCode);
    }

    @Override
    public void onCheckCodeResult(CheckVerificationCodeBean checkVerificationCodeBean) {
        // On success the dialog shows its pass state and the SMS code is requested with
        // captchaSuccessId; the dialog closes a second later, so the pass state stays visible for
        // that second.
        if ("01".equals(checkVerificationCodeBean.checkStatus)) {
            verifyCodeDialog.ok();
            presenter.sendModifyPhoneCode(binding.edPhone.getText(), areaCode, checkVerificationCodeBean.captchaSuccessId);

            // 延迟关闭验证码框
            new Handler().postDelayed(() -> dismissVerifyDialog(), 1000);
        } else {
            verifyCodeDialog.fail();
            // When freshCode is "01" a new captcha is requested, and onGetCodeResult reloads the
            // dialog still on screen.
            if ("01".equals(checkVerificationCodeBean.freshCode)) {
                presenter.requestOldPhoneCode();
            }
        }
    }

    private void dismissVerifyDialog() {
        verifyCodeDialog.dismiss();
    }

    @Override
    public void onGetCodeResult(VerificationCodeBean verificationCodeBean) {
        verificationCode = verificationCodeBean;
        // With captchaOnOff "00" no dialog is shown and the SMS code is requested with an empty
        // captcha id.
        if ("00".equals(verificationCodeBean.captchaOnOff)) {
            // 无需滑块验证时直接发送验证码
            sendSmsCode();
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
     * @param bean
     */
    private void showVerifyDialog(VerificationCodeBean bean) {
        // Each call replaces the stored dialog; onCaptchaFailed, onCheckCodeResult and
        // dismissVerifyDialog act on this latest one.
        verifyCodeDialog = new GXVerifyCodeDialog(this);
        verifyCodeDialog.setUp(
                BitmapUtils.decode(bean.originalImage),
                BitmapUtils.decode(bean.slidingImage),
                BitmapUtils.decode(bean.originalImage),
                bean.yheight
        );
        verifyCodeDialog.setDragListener(new GXVerifyCodeDialog.DragListener() {
            @Override
            public void onDrag(float width) {
                // The slide distance goes out as a string together with the latest captcha's
                // codeId.
                presenter.checkOldPhoneCode(verificationCode.codeId, String.valueOf(width));
            }

            @Override
            public void onRevert() {
                // Resetting the slider fetches a new captcha, which returns through
                // onGetCodeResult.
                presenter.requestOldPhoneCode();
            }
        });
        verifyCodeDialog.show();
    }

    private void sendSmsCode() {
        presenter.sendModifyPhoneCode(binding.edPhone.getText(), areaCode, "");
    }

    // 1：开始倒计时 2：弹出更换提示
    @Override
    public void onResult(int event, Object data) {
        // Every event 1 stops a running countdown and starts a new one from 60.
        if (event == 1) {
            if (timer != null) {
                timer.cancel();
            }
            countdown = 60;
            // Example: ticks post 60, 59 and so on each second, and the tick carrying 0, about 60
            // seconds in, makes the handler enable tvCode and cancel this timer.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    countdownHandler.sendEmptyMessage(countdown--);
                }
            }, 0, 1000);
        } else if (event == 2) {
            // The notice has a single positive button, which runs jumpToLogin; event values other
            // than 1 and 2 do nothing.
            new GXAlertDialog.Builder(this)
                    .setTitle(R.string.user_phone_changge_tip)
                    .setPositiveButton("确定", (dialog, which) -> jumpToLogin(dialog, which))
                    .show();
        }
    }

    private void jumpToLogin(DialogInterface dialog, int which) {
        ToastUtils.show(this, "手机号更换成功");
        // 退出到登录
        Bundle bundle = new Bundle();
        // The new number goes to LoginActivity under "bundle_phone", and then this screen
        // finishes.
        bundle.putString("bundle_phone", binding.edPhone.getText().toString());
        startActivity2(LoginActivity.class, bundle);
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(this, error);
    }

    /**
     * Decremented on the Timer thread after each post; it goes back to 60 when the handler sees 0
     * and again whenever event 1 restarts the countdown.
     */
    private int countdown = 60;

    /**
     * Built with the activity, so it handles ticks on the thread that created it, and all view
     * changes happen there rather than on the Timer thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Enables tvCode whatever the phone field's length; the else branch leaves the
                // enabled state as it is and changes only the label and colour.
                binding.tvCode.setEnabled(true);
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                timer.cancel();
                countdown = 60;
            } else {
                binding.tvCode.setText("已发送(" + msg.what + "s)");
                binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onCountdownEnd() {

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops queued ticks so none reach the views after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
