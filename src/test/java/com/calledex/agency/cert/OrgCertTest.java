/*
 * Exercises an organisation's certificate screens with a manager account and a member account
 * against the stub backend. Most tests first build state through the API with orgWithCertificate
 * and applied, then open the screen under test by its ARouter route, so the screen lists exactly
 * that state. Sign-in order matters: the application is sent as the member, decisions and
 * certificate records are made as the manager, and tests sign the member back in before opening
 * the member's screens. Assertions compare row texts joined by newlines, and some results are
 * confirmed again through the API.
 */
package com.calledex.agency.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.org.network.OrganizationApi;

import cert.api.CertApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.widget.tablayout.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.CertModule;

/** An organisation's certificates: the manager's lists, grants and use log, and the members' applications. */
@RunWith(RobolectricTestRunner.class)
public class OrgCertTest extends CertTestBase {

    /** A certified organisation that handled CFCA, with 李成员 a member and signed in; its orgId. */
    private String orgWithCertificate() {
        // The offer, a balance of 500 above the fee of 100, and a term added for the organisation
        // give it one issued certificate. joined then adds the member, who stays signed in for the
        // caller.
        offer("CFCA", "CFCA证书", "100");
        String orgId = certifiedOrg("测试单位");
        CertModule.balances.put(orgId, 500d);
        api(CertApi.class).addCertificateTerm("00", "CFCA", orgId).blockingFirst();
        joined(orgId);
        return orgId;
    }

    /** The member's application for CFCA, and the manager's decision on it; the manager is signed in afterwards. */
    private void applied(String orgId, String decision) {
        // This runs before the manager signs in, so it is sent as the member left signed in by
        // orgWithCertificate.
        api(CertApi.class).applyOrganizationCertificate(orgId, "CFCA", "投标", "2026-01-01", "2099-12-31", "", "00").blockingFirst();
        signIn(MANAGER);
        // A null decision leaves the application pending. Otherwise the manager audits the first
        // task on the organisation's first page of 15 tasks with the given code, which is the
        // application just sent, since it is the only task created here.
        if (decision != null) {
            OrganizationApi orgs = api(OrganizationApi.class);
            orgs.auditTask(orgs.listTasks(1, 15, "00", orgId).blockingFirst().data.get(0).waitTaskId, decision).blockingFirst();
        }
    }

    /**
     * The extras include the manager's phone, which the contact dialog on the application screen
     * later shows.
     */
    private Activity memberCertificates(String orgId) throws InterruptedException {
        ARouter.getInstance().build("/cert/OrgCertMemberActivity").withString("orgId", orgId).withString("orgName", "测试单位")
                .withString("orgManageName", "王经理").withString("manager_phone", MANAGER).navigation();
        return startNext();
    }

    /** The records of the organisation's first certificate, as the manager opens them from the details' "管理证书". */
    private Activity certificateRecords(String orgId) throws InterruptedException {
        ARouter.getInstance().build("/cert/OrgCertManageActivity").withString("orgId", orgId).navigation();
        Activity manage = startNext();
        // Exactly one row is expected, so the row clicked next is that certificate.
        assertEquals("CFCA证书\n", rows(manage.getWindow().getDecorView()));
        row(list(manage.getWindow().getDecorView()), 0).performClick();
        return startNext();
    }

    @Test
    public void theManagersCertificateHomeListsTheOrganisationsIssuedCertificate() throws Exception {
        String orgId = orgWithCertificate();
        signIn(MANAGER);
        ARouter.getInstance().build("/cert/CertHomeActivity").withInt("customerType", 2).withString("orgId", orgId)
                .withString("orgName", "测试单位").navigation();
        Activity home = startNext();
        assertTrue(texts(home).contains("单位证书"));
        assertTrue(rows(home.findViewById(R.id.fl_container)).contains("CFCA证书\n有效截止时间："));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitForAnswers();
        // The second tab lists nothing for this organisation, which rows reports as an empty
        // string.
        assertEquals("", rows(home.findViewById(R.id.fl_container)));
    }

    @Test
    public void aMembersApplicationGoesToTheManagersPendingTasks() throws Exception {
        String orgId = orgWithCertificate();
        // Adding one count makes the application screen offer it after the unlimited choice, which
        // gives the two rows asserted below.
        CertModule.useCounts.add("10");
        Activity certificates = memberCertificates(orgId);
        assertTrue(rows(certificates.getWindow().getDecorView()).matches("(?s)CFCA证书\n未授权\n.*申请使用\n"));
        row(list(certificates.getWindow().getDecorView()), 0).findViewById(R.id.btn_apply).performClick();
        Activity apply = startNext();
        assertEquals("不限\n10\n", texts(layOut(apply.findViewById(R.id.rv_count))));
        ((TextView) apply.findViewById(R.id.startTime)).setText("2026-01-01");
        ((TextView) apply.findViewById(R.id.endTime)).setText("2099-12-31");
        ((EditText) apply.findViewById(R.id.et_custom_count)).setText("20");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("投标");
        // The custom count 20, the dates and the reason are all filled in before submitting. The
        // confirmation dialog's contact button then shows the manager's phone.
        apply.findViewById(R.id.btn_submit).performClick();
        waitForAnswers();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已提交至管理员进行审核"));
        tapInDialog("联系管理员");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(MANAGER));

