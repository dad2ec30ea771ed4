/*
 * Checks the shared dialogs as real screens raise them, locating each by its class among the
 * dialogs Robolectric saw shown. The home test seeds one advert into the test backend, signs in
 * and taps through the advert and the real-name prompt. The captcha test switches the backend's
 * slider captcha on, asks for an SMS code from the login screen, misses once and then hits the gap
 * the backend reports, checking that a code exists only after the hit.
 */
package com.calledex.agency.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AccountModule;
import stubs.server.Backend;
import stubs.server.MainModule;

/** The shared dialogs as the screens open them: home's prompts and the login's slider captcha. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest extends ScreenTestBase {

    /**
     * Returns the first dialog of the given class that is still showing, or null, so a chained
     * findViewById on a missing dialog fails with a NullPointerException.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void homeOffersRealNameAndItsPopupAdvert() throws Exception {
        // A LinkedHashMap keeps the keys in insertion order, matching the JSON fields the backend
        // sends for an advert.
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("id", "ad-1");
        advert.put("pictureUrl", "https://example.org/ad.png");
        advert.put("pageSkipping", "01");
        advert.put("pageLink", "https://example.org/sale");
        advert.put("title", "活动");
        MainModule.adverts.add(advert);
        signIn("13800000003");
        open("/main/MainActivity");

        // Tapping the advert picture must open a screen whose url extra is the advert's pageLink.
        shown(AdvertisingDialog.class).findViewById(R.id.img).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/sale", web.getStringExtra("url"));
        shown(RealNameDialog.class).findViewById(R.id.tv_sure).performClick();
        assertEquals("com.calledex.agency.user.mvp.view.activity.StatusAuthenticationActivity", nextStarted());
    }

    /** Drags the slider's block so that it ends at the fraction of the picture's width. */
    private static void drag(GXVerifyCodeDialog slider, float at) throws InterruptedException {
        // The widths are measured sizes, so the dialog must already be laid out, with the cover
        // picture wider than the block.
        SeekBar bar = slider.findViewById(R.id.seek_bar);
        int cover = slider.findViewById(R.id.iv_cover).getMeasuredWidth();
        int block = slider.findViewById(R.id.iv_block).getMeasuredWidth();
        // The dialog judges the position when tracking stops, so the progress is set between the
        // start and stop callbacks just as a finger drag would.
        slider.onStartTrackingTouch(bar);
        // The block can travel only cover minus block pixels across the whole bar; for cover 300,
        // block 60, max 100 and at 0.5 this gives round(0.5*300*100/240) = round(62.5) = 63.
        bar.setProgress(Math.round(at * cover * bar.getMax() / (cover - block)));
        slider.onStopTrackingTouch(bar);
        // Waits for the backend's verdict on the drag before the caller checks the result.
        waitForAnswers();
    }

    @Test
    public void sliderCaptchaMissedThenSolvedSendsTheSmsCode() throws Exception {
        // The flag is static, so it makes the backend demand the slider for this test's code
        // request.
        AccountModule.captchaOn = true;
        Activity login = open("/user/LoginActivity");
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000004");
        login.findViewById(R.id.ll_verify_code).performClick();
        waitForAnswers();
        GXVerifyCodeDialog slider = shown(GXVerifyCodeDialog.class);
        // The gap is the fraction of the picture's width where the hole sits, the same unit drag
        // takes.
        float gap = AccountModule.openCaptchaGap();

        // Aiming at the far side keeps the miss at least 0.4 of the width away; a gap of 0.3, for
        // example, drags to 0.9.
        drag(slider, gap > 0.5f ? 0.1f : 0.9f);
        assertEquals(View.VISIBLE, slider.findViewById(R.id.tv_fail).getVisibility());
        assertNull(Backend.smsCode("13800000004"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(333)); // the reset after a miss

        drag(slider, gap);
        assertEquals(View.VISIBLE, slider.findViewById(R.id.ll_success).getVisibility());
        assertNotEquals(View.VISIBLE, slider.findViewById(R.id.tv_fail).getVisibility());
        assertNotNull(Backend.smsCode("13800000004"));
    }
}
