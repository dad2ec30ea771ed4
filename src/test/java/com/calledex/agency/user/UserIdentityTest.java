/*
 * Covers identity flows for a signed-in user against the backend in stubs.server: real name,
 * ID-card photos, face check, phone change, third-party binding, messages and the IUserService
 * session provider. Most tests sign in through ScreenTestBase and drive a screen by typing and
 * clicking. They call waitForAnswers so backend replies arrive, then check the server's copy of
 * the user with serverUser and the next started screen. submitRealName is the first step for most
 * flows; faceCheck and the photo steps build on it. Some tests clear the started-activity queue so
 * an earlier launch is not read by mistake. Messages are seeded straight into MainModule.messages
 * and read back from there.
 */
package com.calledex.agency.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.user.event.WeChatAuthEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.user.mvp.view.activity.VerifyTelActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import stubs.server.Backend;
import stubs.server.MainModule;

/** The signed-in user's real-name, face-check, phone-change and bindings screens, and the session provider. */
@RunWith(RobolectricTestRunner.class)
public class UserIdentityTest extends ScreenTestBase {
    /**
     * An 18-character ID number ending in X, so the upper-casing and the cut to length can both be
     * checked.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    private Activity submitRealName(String name, String idNumber) throws InterruptedException {
        Activity screen = open("/user/authentication");
        ((EditText) screen.findViewById(R.id.userName)).setText(name);
        ((EditText) screen.findViewById(R.id.userId)).setText(idNumber);
        // keepUserInfo submits the form; waiting lets the backend's answer reach the screen before
        // the caller checks it.
        screen.findViewById(R.id.keepUserInfo).performClick();
        waitForAnswers();
        return screen;
    }

    @Test
    public void realNameIsStoredUpperCasedThenTheIdentityScreenOpens() throws Exception {
        signIn("13800000001");
        // Lower-casing turns the trailing X into x; the server must still hold the upper-case
        // form.
        Activity screen = submitRealName("张三", ID_NUMBER.toLowerCase());
        assertEquals("张三", serverUser().getRealName());
        assertEquals(ID_NUMBER, serverUser().getIdNumber());
        assertTrue(screen.isFinishing());
        assertEquals("com.calledex.agency.user.mvp.view.activity.IdentityAuthenticationActivity", nextStarted());
    }

    @Test
    public void aPastedIdNumberIsCutToEighteenCharacters() throws Exception {
        signIn("13800000001");
        // Twenty characters go in; only the first 18, equal to ID_NUMBER, reach the server.
        submitRealName("张三", ID_NUMBER + "12");
        assertEquals(ID_NUMBER, serverUser().getIdNumber());
    }

    @Test
    public void anIdNumberHeldByAnotherUserAsksToCallCustomerService() throws Exception {
        signIn("13800000001");
        submitRealName("张三", ID_NUMBER);
        // Drops the identity screen that the first user's submission launched, so it is not read
        // later in this test.
        shadowOf(app).clearNextStartedActivities();
        signIn("13800000002");
        Activity screen = submitRealName("李四", ID_NUMBER);
        // The screen stays open because the number already belongs to the first user.
        assertFalse(screen.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().contains("联系客服"));
        // The second user's real name is still empty on the server, so the refused submission
        // stored nothing.
        assertEquals("", serverUser().getRealName());
    }

    /** The signed-in user's real name is stored, then the face screen runs in the given mode. */
    private Activity faceCheck(String type) throws InterruptedException {
        submitRealName("张三", ID_NUMBER);
        // Discards the identity screen that submitRealName launched, so the next started intent
        // read below is the face screen.
        shadowOf(app).clearNextStartedActivities();
        // Both permissions are granted up front so the face screen does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // The mode travels in the bundle_Type extra; navigation only records the intent, and start
        // then creates the screen from it.
        ARouter.getInstance().build("/user/FaceDiscernActivity").withString("bundle_Type", type).navigation();
        Activity screen = start(shadowOf(app).getNextStartedActivity());
        screen.findViewById(R.id.register).performClick();
        waitForAnswers();
        return screen;
    }

    @Test
    public void aPassedFaceCheckIsRecordedOnTheServer() throws Exception {
        UserInfo user = signIn("13800000001");
        Activity screen = faceCheck("faceVerify");
        assertTrue(screen.isFinishing());
        SessionManager.getInstance().saveUserInfo(app, user);
        assertEquals("01", serverUser().getFaceIdentification());
    }

