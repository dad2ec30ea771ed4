/*
 * Checks the screens that choose an organisation before acting on it. These are the main screen's
 * certificate and seal shortcuts, which open different screens for a member and for the manager,
 * the key activation list opened by route with a KeyBean, and the legal representative's list.
 * Users and organisations are set up through CertifiedOrgTestBase and the stub server's maps.
 * Results are read back through the API and CertModule's balances.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.org.network.OrganizationApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.cert.mvp.view.activity.CertHomeActivity;
import com.calledex.agency.cert.mvp.view.activity.OrgMemberCertActivity;
import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.main.mvp.view.activity.MainActivity;
import com.calledex.agency.organization.mvp.view.activity.LegalOrgListActivity;
import com.calledex.agency.seal.mvp.view.activity.OrgSealActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.PaymentService;
import stubs.server.CertModule;
import stubs.server.PayModule;

/** The lists that pick an organisation: home's certificate and seal shortcuts, a key's target, the legal representative's. */
@RunWith(RobolectricTestRunner.class)
public class OrgListsTest extends CertifiedOrgTestBase {

    /** The organisation list a home shortcut opens. */
    private Activity shortcut(int button) throws InterruptedException {
        // Each call opens a fresh MainActivity by route and clicks the shortcut, returning the
        // list it starts.
        return clickThrough(open("/main/MainActivity"), button);
    }

    private static View firstOrg(Activity list) {
        // LegalOrgListActivity keeps its list under recycler_view, while the other lists use
        // rv_base_list.
        return row(((LoadingRecyclerView) list.findViewById(list instanceof LegalOrgListActivity ? R.id.recycler_view : R.id.rv_base_list)).getRecyclerView(), 0);
    }

    @Test
    public void homeShortcutsLeadTheManagerAndAMemberToTheirCertificatesAndTheSeals() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        // joined leaves MEMBER signed in, so the first two shortcuts run as a member.
        firstOrg(shortcut(R.id.btn_org_cert)).performClick();
        assertEquals(OrgMemberCertActivity.class.getName(), nextStarted());
        firstOrg(shortcut(R.id.btn_org_seal)).performClick();
        assertEquals(OrgSealActivity.class.getName(), nextStarted());
        signIn(MANAGER);
        // For the manager, the same certificate shortcut opens CertHomeActivity instead of
        // OrgMemberCertActivity.
        firstOrg(shortcut(R.id.btn_org_cert)).performClick();
        assertEquals(CertHomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void withoutAnOrganisationTheShortcutSendsTheUserToTheOrgTab() throws Exception {
        // A verified user with no organisation gets a dialog instead of a list, and its examine
        // button returns to MainActivity.
        verifiedUser(MEMBER, "李成员", "110101199001010023");
        shortcut(R.id.btn_org_cert);
        ShadowDialog.getLatestDialog().findViewById(R.id.examine).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void aKeyForAnyAccountIsActivatedOnTheChosenOrganisation() throws Exception {
        String orgId = certifiedOrg("测试单位");
        // Map.of is immutable, so it is copied into a LinkedHashMap before being stored as the
        // code's entry.
        PayModule.codes.put("ANYCODE000000001", new LinkedHashMap<>(Map.of("payAccountType", "02", "amount", "50", "activationDeadline", "2099-12-31")));
        KeyBean key = api(PaymentService.class).getKey("ANYCODE000000001").blockingFirst().data;
        ARouter.getInstance().build("/org/SelectOrgListActivity").withSerializable("keyBean", key)
                .withBoolean("isForAll", true).withString("code", "ANYCODE000000001").navigation();
        Activity select = startNext();
        assertEquals(View.VISIBLE, select.findViewById(R.id.rl_person_info).getVisibility());
        row(select.findViewById(R.id.rv_org_list), 0).performClick();
        select.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm).performClick();
        waitForAnswers();
        // Activating the key with amount 50 on the first organisation credits that organisation's
        // balance with 50.0.
        assertEquals(50d, CertModule.balances.get(orgId), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.examine).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void theLegalRepresentativeJoinsTheOrganisationsHeRepresents() throws Exception {
        String orgId = certifiedOrg("测试单位");
        // The organisation is given a legal representative's name and ID number, and the user
        // verified next has the same name and ID.
        api(OrganizationApi.class).editOrg("00", orgId, null, null, "赵法人", "110101199001010031", null).blockingFirst();
        verifiedUser("13900000300", "赵法人", "110101199001010031");
        Activity legal = open("/org/OrgLegalListActivity");
        assertTrue(texts(firstOrg(legal)).contains("测试单位"));
        legal.findViewById(R.id.completion).performClick();
        waitForAnswers();
        assertTrue(legal.isFinishing());
        // Completing the list joins him to the organisation with isLegal set to 01.
        assertEquals("01", api(OrganizationApi.class).getOrgListByUser(null).blockingFirst().data.get(0).isLegal);
    }
}
