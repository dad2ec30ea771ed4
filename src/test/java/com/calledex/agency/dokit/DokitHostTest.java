/*
 * Drives the debug host screen and checks that a custom host picked there is saved to shared
 * preferences and then used by the app's HTTP client. The test first stores a base URL that is not
 * the test backend and resets the client, so a successful request afterwards can only have gone to
 * the newly chosen host.
 */
package com.calledex.agency.dokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;
import app.user.api.UserApi;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.http.ZZHttpClient;
import com.quavania.dokit.activity.DokitHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** The debug host screen: the configured hosts and a custom one; the app's client follows the choice. */
@RunWith(RobolectricTestRunner.class)
public class DokitHostTest extends ScreenTestBase {

    @Test
    public void customHostChosenIsStoredAndUsedByTheHttpClient() throws Exception {
        SpUtils.putString(app, "URL_BASE", "http://127.0.0.1:9/");
        // Resetting the client makes it read the base URL stored just before.
        ZZHttpClient.reset();
        Activity screen = start(new Intent(app, DokitHostActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 0 lists a configured host; row 1 holds the editable custom one.
        assertTrue(texts(row(list, 0)).contains("https://update.example:8812/"));

        View custom = row(list, 1);
        ((EditText) custom.findViewById(R.id.etHost)).setText(Backend.url());
        ((EditText) custom.findViewById(R.id.etHostExt)).setText(Backend.url());
        custom.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        assertEquals(Backend.url(), SpUtils.getString(app, "URL_BASE"));
        assertTrue(SpUtils.getBoolean(app, "IS_CUSTOM_HOST", false));
        // The SMS code showing up in the backend proves the request reached the chosen host.
        api(UserApi.class).sendPhoneCheckCode("13800000009", "86", null, "01").blockingFirst();
        assertNotNull(Backend.smsCode("13800000009"));
    }
}
