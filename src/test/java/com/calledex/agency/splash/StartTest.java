/*
 * Drives SplashActivity and WelcomeActivity under Robolectric without a shared base class.
 * Outcomes are read from shared preferences, the latest dialog and the application's queue of
 * started activities. launch builds the splash through its lifecycle and idles the main looper.
 * nextStarted idles again, then pops the next started intent. The preference flags
 * sp_user_protocol and open_first choose the path the splash takes. Tests that want the
 * returning-user path set both flags before launching.
 */
package com.calledex.agency.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.common.SpUtils;

import com.calledex.agency.R;
import com.calledex.agency.common.contract.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;

/** The app's start: agreement on first launch, welcome pages, then login or home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Robolectric application; its shadow records started activities, which nextStarted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets anything the splash posted to the main thread run before the test inspects
        // the dialog or the started screens.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private String nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once; null means nothing was started, and the class name is returned otherwise.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsOnlyTheAgreementDialog() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content view must show exactly the user_agreement_content string.
        assertEquals(app.getString(R.string.user_agreement_content),
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Nothing is launched while the agreement is still pending.
        assertNull(nextStarted());
    }

    @Test
    public void disagreeFinishesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing must not write the consent key at all, not even as false.
        assertFalse(SpUtils.contains(app, "sp_user_protocol"));
        assertNull(nextStarted());
    }

    @Test
    public void agreeStoresConsentAndOpensTheWelcomePages() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // With a default of false, this passes only if agreeing stored true.
        assertTrue(SpUtils.getBoolean(app, "sp_user_protocol", false));
        assertEquals(WelcomeActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    private String tapStartOnLastWelcomePage() {
        // Built directly rather than reached through the splash, so these tests begin at the
        // welcome pages.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        welcome.findViewById(R.id.iv_guide_start).performClick();
        // On the first page the start button launches nothing.
        assertNull(nextStarted());
        // Page index 2 is the one on which the start button works; the test treats it as the last
        // welcome page.
        pager.setCurrentItem(2);
        welcome.findViewById(R.id.iv_guide_start).performClick();
        return nextStarted();
    }

    @Test
    public void lastWelcomePageOpensLoginWhenNobodyIsSignedIn() {
        assertEquals("com.calledex.agency.user.mvp.view.activity.LoginActivity", tapStartOnLastWelcomePage());
    }

    @Test
    public void lastWelcomePageOpensHomeForAStoredUser() {
        UserInfo user = new UserInfo();
        user.setAccessToken("token-1");
        // Saving a user that has only an access token is enough for the welcome pages to route to
        // home instead of login.
        SessionManager.getInstance().saveUserInfo(app, user);
        assertEquals("com.calledex.agency.main.mvp.view.activity.MainActivity", tapStartOnLastWelcomePage());
    }

    @Test
    public void secondLaunchSkipsTheDialogAndTheWelcomePages() {
        SpUtils.putBoolean(app, "sp_user_protocol", true);
        SpUtils.putBoolean(app, "open_first", false);
        SplashActivity splash = launch();
        // No dialog has been shown at all in this test, so the agreement step was skipped.
        assertNull(ShadowDialog.getLatestDialog());
        // With both flags set and no stored user, the splash goes straight to login.
        assertEquals("com.calledex.agency.user.mvp.view.activity.LoginActivity", nextStarted());
        assertTrue(splash.isFinishing());
    }
}
