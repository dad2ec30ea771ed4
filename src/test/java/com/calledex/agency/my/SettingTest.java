/*
 * Tests the settings screen and its sub-screens (about, account cancellation, log upload) and the
 * main screen's push alias registration, against the stub backend. The update check is sent
 * through a system property to the stub's version endpoint. Stub stores such as the release list
 * and the uploaded logs are seeded or read directly to check what the screens sent. Each test
 * signs in first, because the screens read the session.
 */
package com.calledex.agency.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.common.SpUtils;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.my.ui.fragment.activity.SettingActivity;
import com.elvishew.xlog.XLog;
import com.umeng.message.PushAgent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import stubs.server.Backend;
import stubs.server.MyModule;
import stubs.server.Store;

/** Settings, the screens it opens, and the push alias the main screen registers. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ScreenTestBase {
    private static final String SCREENS = "com.calledex.agency.my.ui.fragment.activity.";

    /**
     * Text of the newest dialog, for the update, cancellation and notice dialogs.
     */
    private static String dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void settingsOpenTheirScreensCheckForUpdatesSwitchPushAndSignOut() throws Exception {
        signIn("13800000001");
        // Points the update check at the stub's version endpoint; it is cleared once both checks
        // have run.
        System.setProperty("update.url", Backend.url() + "gxapp/app/selectVersion");
        Activity settings = start(new Intent(app, SettingActivity.class));
        String[][] rows = {{"rl_security", SCREENS + "PhoneVerificationActivity"}, {"rl_about", SCREENS + "AboutWeActivity"},
                {"rl_cancel", SCREENS + "CancellationAccountActivity"}, {"rl_fix", SCREENS + "UploadLogActivity"},
                {"tv_third_bind", "com.calledex.agency.user.mvp.view.activity.ThirdBindActivity"},
                {"rl_service_auth", "com.calledex.agency.service.mvp.view.activity.ServiceAuthorizationListActivity"}};
        for (String[] row : rows) {
            settings.findViewById(app.getResources().getIdentifier(row[0], "id", app.getPackageName())).performClick();
            // The row's id name is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], nextStarted());
        }

        settings.findViewById(R.id.rl_upgrade).performClick();
        waitForAnswers();
        // With no release stored yet, the check reports that the app is current.
        assertEquals("当前已是最新版本!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("platform", "Android");
        release.put("version", "9.9.9");
        release.put("url", Backend.url() + "files/app.apk");
        release.put("contents", "新版本说明");
        // A higher version for Android is stored, so the next check should offer it.
        Store.releases.add(release);
        settings.findViewById(R.id.rl_upgrade).performClick();
        waitForAnswers();
        System.clearProperty("update.url");
        // The update dialog shows the release notes from the stored release.
        assertTrue(dialogTexts().contains("新版本说明"));
        // The dialog is dismissed so the later dialog lookups do not find it.
        ShadowDialog.getLatestDialog().dismiss();

        // The push library takes the screen's callback; it can't reach its service here, so
        // nothing reports success and the stored choice stays.
        CompoundButton push = settings.findViewById(R.id.sc_push);
        // Push starts switched on for a fresh sign-in.
        assertTrue(push.isChecked());
        push.performClick();
        waitForAnswers();
        // The switch flips at once on click, before any answer from the push service.
        assertFalse(push.isChecked());
        assertTrue(PushAgent.getInstance(app).getCallback() instanceof com.umeng.message.api.UPushSettingCallback);
        // The disable flag is written only on reported success, so it keeps its default.
        assertFalse(SpUtils.getBoolean(app, "sp_push_disable", false));

        settings.findViewById(R.id.rl_logout).performClick();
        // Confirms the sign-out dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("com.calledex.agency.user.mvp.view.activity.LoginActivity", nextStarted());
        // Signing out clears the session user and returns to the login screen.
        assertNull(SessionManager.getInstance().getUserInfo(app));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() throws Exception {
        signIn("13800000001");
        Activity about = start(new Intent(app, SettingActivity.class));
        about.findViewById(R.id.rl_about).performClick();
        about = startNext();
        // The about screen shows the app version with a "Version:" prefix.
        assertTrue(texts(about).contains("Version:1.0.0"));
        about.findViewById(R.id.tv_agreement).performClick();
        // Each agreement row starts a web screen and passes the page address in the "url" extra.
        assertEquals("https://portal.example/dlapp/announcement/userLicense.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        about.findViewById(R.id.tv_privacy).performClick();
        assertEquals("https://portal.example/dlapp/announcement/privacyPolicy.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void cancellingTheAccountShowsTheNoticeAndSigningInAgainTakesItBack() throws Exception {
        String userId = signIn("13800000001").getUserId();
        Activity settings = start(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.rl_cancel).performClick();
        Activity intro = startNext();
        intro.findViewById(R.id.btn_next).performClick();
        Activity hint = startNext();
        // The intro screen finishes when it moves on to the hint screen.
        assertTrue(intro.isFinishing());
        hint.findViewById(R.id.btn_confirm).performClick();
        Activity check = startNext();
        // The phone verification screen is reused here and shows the cancellation title.
        assertTrue(texts(check).contains("注销帐号"));
        check.findViewById(R.id.tv_code).performClick();
        waitForAnswers();
        ((EditText) check.findViewById(R.id.ed_code)).setText(Backend.smsCode("13800000001"));
        check.findViewById(R.id.tv_submit).performClick();
        // A correct code first asks for a final confirmation instead of cancelling straight away.
        assertTrue(dialogTexts().contains("确定注销"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();

        // After the cancellation the session user is cleared.
        assertNull(SessionManager.getInstance().getUserInfo(app));
        // Starts the screen launched after cancellation, which shows the notice that the account
        // is being cancelled.
        startNext();
        assertTrue(dialogTexts().contains("此帐号注销中"));
        // Signing in again returns the same user id, so the account was kept and the pending
        // cancellation withdrawn.
        assertEquals("the cancellation is taken back", userId, signIn("13800000001").getUserId());
    }

    @Test
    public void theLogFilesAreZippedUploadedAndDeleted() throws Exception {
        signIn("13800000001");
        // Writes a marker line so the log directory holds at least one file whose text can be
        // found in the upload.
        XLog.i("上传日志测试");
        Activity settings = start(new Intent(app, SettingActivity.class));
        File logs = new File(app.getFilesDir(), "agency_log");
        // Precondition that the logger wrote into this directory; otherwise the empty check below
        // would prove nothing.
        assertTrue(logs.list().length > 0);
        settings.findViewById(R.id.rl_fix).performClick();
        Activity upload = startNext();
        // The upload screen uses the same row id as the settings entry that opened it.
        upload.findViewById(R.id.rl_fix).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The local log files are deleted once the upload succeeds.
        assertEquals(0, logs.list().length);
        StringBuilder zipped = new StringBuilder();
        // The first upload the stub recorded is read as a zip archive.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(MyModule.uploadedLogs.get(0)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Every entry is decoded as UTF-8 and appended, so the marker is found whichever
                // file holds it.
                zipped.append(new String(zip.readAllBytes(), "UTF-8"));
            }
        }
        assertTrue(zipped.toString().contains("上传日志测试"));
    }

    @Test
    public void theMainScreenGoesOnWhenThePushAliasCannotBeRegistered() throws Exception {
        signIn("13800000001");
        // Opening the main screen starts the push alias registration, which cannot reach its
        // service here.
        Activity main = open("/main/MainActivity");
        // Gives the registration work that runs off the main thread time to give up before the
        // answers are awaited.
        Thread.sleep(1000);
        waitForAnswers();
        // No alias could be registered, so the stored alias is empty.
        assertEquals("", SpUtils.get(app, "push_alias"));
        // The failure must not close the main screen; the tab tap below checks that it still
        // works.
        assertFalse(main.isFinishing());
        main.findViewById(R.id.tab_my).performClick();
        waitForAnswers();
        assertTrue(texts(main).contains("138****0001"));
    }
}
