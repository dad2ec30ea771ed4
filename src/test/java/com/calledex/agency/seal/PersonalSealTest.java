/*
 * Tests the signed-in user's personal seal screens under Robolectric by driving real views and
 * then checking what the stub server's SealModule now holds. Each test first makes a verified
 * user, either through homeAdding, which also opens the seal home and picks one way from the "+"
 * menu, or through sealUsedOnTwoPlatforms, which builds a seal and its use records directly
 * through the APIs. The shared helpers in SealTestBase wait for the server's answers after each
 * action, so every assertion sees settled state.
 */
package com.calledex.agency.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.service.ServiceApi;

import com.calledex.agency.R;
import com.calledex.agency.seal.mvp.view.activity.PersonalSealSearchUseRecordActivity;

import gardetro.GardeTro;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SealModule;

/** The signed-in user's own seals: the list, making one from the real name, and what was deleted. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSealTest extends SealTestBase {
    /**
     * Only passed on to verifiedUser, so every user made here carries the same identity number.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    /** The signed-in user's seal home with one way of the "+" menu chosen. */
    private Activity homeAdding(String realName, String way) throws Exception {
        verifiedUser("13800000001", realName, ID_NUMBER);
        // Granted before the home opens, so the permission is already held by the time a way is
        // chosen from the menu.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = open("/seal/PersonSealHomeActivity");
        add(home, way);
        return home;
    }

    @Test
    public void aSealMadeFromTheRealNameListsOnTheHomeAndADeletedOneMovesToTheVoidRecords() throws Exception {
        homeAdding("张三", "制作印章");
        // The screen that the menu choice started.
        Activity make = startNext();
        choose(make.findViewById(R.id.sealType), 0);
        // save returns the last map in SealModule.seals, which is the seal just made; makeType
        // "01" marks one generated from the name.
        Map<String, Object> seal = save(make, R.id.apply);
        assertEquals("张三", seal.get("sealName"));
        assertEquals("01", seal.get("makeType"));
        // Opened again so that its list is loaded after the seal exists.
        Activity home = open("/seal/PersonSealHomeActivity");
        RecyclerView list = list(home);
        assertEquals(1, rows(list));

        tap(row(list, 0), "删除");
        tapInDialog("删除");
        // Deleting does not remove the map from the server: the same object gets invalid "01", so
        // the earlier reference shows the change while the list drops to zero rows.
        assertEquals("01", seal.get("invalid"));
        assertEquals(0, rows(list));

        // The link is found by its text anywhere in the window, and the screen it opens lists the
        // one voided seal.
        tap(home.getWindow().getDecorView(), "作废记录");
        assertEquals(1, rows(list(startNext())));
    }

    @Test
    public void aNameOfOtherThanTwoToFourChineseCharactersIsRefusedForAGeneratedSeal() throws Exception {
        // Given a name in Latin letters, the app shows the toast, and nextStarted being null shows
        // that no make screen was started.
        homeAdding("Zhang San", "制作印章");
        assertEquals("您的姓名不符合制作要求，请选择其他方式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void aDrawnSignatureIsSavedAsATransparentPictureAndMadeASeal() throws Exception {
        homeAdding("张三", "手写签名");
        Activity pad = startNext();
        View signaturePad = pad.findViewById(R.id.signature_pad);
        long time = SystemClock.uptimeMillis();
        // Every event shares the same down time; the stroke starts at (20,20).
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i < 10; i++) {
            // Each of the nine moves steps 15 right and 5 down every 20 ms; for example, i=9 gives
            // (155,65) at 180 ms.
            signaturePad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 5, 0));
        }
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 160, 70, 0));
        Map<String, Object> seal = save(pad, R.id.keep);
        assertEquals("11", seal.get("sealType"));
        BufferedImage picture = ImageIO.read(new URL((String) seal.get("sealImageUrl")));
        assertEquals(300, picture.getWidth());
        // The alpha byte (ARGB >>> 24) at (299,119) is 0, far from the stroke, which stays within
        // x 20..160 and y 20..70, so untouched paper stays transparent.
        assertEquals(0, picture.getRGB(299, 119) >>> 24);
    }

    /**
     * The shadows make the camera hand over a JPEG of a red ring and square on white, and let
     * MediaStore decode the picture at its URI.
     */
    @Test
    @Config(shadows = {SealCamera.class, PictureStore.class})
    public void aScannedSealIsCleanedCheckedByTheServerAndSaved() throws Exception {
        homeAdding("张三", "扫描印章");
        Activity upload = startNext();
        scan(upload, 1);
        Map<String, Object> seal = save(upload, R.id.apply);
        assertEquals("12", seal.get("sealType"));
        assertEquals("02", seal.get("makeType"));
        BufferedImage picture = ImageIO.read(new URL((String) seal.get("sealImageUrl")));
        // The 200-pixel photo comes back 180 pixels wide after cropping and server processing.
        assertEquals(180, picture.getWidth());
        assertEquals(0, picture.getRGB(0, 0) >>> 24);
        // The white corner is now transparent while the middle stays fully opaque, so only the
        // stamp survives.
        assertEquals(0xFF, picture.getRGB(90, 90) >>> 24);
    }

    /** A personal seal of the signed-in user, used on two platforms. */
    private String sealUsedOnTwoPlatforms() {
        verifiedUser("13800000001", "张三", ID_NUMBER);
        // Builds the seal through the APIs instead of the screens: the picture is uploaded first
        // and its file id goes to addPersonSeal.
        String fileId = api(ServiceApi.class).uploadFile(part("seal.png")).blockingFirst().data.getFileId();
        api(GardeTro.class).addPersonSeal(fileId, "12", "01").blockingFirst();
        // Index 0 is this test's only seal.
        String sealId = (String) SealModule.seals.get(0).get("sealId");
        used(sealId, "P1", "交易平台甲", "张三", "2026-01-05 10:00:00");
        used(sealId, "P2", "采购平台乙", "张三", "2026-02-10 10:00:00");
        return sealId;
    }

    @Test
    public void aSealsUseRecordsShowByPlatformAndSearch() throws Exception {
        sealUsedOnTwoPlatforms();
        RecyclerView seals = list(open("/seal/PersonSealHomeActivity"));
        row(seals, 0).performClick();
        Activity records = startNext();
        RecyclerView list = list(records);
        assertEquals(2, rows(list));

        // The keyword matches only the first platform's name.
        search(records.findViewById(R.id.sv_search), "交易");
        shows(list, 1, "交易平台甲");
        // Cancelling the search brings back both records.
        tap(records.findViewById(R.id.sv_search), "取消");
        assertEquals(2, rows(list));
        filter(records, "采购平台乙");
        shows(list, 1, "采购平台乙");
    }

    @Test
    public void theUseRecordSearchFindsByPlatformName() throws Exception {
        String sealId = sealUsedOnTwoPlatforms();
        // Opens the search screen directly; it needs the seal's id as an extra.
        Activity search = start(new Intent(app, PersonalSealSearchUseRecordActivity.class).putExtra("sealId", sealId));
        ((EditText) search.findViewById(R.id.editText)).setText("采购");
        // A real sleep, so that work the text change delays by time has run before waitForAnswers
        // collects the answers.
        Thread.sleep(600);
        waitForAnswers();
        shows(list(search), 1, "采购平台乙");
    }
}