        // The application is checked from the manager's side: the newest task title names the
        // certificate applied for.
        signIn(MANAGER);
        assertTrue(api(OrganizationApi.class).listTasks(1, 15, "00", orgId).blockingFirst().data.get(0).taskTitle.contains("申请使用CFCA证书"));
    }

    @Test
    public void withoutUnlimitedTheFirstCountShownIsAskedFor() throws Exception {
        String orgId = orgWithCertificate();
        CertModule.useCounts.add("10");
        // With unlimited turned off, only the added count is offered. Submitting without a custom
        // count sends that first count, read back from the apply records as expectTimes "10".
        CertModule.unlimitedAllowed = false;
        row(list(memberCertificates(orgId).getWindow().getDecorView()), 0).findViewById(R.id.btn_apply).performClick();
        Activity apply = startNext();
        assertEquals("10\n", texts(layOut(apply.findViewById(R.id.rv_count))));
        ((TextView) apply.findViewById(R.id.startTime)).setText("2026-01-01");
        ((TextView) apply.findViewById(R.id.endTime)).setText("2099-12-31");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("投标");
        apply.findViewById(R.id.btn_submit).performClick();
        waitForAnswers();
        assertEquals("10", api(CertApi.class).listApplyRecords(orgId).blockingFirst().data.get(0).expectTimes);
    }

    @Test
    public void theMembersApplicationsListAndOpenTheirProgress() throws Exception {
        String orgId = orgWithCertificate();
        // The application is decided with code "02" before the member opens the records. Its row
        // shows the status text asserted, and clicking it starts the progress screen with the
        // organisation name.
        applied(orgId, "02");
        signIn(MEMBER);
        Activity certificates = memberCertificates(orgId);
        assertTrue(rows(certificates.getWindow().getDecorView()).matches("(?s)CFCA证书\n未授权\n.*申请使用\n"));
        tap(certificates.getWindow().getDecorView(), "申请记录");
        Activity records = startNext();
        assertTrue(rows(records.getWindow().getDecorView()).contains("CFCA证书"));
        assertTrue(rows(records.getWindow().getDecorView()).contains("已拒绝"));
        row(list(records.getWindow().getDecorView()), 0).performClick();
        // The intent is only read, not turned into an activity, so the class name and the extra
        // are all this test checks.
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals("com.calledex.agency.organization.mvp.view.activity.ReviewScheduleActivity", progress.getComponent().getClassName());
        assertEquals("测试单位", progress.getStringExtra("orgName"));
    }

    @Test
    public void oneCertificatesDetailAppliesAgainAndOpensItsRecord() throws Exception {
        String orgId = orgWithCertificate();
        applied(orgId, "01");
        signIn(MEMBER);
        // The certificate is fetched through the API as the member and passed as a serializable
        // extra. The detail then shows name, organisation, end date and start date in that order.
        CertListBean cert = api(CertApi.class).listOrganizationCertificate("01", orgId, null, null).blockingFirst().data.get(0);
        ARouter.getInstance().build("/cert/OrgMemberCertDetailActivity").withString("orgId", orgId).withString("caOrgType", "CFCA")
                .withString("orgName", "测试单位").withSerializable("cert", cert).navigation();
        Activity detail = startNext();
        assertTrue(texts(detail).contains("CFCA证书\n测试单位\n" + cert.getEndDate() + "\n2026-01-01"));
        detail.findViewById(R.id.btn_apply).performClick();
        // Apply again only starts the application screen, which carries the certificate type as an
        // extra.
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals("CFCA", apply.getStringExtra("caOrgType"));
        detail.findViewById(R.id.btn_record).performClick();
        Activity record = startNext();
        assertTrue(rows(record.findViewById(R.id.recycler_view)).contains("办理证书"));
    }

    @Test
    public void theManagerRevokesAMembersGrant() throws Exception {
        String orgId = orgWithCertificate();
        applied(orgId, "01");
        Activity records = certificateRecords(orgId);
        assertTrue(rows(records.findViewById(R.id.mSubFragment)).contains("李成员"));
        // The first record's take-back button and the dialog's confirm revoke the grant. The
        // server record then has audit status "03", and the same row hides the button, so the list
        // is redrawn after the revoke.
        row(list(records.findViewById(R.id.mSubFragment)), 0).findViewById(R.id.tv_take_back).performClick();
        tapInDialog("确定");
        assertEquals("03", api(CertApi.class).listMemberCertificateApplyRecord("CFCA", orgId, 1, 15, null, null, null, null, null)
                .blockingFirst().data.get(0).getAuditStatus());
        assertFalse(row(list(records.findViewById(R.id.mSubFragment)), 0).findViewById(R.id.tv_take_back).isShown());
    }

    @Test
    public void theCertificatesUseRecordsAreFilteredByOperation() throws Exception {
        String orgId = orgWithCertificate();
        applied(orgId, "01");
        // The grant is revoked through the API before the screen opens, so the second tab holds
        // both the issuing entry and the revoke entry. filter must then keep only the revoke
        // entry.
        api(CertApi.class).revokeMemberCertificate(orgId, api(CertApi.class).listMemberCertificateApplyRecord("CFCA", orgId, 1, 15,
                null, null, null, null, null).blockingFirst().data.get(0).getAuthorizeId()).blockingFirst();
        Activity records = certificateRecords(orgId);
        ((TabLayout) records.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        waitForAnswers();
        assertTrue(rows(records.findViewById(R.id.mSubFragment)).contains("收回授权"));
        assertTrue(rows(records.findViewById(R.id.mSubFragment)).contains("办理证书"));
        filter(records, "收回授权");
        assertTrue(rows(records.findViewById(R.id.mSubFragment)).contains("收回授权"));
        assertFalse(rows(records.findViewById(R.id.mSubFragment)).contains("办理证书"));
    }
}
