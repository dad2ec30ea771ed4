/*
 * Checks the scan flow end to end against stub server modules: codes issued by ScanModule are
 * drawn into a PNG, picked from the scanner's gallery, and followed into identity, login, signing
 * and voiding screens. Most cases skip the camera and open the identity choice directly with the
 * request as the server reads it back. Helpers set up a user with a certificate PIN, a certificate
 * on platform P01 and a seal. Each case ends by reading the request's status, which the stub
 * records after the app answers. A case that needs a PIN or certificate must set them up before it
 * opens any screen.
 */
package com.calledex.agency.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import api.ScanApiService;
import app.common.DigestUtil;
import app.service.ServiceApi;
import cert.api.CertApi;
import gardetro.GardeTro;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.organization.CertifiedOrgTestBase;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.SecurityCodeView;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import stubs.server.CertModule;
import stubs.server.ScanModule;

/** Scanning a platform's QR code from the main screen's scan tab, and what each request leads to. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends CertifiedOrgTestBase {
    /**
     * Stored on the server only as DigestUtil.digest(PIN) and typed back in as plain digits by
     * enterPin, so both must use this same value.
     */
    private static final String PIN = "123456";

    /** The scanner as the main screen's scan tab opens it, once the camera may be used. */
    private Activity scanner() throws Exception {
        // Granted before the main screen opens, so the scan tab reaches the scanner instead of a
        // permission request.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = open("/main/MainActivity");
        main.findViewById(R.id.tab_scan).performClick();
        return startNext();
    }

    /** Picks a picture of the QR code's text from the scanner's gallery. */
    private void scan(Activity scanner, String text) throws Exception {
        File picture = new File(app.getCacheDir(), "qr.png");
        // A 300 by 300 matrix becomes one pixel per cell: set cells black, others white, so any
        // change to the size must change the loops too.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", picture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores a click within 800 ms of the clock's start
        withText(scanner.getWindow().getDecorView(), "相册").performClick();
        // Answers the gallery activity the click started with the saved picture, as if the user
        // had chosen it.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivity(), Activity.RESULT_OK, pickedPicture(picture));
    }

    @Test
    public void aLoginCodeOpensTheIdentityChoice() throws Exception {
        verifiedUser("13800000001", "张三", "110105199001011232");
        Activity scanner = scanner();
        // Type 01 with a last argument of 00 needs no certificate, so the scanner hands over to
        // the identity choice and closes itself.
        scan(scanner, ScanModule.issue("01", "P01", "公共资源交易平台", "00"));
        assertEquals("com.calledex.agency.scan.mvp.view.activity.ScanIdentityActivity", nextStarted());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        verifiedUser("13800000001", "张三", "110105199001011232");
        Activity scanner = scanner();
        // Text that ScanModule never issued counts as an expired code: nothing opens and the toast
        // asks for a fresh scan.
        scan(scanner, "https://example.com/not-a-request");
        assertNull(nextStarted());
        assertEquals("二维码已失效，请刷新后重新扫码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeOfAnotherKindIsNotReadAndTheScannerGoesOn() throws Exception {
        verifiedUser("13800000001", "张三", "110105199001011232");
        Activity scanner = scanner();
        // Type 04 is a code the scanner can't read; unlike an unknown link, it names it
        // unrecognised and the scanner stays open.
        scan(scanner, ScanModule.issue("04", "P01", "公共资源交易平台", "00"));
        assertNull(nextStarted());
        assertEquals("无法识别二维码", ShadowToast.getTextOfLatestToast());
    }

    /** A verified user with a certificate PIN, as the session knows after setting it. */
    private void userWithPin() {
        verifiedUser("13800000001", "张三", "110105199001011232");
        // The server keeps only the digest, and the session is then reloaded from the server's
        // user so the app sees that a PIN now exists.
        api(CertApi.class).setTransactionPassword("13800000001", DigestUtil.digest(PIN)).blockingFirst();
        SessionManager.getInstance().saveUserInfo(app, serverUser());
    }

    /** The certificate the operator offers on platform P01, handled for the user. */
    private void personalCertificate() {
        // The platform entry must match the P01 that every issued code names, or the certificate
        // would not count on the request's platform.
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("platformCode", "P01");
        platform.put("platformName", "公共资源交易平台");
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("caOrgType", "CA01");
        cert.put("caOrgName", "数字认证中心");
        cert.put("algorithmType", "SM2");
        cert.put("platforms", Collections.singletonList(platform));
        CertModule.catalog.add(cert);
        // Handles a type 01 certificate from the CA01 catalog entry added just above, so the
        // catalog must be filled first.
        api(CertApi.class).addCertificateTerm("01", "CA01", null).blockingFirst();
    }

    /** The identity choice as the scanner opens it for the code, with the request the server read back. */
    private Activity identityFor(String link) throws Exception {
        // Asks the server for the request behind the link and opens the identity choice with it,
        // as the scanner would after reading the code.
        QrCodeBean code = api(ScanApiService.class).getQrCode(link).blockingFirst().data;
        ARouter.getInstance().build("/scan/ScanIdentityActivity").withSerializable("qrCodeBean", code).navigation();
        return startNext();
    }

    /** Picks the personal identity and goes on. */
    private static void choosePersonal(Activity identity) throws Exception {
        choose(identity, 0);
    }

    /** Picks the identity at the row (the personal one first, then the units) and goes on. */
    private static void choose(Activity identity, int row) throws Exception {
        row(((LoadingRecyclerView) identity.findViewById(R.id.rv_list)).getRecyclerView(), row).performClick();
        identity.findViewById(R.id.submit).performClick();
        waitForAnswers();
    }

    private static void enterPin() throws Exception {
        ((SecurityCodeView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_security_code)).getEditText().setText(PIN);
        waitForAnswers();
    }

    @Test
    public void aLoginWithoutCertificateIsConfirmedWithThePin() throws Exception {
        userWithPin();
        String link = ScanModule.issue("01", "P01", "公共资源交易平台", "00");
        Activity identity = identityFor(link);
        assertTrue(texts(identity).contains("张三"));
        choosePersonal(identity);
        enterPin();
        // A personal login confirmed with the PIN leaves both the status and loginUserType at 01.
        assertEquals("01", ScanModule.requests.get(link).get("status"));
        assertEquals("01", ScanModule.requests.get(link).get("loginUserType"));
        assertTrue(identity.isFinishing());
    }

    @Test
    public void aSigningWithoutSealOffersOneAndLeavingCancelsTheRequest() throws Exception {
        verifiedUser("13800000001", "张三", "110105199001011232");
        String link = ScanModule.issue("02", "P01", "公共资源交易平台", "00");
        Activity identity = identityFor(link);
        choosePersonal(identity);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你尚未设置印章或已有印章在当前平台不可用"));
        tapInDialog("退出");
        // Leaving the seal offer sets the request to 02 and closes the identity choice.
        assertEquals("02", ScanModule.requests.get(link).get("status"));
        assertTrue(identity.isFinishing());
    }

    @Test
    public void aLoginWithCertificateSignsTheChallengeWithTheChosenCertificate() throws Exception {
        userWithPin();
        personalCertificate();
        String link = ScanModule.issue("01", "P01", "公共资源交易平台", "01");
        // With a last argument of 01, choosing the personal identity opens a certificate login
        // screen listing the CA by name.
        choosePersonal(identityFor(link));
        Activity login = startNext();
        assertTrue(texts(login).contains("数字认证中心"));
        login.findViewById(R.id.rl_submit).performClick();
        enterPin();
        assertEquals("01", ScanModule.requests.get(link).get("status"));
        // The certificate chosen on the screen is what the server records, through its CA type.
        assertEquals("CA01", ScanModule.requests.get(link).get("caOrgType"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aLoginWithoutAnyCertificateLeadsToHandlingOne() throws Exception {
        verifiedUser("13800000001", "张三", "110105199001011232");
        choosePersonal(identityFor(ScanModule.issue("01", "P01", "公共资源交易平台", "01")));
        // The certificate screen opens but finds no certificate, so it offers a dialog to handle
        // one.
        startNext();
        tapInDialog("去办理");
        assertEquals("com.calledex.agency.cert.mvp.view.activity.HandleCertActivity", nextStarted());
    }

    /** A signing request signed with the user's certificate and seal: the screen stays in continuous signing. */
    private Activity continuousSigning(String link) throws Exception {
        userWithPin();
        personalCertificate();
        // Uploads one seal picture and registers it as the user's seal, so the signing screen has
        // both a certificate and a seal.
        String seal = api(ServiceApi.class).uploadBatch(Collections.singletonList(part("seal.png"))).blockingFirst().data.get(0).getFileId();
        api(GardeTro.class).addPersonSeal(seal, "12", "01").blockingFirst();
        choosePersonal(identityFor(link));
        Activity signing = startNext();
        signing.findViewById(R.id.rl_submit).performClick();
        enterPin();
        assertEquals("01", ScanModule.requests.get(link).get("status"));
        // After signing, the screen keeps a loading dialog open while the request stays at 01; the
        // callers rely on this state.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在获取签名信息.."));
        return signing;
    }

    @Test
    public void aUnitMemberWithoutCertificateIsSentToApplyForTheUnits() throws Exception {
        joined(certifiedOrg("测试单位"));
        Activity identity = identityFor(ScanModule.issue("01", "P01", "公共资源交易平台", "01"));
        assertTrue(texts(identity).contains("测试单位"));
        // Row 0 is always the personal identity, so the joined unit is row 1; with no unit
        // certificate, the dialog offers to apply for one.
        choose(identity, 1);
        startNext();
        tapInDialog("去申请");
        assertEquals("com.calledex.agency.cert.mvp.view.activity.OrgMemberCertActivity", nextStarted());
    }

    @Test
    public void continuousSigningRunsUntilTheUserLeavesIt() throws Exception {
        String link = ScanModule.issue("02", "P01", "公共资源交易平台", "00");
        Activity signing = continuousSigning(link);
        // Six seconds of main-looper time let continuous signing run its timed work; the status
        // must still be 01 afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitForAnswers();
        assertEquals("01", ScanModule.requests.get(link).get("status"));
        tapInDialog("退出签章");
        tapInDialog("确认");
        assertEquals("02", ScanModule.requests.get(link).get("status"));
        assertTrue(signing.isFinishing());
    }

    @Test
    public void thePlatformsExitNoticeOffersWhatItNames() throws Exception {
        String link = ScanModule.issue("02", "P01", "公共资源交易平台", "00");
        Activity signing = continuousSigning(link);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("exitType", "02");
        notice.put("exitReason", "账户余额不足，请充值后继续签章");
        // Stored on the live request map, so the next time the screen reads the request it sees
        // the exit notice.
        ScanModule.requests.get(link).put("exitNotice", notice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForAnswers();
        // Exit type 02 names a low balance, so the notice offers a recharge button that leads to
        // the payment screen and closes signing.
        tapInDialog("立即充值");
        assertEquals("com.calledex.agency.payment.mvp.view.activity.RechargePayActivity", nextStarted());
        assertTrue(signing.isFinishing());
    }

    @Test
    public void aSealVoidingRequestIsSignedWithACertificate() throws Exception {
        userWithPin();
        personalCertificate();
        // Type 03 runs through the real scanner path, which opens a voiding screen offering the
        // personal certificate.
        String link = ScanModule.issue("03", "P01", "公共资源交易平台", "00");
        Activity scanner = scanner();
        scan(scanner, link);
        Activity revocation = startNext();
        assertTrue(texts(revocation).contains("个人证书"));
        revocation.findViewById(R.id.rl_submit).performClick();
        enterPin();
        assertEquals("01", ScanModule.requests.get(link).get("status"));
        assertTrue(revocation.isFinishing());
    }
}
