/*
 * Drives the domestic organisation registration screen under Robolectric against the stub server's
 * OrgModule, whose orgs map holds what each registration stores. signInVerified signs in an
 * identity-verified user before every test, and most tests then open the register screen from the
 * org tab through registerScreen. They fill the form with fill, submit it, and check both the
 * stored organisation and what the org tab or the next screen shows. waitForAnswers follows each
 * submission so the stubbed replies land before OrgModule or the views are read. One test covers
 * the separate foreign-organisation screen, and one covers the authorisation template files
 * written to the share directory.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.org.network.OrganizationApi;

import com.calledex.agency.R;

import app.common.ImageFileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.MainModule;
import stubs.server.OrgModule;

/** Registering a domestic organisation: the form, its checks, and the registration the tab then lists. */
@RunWith(RobolectricTestRunner.class)
public class OrgRegisterTest extends OrgTestBase {

    /**
     * Runs before each test. Camera and storage permissions are granted up front so the photo
     * picking and file writing in these tests do not meet a permission request.
     */
    @Before
    public void signInVerified() {
        verifiedUser("13800000001", "张三", ID_NUMBER);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The register screen from the org tab's create button, its attorney prompt answered "already have one". */
    Activity registerScreen() throws Exception {
        // The create button starts the register activity, and startNext brings it up. The attorney
        // prompt it shows must be answered before the form can be used.
        orgTab().getView().findViewById(R.id.btn_create_org).performClick();
        Activity screen = startNext();
        // tv_cancel is the "already have one" answer. The template test presses tv_sure on the
        // same prompt instead, which opens the template preview.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        return screen;
    }

    /**
     * Types the name and code, then opens the area picker from ll_area and accepts its preselected
     * choice with "确定". The tests expect that choice to be stored as areaCode "110101".
     */
    static void fill(Activity screen, String name, String code) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.editOrgName)).setText(name);
        ((EditText) screen.findViewById(R.id.editOrgCode)).setText(code);
        // The area is taken from the picker rather than typed, so every registration in these
        // tests goes through this dialog.
        screen.findViewById(R.id.ll_area).performClick();
        tap(screen.getWindow().getDecorView(), "确定");
    }

    /**
     * The legal-representative path: after legalButton, the signed-in user's own verified ID is
     * stored as the legal ID. No administrator fields or attachment are filled.
     */
    @Test
    public void theLegalRepresentativeRegistersAndTheTabListsTheOrganisation() throws Exception {
        Activity screen = registerScreen();
        screen.findViewById(R.id.legalButton).performClick();
        // The code is typed in lower case. The orgCode assertion below shows it is stored
        // upper-cased, equal to ORG_CODE.
        fill(screen, "测试单位", ORG_CODE.toLowerCase());
        screen.findViewById(R.id.register).performClick();
        // Register only asks for confirmation; nothing is sent until btn_confirm is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitForAnswers();
        // Reads the single organisation the registration is expected to have stored.
        Map<String, Object> org = OrgModule.orgs.values().iterator().next();
        assertEquals(ORG_CODE, org.get("orgCode"));
        assertEquals(ID_NUMBER, org.get("legalIdNumber"));
        assertEquals("110101", org.get("areaCode"));
        assertTrue(screen.isFinishing());
        Fragment tab = orgTab();
        // The first tab row shows the new name, a line break, and the not-yet-certified note.
        assertTrue(texts(row(list(tab), 0)).contains("测试单位\n单位尚未认证"));
    }

    /**
     * Without legalButton the form asks for an administrator's name and ID number plus an
     * authorisation attachment. addEntrust's dialog is confirmed, then choose hands the screen the
     * image file.
     */
    @Test
    public void anAdministratorRegistersWithTheAuthorisationForManualReview() throws Exception {
        Activity screen = registerScreen();
        fill(screen, "测试单位", ORG_CODE);
        ((EditText) screen.findViewById(R.id.editName)).setText("王五");
        ((EditText) screen.findViewById(R.id.editIdNumber)).setText("110105199002020026");
        screen.findViewById(R.id.addEntrust).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        choose(screen, "authorisation.jpg");
        screen.findViewById(R.id.register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // After btn_confirm, two tv_sure dialogs follow. Each is looked up only after the previous
        // step's reply has arrived, which is why waitForAnswers sits between them.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        Map<String, Object> org = OrgModule.orgs.values().iterator().next();
        assertEquals("王五", org.get("legalRealName"));
        // The administrator path stores registerStatus "00", which the tab shows as under manual
        // review.
        assertEquals("00", org.get("registerStatus"));
        assertTrue(screen.isFinishing());
        assertTrue(texts(row(list(orgTab()), 0)).contains("单位信息正在人工审核中"));
    }

    /**
     * The checks fire in a fixed order: empty name, then administrator ID, then attachment. Each
     * failing check shows a toast and sends nothing.
     */
    @Test
    public void anEmptyNameAndAMalformedAdministratorIdNumberAreRefused() throws Exception {
        Activity screen = registerScreen();
        screen.findViewById(R.id.register).performClick();
        assertEquals(app.getString(R.string.org_please_empty_orgname), ShadowToast.getTextOfLatestToast());
        fill(screen, "测试单位", ORG_CODE);
        ((EditText) screen.findViewById(R.id.editName)).setText("王五");
        ((EditText) screen.findViewById(R.id.editIdNumber)).setText("11010519900202002");
        screen.findViewById(R.id.register).performClick();
        assertEquals(app.getString(R.string.org_please_error_admin_idnumber), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editIdNumber)).setText("110105199002020026");
        screen.findViewById(R.id.register).performClick();
        // With the name and ID accepted, the missing attachment is the next check to fail.
        assertEquals("请上传相关附件", ShadowToast.getTextOfLatestToast());
        // None of the three refused submissions reached the server.
        assertTrue(OrgModule.orgs.isEmpty());
    }

    @Test
    public void aForeignOrganisationIsSubmittedWithItsCertificateForManualReview() throws Exception {
        // Foreign organisations use their own button and screen, with different field ids from the
        // domestic form.
        orgTab().getView().findViewById(R.id.btn_foreign_org).performClick();
        Activity screen = startNext();
        ((EditText) screen.findViewById(R.id.et_unitName)).setText("香港(国际)贸易有限公司");
        ((EditText) screen.findViewById(R.id.et_unitNum)).setText("HK12345678");
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_idNum)).setText(ID_NUMBER);
        // Attaches the certificate image to the img_unit_adjunct slot.
        pick(screen, R.id.img_unit_adjunct, "certificate.jpg");
        screen.findViewById(R.id.tv_area).performClick();
        tap(screen.getWindow().getDecorView(), "确定");
        screen.findViewById(R.id.register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitForAnswers();
        Map<String, Object> org = OrgModule.orgs.values().iterator().next();
        // The name was typed with ASCII parentheses and is stored with full-width ones. The
        // conversion happens before the registration is sent.
        assertEquals("香港（国际）贸易有限公司", org.get("orgName"));
        // This screen's preselected area differs from the domestic one, so the stored code is
        // "810000", not "110101".
        assertEquals("810000", org.get("areaCode"));
        assertEquals("00", org.get("registerStatus"));
        // Dismissing the result dialog returns to MainActivity rather than to the org tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("com.calledex.agency.main.mvp.view.activity.MainActivity", nextStarted());
    }

    /**
     * Pressing tv_sure on the attorney prompt opens the template preview instead of the form. By
     * the time the preview is up, the PDF sits in the share directory and starts with "%PDF-". The
     * title-bar icon then writes an RTF .doc beside it and toasts its path.
     */
    @Test
    public void theAuthorisationTemplateIsDownloadedShownAndShared() throws Exception {
        orgTab().getView().findViewById(R.id.btn_create_org).performClick();
        startNext();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Activity preview = startNext();
        assertTrue(texts(preview).contains("法定代表人授权委托书"));
        File dir = new File(ImageFileUtil.getShareDataDir(app));
        assertTrue(new String(Files.readAllBytes(new File(dir, "法定代表人授权委托书.pdf").toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        preview.findViewById(R.id.iv_title_right).performClick();
        waitForAnswers();
        File doc = new File(dir, "法定代表人授权委托书.doc");
        assertEquals(doc.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(new String(Files.readAllBytes(doc.toPath()), StandardCharsets.US_ASCII).startsWith("{\\rtf1"));
    }

    /**
     * A second user registering an already-registered code does not create a duplicate. OrgModule
     * keeps one organisation, and a join task titled with the applicant and the organisation is
     * recorded instead.
     */
    @Test
    public void anOrganisationRegisteredBeforeIsSyncedAndAppliedTo() throws Exception {
        // The first registration goes through the app's API as the user signed in by
        // signInVerified. verifiedUser then switches to a different verified user.
        api(OrganizationApi.class).registerOrgByOcr("测试单位", ORG_CODE, null, null, "00", null, "00", "110101", null).blockingFirst();
        verifiedUser("13800000002", "李四", "110105198001010016");
        Activity screen = registerScreen();
        screen.findViewById(R.id.legalButton).performClick();
        fill(screen, "测试单位", ORG_CODE);
        screen.findViewById(R.id.register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("com.calledex.agency.main.mvp.view.activity.MainActivity", nextStarted());
        assertEquals(1, OrgModule.orgs.size());
        assertEquals("李四申请加入测试单位", MainModule.tasks.get(0).get("taskTitle"));
    }
}
