package com.calledex.agency.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.common.SpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.splash.SplashActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import stubs.server.Backend;
import stubs.server.Store;

/** The HTTP layer against the backend replacement: envelope, token and the login-invalid path. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        SpUtils.putString(app, "URL_BASE", Backend.start());
        ZZHttpClient.reset();
    }

    @After
    public void clearSkin() {
        Store.skin = null;
    }

    private static void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private Intent open(String path) throws InterruptedException {
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        waitForAnswers();
        return intent;
    }

    @Test
    public void staleTokenShowsLoginInvalidDialogWhoseButtonClearsTheSession() throws Exception {
        UserInfo user = new UserInfo();
        user.setAccessToken("stale-token");
        SessionManager.getInstance().saveUserInfo(app, user);
        open("/user/ThirdBindActivity");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.title)).getText().length() > 0);
        dialog.findViewById(R.id.examine).performClick();
        waitForAnswers();
        assertNull(SessionManager.getInstance().getUserInfo(app));
        assertEquals("com.calledex.agency.user.mvp.view.activity.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startFetchesTheServersSkin() throws Exception {
        Map<String, Object> skin = new LinkedHashMap<>();
        skin.put("id", "skin-7");
        skin.put("activityName", "节日");
        skin.put("activityType", "00");
        skin.put("startTime", "2000-01-01 00:00:00");
        skin.put("endTime", "2099-12-31 23:59:59");
        Store.skin = skin;
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForAnswers();
        assertTrue(SpUtils.getString(app, "activity_skin_data").contains("skin-7"));
    }

    @Test
    public void noSkinOnTheServerClearsTheStoredOne() throws Exception {
        SpUtils.putString(app, "activity_skin_data", "{\"id\":\"old\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForAnswers();
        assertEquals("", SpUtils.getString(app, "activity_skin_data"));
    }
}
