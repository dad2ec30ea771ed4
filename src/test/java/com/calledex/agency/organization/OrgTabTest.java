/*
 * Checks what the org tab lists for an organisation in each state, and where tapping it leads.
 * Each test seeds an organisation with registeredOrg and then edits fields of the returned map to
 * put it in the state under test. That map is the one OrgModule serves, so the tab sees the change
 * the next time orgTab opens it. The last test follows the title-bar guide to joining and to each
 * kind of registration.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calledex.agency.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrgModule;

/** The org tab: the user's organisations from the server and where each state leads. */
@RunWith(RobolectricTestRunner.class)
public class OrgTabTest extends OrgTestBase {

    @Test
    public void anUncertifiedOrganisationListsAndLeadsToTheLicence() throws Exception {
        registeredOrg("13800000001");
        Fragment tab = orgTab();
        // A freshly registered organisation shows the not-yet-certified note with the prompt to
        // upload a business licence.
        assertTrue(texts(row(list(tab), 0)).contains("测试单位\n单位尚未认证，请上传营业执照"));
        clickFirst(tab);
        // Confirming the dialog opens the licence screen, with businessType 2 in its intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent licence = shadowOf(app).getNextStartedActivity();
        assertEquals(ORG_SCREENS + "OrgLicenseActivity", licence.getComponent().getClassName());
        assertEquals(2, licence.getIntExtra("businessType", 0));
    }

    @Test
    public void aRejectedOrganisationIsCertifiedAgainOrDeletedFromTheOptionsDialog() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        // certificationStatus "02" plus a reason makes the tap open an options dialog that shows
        // the reason. Its tv2 option leads back to the licence screen.
        org.put("certificationStatus", "02");
        org.put("reason", "营业执照不清晰");
        clickFirst(orgTab());
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(texts(options.getWindow().getDecorView()).contains("营业执照不清晰"));
        options.findViewById(R.id.tv2).performClick();
        assertEquals(ORG_SCREENS + "OrgLicenseActivity", nextStarted());

        // With registerStatus also "02", the same tv2 option deletes the organisation after a
        // confirmation. Both OrgModule and the tab's adapter end up empty.
        org.put("registerStatus", "02");
        Fragment tab = orgTab();
        clickFirst(tab);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(OrgModule.orgs.isEmpty());
        assertEquals(0, list(tab).getAdapter().getItemCount());
    }

    @Test
    public void aMissingRegisteredAreaIsPickedAndSaved() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        // certificationStatus "01" and enterpriseVerificationStatus "06", with areaCode removed,
        // make the tap ask for the area before anything else.
        org.put("certificationStatus", "01");
        org.put("enterpriseVerificationStatus", "06");
        org.remove("areaCode");
        Fragment tab = orgTab();
        clickFirst(tab);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The area picker opens inside the tab's own view. Its preselected choice is written back
        // into the server map.
        tap(tab.getView(), "确定");
        assertEquals("110101", org.get("areaCode"));
        // With the area now set, the same tap goes straight to the details screen.
        clickFirst(orgTab());
        assertEquals(ORG_SCREENS + "OrgDetailsActivity", nextStarted());
    }

    @Test
    public void theGuideOpensJoiningAndEachKindOfRegistration() throws Exception {
        registeredOrg("13800000001");
        ((ViewGroup) orgTab().getView().findViewById(R.id.ll_title_right)).getChildAt(0).performClick();
        Activity guide = startNext();
        guide.findViewById(R.id.btn_join_org).performClick();
        assertEquals(ORG_SCREENS + "SearchOrgActivity", nextStarted());
        guide.findViewById(R.id.btn_create_org).performClick();
        assertEquals(ORG_SCREENS + "OrgRegisterActivity", nextStarted());
        guide.findViewById(R.id.btn_create_gov).performClick();
        waitForAnswers();
        // The government option opens a registration screen flagged by the isGovOrg extra.
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isGovOrg", false));
        guide.findViewById(R.id.btn_gat_org).performClick();
        waitForAnswers();
        Intent international = shadowOf(app).getNextStartedActivity();
        // The Hong Kong, Macao and Taiwan option opens the international registration screen, with
        // its title passed as an extra.
        assertEquals(ORG_SCREENS + "RegistrationInternationalUnitsActivity", international.getComponent().getClassName());
        assertEquals("创建港澳台企业", international.getStringExtra("title"));
    }
}
