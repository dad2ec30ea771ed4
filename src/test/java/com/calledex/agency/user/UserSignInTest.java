package com.calledex.agency.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;
import app.user.event.WeChatAuthEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.user.mvp.view.activity.BindPhoneActivity;
import com.calledex.agency.user.mvp.view.activity.CancellationDialogActivity;
import com.calledex.agency.user.mvp.view.activity.VerifyTelActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import event.CancelEvent;
import stubs.server.Backend;

/** Sign-in by SMS code and WeChat, the region picker, the lost-phone check and the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class UserSignInTest {
    private static final String MAIN = "com.calledex.agency.main.mvp.view.activity.MainActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        SpUtils.putString(app, "URL_BASE", Backend.start());
        ZZHttpClient.reset();
    }

    /** Screens left open would stay subscribed to EventBus in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private static void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private Activity start(Intent intent) throws InterruptedException {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            opened.add(screen);
            waitForAnswers();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity open(String path) throws InterruptedException {
        ARouter.getInstance().build(path).navigation();
        return start(shadowOf(app).getNextStartedActivity());
    }

    private Intent nextStarted() throws InterruptedException {
        waitForAnswers();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String nameOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        waitForAnswers();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void clickInDialog(String text) throws InterruptedException {
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        waitForAnswers();
    }

    /** The login screen with the phone typed and its SMS code asked for and filled in. */
    private Activity loginWithCode(String phone) throws InterruptedException {
        Activity login = open("/user/LoginActivity");
        type(login, R.id.et_mobile, phone);
        click(login, R.id.ll_verify_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, Backend.smsCode(phone));
        return login;
    }

    @Test
    public void smsCodeSignsUpANewPhoneAfterThePolicyIsAccepted() throws Exception {
        Activity login = loginWithCode("13900000001");
        click(login, R.id.btn_login);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        click(login, R.id.cb_policy);
        click(login, R.id.btn_login);
        assertTrue(dialogTexts().contains("尚未注册，是否继续使用该手机号登录?"));
        clickInDialog("继续登录");
        assertFalse(SpUtils.getString(app, "login_token").isEmpty());
        assertEquals(MAIN, nameOf(nextStarted()));
    }

    @Test
    public void aWrongSmsCodeDoesNotSignIn() throws Exception {
        Activity login = loginWithCode("13900000002");
        type(login, R.id.et_code, "000000".equals(Backend.smsCode("13900000002")) ? "111111" : "000000");
        click(login, R.id.cb_policy);
        click(login, R.id.btn_login);
        assertTrue(dialogTexts().contains("验证码错误"));
        assertEquals("", SpUtils.getString(app, "login_token"));
        assertNull(nextStarted());
    }

    @Test
    public void loginScreenLinksOpenTheirScreensAndSignInServices() throws Exception {
        Activity login = open("/user/LoginActivity");
        click(login, R.id.iv_one_key_login);
        assertEquals("无法判断运营商", ShadowToast.getTextOfLatestToast());

        SystemClock.sleep(600);
        click(login, R.id.cb_policy);
        click(login, R.id.iv_weixin_login);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_user_back);
        assertEquals(VerifyTelActivity.class.getName(), nameOf(nextStarted()));
        click(login, R.id.ll_area_code);
        Intent picker = nextStarted();
        assertEquals("com.calledex.agency.user.mvp.view.activity.CountryListActivity", nameOf(picker));
        assertEquals(10006, shadowOf(login).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void regionPickerListsTheRegionsAndReturnsTheTappedOne() throws Exception {
        Activity picker = open("/user/CountryListActivity");
        RecyclerView list = picker.findViewById(R.id.rv_country);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        assertEquals(14, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getSerializableExtra("bundle_code"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void lostPhoneCheckGoesOnOnlyForARegisteredPhone() throws Exception {
        Activity login = loginWithCode("13900000003");
        click(login, R.id.cb_policy);
        click(login, R.id.btn_login);
        clickInDialog("继续登录");
        nextStarted();

        Activity verify = start(new Intent(app, VerifyTelActivity.class));
        type(verify, R.id.et_phoneNum, "13900000004");
        click(verify, R.id.btnCert);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_phoneNum, "13900000003");
        click(verify, R.id.btnCert);
        Intent next = nextStarted();
        assertEquals("com.calledex.agency.user.mvp.view.activity.VerifyIdentityActivity", nameOf(next));
        assertNotNull(next.getSerializableExtra("bundle_object"));
    }

    public static class Events {
        final List<Boolean> confirmed = new ArrayList<>();

        @Subscribe
        public void on(CancelEvent event) {
            confirmed.add(event.confirmed);
        }
    }

    @Test
    public void confirmDialogReportsTheChoiceAndCloses() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            for (int button : new int[] {R.id.tv_cancel, R.id.tv_sure}) {
                Intent intent = new Intent(app, CancellationDialogActivity.class)
                        .putExtra("title", "提示").putExtra("message1", "内容")
                        .putExtra("positiveButton", "确定").putExtra("negativeButton", "取消")
                        .putExtra("isNotRegister", true);
                Activity dialog = start(intent);
                assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
                click(dialog, button);
                assertTrue(dialog.isFinishing());
            }
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(2, events.confirmed.size());
        assertTrue(events.confirmed.get(0));
        assertFalse(events.confirmed.get(1));
    }

    @Test
    public void weChatSignInBindsAPhoneAndOpensHome() throws Exception {
        open("/user/LoginActivity");
        EventBus.getDefault().post(new WeChatAuthEvent(0, "code"));
        Intent intent = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), nameOf(intent));
        assertNotNull(intent.getStringExtra("token"));

        Activity bind = start(intent);
        type(bind, R.id.ed_phone, "13900000005");
        click(bind, R.id.tv_code);
        type(bind, R.id.ed_code, Backend.smsCode("13900000005"));
        click(bind, R.id.tv_submit);
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.tv_submit);
        assertFalse(SpUtils.getString(app, "login_token").isEmpty());
        assertEquals(MAIN, nameOf(nextStarted()));
    }
}