    /** Types the new phone and its SMS code on the phone-change screen, submits and confirms the notice. */
    private static void changePhoneTo(Activity screen, String phone) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.ed_phone)).setText(phone);
        // tv_code requests an SMS code, and Backend.smsCode then returns the code issued for that
        // phone.
        screen.findViewById(R.id.tv_code).performClick();
        waitForAnswers();
        ((EditText) screen.findViewById(R.id.ed_code)).setText(Backend.smsCode(phone));
        screen.findViewById(R.id.tv_submit).performClick();
        waitForAnswers();
        // The notice appears only after the submit's answer; confirming it leads on to the login
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void phoneChangeAfterAFaceCheckMovesTheAccountAndSignsOut() throws Exception {
        String userId = signIn("13800000001").getUserId();
        faceCheck("phoneVer");
        // In phoneVer mode a passed face check launches the phone-change screen.
        Intent changePhone = shadowOf(app).getNextStartedActivity();
        assertEquals("com.calledex.agency.user.mvp.view.activity.ChangePhoneActivity",
                changePhone.getComponent().getClassName());
        // A non-empty intent_key_mobileVerifyId extra is what carries the face check into the
        // phone change.
        assertFalse(changePhone.getStringExtra("intent_key_mobileVerifyId").isEmpty());

        changePhoneTo(start(changePhone), "13900000009");
        Intent login = nextIntent();
        assertEquals("com.calledex.agency.user.mvp.view.activity.LoginActivity", login.getComponent().getClassName());
        // The old session is cleared and the login field is prefilled with the new number. Signing
        // in with it gives the same user id, so the account moved instead of a new one being made.
        assertNull(SessionManager.getInstance().getUserInfo(app));
        assertEquals("13900000009", ((EditText) start(login).findViewById(R.id.et_mobile)).getText().toString());
        assertEquals(userId, signIn("13900000009").getUserId());
    }

    /** Takes an ID-card photo as the screen asks for it: source dialog, "take photo", tips, camera. */
    private void takePhoto(Activity screen, int view, String name) throws Exception {
        // Camera and storage are granted so no permission prompt breaks the dialog sequence that
        // follows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(view).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The camera started for result is answered with RESULT_OK and a result extra holding the
        // path of a test picture file.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("result", picture(name).getPath()));
    }

    @Test
    public void aLostPhoneIsMovedAfterTheIdCardPhotosAndTheFaceCheck() throws Exception {
        String userId = signIn("13800000001").getUserId();
        submitRealName("张三", ID_NUMBER);
        shadowOf(app).clearNextStartedActivities();
        // The lost-phone check is started directly rather than from the login screen.
        Activity verifyTel = start(new Intent(app, VerifyTelActivity.class));
        ((EditText) verifyTel.findViewById(R.id.et_phoneNum)).setText("13800000001");
        verifyTel.findViewById(R.id.btnCert).performClick();
        waitForAnswers();

        // The ID-card screen is the one that the phone check launched.
        Activity idCard = start(shadowOf(app).getNextStartedActivity());
        ((EditText) idCard.findViewById(R.id.editName)).setText("张三");
        ((EditText) idCard.findViewById(R.id.editIdNumber)).setText(ID_NUMBER);
        takePhoto(idCard, R.id.img_front, "front.jpg");
        takePhoto(idCard, R.id.img_rear, "back.jpg");
        idCard.findViewById(R.id.btnCert).performClick();
        waitForAnswers();
        Intent face = shadowOf(app).getNextStartedActivity();
        // The lost-phone path runs the face check in accountVerify mode, and bundle_fileid1 must
        // be filled, so the photo step passed an id on.
        assertEquals("accountVerify", face.getStringExtra("bundle_Type"));
        assertFalse(face.getStringExtra("bundle_fileid1").isEmpty());

        // Only phone state is added here; camera was already granted by takePhoto.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity faceScreen = start(face);
        faceScreen.findViewById(R.id.register).performClick();
        // startNext opens the screen launched after the face check, and changePhoneTo drives it as
        // in the phoneVer case.
        changePhoneTo(startNext(), "13900000009");
        assertEquals("com.calledex.agency.user.mvp.view.activity.LoginActivity", nextStarted());
        assertEquals(userId, signIn("13900000009").getUserId());
    }

    @Test
    public void idCardPhotosCertifyTheUserAndItsMessageOpensTheCertificates() throws Exception {
        signIn("13800000001");
        submitRealName("张三", ID_NUMBER);
        // The queue was not cleared after submitRealName, so the next started screen is the photo
        // screen it launched.
        Activity photos = start(shadowOf(app).getNextStartedActivity());
        takePhoto(photos, R.id.photoPerson, "front.jpg");
        takePhoto(photos, R.id.photoEmblem, "back.jpg");
        photos.findViewById(R.id.submit).performClick();
        waitForAnswers();
        assertTrue(photos.isFinishing());
        // Status 01 plus a launch of the face screen show that the photos certified the user.
        assertEquals("01", serverUser().getCertificationStatus());
        assertEquals("com.calledex.agency.user.mvp.view.activity.FaceDiscernActivity", nextStarted());

        BaseLoadingActivity messages = (BaseLoadingActivity) open("/user/MessageActivity");
        // Row 0 is the message the certification left; tapping it opens the certificates home.
        row(((com.calledex.agency.common.widget.LoadingRecyclerView) messages.findViewById(R.id.rv_base_list)).getRecyclerView(), 0).performClick();
        assertEquals("com.calledex.agency.cert.mvp.view.activity.CertHomeActivity", nextStarted());
    }

    @Test
    public void theLegalRepresentativesPhotosAreStoredOnTheOrganisation() throws Exception {
        signIn("13800000001");
        submitRealName("张三", ID_NUMBER);
        // Registers an organisation through the API directly, then takes the user's first
        // organisation as the one to photograph for.
        app.org.network.OrganizationApi orgs = api(app.org.network.OrganizationApi.class);
        orgs.registerOrgByOcr("测试单位", "91110000MA01ABCD1X", null, null, "00", null, "00", "110000", null).blockingFirst();
        com.calledex.agency.common.contract.OrgDetailsBean org = orgs.getAllOrgListByUser().blockingFirst().data.get(0);

        // Passing orgInfo makes the same photo screen store the photos on that organisation
        // instead of on the user.
        Activity photos = start(new Intent(app, com.calledex.agency.user.mvp.view.activity.IdentityAuthenticationActivity.class)
                .putExtra("orgInfo", org));
        takePhoto(photos, R.id.photoPerson, "legal-front.jpg");
        takePhoto(photos, R.id.photoEmblem, "legal-back.jpg");
        photos.findViewById(R.id.submit).performClick();
        waitForAnswers();
        // Reloads the organisation so the checks see what the server stored.
        org = orgs.getOrgDetailsById(org.orgId).blockingFirst().data;
        assertNotNull(org.legalRepresentativeDownUrl);
        assertNotNull(org.legalRepresentativeSideDownUrl);
        // Front and back must be stored as two different links.
        assertFalse(org.legalRepresentativeSideDownUrl.equals(org.legalRepresentativeDownUrl));
    }

    @Test
    public void foreignDocumentsGoToManualReview() throws Exception {
        signIn("13800000001");
        submitRealName("张三", ID_NUMBER);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = open("/user/ForeignIdentityAuthenticationActivity");
        // Each slot is filled the same way, but here the tips dialog comes before the source
        // dialog, the reverse of takePhoto's order.
        for (int slot : new int[]{R.id.iv_card_front, R.id.iv_card_back, R.id.iv_card_hand}) {
            screen.findViewById(slot).performClick();
            waitForAnswers();
            ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
            waitForAnswers();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
            waitForAnswers();
            ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
            // slot + ".jpg" gives each slot a distinct picture file named after its view id.
            shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, pickedPicture(picture(slot + ".jpg")));
        }
        screen.findViewById(R.id.btn_commit).performClick();
        waitForAnswers();
        // Foreign documents leave certification status 03, and the dialog title mentions manual
        // review.
        assertEquals("03", serverUser().getCertificationStatus());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString().contains("人工审核"));
    }

    private TextView bindButton(Activity screen) {
        // The bind button of the list's first row, which these tests treat as the WeChat entry.
        return row(screen.findViewById(R.id.recycler), 0).findViewById(R.id.tv_bind);
    }

    @Test
    public void weChatIsBoundThroughItsAuthCallback() throws Exception {
        signIn("13800000001");
        Activity screen = open("/user/ThirdBindActivity");
        assertEquals("去绑定", bindButton(screen).getText().toString());
        resetClickFilter();
        bindButton(screen).performClick();
        // No WeChat client exists under Robolectric, so tapping bind only shows this toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The auth result arrives as an EventBus event with code 0 and an auth code; the open
        // bindings screen binds on it.
        EventBus.getDefault().post(new WeChatAuthEvent(0, "auth-code-1"));
        waitForAnswers();
        assertEquals("已绑定", bindButton(screen).getText().toString());
        // A freshly opened bindings screen also shows bound, so the state is not kept only in the
        // first screen.
        assertEquals("已绑定", bindButton(open("/user/ThirdBindActivity")).getText().toString());
    }

    /**
     * Saves a session user with the given statuses; an empty real name also leaves the ID number
     * empty.
     */
    private UserInfo storedUser(String realName, String certification, String face) {
        UserInfo user = new UserInfo();
        user.setAccessToken("token-1");
        user.setRealName(realName);
        user.setIdNumber(realName.isEmpty() ? "" : ID_NUMBER);
        user.setIdentityType("00");
        user.setCertificationStatus(certification);
        user.setFaceIdentification(face);
        SessionManager.getInstance().saveUserInfo(app, user);
        return user;
    }

    @Test
    public void isLoggedInOpensTheFirstMissingStepAndClearUserInfoOpensLogin() throws Exception {
        // The service is looked up through ARouter by its interface.
        IUserService service = ARouter.getInstance().navigation(IUserService.class);
        String screens = "com.calledex.agency.user.mvp.view.activity.";
        // Each stored user completes one more step. isLoggedIn returns false and opens the first
        // missing step: real name, then ID photos until certification is 01, then face check until
        // faceIdentification is 01. It returns true and opens nothing once all are present.
        storedUser("", "00", "00");
        assertFalse(service.isLoggedIn());
        assertEquals(screens + "StatusAuthenticationActivity", nextStarted());
        storedUser("张三", "00", "00");
        assertFalse(service.isLoggedIn());
        assertEquals(screens + "IdentityAuthenticationActivity", nextStarted());
        storedUser("张三", "01", "00");
        assertFalse(service.isLoggedIn());
        assertEquals(screens + "FaceDiscernActivity", nextStarted());
        storedUser("张三", "01", "01");
        assertTrue(service.isLoggedIn());
        assertNull(nextStarted());

        // clearUserInfo empties the session and opens login.
        service.clearUserInfo();
        assertNull(SessionManager.getInstance().getUserInfo(app));
        assertEquals(screens + "LoginActivity", nextStarted());
    }

    /**
     * Adds an unread message (readType 00) for the user straight into the backend's list, with id
     * "m" + n and title "消息" + n, so rows and read flags can be matched by n.
     */
    private static void message(String userId, int n) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("msgId", "m" + n);
        message.put("userId", userId);
        message.put("msgTitle", "消息" + n);
        message.put("msgContent", "内容" + n);
        message.put("createTime", "2024-01-01 00:00:00");
        message.put("readType", "00");
        message.put("msgType", "01");
        message.put("jumpType", "");
        MainModule.messages.add(message);
    }


    /**
     * Looks up message n by id and reports whether readType became 01; a missing id fails the test
     * instead of returning false.
     */
    private static boolean read(int n) {
        for (Map<String, Object> message : MainModule.messages) {
            if (("m" + n).equals(message.get("msgId"))) {
                return "01".equals(message.get("readType"));
            }
        }
        throw new AssertionError("no message " + n);
    }

    @Test
    public void messagesShowNewestFirstAndAreAllMarkedRead() throws Exception {
        String userId = signIn("13800000001").getUserId();
        for (int n = 1; n <= 20; n++) {
            message(userId, n);
        }
        BaseLoadingActivity screen = (BaseLoadingActivity) open("/user/MessageActivity");
        RecyclerView list = layOut(((com.calledex.agency.common.widget.LoadingRecyclerView) screen.findViewById(R.id.rv_base_list)).getRecyclerView());
        // Only 15 of the 20 messages are loaded, so the list's first page holds 15 rows.
        assertEquals(15, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        TextView first = row(list, 0).findViewById(R.id.title);
        // Newest first: message 20 heads the list.
        assertEquals("消息20", first.getText().toString());

        // The title bar's right button marks all 20 as read, including the five that were never
        // loaded.
        screen.getTitleBar().getRightView().performClick();
        waitForAnswers();
        for (int n = 1; n <= 20; n++) {
            assertTrue(read(n));
        }
        assertEquals("消息全部已读", ShadowToast.getTextOfLatestToast());
    }
}
