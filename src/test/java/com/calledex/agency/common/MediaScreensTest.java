/*
 * Runs three Robolectric scenarios against the media screens, each starting the screen under test
 * from the intent a plain caller activity or a real screen fired. The camera test checks the
 * no-camera notice and that neither taking a picture nor going back returns a photo. The preview
 * test writes a real PNG to the cache directory and measures how the pager's image matrix places
 * it. The last test drives the ID-card picker through its two dialogs, hands back a gallery
 * result, then deletes the picture from the preview and relays the preview's result so the card
 * slot clears.
 */
package com.calledex.agency.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.common.MediaPreviewNavigator;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.mvp.view.CameraActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ID-card camera on a machine without one, and the preview of a chosen picture with its delete. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest extends ScreenTestBase {

    @Test
    public void cameraWithoutACameraSaysSoAndReturnsNothing() throws Exception {
        // A bare Activity is enough as caller; only the intent it records matters, and start2 is
        // expected to launch the camera for a result with request code 102.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.start2(caller, 102);
        Activity camera = start(shadowOf(caller).getNextStartedActivityForResult().intent);
        // Robolectric provides no camera, so the notice must already be up right after the screen
        // starts.
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.camera_take).performClick();
        waitForAnswers();
        // A failed capture must leave no result intent, so the caller would get no file path.
        assertNull(shadowOf(camera).getResultIntent());
        camera.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }

    @Test
    public void previewFitsThePictureCentredOnTheScreen() throws Exception {
        // Writing through ImageIO gives the preview a real decodable file, because the pager loads
        // from the compress path set below.
        File photo = new File(app.getCacheDir(), "wide.png");
        // A 40x10 image is four times wider than tall, so on an upright screen a fit-to-width
        // scale should leave empty bands above and below.
        ImageIO.write(new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPreviewNavigator.getInstance().previewMedia(caller, media, 0);
        Activity pager = start(shadowOf(caller).getNextStartedActivity());
        ImageView view = pager.findViewById(R.id.browesPhotoVideoIv);
        Drawable picture = view.getDrawable();
        RectF shown = new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        // Mapping the drawable's bounds through the image matrix gives where it is actually drawn;
        // a 40x10 image in a 400-wide view, for example, maps to 400x100.
        view.getImageMatrix().mapRect(shown);
        assertEquals(view.getWidth(), shown.width(), 1f);
        // The 1-pixel tolerance absorbs float rounding; centring is checked through centerY rather
        // than top, so it holds whatever the view height is.
        assertEquals(view.getHeight() / 2f, shown.centerY(), 1f);
    }

    @Test
    public void pictureChosenIsPreviewedAndDeleted() throws Exception {
        // With both permissions granted up front, the card click goes straight to the dialogs
        // instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("13800000005");
        Activity screen = open("/user/ForeignIdentityAuthenticationActivity");
        View front = screen.findViewById(R.id.iv_card_front);
        front.performClick();
        // Dialogs appear through posted main-looper work, so the looper is drained before each
        // getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // The result is delivered by hand against the exact intent the screen started, because
        // Robolectric does not route it on its own.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, pickedPicture(picture("passport.jpg")));
        // The image_type tag is what marks the slot as holding a picture; later clicks open the
        // preview instead of the picker.
        assertNotNull(front.getTag(R.id.image_type));

        front.performClick();
        ShadowActivity.IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        Activity pager = start(preview.intent);
        // "1/1" is the pager's page counter for a single picture.
        assertTrue(texts(pager).contains("1/1"));
        pager.findViewById(R.id.ll_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(pager.isFinishing());
        // The pager's result code and intent are handed back to the screen, which is what makes it
        // drop the deleted picture.
        shadowOf(screen).receiveResult(preview.intent, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
        assertNull(front.getTag(R.id.image_type));
    }
}
