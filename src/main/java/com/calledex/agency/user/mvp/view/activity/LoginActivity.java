/*
 * Runs the login screen and offers three ways to sign in: SMS code login by phone number, carrier
 * one-key login through the UMVerifyHelper SDK, and WeChat authorization whose result comes back
 * as an EventBus event. initData starts an environment check, and if it succeeds the SDK's
 * authorization page opens by itself unless an update dialog is showing. The SMS path runs in this
 * order: fetch the captcha configuration, pass the optional slider captcha, send the SMS, run the
 * countdown, then log in. Login completes in onLoginSuccess, either directly or after phone
 * binding, which saves the session, routes to the main screen and finishes one second later. The
 * SDK listeners and custom views are attached on each attempt by startOneKeyLogin and
 * setupAuthPage, and resetAuthListeners detaches them.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.AssetJsonLoader;
import app.common.ClickFilter;
import app.common.NetworkUtils;
import app.common.ScreenUtils3;
import app.common.SpUtils;
import app.common.SystemInfoUtils;
import app.common.ToastUtils;
import app.common.WechatShareHelper;
import app.errors.ErrorMessages;
import app.ui.binding.LoginNewBinding;
import app.user.contract.LoginView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.bean.event.CancellationAccountEvent;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXVerifyCodeDialog;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.util.FingerPrintManager;
import com.calledex.agency.update.GXUpdateManager;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.mvp.model.LoginModel;
import com.calledex.agency.user.mvp.presenter.LoginPresenter;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.xuexiang.xupdate.entity.UpdateError;

import event.CancelEvent;
import app.user.event.WeChatAuthEvent;

import session.SessionManager;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.elvishew.xlog.XLog;

import androidx.core.content.ContextCompat;

import image.BitmapUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * 登录页面，登录完成跳转到首页
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    /**
     * Read from the isLogout intent extra in initView. When it is true the authorization page gets
     * the "in" and "out" activity animations; otherwise it gets empty animation names.
     */
    private boolean fromLogout;
    /**
     * Last captcha configuration stored by onGetCodeResult. The slider dialog's drag callback
     * reads its codeId, so it must be set before the dialog is shown.
     */
    private VerificationCodeBean verifyCodeBean;
    /**
     * Created by showVerifyCodeDialog and reused while it is showing. dismissVerifyDialog,
     * onCaptchaFailed and onCheckCodeResult all call it directly, so they assume the dialog
     * already exists.
     */
    private GXVerifyCodeDialog verifyCodeDialog;
    /**
     * Singleton SDK helper created in initOneKeyHelper, which initData calls. The SDK callbacks
     * and oneKeyLoginEvent use it directly, so they assume initData has already run.
     */
    private UMVerifyHelper oneKeyHelper;
    //一键登录校验token
    private String token;
    //区号
    private String areaCode = "86";
    //是否已获取一键登录token
    private boolean tokenObtained = false;

    //注销弹窗弹出标志
    private boolean cancellationPending = false;
    //登录方式
    private final String phoneLoginType = "00";
    //手机号是否已注册
    private final String unboundStatus = "01";
    private boolean pendingFlag = false;
    private long lastBackPressTime = 0; // 上次按返回键的时间
    /**
     * View binding assigned in createContentView. Every method that reads or changes a view goes
     * through it.
     */
    private LoginNewBinding binding;
    /**
     * Login type code sent to loginByAccount on the WeChat route, alongside phoneLoginType "00",
     * which the SMS login uses.
     */
    private final String wechatLoginType = "02";
    /**
     * Created in initView with the application context. The availability callback asks it whether
     * an update dialog is showing, and onResume starts an update check on each resume.
     */
    private GXUpdateManager updateManager;

    //掉起一键登录页面
    private void setupAuthPage() {
        //移动一键登录登录页面内控件
        oneKeyHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchAccountView())
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Switching to phone login closes the SDK page and clears the
                        // configuration attached for this attempt, which leaves the user on this
                        // activity's SMS form.
                        oneKeyHelper.quitLoginPage();
                        resetAuthListeners();
                    }
                })
                .build());

        // Android 8.0 (API 26) 使用 BEHIND，其余为传感器竖屏
        int screenOrientation;
        if(Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // 授权页增加其他登录方式
        oneKeyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_onekey_login_other, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        ImageView loginType1 = view.findViewById(R.id.iv_wx_login);
                        loginType1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The WeChat button inside the SDK page checks the stored
                                // sp_LoginAgreementOneKey flag rather than cbPolicy, because on
                                // that page the SDK's own checkbox is the one the user ticks. The
                                // UI click listener below keeps the flag in step with that
                                // checkbox.
                                if (!SpUtils.getBoolean(LoginActivity.this,"sp_LoginAgreementOneKey", false)) {
                                    showToastMessage("请阅读并同意服务条款");
                                } else {
                                    WechatShareHelper.getInstance().loginWithWechat(LoginActivity.this);
                                }
                            }
                        });
                    }
                }).build());
        oneKeyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // For UI click code 700003 the SDK passes a JSON payload whose isChecked field is
                // compared as a string: "true" stores true and any other value stores false. A
                // payload that fails to parse is only printed, and the stored flag keeps its old
                // value.
                if ("700003".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        SpUtils.putBoolean(context,"sp_LoginAgreementOneKey",
                                "true".equals(jsonObject.getString("isChecked")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The layout offsets go to the SDK builder as plain numbers that stack top to bottom: logo
        // 5, number field 170, slogan 215, login button 300. The switch-account view is placed 370
        // dp from the top, below these. The checkbox starts in the state of the stored
        // sp_LoginAgreementOneKey flag.
        oneKeyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setLightColor(true).setStatusBarColor(getResources().getColor(R.color.col_E4ECFA))
                .setPageBackgroundDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_onekey_bg))
                .setNavText("").setNavReturnHidden(true).setNavColor(Color.TRANSPARENT)

                .setLogoOffsetY(5).setLogoImgDrawable(createLogoDrawable()).setLogoWidth(90).setLogoHeight(95)
                .setNumFieldOffsetY(170)
                .setSloganTextSize(12).setSloganOffsetY(215)
                .setLogBtnText("本机号码一键登录").setLogBtnOffsetY(300)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_login))

                .setSwitchAccHidden(true)
                .setPrivacyBefore("阅读并同意").setAppPrivacyOne("《用户协议》", "https://portal.example/dlapp/announcement/userLicense.html").setAppPrivacyTwo("《隐私政策》", "https://portal.example/dlapp/announcement/privacyPolicy.html")
                .setAppPrivacyColor(getResources().getColor(R.color.col_999), getResources().getColor(R.color.blue_text_00))
                .setCheckedImgDrawable(ContextCompat.getDrawable(this, R.drawable.icon_check_on))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(this, R.drawable.icon_check))
                .setPrivacyState(false).setCheckboxHidden(false)
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setPrivacyState(SpUtils.getBoolean(this, "sp_LoginAgreementOneKey", false))
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(this, R.mipmap.back_btn_black))
                .setWebViewStatusBarColor(getResources().getColor(R.color.col_title_bar_bg))
                .setWebNavColor(getResources().getColor(R.color.col_title_bar_bg))
                .setWebNavTextColor(Color.BLACK).setAuthPageActIn(fromLogout ? "in" : "", fromLogout ? "out" : "")
                .setScreenOrientation(screenOrientation)
                .create());

    }

    /**
     * Decodes the logo resource and wraps it in an anti-aliased rounded drawable with a 20-pixel
     * corner radius. The authorization page shows it at 90 by 95.
     */
    private RoundedBitmapDrawable createLogoDrawable() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.logo);
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(),
                bitmap);
        roundedDrawable.setAntiAlias(true);
        // 设置圆角半径
        roundedDrawable.setCornerRadius(20.0f);
        return roundedDrawable;
    }

    /**
     * 申请验证码
     */
    private void requestVerificationCode() {
        // Only an empty number is rejected here; the number's format is not checked. The presenter
        // call fetches the captcha configuration, and onGetCodeResult then decides whether a
        // slider captcha comes before the SMS is sent.
        if (TextUtils.isEmpty(binding.etMobile.getText())) {
            showToastMessage("请输入正确的手机号");
            return;
        }
        showDefaultLoading();
        presenter.fetchVerificationCode();
    }

    /**
     * 切换手机号登录
     *
     **/
    private View createSwitchAccountView() {
        // Builds a full-width outlined button, 48 dp high, that is added to the SDK page with 28
        // dp side margins and a 370 dp top margin. dp2px converts dp to pixels for the current
        // density; for example, 48 dp becomes 144 px at density 3.
        TextView switchAccount = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils3.dp2px(this, 48));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        int leftRightMargin = ScreenUtils3.dp2px(this, 28);
        int topMargin = ScreenUtils3.dp2px(this, 370);
        params.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
        switchAccount.setText("切换手机号登录");
        switchAccount.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_blue_stroke));
        switchAccount.setTextColor(getResources().getColor(R.color.blue_text_00));
        switchAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        switchAccount.setGravity(Gravity.CENTER);
        switchAccount.setLayoutParams(params);
        return switchAccount;
    }


    /**
     * 初始化一键登录Helper
     */
    private void initOneKeyHelper() {
        UMTokenResultListener checkListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    // Only code 600024 from the environment check counts as available. In that
                    // case the one-key icon is shown, and unless an update dialog is showing, the
                    // icon is disabled and the page is opened with timeout 5000.
                    // startOneKeyLogin's callbacks enable the icon again.
                    if ("600024".equals(UMTokenRet.fromJson(s).getCode())) {
                        XLog.d("一键登录check成功");
                        binding.ivOneKeyLogin.setVisibility(View.VISIBLE);
                        if (!updateManager.isDialogShowing()) {
                            binding.ivOneKeyLogin.setEnabled(false);
                            startOneKeyLogin(5000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                XLog.d("一键登录check失败" + s);
                resetAuthListeners();
                // A failed check clears the per-attempt configuration. If a cancellation event
                // arrived earlier, the notice is shown once and the flag is cleared so the notice
                // does not appear again.
                if (cancellationPending) {
                    new GXAlertDialog.Builder(appContext).setTitle("提示")
                            .setMessage("此帐号注销中，请在15天内不再登录此帐号，以保证成功注销。如果再次点击登录，将会撤销注销申请")
                            .setPositiveButton("确定", null).show();
                    cancellationPending = false;
                }
            }
        };
        // The helper is created with checkListener, and the secret from resources is set before
        // checkEnvAvailable starts the check whose result arrives in that listener.
        oneKeyHelper = UMVerifyHelper.getInstance(this, checkListener);
        oneKeyHelper.setAuthSDKInfo(getString(R.string.umeng_secret));
        oneKeyHelper.checkEnvAvailable(2);
    }

    private void dismissVerifyDialog() {
        // Called from onCheckCodeResult one second after a successful slide, so the dialog shows
        // its success state before it closes.
        verifyCodeDialog.dismiss();
    }

    @Override
    public void onCountdownStart() {

    }

    private void onChangePhoneConfirmed(DialogInterface dialog, int which) {
        // Positive action of the unregistered-number dialog. It focuses the phone field so the
        // user can type a number, then closes the SDK page and clears its configuration.
        binding.etMobile.requestFocus();
        oneKeyHelper.quitLoginPage();
        resetAuthListeners();
    }

    private void onContinueLoginConfirmed(DialogInterface dialog, int which) {
        //继续登录
        showDefaultLoading();
        // Negative action of the same dialog. It sends the SMS login again with the current
        // number, code and area code, this time with a loading indicator, which loginWithPhone
        // does not show.
        presenter.loginByPhone(phoneLoginType,
                "", binding.etMobile.getText(),
                binding.etCode.getText(),
                areaCode);
    }

    private void handleUpdateError(UpdateError error) {
        // Only codes 4000 and 4001 produce a toast; going by the messages, these are a failed
        // download and a missing file permission. Any other update error is ignored and nothing is
        // shown.
        if (error.getCode() == 4000) {
            ToastUtils.show(this, "下载更新失败,请重试");
        } else if (error.getCode() == 4001) {
            ToastUtils.show(this, "安装新版需要授予文件读写权限，请同意");
        }
    }

    /**
     * 使用手机号验证码登录
     */
    private void loginWithPhone() {
        // The policy check reads the selected state of cbPolicy, which onClick toggles. An empty
        // number or code is not rejected here; both go to the presenter as they are, with an empty
        // second argument.
        if (!binding.cbPolicy.isSelected()) {
            showToastMessage("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        presenter.loginByPhone(phoneLoginType,
                "",
                binding.etMobile.getText(),
                binding.etCode.getText(),
                areaCode);
    }

    private void checkPhoneCaptcha() {
        // Used when captchaOnOff is "00": the SMS is sent with an empty captcha id. After a passed
        // slider check, onCheckCodeResult instead passes captchaSuccessId.
        presenter.sendSmsCode(binding.etMobile.getText(), areaCode, "");
    }

    private void showCancellationDialog(String title, String message, String positiveButton) {
        // Shows messages by launching CancellationDialogActivity instead of opening a dialog in
        // this window. The extra keys title, message and positiveButton have to match the ones
        // that activity reads.
        Intent intent = new Intent(this, CancellationDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("positiveButton", positiveButton);
        startActivity(intent);
    }

    private void showVerifyCodeDialog(VerificationCodeBean verificationCodeBean) {
        verifyCodeDialog = new GXVerifyCodeDialog(this);
        // The Base64 strings are decoded into bitmaps: the original image is passed as both the
        // first and the third argument, the sliding piece goes between them, and yheight is passed
        // last. A drag sends the slider's left position as a string together with
        // verifyCodeBean.codeId. A revert fetches a new captcha, which onGetCodeResult loads into
        // this same dialog because it is still showing.
        verifyCodeDialog.setUp(BitmapUtils.decodeBase64(verificationCodeBean.originalImage),
                BitmapUtils.decodeBase64(verificationCodeBean.slidingImage),
                BitmapUtils.decodeBase64(verificationCodeBean.originalImage), verificationCodeBean.yheight);
        verifyCodeDialog.setDragListener(new GXVerifyCodeDialog.DragListener() {
            @Override
            public void onDrag(float left) {
                presenter.verifyCode(verifyCodeBean.codeId, String.valueOf(left));
            }

            @Override
            public void onRevert() {
                presenter.fetchVerificationCode();
            }
        });
        verifyCodeDialog.show();
    }

    @Override
    public void onLoginSuccess(UserInfo data) {
        // Saves the session and opens the main screen. The phone number, area code and policy
        // acceptance are stored so that initView fills them in next time.
        SessionManager.getInstance().saveUserInfo(getActivity(), data);
        ARouter.getInstance().build("/main/MainActivity")
                .navigation(getActivity());
        FingerPrintManager.getInstance().hideVerification(getActivity(), data.getUserId());
        SpUtils.putString(getActivity(), "user_phone", data.getTelephoneNum());
        SpUtils.putString(getActivity(), "user_area_code", data.getAreaCode());
        SpUtils.putBoolean(getActivity(), "accept_policy", true);
        // The activity finishes one second later rather than at once. If a one-key token was
        // obtained, the SDK's loading indicator and page are closed and its listeners cleared
        // first.
        new Handler().postDelayed(() -> {
            if (tokenObtained) {
                oneKeyHelper.hideLoginLoading();
                oneKeyHelper.quitLoginPage();
                resetAuthListeners();
            }
            finish();
        }, 1000);
    }


    @Override
    public void onRegisterError(ApiException exception) {
        // A non-null data payload is cast to UserInfo. Only errCode "01" shows the
        // unregistered-number dialog, with the number in blue and a choice to switch number or
        // continue. A payload with any other errCode shows nothing, and a null payload shows the
        // mapped user message.
        if (exception.getData() != null) {  //手机未注册
            UserInfo userInfo = (UserInfo) exception.getData();
            if (unboundStatus.equals(userInfo.getErrCode())) {
                new GXAlertDialog.Builder(appContext).setTitle("提示")
                        .setMessage((Html.fromHtml("您当前使用的手机号:<font color='#0087FF'><big>"
                                + userInfo.getMessage() + "</big></font>" +
                                "<br>尚未注册，是否继续使用该手机号登录?")))
                        .setPositiveButton("切换手机号登录", (dialog, which) ->
                                onChangePhoneConfirmed(dialog, which)).setNegativeButton("继续登录",
                                (dialog, which) -> onContinueLoginConfirmed(dialog, which), R.color.blue_text_00)
                        .show();
            }
        } else {
            showAlert(ErrorMessages.toUserMessage(exception));
        }
    }

    @Override
    public void onUserInfoReceived(UserInfo userInfo) {
        // A binding status of "01" completes login at once. Any other value sends the oauth token
        // to BindPhoneActivity, and login is later completed by bindPhoneSuccess when a UserInfo
        // event arrives.
        if (unboundStatus.equals(userInfo.getPhoneBindingStatus())) {
            onLoginSuccess(userInfo);
        } else {
            //跳转去绑定手机号
           Intent I = new Intent(LoginActivity.this,BindPhoneActivity.class);
            I.putExtra("token",userInfo.oauthToken);
            startActivity(I);
        }
    }

    @Override
    public void onCountdownEnd() {
        // Enables the code button again and restores its label and selected state, undoing what
        // onSmsCodeSent set.
        binding.llVerifyCode.setEnabled(true);
        binding.tvCodeText.setSelected(false);
        binding.tvCodeText.setText("获取验证码");
    }

    @Override
    public void showError(String errorMsg) {
        // Errors are written into the code button's label instead of being shown as a toast.
        binding.tvCodeText.setText(errorMsg);
    }

    /**
     * Runs on the main thread because onLoginSuccess changes views and starts activities. Any
     * UserInfo posted on the bus completes login here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneSuccess(UserInfo bindPhoneEvent) {
        onLoginSuccess(bindPhoneEvent);
    }

    @Override
    public void onSmsCodeSent() {
        // The button stays disabled and its label selected while the presenter's countdown runs;
        // onCountdownEnd restores both.
        binding.llVerifyCode.setEnabled(false);
        binding.tvCodeText.setSelected(true);
        presenter.startCountdown();
    }

    @Override
    public void onCodeError(ApiException exception) {
        // A blank message shows no dialog, but the exception is logged in every case.
        if (!TextUtils.isEmpty(exception.getMessage()))
            showCancellationDialog("提示", exception.getMessage(), "确定");
        XLog.tag("登录失败").e(exception);
    }

    @Override
    public void onUserInfoError(ApiException exception) {

        // The SDK's loading indicator is hidden first. For an unregistered number (errCode "01")
        // the method opens CancellationDialogActivity with both buttons and isNotRegister set,
        // passes the styled text under message1 instead of message, and returns. In all other
        // cases it falls through to the plain message dialog and the error log.
        oneKeyHelper.hideLoginLoading();
        if (exception.getData() != null) {  //手机未注册
            UserInfo userInfo = (UserInfo) exception.getData();
            if (unboundStatus.equals(userInfo.getErrCode())) {
                Intent intent = new Intent(this, CancellationDialogActivity.class);
                intent.putExtra("title", "提示");
                intent.putExtra("message1", Html.fromHtml("您当前使用的手机号:<font color='#0087FF'><big>"
                        + userInfo.getMessage() + "</big></font>" +
                        "<br>尚未注册，是否继续使用该手机号登录?"));
                intent.putExtra("positiveButton", "换个手机号登录");
                intent.putExtra("negativeButton", "继续登录");
                intent.putExtra("isNotRegister", true);
                startActivity(intent);
                return;
            }
        }
        if (!TextUtils.isEmpty(exception.getMessage()))
            showCancellationDialog("提示", exception.getMessage(), "确定");
        Log.e("一键登录失败================", exception.getCode() + exception.getMessage() + exception.getData());
    }

    /**
     * 一键登录
     */
    public void startOneKeyLogin(int timeout) {
        // setupAuthPage runs on every call because resetAuthListeners removes the custom views and
        // click listener after each close or failure. A new auth listener is then installed, and
        // the token is requested with the given timeout.
        setupAuthPage();
        UMTokenResultListener listener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The icon is enabled again on each success callback, undoing the disable set by
                // the availability check.
                binding.ivOneKeyLogin.setEnabled(true);
                try {
                    UMTokenRet ret = UMTokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {//唤起授权页成功
                        XLog.d("一键登录唤起授权页成功");
                        // The pending-cancellation notice is shown once, on the first page-open
                        // callback after the cancellation event arrived.
                        if (cancellationPending) {
                            showCancellationDialog("提示", "此帐号注销中，请在15天内不再登录此帐号，以保证成功注销。如果再次点击登录，将会撤销注销申请", "确定");
                            cancellationPending = false;
                        }
                    }
                    if ("600000".equals(ret.getCode())) {
                        // Code 600000 carries the token. tokenObtained tells onLoginSuccess that
                        // the SDK page must be closed, and the token field lets oneKeyLoginEvent
                        // repeat the same login after a confirmation.
                        tokenObtained = true;
                        XLog.d("一键登录获取token成功");
                        token = ret.getToken();
                        presenter.oneKeyLogin(token, SystemInfoUtils.getDeviceId(),
                                SystemInfoUtils.getDeviceName(),
                                AssetJsonLoader.load(appContext), areaCode);
                        XLog.d("获取token成功：=============");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // On failure the method hides loading, enables the icon, shows the cancellation
                // notice if one is pending, and toasts a message unless the code is 700000. It
                // then closes the page and clears the listeners, even when parsing the JSON
                // throws.
                oneKeyHelper.hideLoginLoading();
                binding.ivOneKeyLogin.setEnabled(true);
                XLog.d("一键登录获取token失败" + s);
                try {
                    UMTokenRet ret = UMTokenRet.fromJson(s);
                    XLog.d("一键登录错误码：" + ret.getCode() + "=====" + ret.getMsg());
                    if (cancellationPending) {
                        showCancellationDialog("提示", "此帐号注销中，请在15天内不再登录此帐号，以保证成功注销。如果再次点击登录，将会撤销注销申请", "确定");
                        cancellationPending = false;
                    }
                    if (!"700000".equals(ret.getCode())) {
                        String info = "";
                        // 按错误码选择提示文字，未列出的错误码提示为空
                        switch (ret.getCode()) {
                            case "600013":
                            case "600004":
                            case "600014":
                            case "600021":
                            case "600035":
                            case "600036":
                            case "600005":
                                // For these codes the toast shows the SDK's own message text.
                                info = ret.getMsg();
                                break;
                            case "600007":
                                info = "未检测到sim卡，请检查sim卡后重试";
                                break;
                            case "600008":
                                info = "手机网络未开启，请开启移动网络后重试";
                                break;
                            case "600009":
                                info = "无法判断运营商";
                                break;
                            case "600015":
                            case "600031":
                            case "300001":
                            case "600010":
                                info = "网络异常，请检查网络设置";
                                break;
                            default:
                                break;
                        }
                        ToastUtils.show(appContext, info);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                oneKeyHelper.quitLoginPage();
                resetAuthListeners();
            }
        };
        // The listener is installed before getLoginToken so the results of this request reach it.
        // resetAuthListeners later sets it to null.
        oneKeyHelper.setAuthListener(listener);
        oneKeyHelper.getLoginToken(this, timeout);
    }

    /**
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(WeChatAuthEvent event) {
        // Dispatches on the WeChat errCode. Code 0 sends the authorization code, device id, device
        // name and local IP address to loginByAccount with type "02". Cancel (-2), denial (-4) and
        // any other value are only logged or ignored, and the user sees no message.
        switch (event.getErrCode()) {
            case -2: // 用户取消
                XLog.d("微信登录用户取消");
                break;
            case 0: // 成功
                XLog.d("微信登录获取code成功");
                showDefaultLoading();
                // 请求接口获取用户信息
                presenter.loginByAccount(wechatLoginType, event.getCode(),
                        SystemInfoUtils.getDeviceId(), SystemInfoUtils.getDeviceName(), NetworkUtils.getIpAddress(this));
                break;
            case -4: // 请求被拒绝
                XLog.d("微信登录发送请求被拒绝");
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Because the environment check starts here, the authorization page may open right after
        // the screen appears.
        initOneKeyHelper();
    }

    @Override
    public void initView() {
        // For the phone field, a non-empty bundle_phone extra is used first; otherwise the number
        // saved by the last successful login is used. The policy checkbox starts selected only if
        // an earlier login stored accept_policy.
        updateManager = new GXUpdateManager(appContext, true);
        String userMobile = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userMobile = bundle.getString("bundle_phone");
            // fromLogout is read only when the intent has extras; without a bundle it stays false.
            fromLogout = getIntent().getBooleanExtra("isLogout", false);
        }
        if (userMobile != null && !userMobile.isEmpty()) {
            binding.etMobile.setText(userMobile);
        } else {
            userMobile = SpUtils.getString(appContext, "user_phone");
            binding.etMobile.setText(userMobile);
        }
        binding.cbPolicy.setSelected(SpUtils.getBoolean(appContext, "accept_policy", false));
        // This local variable hides the field, so only this.areaCode is written. The default "86"
        // is replaced only by a non-empty saved value; for example, a saved "852" shows "+852".
        String areaCode = SpUtils.getString(appContext, "user_area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            this.areaCode = areaCode;
        }
        binding.tvCode.setText("+" + this.areaCode);
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(new LoginModel(), this);
    }

    @Override
    public void onCaptchaFailed() {
        // Assumes the slider dialog exists and marks the current attempt as failed.
        verifyCodeDialog.fail();
    }

    @Override
    public void bindListeners() {
        // Every clickable view goes to this activity's onClick, which dispatches on the view id.
        binding.llVerifyCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.cbPolicy.setOnClickListener(this);
        binding.tvUserBack.setOnClickListener(this);
        binding.llAreaCode.setOnClickListener(this);
        binding.btnAgreement.setOnClickListener(this);
        binding.btnPrivacy.setOnClickListener(this);
        binding.ivOneKeyLogin.setOnClickListener(this);
        binding.ivWeixinLogin.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //region 选择完国家地区进行相关参数的保存
        if (Activity.RESULT_OK == resultCode && requestCode == 10006) {
            CountryListBean listBean = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvCode.setText("+" + listBean.getAreaCode());
            areaCode = listBean.getAreaCode();
        }
        //endregion
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: the first shows a toast and records the time, and the
        // second calls super and then kills the process. For example, presses at 0 and 1500 ms
        // exit, while presses at 0 and 2500 ms only start the window again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            Process.killProcess(Process.myPid());
        } else {
            showToastMessage("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Subscribe(sticky = true)
    public void onCancellation(CancellationAccountEvent event) {
        // Because the event is sticky, one posted before this activity registers is still
        // delivered, and removing it stops later subscribers from receiving it again. The flag
        // only queues the notice; the next one-key callback shows it and clears the flag.
        EventBus.getDefault().removeStickyEvent(event);
        cancellationPending = true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_verify_code) {
            requestVerificationCode();
        } else if (v.getId() == R.id.btn_login) {
            loginWithPhone();
        } else if (v.getId() == R.id.cb_policy) {
            // cb_policy is toggled by hand. Its selected state acts as the checkbox value that
            // loginWithPhone and the WeChat button read.
            v.setSelected(!v.isSelected());
        } else if (v.getId() == R.id.tv_user_back) {
            startActivity3(VerifyTelActivity.class);
        } else if (v.getId() == R.id.ll_area_code) {
            ARouter.getInstance().build("/user/CountryListActivity")
                    .navigation(this, 10006);
        } else if (v.getId() == R.id.btn_agreement) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/userLicense.html")
                    .withString("title", "用户协议")
                    .navigation();
        } else if (v.getId() == R.id.btn_privacy) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/privacyPolicy.html")
                    .withString("title", "隐私政策")
                    .navigation();
        } else if (v.getId() == R.id.iv_one_key_login) {
            // ClickFilter ignores rapid repeat taps, so repeated taps do not start overlapping
            // token requests.
            if (!ClickFilter.isFastClick()) {
                startOneKeyLogin(5000);
            }
        } else if (v.getId() == R.id.iv_weixin_login) {
            if (!ClickFilter.isFastClick()) {
                // On this screen the WeChat button checks cbPolicy, while the button inside the
                // SDK page checks the stored one-key agreement flag.
                if (!binding.cbPolicy.isSelected()) {
                    showToastMessage("请阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                WechatShareHelper.getInstance().loginWithWechat(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs on every resume, so it runs again when the user comes back from
        // another screen. Errors go to handleUpdateError.
        updateManager.update(error -> handleUpdateError(error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneKeyLoginEvent(CancelEvent cancelEvent) {
        // Receives a CancelEvent answer. If confirmed, oneKeyLogin is sent again with the token
        // saved in startOneKeyLogin; otherwise the SDK page is closed and its configuration
        // cleared. The loading indicator is hidden in both cases.
        oneKeyHelper.hideLoginLoading();
        if (cancelEvent.confirmed) {
            presenter.oneKeyLogin(token, SystemInfoUtils.getDeviceId(),
                    SystemInfoUtils.getDeviceName(),
                    AssetJsonLoader.load(appContext), areaCode);
        } else {
            oneKeyHelper.quitLoginPage();
            resetAuthListeners();
        }
    }

    @Override
    public void onCheckCodeResult(CheckVerificationCodeBean codeBean) {
        // checkStatus "01" makes the dialog show success, requests the SMS with captchaSuccessId,
        // and closes the dialog one second later. Any other status makes it show failure, and a
        // freshCode of "01" loads a new captcha into the dialog, which is still open.
        if ("01".equals(codeBean.checkStatus)) {
            verifyCodeDialog.ok();
            presenter.sendSmsCode(binding.etMobile.getText(), areaCode, codeBean.captchaSuccessId);
            new Handler().postDelayed(() -> {
                dismissVerifyDialog();
            }, 1000);
        } else {
            verifyCodeDialog.fail();
            if ("01".equals(codeBean.freshCode)) {
                presenter.fetchVerificationCode();
            }
        }
    }

    @Override
    public void onGetCodeResult(VerificationCodeBean verificationCodeBean) {
        verifyCodeBean = verificationCodeBean;
        // captchaOnOff "00" skips the slider and sends the SMS at once. Any other value shows the
        // slider; if the dialog is already open, the new images are loaded into it instead of
        // opening a second one.
        if ("00".equals(verificationCodeBean.captchaOnOff)) {
            checkPhoneCaptcha();
        } else {
            if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                verifyCodeDialog.setUp(BitmapUtils.decodeBase64(verificationCodeBean.originalImage),
                        BitmapUtils.decodeBase64(verificationCodeBean.slidingImage),
                        BitmapUtils.decodeBase64(verificationCodeBean.originalImage), verificationCodeBean.yheight);
            } else {
                showVerifyCodeDialog(verificationCodeBean);
            }

        }
    }

    public void resetAuthListeners() {
        // Removes what setupAuthPage and startOneKeyLogin attach: the auth listener, the UI click
        // listener, the custom view and the XML layout. It runs after each page close or failure
        // so that the next attempt registers them again.
        oneKeyHelper.setAuthListener(null);
        oneKeyHelper.setUIClickListener(null);
        oneKeyHelper.removeAuthRegisterViewConfig();
        oneKeyHelper.removeAuthRegisterXmlConfig();
    }

    @Override
    protected View createContentView() {
        // binding is assigned here, and every other method that touches a view reads it.
        binding = LoginNewBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Must return true, because the WeChat result, bind success, cancellation and confirmation
        // handlers all arrive as EventBus events.
        return true;
    }
}
