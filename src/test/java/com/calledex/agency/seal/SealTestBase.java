package com.calledex.agency.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;
import app.service.ServiceApi;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

import com.yalantis.ucrop.UCrop;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import stubs.server.SealModule;

/** What the seal screen tests share: users with real names, an organisation, and finding lists. */
abstract class SealTestBase extends ScreenTestBase {

    /**
     * Registers 测试科技有限公司 with the signed-in user as its manager: as its legal representative, or
     * (with a legal representative named) as the agent with the representative's letter of authority.
     */
    protected OrgDetailsBean organisation(String legalRealName, String legalIdNumber) {
        OrganizationApi orgs = api(OrganizationApi.class);
        String letter = legalRealName == null ? null
                : api(ServiceApi.class).uploadFile(part("letter.jpg")).blockingFirst().data.getFileId();
        orgs.registerOrgByOcr("测试科技有限公司", "91110000MA0000001X", legalRealName, legalIdNumber,
                legalRealName == null ? "00" : "01", letter, "00", "110000", "01").blockingFirst();
        String userId = SessionManager.getInstance().getUserInfo(app).getUserId();
        return orgs.getOrgListByUser(userId).blockingFirst().data.get(0);
    }

    /** The manager adds the registered phone to the organisation. */
    protected void invite(OrgDetailsBean org, String phone) {
        api(OrganizationApi.class).inviteIntoOrg(null, org.orgId, "", "01", phone, "00").blockingFirst();
    }

    /** Chooses a way to add a seal in the screen's "+" menu. */
    protected static void add(Activity screen, String way) throws InterruptedException {
        screen.findViewById(R.id.fb_add).performClick();
        waitForAnswers();
        tapInDialog(way);
    }

    /** Presses the screen's save button, confirms the success dialog and gives the seal the server now holds. */
    protected static Map<String, Object> save(Activity screen, int button) throws InterruptedException {
        resetClickFilter();
        screen.findViewById(button).performClick();
        waitForAnswers();
        return saved(screen);
    }

    /** Confirms the screen's success dialog and gives the seal the server now holds. */
    protected static Map<String, Object> saved(Activity screen) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(screen.isFinishing());
        return SealModule.seals.get(SealModule.seals.size() - 1);
    }

    /** The list of a screen (or of the part of it in view) built on the app's loading list. */
    protected static RecyclerView list(Activity screen) {
        return list(screen.getWindow().getDecorView());
    }

    protected static RecyclerView list(View view) {
        if (view instanceof LoadingRecyclerView && view.isShown()) {
            return ((LoadingRecyclerView) view).getRecyclerView();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The list shows so many rows, the first of them showing the text. Showing rows lets the list
     * look for a next page, which ends before the test goes on.
     */
    protected static void shows(RecyclerView list, int count, String first) throws InterruptedException {
        assertEquals(count, rows(list));
        assertTrue(texts(row(list, 0)).contains(first));
        waitForAnswers();
    }

    /** Types the keyword in the search box and presses the keyboard's search key. */
    protected static void search(SearchView box, String keyword) throws InterruptedException {
        box.getEditView().setText(keyword);
        box.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForAnswers();
    }

    /** A signing on a platform with the seal, as the platform reports it to the operator. */
    protected static void used(String sealId, String platformCode, String platformName, String userName, String time) {
        used(sealId, platformCode, platformName, userName, time, null);
    }

    protected static void used(String sealId, String platformCode, String platformName, String userName, String time,
                               String userId) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", userId);
        record.put("id", String.valueOf(SealModule.useRecords.size() + 1));
        record.put("sealId", sealId);
        record.put("platformCode", platformCode);
        record.put("platformName", platformName);
        record.put("userName", userName);
        record.put("operation", "签署合同");
        record.put("operationType", "01");
        record.put("createTime", time);
        SealModule.useRecords.add(record);
    }

    /** The rows a list shows, without its load-more row. */
    protected static int rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Scans a seal on the upload screen as a user does: picks the type, takes the photo on the seal
     * camera (the device's camera hands over the picture) and keeps the crop the cropper offers.
     */
    protected void scan(Activity upload, int type) throws Exception {
        choose(upload.findViewById(R.id.sealType), type);
        // The file provider keeps the files directory of the process's first test, which each test renews.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.btn_select_seal).performClick();
        Intent cameraIntent = shadowOf(upload).getNextStartedActivityForResult().intent;
        Activity camera = start(cameraIntent);
        SurfaceView surface = camera.findViewById(R.id.camera_surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        camera.findViewById(R.id.camera_take).performClick();
        waitForAnswers();
        shadowOf(upload).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), SealCamera.photo);
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        waitForAnswers();
    }

    /** The device's camera: the picture it takes is a red seal stamped on white paper. */
    @Implements(Camera.class)
    public static class SealCamera extends ShadowCamera {
        static final byte[] photo = photo();
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(photo, camera);
        }

        private static byte[] photo() {
            BufferedImage paper = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D pen = paper.createGraphics();
            pen.setColor(java.awt.Color.WHITE);
            pen.fillRect(0, 0, 200, 200);
            pen.setColor(new java.awt.Color(220, 40, 30));
            pen.setStroke(new BasicStroke(12));
            pen.drawOval(30, 30, 140, 140);
            pen.fillRect(80, 80, 40, 40);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            try {
                ImageIO.write(paper, "jpg", jpeg);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return jpeg.toByteArray();
        }
    }

    /** The framework's own reading of a picture by its address, in place of the host's blank one. */
    @Implements(MediaStore.Images.Media.class)
    public static class PictureStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Opens the spinner's drop-down and picks the row at the position. */
    protected static void choose(NiceSpinner spinner, int position) throws Exception {
        spinner.performClick();
        java.lang.reflect.Field popup = NiceSpinner.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(spinner)).performItemClick(position);
        waitForAnswers();
    }
}
