/*
 * Exercises the personal tab and the profile screens against the stub backend, reading results
 * both from the screens' text and from the server's copy of the user. certifiedUser runs the real
 * name check, two ID photo uploads and the face check through the app's own API interfaces, in the
 * order the server expects. It then stores the server's user in the session so screens open in the
 * certified state. Most tests then open a screen, use tap to start the editor that a row launches,
 * fill it, submit, and wait for the answers before asserting.
 */
package com.calledex.agency.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import app.service.ServiceApi;
import app.user.api.UserApi;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.my.ui.fragment.activity.PhoneVerificationActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import stubs.server.Backend;

/** The "my" tab, the profile it opens and the profile's editors. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends ScreenTestBase {
    /**
     * One ID number is shared by the certification, the ID-number editor test and the masked-text
     * checks, so they all agree on the shown form.
     */
    private static final String ID_NUMBER = "11010519491231002X";
    /**
     * Package prefix of the profile screens, joined with a simple class name to compare against
     * started activity names.
     */
    private static final String SCREENS = "com.calledex.agency.my.ui.fragment.activity.";

    /** Signs in and completes the real name, ID photos and face check through the app's calls. */
    private void certifiedUser(String phone) throws Exception {
        signIn(phone);
        UserApi users = api(UserApi.class);
        // The real name and ID number go in first; the later steps in this method use the same
        // pair.
        users.checkIdentityInfo("张三", ID_NUMBER, "00", null, null).blockingFirst();
        // Holds the two file ids returned by the uploads, front then back, which
        // authenticateIdentity takes in that order.
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            File photo = picture("id" + i + ".jpg");
            // Each picture is sent as a multipart form part named "file" with a JPEG media type,
            // and the id comes from the upload answer's data.
            ids[i] = api(ServiceApi.class).uploadFile(MultipartBody.Part.createFormData("file", photo.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), photo))).blockingFirst().data.getFileId();
        }
        users.authenticateIdentity(ids[0], ids[1]).blockingFirst();
        // The certify id returned by the face-check start is passed straight to the describe call,
        // which depends on it.
        String certifyId = users.initFaceVerify("s", "meta", "张三", ID_NUMBER).blockingFirst().data;
        users.describeFaceVerify(certifyId, "s").blockingFirst();
        users.setFaceIdentification("01").blockingFirst();
        // The session still holds the user from sign-in; saving the server's current user lets the
        // screens show the certified state.
        SessionManager.getInstance().saveUserInfo(app, serverUser());
    }

    /** Taps a row and starts the screen it asks for. */
    private Activity tap(Activity screen, int row) throws Exception {
        // The click only asks for the next screen, and startNext starts the activity that was
        // requested and returns it.
        screen.findViewById(row).performClick();
        return startNext();
    }

    @Test
    public void myTabShowsTheServersUserAndOpensItsRows() throws Exception {
        // A certified user is needed for the hidden identity row and the real-name icon asserted
        // below.
        certifiedUser("13800000001");
        View my = mainTab(R.id.tab_my, "MyFragment").getView();
        // Name and masked phone are expected as adjacent texts in the header.
        assertTrue(texts(my).contains("张三\n138****0001"));
        // The identity check row is hidden once certification is complete.
        assertEquals(View.GONE, my.findViewById(R.id.identityTest).getVisibility());
        // The real-name badge is checked by the resource it was created from, since drawables
        // cannot be compared directly.
        assertEquals(R.mipmap.real_name, shadowOf(((ImageView) my.findViewById(R.id.isRealName)).getDrawable()).getCreatedFromResId());
        // The hint is read from the root view because it may sit outside the fragment's own view.
        assertTrue(texts(my.getRootView()).contains("点击头像可编辑个人信息"));

        // Each row's view id name is paired with the class name of the screen it should start.
        String[][] rows = {{"rl_header", SCREENS + "PersonInfoActivity"},
                {"topupAccount", "com.calledex.agency.payment.mvp.view.activity.PaymentAccountListActivity"},
                {"activationKey", "com.calledex.agency.payment.mvp.view.activity.KeyActivity"},
                {"setting", SCREENS + "SettingActivity"}, {"operationRecord", SCREENS + "UserRecordActivity"},
                {"commonQuestion", "com.calledex.agency.service.mvp.view.activity.PublicWebActivity"}};
        for (String[] row : rows) {
            // Resolves each view id from its name at run time, so the table above can hold plain
            // strings.
            my.findViewById(app.getResources().getIdentifier(row[0], "id", app.getPackageName())).performClick();
            // The row name is the assertion message, so a failure points to the row that started
            // the wrong screen.
            assertEquals(row[0], row[1], nextStarted());
        }
        my.findViewById(R.id.myKf).performClick();
        // The customer service dialog is posted to the main looper, so the looper is drained
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-000-0000"));
        // The dial button is expected to hand off to the dialer, not to place the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.callService).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the service number exactly as the dialog shows it.
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void theHeaderOpensTheProfileWhoseRowsOpenTheirScreens() throws Exception {
        certifiedUser("13800000001");
        mainTab(R.id.tab_my, "MyFragment").getView().findViewById(R.id.rl_header).performClick();
        // Starts the profile screen that the header click requested.
        Activity profile = startNext();
        String shown = texts(profile);
        // The profile masks the ID number, keeping the first three and last four characters, while
        // the phone and name appear in full.
        assertTrue(shown.contains("110***********002X") && shown.contains("13800000001") && shown.contains("张三"));
        // Both status labels come from the certified user: the ID photos uploaded and the profile
        // marked complete.
        assertTrue(shown.contains("已上传") && shown.contains("已完善"));

        profile.findViewById(R.id.ll_phone).performClick();
        Intent phoneCheck = shadowOf(app).getNextStartedActivity();
        assertEquals(SCREENS + "PhoneVerificationActivity", phoneCheck.getComponent().getClassName());
        // The phone row passes bundle_type 1 to the verification screen; the cancellation flow in
        // the settings tests uses the same screen with other text.
        assertEquals(1, phoneCheck.getIntExtra("bundle_type", 0));
        profile.findViewById(R.id.ll_avater).performClick();
        assertEquals(SCREENS + "AvatarPreviewActivity", nextStarted());
        profile.findViewById(R.id.ll_other).performClick();
        assertEquals(SCREENS + "OtherInfoActivity", nextStarted());
        profile.findViewById(R.id.ll_id_card).performClick();
        // The ID card row leads to the identity screen in the user module rather than to a profile
        // screen.
        assertEquals("com.calledex.agency.user.mvp.view.activity.IdentityAuthenticationActivity", nextStarted());
        profile.findViewById(R.id.ll_face).performClick();
        // Because certifiedUser finished the face check, tapping that row starts nothing.
        assertNull("the face check is done", nextStarted());
    }

    @Test
    public void eachProfileFieldIsSavedAndShownBack() throws Exception {
        signIn("13800000001");
        // The profile is opened by route path, not by class, after a plain sign-in without
        // certification.
        Activity profile = open("/my/PersonInfoActivity");

        Activity editor = tap(profile, R.id.ll_effectiveDate);
        // The validity date is chosen in a date picker dialog that this field opens.
        editor.findViewById(R.id.effectiveData).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months count from zero, so month index 5 is saved and shown as the sixth
        // month.
        views(picker, DatePicker.class).get(0).updateDate(2035, 5, 30);
        // The first button of the picker dialog is taken as its confirm button.
        views(picker, Button.class).get(0).performClick();
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();

        editor = tap(profile, R.id.ll_email);
        // Submitting with an empty email is refused with a toast, and the editor stays open for
        // input.
        editor.findViewById(R.id.completion).performClick();
        assertEquals("请填写电子邮箱", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.email)).setText("zs@example.com");
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();

        // The name editor reuses the email field's view id, so the same id is filled for name and
        // ID number.
        editor = tap(profile, R.id.userName);
        ((EditText) editor.findViewById(R.id.email)).setText("李四");
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();
        editor = tap(profile, R.id.idNumber);
        ((EditText) editor.findViewById(R.id.email)).setText(ID_NUMBER);
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();
        // Reopens the ID number editor and submits it without changes, which must keep the saved
        // number rather than clear it.
        editor = tap(profile, R.id.idNumber);
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();

        // Reads the user back from the stub server, so each editor is known to have sent its value
        // and not only to have shown it.
        UserInfo user = serverUser();
        assertEquals("2035-06-30", user.getTermOfValidity());
        assertEquals("zs@example.com", user.getEmail());
        assertEquals("李四", user.getRealName());
        assertEquals(ID_NUMBER, user.getIdNumber());
        // Date, email and masked ID number are expected as adjacent texts in that order on the
        // profile.
        assertTrue(texts(profile).contains("2035-06-30\nzs@example.com\n110***********002X"));
        assertTrue(texts(profile).contains("李四"));
    }

    @Test
    public void educationAndDegreeAreChosenFromTheirLists() throws Exception {
        signIn("13800000001");
        Activity profile = open("/my/PersonInfoActivity");
        Activity other = tap(profile, R.id.ll_other);
        Activity editor = tap(other, R.id.ll_education);
        // Row 5 of the education list is the choice the assertion below expects to be saved.
        row(editor.findViewById(R.id.recycler), 5).performClick();
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();
        editor = tap(other, R.id.ll_academic_degree);
        // Row 1 of the degree list is the choice the assertion below expects to be saved.
        row(editor.findViewById(R.id.recycler), 1).performClick();
        editor.findViewById(R.id.completion).performClick();
        waitForAnswers();

        assertEquals("本科", serverUser().getEducation());
        assertEquals("硕士", serverUser().getAcademicDegree());
        // The other-info screen lists the degree before the education.
        assertTrue(texts(other).contains("硕士\n本科"));
        // With both fields set, the profile reports the extra information as complete.
        assertTrue(texts(profile).contains("已完善"));
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        signIn("13800000001");
        Activity preview = tap(open("/my/PersonInfoActivity"), R.id.ll_avater);
        // Permissions are granted before tapping, so the picker does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.widget_right_image).performClick();
        waitForAnswers();
        // Chooses the gallery option in the photo source dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_photo).performClick();
        waitForAnswers();
        // Captures the gallery request so the same intent can be answered with a result below.
        ShadowActivity.IntentForResult gallery = shadowOf(preview).getNextStartedActivityForResult();
        File photo = picture("me.jpg");
        // Feeds the picked file back as an OK result, which starts the upload.
        shadowOf(preview).receiveResult(gallery.intent, Activity.RESULT_OK, pickedPicture(photo));
        waitForAnswers();

        String avatar = serverUser().getHeadPortraitUrl();
        // Downloads the stored avatar from its URL and compares the bytes with the picked file, so
        // the upload is checked end to end.
        try (InputStream served = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
        // The session's copy of the user must carry the same avatar URL as the server.
        assertEquals(avatar, SessionManager.getInstance().getUserInfo(app).getHeadPortraitUrl());
    }

    @Test
    public void theCurrentPhonesCodeLeadsToThePhoneChange() throws Exception {
        signIn("13800000001");
        Activity check = tap(open("/my/PersonInfoActivity"), R.id.ll_phone);
        // The verification screen shows the current phone masked.
        assertTrue(texts(check).contains("138****0001"));
        check.findViewById(R.id.tv_code).performClick();
        waitForAnswers();
        ((EditText) check.findViewById(R.id.ed_code)).setText(Backend.smsCode("13800000001"));
        check.findViewById(R.id.tv_submit).performClick();
        waitForAnswers();
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals("com.calledex.agency.user.mvp.view.activity.ChangePhoneActivity", change.getComponent().getClassName());
        // The phone-change screen gets a non-empty verification id from the passed check.
        assertFalse(change.getStringExtra("intent_key_mobileVerifyId").isEmpty());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        signIn("13800000001");
        // The screen is started directly with the same bundle_type the profile row passes.
        Activity check = start(new Intent(app, PhoneVerificationActivity.class).putExtra("bundle_type", 1));
        check.findViewById(R.id.tv_code).performClick();
        waitForAnswers();
        String code = Backend.smsCode("13800000001");
        ((EditText) check.findViewById(R.id.ed_code)).setText(code.equals("000000") ? "111111" : "000000");
        check.findViewById(R.id.tv_submit).performClick();
        // A wrong code starts no screen and shows an error toast.
        assertNull(nextStarted());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused attempt leaves the issued code unchanged, so the user can still enter the
        // right one.
        assertEquals(code, Backend.smsCode("13800000001"));
    }
}
