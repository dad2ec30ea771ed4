/*
 * Lets the user replace the account's phone number. The user enters a new number and picks an area
 * code, asks for an SMS code through tvCode, then submits the number and code together with the
 * verifyId passed in by the launching intent. The presenter answers a code request with
 * startCountdown or onSendCodeFailed, and a submit with onPhoneChanged. onPhoneChanged opens a tip
 * dialog that cannot be cancelled, and confirming it clears the cached user info. Timer ticks post
 * the remaining seconds to the handler, and two text watchers enable tvCode and tvSubmit only when
 * their fields have text.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.SpUtils;
import app.common.ToastUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.mvp.model.ChangePhoneModel;
import com.calledex.agency.user.mvp.presenter.ChangePhonePresenter;

import app.ui.binding.PhoneChangeBinding;

import java.util.Timer;
import java.util.TimerTask;

import app.user.contract.PasswordView;

@Route(path = "/user/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements PasswordView {

    /**
     * Stays null until initView calls ARouter inject, so nothing may read it before then.
     */
    @Autowired
    IUserService userService;
    PhoneChangeBinding binding;
    /**
     * Read from the intent extra "intent_key_mobileVerifyId" and sent with every submit. It stays
     * null when the intent carries no extras.
     */
    private String verifyId;
    private Timer timer;
    /**
     * Seconds value sent as the handler message code. The timer thread decrements it after each
     * send, so the ticks read 60, 59 … 1, 0.
     */
    private int countdown = 60;
    /**
     * Defaults to "86" and is replaced by the code the user picks in CountryListActivity.
     */
    private String areaCode = "86";
    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on the main thread and can touch views that the timer thread cannot.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A zero tick ends the countdown: tvCode is re-enabled with its original label, the
            // timer stops and the counter resets so the next countdown starts again at 60.
            if (msg.what == 0) {
                binding.tvCode.setEnabled(true);
                binding.tvCode.setText("获取验证码");
                binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                timer.cancel();
                countdown = 60;
            } else {
                // For example, a tick of 42 shows "已发送(42s)". tvCode stays disabled during this
                // time because submitNewPhone disabled it.
                binding.tvCode.setText("已发送" + "(" + msg.what + "s)");
                binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
            }
        }
    };



    /**
     * 检查是否和原本手机号一致
     */
    private void checkPhoneUnchanged(View view) {
        String phone = binding.edPhone.getText().toString();
        // Exact string comparison on the typed text only, so the area code plays no part and a
        // number with extra spaces counts as different.
        if (phone.equals(userService.getUserInfo().getTelephoneNum())) {
            showError("输入手机号和原手机号一致，请重新输入");
            return;
        }
        submitNewPhone();
    }



    private void requestVerifyCode(View view) {
        String phoneNew =binding.edPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNew)){
            showError(getResources().getString(R.string.user_error_mobile));
            return;
        }
        showDefaultLoading();
        // Sends the stored user id, the old number, the new number, the typed code, verifyId and
        // areaCode. The presenter answers through onPhoneChanged.
        presenter.changePhone(SpUtils.getString(this, "sp_user_id"), userService.getUserInfo().getTelephoneNum(), binding.edPhone.getText().toString(), binding.edCode.getText().toString(), verifyId,areaCode);

    }

    private void onTipConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs only from the tip dialog shown by onPhoneChanged, which cannot be cancelled, so the
        // user info is cleared only after the user confirms.
        userService.clearUserInfo();
        // Keeps the typed number under "user_phone" once the cached user info is gone.
        SpUtils.putString(this, "user_phone", binding.edPhone.getText().toString());
    }


    private void showTipDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.user_phone_changge_tip)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    onTipConfirmed(dialog, which);
                }).show();
    }

    private void submitNewPhone() {
        hideKeyboard();
        String phone = binding.edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showError(getResources().getString(R.string.user_error_mobile));
            return;
        }
        showDefaultLoading();
        // Stays disabled until the presenter reports back. onSendCodeFailed enables it again, and
        // startCountdown begins the countdown.
        binding.tvCode.setEnabled(false);
        // Requests the SMS code for the typed number and area code, using the literal
        // "modifyPhoneNew".
        presenter.sendChangePhoneCode(binding.edPhone.getText().toString(),areaCode,"modifyPhoneNew");
    }

    @Override
    public void onSendCodeFailed() {
        binding.tvCode.setEnabled(true);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(this, error);
    }


    @Override
    public void startCountdown() {
        // Each call creates a new Timer and replaces the reference, so onDestroy and the zero tick
        // cancel only the most recent one.
        timer = new Timer();
        // Zero delay with a 1000 ms period, so the first tick (60) arrives at once and then one
        // tick arrives each second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(countdown--);
            }
        }, 0, 1000);
    }

    @Override
    public void onPhoneChanged() {
        showTipDialog();
    }

    @Override
    public void initData() {
        // Guards against a launch with no extras, which leaves verifyId null.
        if (null!=getIntent().getExtras()){
            verifyId = getIntent().getExtras().getString("intent_key_mobileVerifyId");
        }
    }

    @Override
    public void initView() {
        // Must run before the next line, which is the first to read userService.
        ARouter.getInstance().inject(this);
        binding.tvLocalPhone.setText("当前手机号为:" + userService.getUserInfo().getTelephoneNum());
        // Both buttons start disabled. The text watchers in initListener are the only code that
        // enables them from typing.
        binding.tvSubmit.setEnabled(false);
        binding.tvCode.setEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new ChangePhonePresenter(new ChangePhoneModel(), this);
    }

    @Override
    public void initListener() {
        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while both the code field and the phone field have text.
                if (s.length() > 0 && binding.edPhone.getText().length() > 0){
                    binding.tvSubmit.setEnabled(true);
                }else {
                    binding.tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label check stops typing from re-enabling tvCode during a countdown, since
                // the label then reads "已发送(…)" and not "获取验证码".
                if (s.length() > 0 && binding.tvCode.getText().equals("获取验证码")){
                    binding.tvCode.setEnabled(true);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.zzColorPrimary));
                }else {
                    binding.tvCode.setEnabled(false);
                    binding.tvCode.setTextColor(getResources().getColor(R.color.col_999));
                }
                if (s.length() > 0 && binding.edCode.getText().length() > 0){
                    binding.tvSubmit.setEnabled(true);
                }else {
                    binding.tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvCode.setOnClickListener(view -> {
            checkPhoneUnchanged(view);
        });
        binding.tvSubmit.setOnClickListener(view -> {
            requestVerifyCode(view);
        });
        // The activity's onClick handles the area-code row.
        binding.llAreaCode.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10006 matches the request code used in onClick. CountryListActivity returns the chosen
        // CountryListBean under "bundle_code".
        if (resultCode == RESULT_OK && requestCode == 10006){
            CountryListBean countryListBean = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvAreaCode.setText("+"+countryListBean.getAreaCode());
            areaCode = countryListBean.getAreaCode();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_area_code){
            ARouter.getInstance().build("/user/CountryListActivity").navigation(this,10006);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        // Drops pending ticks so the handler does not update views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        binding = PhoneChangeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }
}
