/*
 * Checks the update prompt on the home and login screens when the backend in stubs.server offers a
 * release. StartModule.release registers a version, its notes and the APK bytes. prompt finds the
 * dialog fragment tagged update_dialog, or returns null when there is none. Downloads are checked
 * in the download folder under FileUtil.getSDPath, and failures through the latest toast. The test
 * without a release relies on no newer version being offered by default.
 */
package com.calledex.agency.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calledex.agency.ScreenTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StartModule;

/** The update check the home and login screens run on resume, against the backend's releases. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends ScreenTestBase {
    /**
     * Payload of the offered release; the downloaded file must match it byte for byte.
     */
    private static final byte[] APK = "PK-new-release".getBytes(StandardCharsets.UTF_8);

    private Dialog prompt(FragmentActivity screen) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("update_dialog");
        // Null either when no fragment was added under the tag or when getDialog gives none.
        return dialog == null ? null : dialog.getDialog();
    }

    @Test
    public void newerReleaseIsOfferedWithItsNotesAndItsApkDownloaded() throws Exception {
        StartModule.release("2.1.0", "修复了若干问题", APK);
        signIn("13800000001");
        FragmentActivity home = (FragmentActivity) open("/main/MainActivity");
        Dialog prompt = prompt(home);
        // The release notes and the version string must each appear somewhere among the dialog's
        // texts.
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("修复了若干问题"));
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("2.1.0"));

        prompt.findViewById(R.id.btn_update).performClick();
        // Waiting lets the download finish before the folder is listed.
        waitForAnswers();
        // listFiles returns null when the path is not a directory, so a missing folder makes the
        // next line throw rather than fail its assertion.
        File[] downloads = new File(FileUtil.getSDPath(app), "download").listFiles();
        assertEquals(1, downloads.length);
        assertArrayEquals(APK, Files.readAllBytes(downloads[0].toPath()));
    }

    @Test
    public void sameVersionOnLoginShowsNothing() throws Exception {
        FragmentActivity login = (FragmentActivity) open("/user/LoginActivity");
        assertNull(prompt(login));
    }

    @Test
    public void anIgnoredReleaseIsNotOfferedAgain() throws Exception {
        StartModule.release("2.1.0", "修复了若干问题", APK);
        // Ignoring on one login screen must be remembered, so a freshly opened login screen gets
        // no prompt.
        prompt((FragmentActivity) open("/user/LoginActivity")).findViewById(R.id.tv_ignore).performClick();
        waitForAnswers();
        assertNull(prompt((FragmentActivity) open("/user/LoginActivity")));
    }

    @Test
    public void failedDownloadShowsItsToast() throws Exception {
        StartModule.release("2.1.0", "修复了若干问题", APK);
        // An empty file is written where the download folder would go, so the APK cannot be saved
        // there and the download fails.
        Files.write(new File(FileUtil.getSDPath(app), "download").toPath(), new byte[0]);
        FragmentActivity login = (FragmentActivity) open("/user/LoginActivity");
        prompt(login).findViewById(R.id.btn_update).performClick();
        waitForAnswers();
        assertEquals("下载更新失败,请重试", ShadowToast.getTextOfLatestToast());
    }
}
