/*
 * Drives the login screen: slider captcha checks, captcha fetch, registerByOauth account login,
 * phone plus SMS code login, one-key token login, sending the SMS code and a 60-second resend
 * countdown. Each request goes through the model, its subscription is handed to addDisposable, and
 * the observer reports back to the view, usually hiding loading before the result or error
 * callback. Only loginByPhone and oneKeyLogin call showLoading themselves. The countdown timer is
 * the one piece of presenter state, and onDestroy cancels it.
 */
package com.calledex.agency.user.mvp.presenter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;

import app.common.SystemInfoUtils;
import app.common.AssetJsonLoader;
import app.common.SpUtils;

import app.rx.ResultObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.util.FingerPrintManager;

import app.user.contract.LoginModel2;
import app.user.contract.LoginView;

import session.SessionManager;

import com.elvishew.xlog.XLog;

import app.errors.ErrorMessages;

public class LoginPresenter extends BasePresenter<LoginModel2, LoginView> {
    /**
     * Holds the timer from the latest startCountdown call; it stays null until then, which
     * onDestroy checks before cancelling.
     */
    private CountDownTimer countDownTimer;

    public LoginPresenter(LoginModel2 model, LoginView view) {
        super(model, view);
    }

    /**
     * Checks the slider offset xpos against the captcha codeId. The result bean goes to
     * onCheckCodeResult unchanged.
     */
    public void verifyCode(String codeId, String xpos) {
        addDisposable(model.checkVerificationCode(codeId, xpos).subscribeWith(new ResultObserver<CheckVerificationCodeBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                // Any failure ends with onCaptchaFailed after the message, so the view learns the
                // check did not go through even though no bean arrives.
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(t));
                //出错恢复页面交互
                view.onCaptchaFailed();
            }

            @Override
            public void onSuccess(CheckVerificationCodeBean data) {
                view.hideLoading();
                view.onCheckCodeResult(data);
            }
        }));
    }


    public void loginByAccount(String loginType, String code, String deviceUUID, String deviceName, String version) {

        // Passes all five arguments to registerByOauth unchanged. Nothing here calls showLoading,
        // yet both outcomes hide it, so any indicator must already have been shown by the caller.
        addDisposable(model.registerByOauth(loginType, code, deviceUUID, deviceName, version).subscribeWith(new ResultObserver<UserInfo>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                // An ApiException goes to onCodeError whole, so the view can read its details; any
                // other throwable becomes a toast.
                if (throwable instanceof ApiException){
                    view.onCodeError((ApiException) throwable);
                }else {
                    view.showToast(ErrorMessages.toUserMessage(throwable));
                }
            }

            @Override
            public void onSuccess(UserInfo data) {
                view.hideLoading();
                view.onUserInfoReceived(data);
            }
        }));
    }


    public void fetchVerificationCode() {
        addDisposable(model.getVerificationCode().subscribeWith(new ResultObserver<VerificationCodeBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(t));
                //出错恢复页面交互
                view.onCountdownStart();
            }

            @Override
            public void onSuccess(VerificationCodeBean data) {
                view.hideLoading();
                view.onGetCodeResult(data);
            }
        }));
    }

    // Phone login logic
    public void loginByPhone(String loginType, String token, Editable phoneNumber, Editable verificationCode, String areaCode) {
        // TextUtils.isEmpty is true for null or zero-length input, so a null Editable returns here
        // before toString is reached; nothing is sent and loading is never shown.
        if (TextUtils.isEmpty(phoneNumber)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            view.showToast("请输入正确的验证码");
            return;
        }
        view.showLoading();
        // Besides the user input, the request carries the device id and app version from
        // SystemInfoUtils and whatever AssetJsonLoader reads through the current activity;
        // areaCode, loginType and token pass through as given.
        addDisposable(model.registerPersonal(phoneNumber.toString(), verificationCode.toString(), SystemInfoUtils.getDeviceId(), SystemInfoUtils.getAppVersion(), AssetJsonLoader.load(view.getActivity()), areaCode, loginType, token).subscribeWith(new ResultObserver<Optional<UserInfo>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                if (e instanceof ApiException) {
                    view.onRegisterError((ApiException) e);
                }else {
                    view.showToast(ErrorMessages.toUserMessage(e));
                }
            }

            @Override
            public void onSuccess(Optional<UserInfo> response) {
                view.hideLoading();
                // Success finishes the sign-in here: the user is saved in the session, the main
                // screen is opened, fingerprint verification is hidden for this user id, and the
                // phone, area code and policy acceptance are written with SpUtils.
                SessionManager.getInstance().saveUserInfo(view.getActivity(), response.get());
                ARouter.getInstance().build("/main/MainActivity").navigation(view.getActivity());
                FingerPrintManager.getInstance().hideVerification(view.getActivity(), response.get().getUserId());
                SpUtils.putString(view.getActivity(), "user_phone", response.get().getTelephoneNum());
                SpUtils.putString(view.getActivity(), "user_area_code", response.get().getAreaCode());
                SpUtils.putBoolean(view.getActivity(), "accept_policy", true);
                // finish comes last because every step above uses the activity as context.
                view.getActivity().finish();
            }
        }));
    }

    // One-key login logic
    public void oneKeyLogin(String token, String deviceUUID, String deviceName, String version, String areaCode) {
        view.showLoading();
        // Unlike loginByPhone, nothing is saved and no screen is opened here; the UserInfo goes
        // straight to onLoginSuccess.
        addDisposable(model.registerPersonalWithToken(token, deviceUUID, deviceName, version, areaCode).subscribeWith(new ResultObserver<Optional<UserInfo>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is logged before the view hears of it; an ApiException goes to
                // onUserInfoError, anything else to a toast.
                XLog.tag("一键登录失败").e(e);
                view.hideLoading();
                if (e instanceof ApiException) {
                    view.onUserInfoError((ApiException) e);
                } else {
                    view.showToast(ErrorMessages.toUserMessage(e));
                }
            }

            @Override
            public void onSuccess(Optional<UserInfo> response) {
                XLog.tag("一键登录成功").i(response.toString());
                view.hideLoading();
                view.onLoginSuccess(response.get());
            }
        }));
    }

    // Send SMS verification code for login
    public void sendSmsCode(Editable phoneNumber, String areaCode, String captcha) {
        // A null or empty number stops here with a toast; no other format check is made.
        if (TextUtils.isEmpty(phoneNumber)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        // The code purpose is always passed as "login".
        addDisposable(model.sendPhoneCheckCode(phoneNumber.toString(), areaCode, captcha, "login").subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onSuccess(Optional response) {
                view.showToast("发送成功");
                view.hideLoading();
                view.onSmsCodeSent();
            }
        }));
    }

    // Begin countdown for SMS code
    public void startCountdown() {
        // Counts 60 000 ms with a tick every 1000 ms. Each call creates, starts and stores a new
        // timer.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 42 600 ms left gives 42, shown as 获取验证码(42).
                long secondsLeft = millisUntilFinished / 1000;
                String countdownText = "获取验证码(" + secondsLeft + ")";
                // Ticks and finish do nothing once the activity is destroyed, so no view method
                // runs on a dead screen.
                if (!view.getActivity().isDestroyed()) {
                    // A tick with under 1000 ms left yields 0; instead of showing (0), the timer
                    // is cancelled and onFinish called directly, and the cancel keeps the timer
                    // from calling onFinish a second time.
                    if (secondsLeft == 0) {
                        cancel();
                        onFinish();
                    } else {
                        view.showError(countdownText);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!view.getActivity().isDestroyed()) {
                    view.onCountdownEnd();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when startCountdown never ran; cancelling stops any further onTick or onFinish
        // after teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
