/*
 * Checks how the main screen applies a campaign skin that the backend in stubs.server hands out
 * through the static Store.skin record. publish builds a resource zip in memory, with a manifest
 * text and one 7x7 PNG named homeSelected.png, then serves it through StartModule and stores a
 * skin record pointing at it. clearSkin drops that record after each test. The grey case signs in
 * and opens the main screen directly. Pack cases go through two splash launches before reading the
 * home tab. A tab picture 7 pixels wide is the marker for the pack's image.
 */
package com.calledex.agency.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.SpUtils;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.splash.SplashActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StartModule;
import stubs.server.Store;

/** The campaign skin the start fetches: grey screens for type 00, else the pictures and colours of its pack. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest extends ScreenTestBase {
    /**
     * Start time of every published skin; also passed as the end time to make a skin whose window
     * has already closed.
     */
    private static final String NOW = "2000-01-01 00:00:00";
    /**
     * End time far enough ahead that a skin using it stays within its window while the tests run.
     */
    private static final String LATER = "2099-12-31 23:59:59";

    /**
     * Runs after each test: Store.skin is static, so a skin published in one test would otherwise
     * still be served in the next.
     */
    @After
    public void clearSkin() {
        Store.skin = null;
    }

    /**
     * Uses a manifest that sets the selected tab title colour and the home banner's title colours,
     * so the colour assertions have a value to find.
     */
    private static void publish(String type, String endTime) throws Exception {
        publish(type, endTime, "{\"tabbar\":{\"selTitleColor\":\"#FF123456\"},\n"
                + "\"home\":{\"banner\":{\"navTitleColor\":\"#FFFFFFFF\",\"navSubTitleColor\":\"#FFEEEEEE\"}}}");
    }

    /**
     * The record keys are the fields read from the start response; LinkedHashMap keeps them in
     * insertion order.
     */
    private static void publish(String type, String endTime, String manifest) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("manifest.txt"));
            out.write(manifest.getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("homeSelected.png"));
            // A blank 7x7 RGB image; only its width is checked, and 7 is the value that tells it
            // from the default tab picture.
            ImageIO.write(new BufferedImage(7, 7, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // The bytes are read only after try-with-resources has closed the stream, because closing
        // writes the zip's trailing directory; before that they are not a complete archive.
        Map<String, Object> skin = new LinkedHashMap<>();
        skin.put("id", "skin-1");
        skin.put("activityType", type);
        // activityResource holds whatever StartModule.serve returns for res.zip, which is how the
        // pack reaches the app.
        skin.put("activityResource", StartModule.serve("res.zip", zip.toByteArray()));
        skin.put("startTime", NOW);
        skin.put("endTime", endTime);
        Store.skin = skin;
    }

    /** Two launches (the first fetches the skin, the second loads it), then the home screen. */
    private Activity launchTwiceToHome() throws Exception {
        // Marks the agreement as accepted and open_first as false, so the splash takes the
        // returning-user path without the dialog or welcome pages.
        SpUtils.putBoolean(app, "sp_user_protocol", true);
        SpUtils.putBoolean(app, "open_first", false);
        signIn("13800000002");
        start(new Intent(app, SplashActivity.class));
        start(new Intent(app, SplashActivity.class));
        // startNext opens the screen the second splash launched, which callers treat as home.
        return startNext();
    }

    private static View homeTab(Activity home) {
        // The home tab is found by its view tag "0" anywhere under the window's decor view.
        return home.getWindow().getDecorView().findViewWithTag("0");
    }

    private static int tabPictureWidth(Activity home) {
        // The casts assume the tab image holds a BitmapDrawable. The result is that bitmap's pixel
        // width, which is 7 only when the pack picture was applied.
        return ((BitmapDrawable) ((ImageView) homeTab(home).findViewById(R.id.tab_image)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void greySkinTurnsTheHomeScreenGrey() throws Exception {
        publish("00", LATER);
        signIn("13800000002");
        Activity home = open("/main/MainActivity");
        // Type 00 is checked only through the decor view's layer type being hardware; no pixel
        // colours are inspected.
        assertEquals(View.LAYER_TYPE_HARDWARE, home.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void packSkinShowsItsTabPictureAndColourWithinItsTime() throws Exception {
        publish("01", LATER);
        Activity home = launchTwiceToHome();
        assertEquals(7, tabPictureWidth(home));
        // 0xFF123456 is the int form of the manifest's selTitleColor "#FF123456".
        assertEquals(0xFF123456, ((TextView) homeTab(home).findViewById(R.id.tab_text)).getCurrentTextColor());
    }

    @Test
    public void packSkinWithoutAHomeSectionStillColoursTheTab() throws Exception {
        // Manifest with only the tabbar section, so a missing home section must not stop the tab
        // colour from applying.
        publish("01", LATER, "{\"tabbar\":{\"selTitleColor\":\"#FF123456\"}}");
        Activity home = launchTwiceToHome();
        assertEquals(0xFF123456, ((TextView) homeTab(home).findViewById(R.id.tab_text)).getCurrentTextColor());
    }

    @Test
    public void packSkinOutsideItsTimeKeepsTheDefaultLook() throws Exception {
        // endTime equals NOW, the same as the start time, so the skin's window is already over
        // when the app checks it.
        publish("01", NOW);
        Activity home = launchTwiceToHome();
        assertNotEquals(7, tabPictureWidth(home));
        // Outside the window, the tab text keeps the app's tab_selected_title colour resource.
        assertEquals(app.getColor(R.color.tab_selected_title),
                ((TextView) homeTab(home).findViewById(R.id.tab_text)).getCurrentTextColor());
    }
}
