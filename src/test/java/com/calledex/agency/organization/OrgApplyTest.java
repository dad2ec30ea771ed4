/*
 * Drives a joined member through the organisation's details screen in two tests. The first covers
 * the administrator application, with a reason and a proof picture, and then its pending view. The
 * second follows the records of the member's join request down to its review steps. Each test
 * builds its state through certifiedOrg and then joined, so the member is the signed-in user when
 * the details screen opens.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.mvp.view.activity.ApplyingAdminActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrgModule;

/** A member's applications: to become the administrator, and the records of his join request. */
@RunWith(RobolectricTestRunner.class)
public class OrgApplyTest extends CertifiedOrgTestBase {

    @Test
    public void aMemberAppliesToBeAdministratorWithAProofThenSeesItPending() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        Activity details = details(orgId);
        details.findViewById(R.id.rl_applyAdmin).performClick();
        // The confirmation dialog is read only after the calls started by the click have been
        // answered, so the dialog found is the one they lead to.
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Activity apply = startNext();
        assertTrue(texts(apply).contains("李成员"));
        ((EditText) apply.findViewById(R.id.edit)).setText("原管理员已离职");
        // pick waits 800 ms, grants the camera and storage permissions and clicks the view, then
        // hands proof.jpg back as the gallery result.
        pick(apply, R.id.img_add_certificate, "proof.jpg");
        apply.findViewById(R.id.btn_commit).performClick();
        waitForAnswers();
        assertTrue(apply.isFinishing());
        assertEquals("原管理员已离职", OrgModule.adminApplications.get(0).get("applicationReason"));
        // Now that an application is stored, the same row opens ApplyingAdminActivity instead of
        // the application dialog.
        details.findViewById(R.id.rl_applyAdmin).performClick();
        Activity applying = startNext();
        assertTrue(applying instanceof ApplyingAdminActivity);
        assertNotNull(((ImageView) applying.findViewById(R.id.img)).getDrawable());
        TextView phone = applying.findViewById(R.id.phone);
        phone.performClick();
        // The phone row dials what it shows, so the started intent's data is tel: followed by that
        // text.
        assertEquals("tel:" + phone.getText(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMemberFollowsHisJoinRequestToItsSteps() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        Activity records = clickThrough(details(orgId), R.id.applyRecord);
        LoadingRecyclerView list = records.findViewById(R.id.rv_base_list);
        // Row 0 is the member's own join request, made by joined through applies.
        assertTrue(texts(row(list.getRecyclerView(), 0)).contains("李成员申请加入测试单位"));
        row(list.getRecyclerView(), 0).performClick();
        Activity review = startNext();
        String steps = texts(review);
        // Passing steps as the message prints the whole screen text when either phrase is missing.
        assertTrue(steps, steps.contains("本次审核已通过") && steps.contains("申请加入"));
        review.findViewById(R.id.tv_call_admin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("tel:" + MANAGER, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
