/*
 * Tests the manager's unit-management screen for a certified organisation and the screens it
 * opens: logo upload, admin transfer, a new legal representative, and the taxpayer-type and
 * capital edits. unitManager signs the manager in and opens the screen from the organisation's
 * details. The results are checked by reading the organisation back through OrganizationApi, or
 * directly from OrgModule.orgs. The last two tests start PayTaxesActivity directly, with an intent
 * that picks which field it edits.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.org.network.OrganizationApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.organization.mvp.view.activity.OrgLegalIdCardActivity;
import com.calledex.agency.organization.mvp.view.activity.OrgLicenseActivity;
import com.calledex.agency.organization.mvp.view.activity.PayTaxesActivity;
import com.calledex.agency.organization.mvp.view.activity.SelectAdminActivity;
import com.calledex.agency.organization.mvp.view.activity.UpdateOrgInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrgModule;

/** The manager's unit management: logo, the screens it leads to, admin transfer and the info change. */
@RunWith(RobolectricTestRunner.class)
public class OrgUnitTest extends CertifiedOrgTestBase {

    /** Unit management, opened from the organisation's details by its manager. */
    private Activity unitManager(String orgId) throws InterruptedException {
        signIn(MANAGER);
        // clickThrough clicks the given view and returns the screen it starts.
        return clickThrough(details(orgId), R.id.org_manage);
    }

    private OrgDetailsBean org(String orgId) {
        // Reads the organisation as the signed-in user sees it, through the app's API.
        return api(OrganizationApi.class).getOrgDetailsById(orgId).blockingFirst().data;
    }

    @Test
    public void theManagerUploadsALogoAndReachesTheEditingScreens() throws Exception {
        String orgId = certifiedOrg("测试单位");
        Activity screen = unitManager(orgId);
        // The unit screen shows the organisation's code as stored by certifiedOrg.
        assertTrue(texts(screen).contains("91110000MA00000001"));
        pick(screen, R.id.rl_org_logo, "logo.jpg");
        waitForAnswers();
        // After the upload completes, the organisation has a portrait URL.
        assertNotNull(org(orgId).orginfoPortraitUrl);
        // started clicks a row and returns the class name of the activity it launched.
        assertEquals(OrgLicenseActivity.class.getName(), started(screen, R.id.rl_org_license));
        assertEquals(OrgLegalIdCardActivity.class.getName(), started(screen, R.id.rl_org_legal));
        assertEquals(SelectAdminActivity.class.getName(), started(screen, R.id.rl_org_manager));
        assertEquals(UpdateOrgInfoActivity.class.getName(), started(screen, R.id.rl_org_legal_info));
    }

    @Test
    public void theAdminRoleGoesToAMemberFoundBySearch() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        Activity select = clickThrough(unitManager(orgId), R.id.rl_org_manager);
        // The member added by joined is listed first among the admin candidates.
        assertTrue(texts(row(select.findViewById(R.id.recycle), 0)).contains("李成员"));
        Activity search = clickThrough(select, R.id.search_all_product);
        ((EditText) search.findViewById(R.id.editText)).setText("李");
        // The search runs on the typed text, so the reply is awaited before row 0 is read.
        waitForAnswers();
        row(search.findViewById(R.id.recycler), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        // Confirming the transfer closes both the search screen and the admin list.
        assertTrue(search.isFinishing() && select.isFinishing());
        assertEquals("李成员", org(orgId).manageName);
        // The new manager's name is stored, and isManager reads "00" for the caller.
        assertEquals("00", org(orgId).isManager);
    }

    @Test
    public void aNewLegalRepresentativeIsSubmittedWithTheLicenceAndIdPhotos() throws Exception {
        String orgId = certifiedOrg("测试单位");
        Activity update = clickThrough(unitManager(orgId), R.id.rl_org_legal_info);
        ((EditText) update.findViewById(R.id.tv_legal_name)).setText("赵法人");
        ((EditText) update.findViewById(R.id.et_legal_number)).setText("110101199001010031");
        // The licence and both ID-card photos are supplied, and the read checkbox is ticked,
        // before commit.
        pick(update, R.id.iv_org_license, "licence.jpg");
        pick(update, R.id.iv_legal_face, "face.jpg");
        pick(update, R.id.iv_legal_back, "back.jpg");
        ((CheckBox) update.findViewById(R.id.tv_isRead)).setChecked(true);
        update.findViewById(R.id.btn_commit).performClick();
        waitForAnswers();
        // The new legal name is already on the server before the result dialog is dismissed, and
        // dismissing it closes the screen.
        assertEquals("赵法人", org(orgId).legalRealName);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void theTaxpayerTypeAndTheCapitalAreSavedOnTheServer() throws Exception {
        String orgId = certifiedOrg("测试单位");
        // One base intent carries orgId. Each screen copies it and adds type, which picks the
        // field PayTaxesActivity edits, and primary, the field's current value.
        Intent edit = new Intent(app, PayTaxesActivity.class).putExtra("orgId", orgId);
        Activity type = start(new Intent(edit).putExtra("type", "payTaxes").putExtra("primary", "一般纳税人"));
        // Row 1 of payTaxesType is the other taxpayer type, saved as "小规模纳税人".
        row(type.findViewById(R.id.payTaxesType), 1).performClick();
        type.findViewById(R.id.completion).performClick();
        Activity capital = start(new Intent(edit).putExtra("type", "registeredCapital").putExtra("primary", ""));
        ((EditText) capital.findViewById(R.id.dutyParagraph)).setText("500万元");
        capital.findViewById(R.id.completion).performClick();
        // A single wait covers both submissions, after which both screens have finished.
        waitForAnswers();
        assertTrue(type.isFinishing() && capital.isFinishing());
        assertEquals("小规模纳税人", OrgModule.orgs.get(orgId).get("taxpayerType"));
        assertEquals("500万元", OrgModule.orgs.get(orgId).get("registeredCapital"));
    }

    @Test
    public void aRefusedChangeClosesTheLoadingAndKeepsTheScreen() throws Exception {
        String orgId = certifiedOrg("测试单位");
        Activity capital = start(new Intent(app, PayTaxesActivity.class).putExtra("orgId", orgId)
                .putExtra("type", "registeredCapital").putExtra("primary", "500万元"));
        ((EditText) capital.findViewById(R.id.dutyParagraph)).setText("");
        capital.findViewById(R.id.completion).performClick();
        waitForAnswers();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(capital.isFinishing());
    }
}
