/*
 * Covers the licence upload from the org tab's uncertified organisation, and both its automatic
 * check and its manual review. It also covers editing the name and code through a screen started
 * for a result, and uploading both sides of the legal representative's ID card. licenceFromTheTab
 * and submitLicence chain the dialogs each path passes through. State is read back from the map
 * that registeredOrg returns, which the stub server updates.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calledex.agency.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrgModule;

/** The organisation's licence, its name and code, and the legal representative's ID photos. */
@RunWith(RobolectricTestRunner.class)
public class OrgLicenceTest extends OrgTestBase {

    /** The licence upload, opened from the org tab's uncertified organisation. */
    Activity licenceFromTheTab() throws Exception {
        // The org tab's first entry is the uncertified organisation, and its dialog's confirm
        // button leads to the licence upload.
        clickFirst(orgTab());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        return startNext();
    }

    /** Picks a licence picture and submits it past the reminder to check the details. */
    void submitLicence(Activity licence) throws Exception {
        // The picture must be chosen before submit, and the dialog confirmed after submit is the
        // reminder to check the details.
        pick(licence, R.id.photoBusiness, "licence.jpg");
        licence.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
    }

    @Test
    public void theLicenceIsCheckedThenShownToTheManager() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        Activity licence = licenceFromTheTab();
        submitLicence(licence);
        // A licence that matches moves certificationStatus to 01 without manual review.
        assertEquals("01", org.get("certificationStatus"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(licence.isFinishing());

        // Reaching the stored licence takes the details screen, then its management screen, then
        // the licence row.
        Activity stored = clickThrough(clickThrough(details((String) org.get("orgId")), R.id.org_manage), R.id.rl_org_license);
        // Once stored, the licence is shown without its submit button.
        assertEquals(View.GONE, stored.findViewById(R.id.submit).getVisibility());
        stored.findViewById(R.id.enlarge).performClick();
        assertNotNull(nextStarted());
    }

    @Test
    public void aLicenceThatDoesNotMatchGoesToManualReview() throws Exception {
        // Overwriting orgCode in the stub map before submitting is the only change from the first
        // test, and it sends the licence to manual review.
        registeredOrg("13800000001").put("orgCode", "91110000MA00000001");
        submitLicence(licenceFromTheTab());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(texts(row(list(orgTab()), 0)).contains("营业执照信息正在人工审核中"));
    }

    @Test
    public void theNameAndCodeAreChangedOnTheServerAndReturned() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        Activity licence = licenceFromTheTab();
        ((ViewGroup) licence.findViewById(R.id.ll_title_right)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(licence).getNextStartedActivityForResult();
        // Robolectric only records a start for a result, so the modify screen is started here from
        // the recorded intent.
        Activity modify = start(edit.intent);
        ((TextView) modify.findViewById(R.id.editOrgName)).setText("新名称单位");
        ((EditText) modify.findViewById(R.id.editOrgCode)).setText("91110000ma0000001l");
        modify.findViewById(R.id.register).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("新名称单位", org.get("orgName"));
        // The code was typed in lower case and is stored in upper case: 91110000ma0000001l becomes
        // 91110000MA0000001L.
        assertEquals("91110000MA0000001L", org.get("orgCode"));
        // Handing the modify screen's result back to the licence screen is what lets the second
        // edit open with the new name.
        shadowOf(licence).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(modify).getResultIntent());

        ((ViewGroup) licence.findViewById(R.id.ll_title_right)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Activity again = start(shadowOf(licence).getNextStartedActivityForResult().intent);
        assertEquals("新名称单位", ((TextView) again.findViewById(R.id.editOrgName)).getText().toString());
    }

    /** Chooses a gallery picture for one side of the ID card, past the source and tips dialogs. */
    void idSide(Activity screen, int side, String name) throws Exception {
        screen.findViewById(side).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_photo).performClick();
        waitForAnswers();
        // A tips dialog follows the gallery choice, and its sure button must be pressed before the
        // gallery is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, pickedPicture(picture(name)));
    }

    @Test
    public void theLegalRepresentativesIdPhotosAreUploadedOntoTheOrganisation() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        // idSide does not go through pick, so the picture permissions are granted once here.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity legal = clickThrough(clickThrough(details((String) org.get("orgId")), R.id.org_manage), R.id.rl_org_legal);
        idSide(legal, R.id.photoPerson, "front.jpg");
        idSide(legal, R.id.photoEmblem, "back.jpg");
        legal.findViewById(R.id.submit).performClick();
        waitForAnswers();
        // Each side's upload is stored on the organisation as a separate URL field.
        assertNotNull(org.get("legalRepresentativeDownUrl"));
        assertNotNull(org.get("legalRepresentativeSideDownUrl"));
        assertTrue(legal.isFinishing());
    }
}
