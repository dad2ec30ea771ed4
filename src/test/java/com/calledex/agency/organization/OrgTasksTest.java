/*
 * Covers a certified organisation's pending-task screen, where the manager handles join requests,
 * certificate requests and member-removal requests. Outcomes are checked through the app's own
 * OrganizationApi and CertApi calls, plus the screens. Setup uses helpers inherited from
 * CertifiedOrgTestBase and switches the signed-in user between MANAGER and MEMBER. waitTasks signs
 * the manager in before opening the list, so any setup done as another user has to happen before
 * it is called.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.org.network.OrganizationApi;

import cert.api.CertApi;

import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.bean.TaskListBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.CertModule;

/** The manager's pending tasks: join and certificate requests approved or rejected, and the records. */
@RunWith(RobolectricTestRunner.class)
public class OrgTasksTest extends CertifiedOrgTestBase {

    /** The manager's pending tasks, opened from the organisation's details. */
    private Activity waitTasks(String orgId) throws InterruptedException {
        // The tasks belong to the manager, and earlier setup may have left another user signed in.
        signIn(MANAGER);
        return clickThrough(details(orgId), R.id.waitTask);
    }

    private static View firstTask(Activity screen) {
        // The list sits inside a LoadingRecyclerView, so its inner RecyclerView is fetched before
        // taking row 0.
        return row(((LoadingRecyclerView) screen.findViewById(R.id.rv_base_list)).getRecyclerView(), 0);
    }

    private int members(String orgId) {
        // Counts members with the app's API call, as whoever is signed in at the time.
        return api(OrganizationApi.class).getOrgMembers(orgId).blockingFirst().data.size();
    }

    @Test
    public void theManagerApprovesAJoinRequestThenFindsItInTheRecords() throws Exception {
        String orgId = certifiedOrg("测试单位");
        applies(orgId);
        Activity tasks = waitTasks(orgId);
        assertTrue(texts(firstTask(tasks)).contains("李成员申请加入测试单位"));
        firstTask(tasks).findViewById(R.id.agree).performClick();
        waitForAnswers();
        // Approving the join takes the organisation from one member to two.
        assertEquals(2, members(orgId));
        ((BaseLoadingActivity<?>) tasks).getTitleBar().getRightView().performClick();
        // The title bar's right view opens the handled-task records, where the approved request
        // now appears.
        Activity records = startNext();
        assertTrue(texts(firstTask(records)).contains("李成员申请加入测试单位"));
    }

    @Test
    public void aRejectedJoinRequestLeavesTheApplicantOutside() throws Exception {
        String orgId = certifiedOrg("测试单位");
        applies(orgId);
        Activity tasks = waitTasks(orgId);
        firstTask(tasks).findViewById(R.id.refuse).performClick();
        // Refusing asks for confirmation before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertEquals(1, members(orgId));
        // listTasks with "01" as its third argument returns the handled tasks. The refused request
        // carries auditStatus "02".
        TaskListBean handled = api(OrganizationApi.class).listTasks(1, 15, "01", orgId).blockingFirst().data.get(0);
        assertEquals("02", handled.auditStatus);
        signIn(MEMBER);
        // Signed in as the applicant, the user belongs to no organisation.
        assertTrue(api(OrganizationApi.class).getOrgListByUser(null).blockingFirst().data.isEmpty());
    }

    @Test
    public void approvingACertificateRequestOnAnEmptyAccountOffersARecharge() throws Exception {
        String orgId = certifiedOrg("测试单位");
        // Seeds a catalog entry with a frozenBalance of 100 and gives the organisation a balance
        // of 100. After the certificate term is added, the later approval is expected to find the
        // account short.
        CertModule.catalog.add(new LinkedHashMap<>(Map.of("caOrgType", "01", "caOrgName", "单位数字证书", "frozenBalance", "100")));
        CertModule.balances.put(orgId, 100d);
        api(CertApi.class).addCertificateTerm("00", "01", orgId).blockingFirst();
        joined(orgId);
        api(CertApi.class).applyOrganizationCertificate(orgId, "01", "投标", "2026-01-01", "2026-12-31", "10", "01").blockingFirst();
        Activity tasks = waitTasks(orgId);
        firstTask(tasks).findViewById(R.id.agree).performClick();
        waitForAnswers();
        // The approval is refused with a dialog asking for a recharge. Its confirm opens
        // RechargePayActivity.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先充值"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("com.calledex.agency.payment.mvp.view.activity.RechargePayActivity", nextStarted());
    }

    @Test
    public void aMembersRequestToRemoveSomeoneWaitsForTheManagersApproval() throws Exception {
        String orgId = certifiedOrg("测试单位");
        verifiedUser("13900000200", "赵成员", "110101199001010031");
        signIn(MANAGER);
        // The manager invites a second user and a third joins, so the organisation has three
        // members before any removal.
        api(OrganizationApi.class).inviteIntoOrg(null, orgId, "", "00", "13900000200", "00").blockingFirst();
        joined(orgId);
        // The fifth entry of the details grid opens the member-removal screen.
        row(details(orgId).findViewById(R.id.recycler), 4).performClick();
        Activity delete = startNext();
        row(delete.findViewById(R.id.recycle), 0).performClick();
        delete.findViewById(R.id.completion).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.invitation)).setText("已离职");
        // The reason typed into the dialog travels with the request and appears in the manager's
        // task.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(delete.isFinishing());
        // Submitting the request removes nobody yet; the count stays three until the manager
        // approves.
        assertEquals(3, members(orgId));
        Activity tasks = waitTasks(orgId);
        assertTrue(texts(firstTask(tasks)).contains("已离职"));
        firstTask(tasks).findViewById(R.id.agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        // After approval the count drops from three to two.
        assertEquals(2, members(orgId));
    }
}
