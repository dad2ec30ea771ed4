/*
 * Drives the certificate PIN screens under Robolectric against the stub backend. Each test signs a
 * user in, opens a screen by its ARouter route, types six digits into the security code view and
 * taps, then waits for the stub's answers before reading the prompt, the latest toast or the
 * latest dialog. PIN results are checked twice: on screen, and on the server through the
 * verification call, so a right prompt cannot hide an unchanged PIN. Fingerprint tests enrol a
 * finger on the shadow sensor before opening any screen, because without it the PIN screen leaves
 * out its password-manager link.
 */
package com.calledex.agency.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.common.DigestUtil;

import cert.api.CertApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.cert.mvp.view.activity.PasswordManagerActivity;
import com.calledex.agency.common.util.FingerPrintManager;
import com.calledex.agency.common.widget.SecurityCodeView;
import com.calledex.agency.scan.bean.QrCodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import api.ScanApiService;
import session.SessionManager;
import stubs.server.Backend;
import stubs.server.ScanModule;

/** The certificate PIN: set, checked, changed and reset by SMS; fingerprint use after a PIN check; the PIN dialog. */
@RunWith(RobolectricTestRunner.class)
public class CertPasswordTest extends CertTestBase {
    /**
     * Every helper and test uses this one number, so the PIN that userWithPin stores is the same
     * one that serverHolds checks.
     */
    private static final String PHONE = "13800000001";

    /** A signed-in user whose PIN the server holds, as the session knows after setting it. */
    private void userWithPin(String pin) {
        signIn(PHONE);
        // The PIN is sent in digested form, the same form serverHolds uses, and blockingFirst
        // waits for the stub's answer so the PIN exists before any screen opens.
        api(CertApi.class).setTransactionPassword(PHONE, DigestUtil.digest(pin)).blockingFirst();
        // The session is refreshed from the server's user so the app's local copy shows the new
        // PIN. The tests built on this helper then expect the PIN screen to open at the old-PIN
        // step rather than at first-time setup.
        SessionManager.getInstance().saveUserInfo(app, serverUser());
    }

    /** Whether the server takes the PIN as the user's. */
    private static boolean serverHolds(String pin) {
        // The candidate is digested the same way as in userWithPin, so true means exactly this
        // six-digit string is stored, and any other string gives false.
        return api(CertApi.class).verifyTransactionPassword(PHONE, DigestUtil.digest(pin)).blockingFirst().isSuccess();
    }

    /** Types the six digits and taps the screen's button. */
    private static void enter(Activity screen, String pin) throws InterruptedException {
        ((SecurityCodeView) screen.findViewById(R.id.security_code_view)).getEditText().setText(pin);
        screen.findViewById(R.id.btn).performClick();
        // The server's answer to the tap arrives asynchronously, so callers can read the prompt or
        // a toast only after this wait.
        waitForAnswers();
    }

