/*
 * Drives the login, bind-phone, region picker, lost-phone and confirm-dialog screens against the
 * backend in stubs.server, which issues the SMS codes that Backend.smsCode reads back. The type
 * and click helpers wrap typing and tapping, and click always waits for answers afterwards.
 * dialogTexts gives all texts of the latest dialog, but only while it is showing. A finished
 * sign-in shows as a non-empty login_token in shared preferences plus a launch of MAIN. Events
 * collects the flags the confirm dialog posts through EventBus.
 */
package com.calledex.agency.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;
import app.user.event.WeChatAuthEvent;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.user.mvp.view.activity.BindPhoneActivity;
import com.calledex.agency.user.mvp.view.activity.CancellationDialogActivity;
import com.calledex.agency.user.mvp.view.activity.VerifyTelActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import event.CancelEvent;
import stubs.server.Backend;

/** Sign-in by SMS code and WeChat, the region picker, the lost-phone check and the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class UserSignInTest extends ScreenTestBase {
    /**
     * Class name of the home screen that a finished sign-in launches.
     */
    private static final String MAIN = "com.calledex.agency.main.mvp.view.activity.MainActivity";

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // Waiting after each tap lets the backend's reply arrive before the next step reads the
        // screen.
        waitForAnswers();
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty when there is no dialog or it was dismissed, so contains checks fail instead of
        // throwing.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The login screen with the phone typed and its SMS code asked for and filled in. */
    private Activity loginWithCode(String phone) throws InterruptedException {
        Activity login = open("/user/LoginActivity");
        type(login, R.id.et_mobile, phone);
        click(login, R.id.ll_verify_code);
        // The code must have been sent successfully before it is typed.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, Backend.smsCode(phone));
        return login;
    }

    @Test
    public void smsCodeSignsUpANewPhoneAfterThePolicyIsAccepted() throws Exception {
        Activity login = loginWithCode("13900000001");
        click(login, R.id.btn_login);
        // Without the policy checkbox ticked, the first tap only shows the policy toast.
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        click(login, R.id.cb_policy);
        click(login, R.id.btn_login);
        // A phone the backend does not know gets the not-yet-registered question; continuing signs
        // it up.
        assertTrue(dialogTexts().contains("尚未注册，是否继续使用该手机号登录?"));
        tapInDialog("继续登录");
        assertFalse(SpUtils.getString(app, "login_token").isEmpty());
        assertEquals(MAIN, nextStarted());
    }

    @Test
    public void aWrongSmsCodeDoesNotSignIn() throws Exception {
        Activity login = loginWithCode("13900000002");
        // Types any code but the issued one: 111111 if the issued code happens to be 000000,
        // otherwise 000000.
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
        // One-key login cannot find a carrier under Robolectric and says so in a toast.
        assertEquals("无法判断运营商", ShadowToast.getTextOfLatestToast());

        // SystemClock.sleep advances Robolectric's clock by 600 ms before the next taps.
        SystemClock.sleep(600);
        click(login, R.id.cb_policy);
        click(login, R.id.iv_weixin_login);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_user_back);
        assertEquals(VerifyTelActivity.class.getName(), nextStarted());
        click(login, R.id.ll_area_code);
        assertEquals("com.calledex.agency.user.mvp.view.activity.CountryListActivity", nextStarted());
        // The region picker is started for result with request code 10006.
        assertEquals(10006, shadowOf(login).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void regionPickerListsTheRegionsAndReturnsTheTappedOne() throws Exception {
        Activity picker = open("/user/CountryListActivity");
        RecyclerView list = layOut(picker.findViewById(R.id.rv_country));
        assertEquals(14, list.getAdapter().getItemCount());
        // Tapping row 1 must set RESULT_OK with a bundle_code extra and finish the picker.
        row(list, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getSerializableExtra("bundle_code"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void lostPhoneCheckGoesOnOnlyForARegisteredPhone() throws Exception {
        Activity login = loginWithCode("13900000003");
        click(login, R.id.cb_policy);
        click(login, R.id.btn_login);
        tapInDialog("继续登录");
        // Signs up the first phone so it counts as registered; nextStarted drains the home launch
        // so it is not read later.
        nextStarted();

        Activity verify = start(new Intent(app, VerifyTelActivity.class));
        type(verify, R.id.et_phoneNum, "13900000004");
        click(verify, R.id.btnCert);
        // An unknown number is refused with a toast and opens nothing.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_phoneNum, "13900000003");
        click(verify, R.id.btnCert);
        Intent next = nextIntent();
        assertEquals("com.calledex.agency.user.mvp.view.activity.VerifyIdentityActivity", next.getComponent().getClassName());
        // A registered number opens identity verification with a bundle_object extra.
        assertNotNull(next.getSerializableExtra("bundle_object"));
    }

    /**
     * Subscriber registered on the default EventBus; its handler must be public for EventBus to
     * call it.
     */
    public static class Events {
        /**
         * Confirmed flags, in the order the events arrived.
         */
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
            // Cancel first, then confirm; each pass starts a fresh dialog activity.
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
            // Unregistering in finally keeps this subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(events);
        }
        // Exactly one event is posted for each of the two dialogs.
        assertEquals(2, events.confirmed.size());
        assertTrue(events.confirmed.get(0));
        assertFalse(events.confirmed.get(1));
    }

    @Test
    public void weChatSignInBindsAPhoneAndOpensHome() throws Exception {
        open("/user/LoginActivity");
        // The auth event on the login screen opens the bind-phone screen and passes a token extra.
        EventBus.getDefault().post(new WeChatAuthEvent(0, "code"));
        Intent intent = nextIntent();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getStringExtra("token"));

        Activity bind = start(intent);
        type(bind, R.id.ed_phone, "13900000005");
        click(bind, R.id.tv_code);
        type(bind, R.id.ed_code, Backend.smsCode("13900000005"));
        click(bind, R.id.tv_submit);
        // For an unregistered phone the first submit only warns; submitting again completes the
        // sign-in.
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.tv_submit);
        assertFalse(SpUtils.getString(app, "login_token").isEmpty());
        assertEquals(MAIN, nextStarted());
    }
}
