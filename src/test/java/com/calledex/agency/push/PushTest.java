/*
 * Drives the push click handler the way the app receives a tapped notification, then checks which
 * screen opens and with which extras. Each case first agrees on the splash screen's dialog, builds
 * a message from raw JSON, hands it to the click handler and reads the next activity started. The
 * body's after_open and url, or the extra's scene_type, content and platform_code, decide where
 * the click leads.
 */
package com.calledex.agency.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.splash.SplashActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Push set up once the user agrees, and where a notification's click leads. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ScreenTestBase {

    /**
     * Returns the activity the click started; body and extra are spliced into the message JSON as
     * they are, so each must already be a valid JSON value.
     */
    private Intent click(String body, String extra) throws Exception {
        start(new Intent(app, SplashActivity.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Drops what the splash screen itself started, so the activity returned below can only
        // come from the notification click.
        shadowOf(app).clearNextStartedActivities();
        UMessage message = new UMessage(new JSONObject(
                "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":" + body + ",\"extra\":" + extra + "}"));
        message.clickOrDismiss = true;
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        waitForAnswers();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void urlNotificationOpensTheWebPage() throws Exception {
        Intent web = click("{\"title\":\"公告\",\"text\":\"t\",\"after_open\":\"go_url\",\"url\":\"https://example.org/n\"}", "{}");
        assertEquals("com.calledex.agency.service.mvp.view.activity.PublicWebActivity", web.getComponent().getClassName());
        assertEquals("https://example.org/n", web.getStringExtra("url"));
    }

    @Test
    public void sceneOneOpensItsPageAndSceneTwoRunsItsCode() throws Exception {
        // With go_custom, scene 01 takes the extra's content as the page's url; scene 02 passes
        // the extra's platform_code on as platformcode, even though the body only says go_app.
        Intent web = click("{\"title\":\"t\",\"text\":\"t\",\"after_open\":\"go_custom\",\"custom\":\"c\"}",
                "{\"scene_type\":\"01\",\"content\":\"https://example.org/p\",\"title\":\"通知\"}");
        assertEquals("https://example.org/p", web.getStringExtra("url"));
        Intent platform = click("{\"title\":\"t\",\"text\":\"t\",\"after_open\":\"go_app\"}",
                "{\"scene_type\":\"02\",\"content\":\"202\",\"platform_code\":\"P7\"}");
        assertEquals("P7", platform.getStringExtra("platformcode"));
    }
}