    /**
     * Reads the instruction line above the digits, which tells whether the screen is at the first
     * entry, the confirmation or the old-PIN step.
     */
    private static String prompt(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_prompt)).getText().toString();
    }

    /**
     * With no PIN yet, two equal entries set it. Reopening the same route then starts at the
     * old-PIN step, so three entries follow: old 123456, new 654321, and 654321 again to confirm.
     */
    @Test
    public void aPinIsSetTwiceAlikeAndThenChangedAfterTheOldOne() throws Exception {
        signIn(PHONE);
        Activity screen = open("/cert/CertPasswordActivity");
        enter(screen, "123456");
        assertEquals("请再次输入6位数证书密码", prompt(screen));
        enter(screen, "123456");
        assertEquals("密码设置成功", prompt(screen));
        assertTrue(serverHolds("123456"));

        // A new screen instance is opened, so its first prompt reflects the stored PIN and not the
        // previous screen's state.
        screen = open("/cert/CertPasswordActivity");
        assertEquals("请输入旧密码", prompt(screen));
        enter(screen, "123456");
        enter(screen, "654321");
        enter(screen, "654321");
        assertEquals("密码设置成功", prompt(screen));
        assertTrue(serverHolds("654321"));
    }

    /**
     * A wrong old PIN gives the error toast and keeps the screen at the old-PIN step. The server
     * still holds 123456, so nothing changed.
     */
    @Test
    public void aWrongOldPinIsRefused() throws Exception {
        userWithPin("123456");
        Activity screen = open("/cert/CertPasswordActivity");
        enter(screen, "111111");
        assertEquals("证书密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入旧密码", prompt(screen));
        assertTrue(serverHolds("123456"));
    }

    @Test
    public void aForgottenPinIsResetAfterTheSmsCode() throws Exception {
        userWithPin("123456");
        Activity screen = open("/cert/CertPasswordActivity");
        screen.findViewById(R.id.forgetPassword).performClick();
        waitForAnswers();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The stub backend hands out the SMS code it issued for this phone. The code goes into the
        // only EditText of the latest dialog and is confirmed, after which the screen asks for a
        // new PIN twice and never for the old one.
        shown(dialog, EditText.class).setText(Backend.smsCode(PHONE));
        tap(dialog, "确定");
        enter(screen, "222222");
        enter(screen, "222222");
        assertEquals("密码设置成功", prompt(screen));
        assertTrue(serverHolds("222222"));
    }

    /** The device's sensor, with one finger enrolled. */
    private ShadowFingerprintManager enrolledFinger() {
        // Robolectric's shadow of the system FingerprintManager is given detected hardware and one
        // default fingerprint. It is returned so a test can later make an authentication succeed.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    @Test
    public void aNewPinOffersFingerprintUseWhichTheFingerSwitchesOn() throws Exception {
        ShadowFingerprintManager fingerprints = enrolledFinger();
        signIn(PHONE);
        Activity screen = open("/cert/CertPasswordActivity");
        enter(screen, "123456");
        enter(screen, "123456");
        tapInDialog("现在开启");
        // Tapping the dialog button starts a fingerprint request, which the shadow answers with a
        // success. The wait lets the app act on that result before the toast, the stored flag and
        // the screen finishing are checked.
        fingerprints.authenticationSucceeds();
        waitForAnswers();
        assertEquals("指纹验证开启成功", ShadowToast.getTextOfLatestToast());
        assertTrue(FingerPrintManager.getInstance().isVerificationEnabled(app));
        assertTrue(screen.isFinishing());
    }

    /** The screen the PIN screen's "密码管理" opens, on a device with an enrolled finger. */
    private Activity passwordManager() throws InterruptedException {
        // Enrolment must come before opening the PIN screen, or the "密码管理" link that the next tap
        // needs is not shown, as the no-hardware test proves.
        enrolledFinger();
        Activity screen = open("/cert/CertPasswordActivity");
        tap(screen.getWindow().getDecorView(), "密码管理");
        return startNext();
    }

    /** Switches fingerprint use on and types the PIN into the dialog that asks for it. */
    private static Switch switchOn(Activity manager, String pin) throws InterruptedException {
        Switch finger = manager.findViewById(R.id.switch_finger);
        // Turning the switch on opens a dialog asking for the PIN. The digits alone trigger the
        // check, with no further tap, so the wait follows right after typing.
        finger.performClick();
        ((SecurityCodeView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_security_code)).getEditText().setText(pin);
        waitForAnswers();
        return finger;
    }

    /**
     * A correct PIN checks the switch and stores the setting. A second click turns it off at once,
     * with no PIN and no wait, so only switching on is guarded by the PIN.
     */
    @Test
    public void fingerprintUseIsSwitchedOnAfterThePinCheckAndOffAgain() throws Exception {
        userWithPin("123456");
        Activity manager = passwordManager();
        Switch finger = switchOn(manager, "123456");
        assertTrue(finger.isChecked());
        assertEquals("指纹开启成功", ShadowToast.getTextOfLatestToast());
        assertTrue(FingerPrintManager.getInstance().isVerificationEnabled(app));
        finger.performClick();
        assertFalse(FingerPrintManager.getInstance().isVerificationEnabled(app));
    }

    /**
     * With a wrong PIN the switch stays unchecked and nothing is stored. The error appears inside
     * the same dialog, and that dialog's forgot-PIN button starts the PIN screen, checked here by
     * class name.
     */
    @Test
    public void aWrongPinLeavesFingerprintUseOffAndOffersTheForgottenPin() throws Exception {
        userWithPin("123456");
        Activity manager = passwordManager();
        assertFalse(switchOn(manager, "111111").isChecked());
        assertFalse(FingerPrintManager.getInstance().isVerificationEnabled(app));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("证书密码错误"));
        tap(dialog, "忘记密码");
        assertEquals("com.calledex.agency.cert.mvp.view.activity.CertPasswordActivity", nextStarted());
    }

    @Test
    public void withoutFingerprintHardwareThePasswordManagerSaysSo() throws Exception {
        userWithPin("123456");
        Activity screen = open("/cert/CertPasswordActivity");
        // enrolledFinger is not called, so the shadow reports no hardware and the link is missing.
        // Opening the manager directly by intent then shows a dialog pointing to system settings
        // and leaves the switch off.
        assertFalse(texts(screen).contains("密码管理"));
        Activity manager = start(new Intent(app, PasswordManagerActivity.class));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请前往系统设置开启"));
        assertFalse(((Switch) manager.findViewById(R.id.switch_finger)).isChecked());
    }

    @Test
    public void thePinDialogOfASigningLinksToTheForgottenPin() throws Exception {
        userWithPin("123456");
        // A QR code is issued by the stub scan module, fetched through the scan API and passed to
        // the identity screen as its serializable extra. Picking the first identity row and
        // submitting brings up the PIN dialog whose forgot-PIN button is checked.
        QrCodeBean code = api(ScanApiService.class).getQrCode(ScanModule.issue("01", "P01", "公共资源交易平台", "00")).blockingFirst().data;
        ARouter.getInstance().build("/scan/ScanIdentityActivity").withSerializable("qrCodeBean", code).navigation();
        Activity identity = startNext();
        row(list(identity.getWindow().getDecorView()), 0).performClick();
        identity.findViewById(R.id.submit).performClick();
        waitForAnswers();
        tapInDialog("忘记密码");
        assertEquals("com.calledex.agency.cert.mvp.view.activity.CertPasswordActivity", nextStarted());
    }
}
