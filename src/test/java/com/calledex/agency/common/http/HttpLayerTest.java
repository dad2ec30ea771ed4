/*
 * Exercises the HTTP client against the test backend through screens rather than direct calls. One
 * test saves a session whose token the backend does not recognise, opens a screen that calls the
 * backend and follows the resulting dialog until the session is cleared and the login screen is
 * started. Two tests start the splash screen with and without a skin set on the backend and read
 * the stored skin JSON from shared preferences. The static skin is reset after each test so it
 * does not carry into the next.
 */
package com.calledex.agency.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.common.SpUtils;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.splash.SplashActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import stubs.server.Store;

/** The HTTP layer against the backend replacement: envelope, token and the login-invalid path. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest extends ScreenTestBase {
    @After
    public void clearSkin() {
        // Store.skin is static and would otherwise leak into later tests in the same JVM.
        Store.skin = null;
    }

    @Test
    public void staleTokenShowsLoginInvalidDialogWhoseButtonClearsTheSession() throws Exception {
        UserInfo user = new UserInfo();
        // Any token works here as long as the backend never issued it, so the screen's first
        // request comes back as not logged in.
        user.setAccessToken("stale-token");
        SessionManager.getInstance().saveUserInfo(app, user);
        open("/user/ThirdBindActivity");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only a non-empty title is required, which keeps the test independent of the wording.
        assertTrue(((TextView) dialog.findViewById(R.id.title)).getText().length() > 0);
        dialog.findViewById(R.id.examine).performClick();
        // Clearing the session happens after the click's answer, so the checks wait for it.
        waitForAnswers();
        assertFalse(dialog.isShowing());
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
        // The window from 2000 to 2099 puts the current time inside it, so the splash treats the
        // skin as active and stores it.
        skin.put("startTime", "2000-01-01 00:00:00");
        skin.put("endTime", "2099-12-31 23:59:59");
        Store.skin = skin;
        start(new Intent(app, SplashActivity.class));
        assertTrue(SpUtils.getString(app, "activity_skin_data").contains("skin-7"));
    }

    @Test
    public void noSkinOnTheServerClearsTheStoredOne() throws Exception {
        // A stored value is seeded first so the test can tell that the splash overwrote it.
        SpUtils.putString(app, "activity_skin_data", "{\"id\":\"old\"}");
        start(new Intent(app, SplashActivity.class));
        // With no skin on the backend the splash writes the empty string rather than leaving the
        // old JSON.
        assertEquals("", SpUtils.getString(app, "activity_skin_data"));
    }
}
