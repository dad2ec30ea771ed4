/*
 * Checks the details screen, opened by its route, for a certified organisation. It covers the
 * manager's view with a pending join request and the tools he can open, and a member's view with
 * quitting and the registered data. It also covers the approval message leading back to the
 * screen. State comes from CertifiedOrgTestBase, and the user signed in when details opens decides
 * whether ll_manager or ll_member is the part under test.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import com.calledex.agency.cert.mvp.view.activity.OrgCertManageActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.mvp.view.activity.OrgDetailsActivity;
import com.calledex.agency.organization.mvp.view.activity.UnitManagerActivity;
import com.calledex.agency.organization.mvp.view.activity.WaitTaskActivity;
import com.calledex.agency.seal.mvp.view.activity.OrgSealManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The organisation's details screen, as its manager and as a member see it. */
@RunWith(RobolectricTestRunner.class)
public class OrgDetailsTest extends CertifiedOrgTestBase {

    @Test
    public void theManagerSeesMembersTaskCountAndHisTools() throws Exception {
        String orgId = certifiedOrg("测试单位");
        // applies sets MEMBER up through verifiedUser, so MANAGER is signed in again before the
        // screen opens.
        applies(orgId);
        signIn(MANAGER);
        Activity screen = details(orgId);
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The single waiting application is what makes the count 1; the screen text and the grid's
        // first cell are joined so the check sees both.
        String shown = texts(screen) + texts(row(grid, 0));
        assertTrue(shown, shown.contains("王经理") && shown.contains("1个待审核处理事项"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_manager).getVisibility());
        // started clicks, idles the main looper and returns the next started activity's class
        // name, so each tool is checked without being started.
        assertEquals(WaitTaskActivity.class.getName(), started(screen, R.id.waitTask));
        assertEquals(UnitManagerActivity.class.getName(), started(screen, R.id.org_manage));
        assertEquals(OrgCertManageActivity.class.getName(), started(screen, R.id.rl_manage_cert));
        assertEquals(OrgSealManageActivity.class.getName(), started(screen, R.id.rl_manage_seal));
    }

    @Test
    public void aMemberQuitsAfterConfirming() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        Activity screen = details(orgId);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_member).getVisibility());
        screen.findViewById(R.id.logoutOrg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(screen.isFinishing());
        // After quitting, the member's organisation list from the server is empty, because this
        // was his only organisation.
        assertTrue(api(OrganizationApi.class).getOrgListByUser(null).blockingFirst().data.isEmpty());
    }

    @Test
    public void aMemberReadsTheRegisteredData() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        String shown = texts(clickThrough(details(orgId), R.id.orgInfo));
        // The ID number is expected masked, with its first three and last four characters kept,
        // next to MANAGER's phone number.
        for (String expected : new String[]{"测试单位", "91110000MA00000001", "统一社会信用代码", "王经理", "110***********0015", MANAGER}) {
            assertTrue(shown, shown.contains(expected));
        }
    }

    @Test
    public void theApprovalMessageOpensTheOrganisationThroughTheOrgProvider() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        // The approval made by joined leaves a message for the member, and its first row opens the
        // details with the orgId extra.
        Activity messages = open("/user/MessageActivity");
        row(((LoadingRecyclerView) messages.findViewById(R.id.rv_base_list)).getRecyclerView(), 0).performClick();
        Activity details = startNext();
        assertEquals(OrgDetailsActivity.class, details.getClass());
        assertEquals(orgId, details.getIntent().getStringExtra("orgId"));
    }
}
