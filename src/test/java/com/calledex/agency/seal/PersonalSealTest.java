package com.calledex.agency.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.R;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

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
    private static final String ID_NUMBER = "11010519491231002X";

    @Test
    public void aSealMadeFromTheRealNameListsOnTheHomeAndADeletedOneMovesToTheVoidRecords() throws Exception {
        person("13800000001", "张三", ID_NUMBER);
        Activity home = open("/seal/PersonSealHomeActivity");
        home.findViewById(R.id.fb_add).performClick();
        waitForAnswers();
        tapInDialog("制作印章");
        Activity make = startNext();
        choose(make.findViewById(R.id.sealType), 0);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        make.findViewById(R.id.apply).performClick();
        waitForAnswers();
        tapInDialog("确定");

        Map<String, Object> seal = SealModule.seals.get(0);
        assertEquals("张三", seal.get("sealName"));
        assertEquals("01", seal.get("makeType"));
        home = open("/seal/PersonSealHomeActivity");
        RecyclerView list = list(home);
        assertEquals(1, rows(list));

        tap(row(list, 0), "删除");
        tapInDialog("删除");
        assertEquals("01", seal.get("invalid"));
        assertEquals(0, rows(list));

        tap(home.getWindow().getDecorView(), "作废记录");
        assertEquals(1, rows(list(startNext())));
    }

    @Test
    public void aNameOfOtherThanTwoToFourChineseCharactersIsRefusedForAGeneratedSeal() throws Exception {
        person("13800000001", "Zhang San", ID_NUMBER);
        Activity home = open("/seal/PersonSealHomeActivity");
        home.findViewById(R.id.fb_add).performClick();
        waitForAnswers();
        tapInDialog("制作印章");
        assertEquals("您的姓名不符合制作要求，请选择其他方式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void aDrawnSignatureIsSavedAsATransparentPictureAndMadeASeal() throws Exception {
        person("13800000001", "张三", ID_NUMBER);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = open("/seal/PersonSealHomeActivity");
        home.findViewById(R.id.fb_add).performClick();
        waitForAnswers();
        tapInDialog("手写签名");
        Activity pad = startNext();
        View signaturePad = pad.findViewById(R.id.signature_pad);
        long time = android.os.SystemClock.uptimeMillis();
        signaturePad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i < 10; i++) {
            signaturePad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 20, android.view.MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 5, 0));
        }
        signaturePad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 200, android.view.MotionEvent.ACTION_UP, 160, 70, 0));
        resetClickFilter();
        pad.findViewById(R.id.keep).performClick();
        waitForAnswers();
        tapInDialog("确定");
        assertTrue(pad.isFinishing());

        Map<String, Object> seal = SealModule.seals.get(0);
        assertEquals("11", seal.get("sealType"));
        BufferedImage picture = ImageIO.read(new URL((String) seal.get("sealImageUrl")));
        assertEquals(300, picture.getWidth());
        assertEquals(0, picture.getRGB(299, 119) >>> 24);
    }

    @Test
    @Config(shadows = {SealCamera.class, PictureStore.class})
    public void aScannedSealIsCleanedCheckedByTheServerAndSaved() throws Exception {
        person("13800000001", "张三", ID_NUMBER);
        Activity home = open("/seal/PersonSealHomeActivity");
        home.findViewById(R.id.fb_add).performClick();
        waitForAnswers();
        tapInDialog("扫描印章");
        Activity upload = startNext();
        scan(upload, 1);
        upload.findViewById(R.id.apply).performClick();
        waitForAnswers();
        tapInDialog("确定");
        assertTrue(upload.isFinishing());
        Map<String, Object> seal = SealModule.seals.get(0);
        assertEquals("12", seal.get("sealType"));
        assertEquals("02", seal.get("makeType"));
        BufferedImage picture = ImageIO.read(new URL((String) seal.get("sealImageUrl")));
        assertEquals(180, picture.getWidth());
        assertEquals(0, picture.getRGB(0, 0) >>> 24);
        assertEquals(0xFF, picture.getRGB(90, 90) >>> 24);
    }
}
