/*
 * Walks the corporate bank verification of an organisation registered through OrgTestBase. The
 * first test picks a bank and then deeper picker levels down to a branch, enters the card number,
 * asks for the remittance and checks its amount. Both tests set certificationStatus in the stub
 * server's map before opening the org tab, and read the results back from that map and
 * OrgModule.bankAuths. The second test makes the verification request through the API, so the org
 * tab opens straight on the amount screen.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.org.network.OrganizationApi;

import com.calledex.agency.R;
import com.calledex.agency.common.widget.LoadingRecyclerView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrgModule;

/** Corporate bank verification: bank and branch chosen, the remittance asked for and its amount checked. */
@RunWith(RobolectricTestRunner.class)
public class OrgBankTest extends OrgTestBase {

    /** Picks the first row of a bank picker level and starts the level it opens, or closes the chain. */
    Activity pickFirst(Activity level) throws InterruptedException {
        // Only the first row is chosen at each level, so the chain ends on the first entries the
        // stub server lists.
        row(((LoadingRecyclerView) level.findViewById(R.id.rv_base_list)).getRecyclerView(), 0).performClick();
        return startNext();
    }

    /** Enters the amount on the verification screen and confirms it. */
    void enterAmount(Activity verify, String amount) throws InterruptedException {
        ((EditText) verify.findViewById(R.id.et_amount)).setText(amount);
        verify.findViewById(R.id.btn_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
    }

    @Test
    public void theRemittedAmountVerifiesTheCorporateAccount() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        org.put("certificationStatus", "01");
        clickFirst(orgTab());
        Activity authentication = startNext();
        authentication.findViewById(R.id.tv_bank_name).performClick();
        // Three pickFirst calls descend three picker levels, and the screen they end on is the
        // branch list.
        Activity branches = pickFirst(pickFirst(pickFirst(startNext())));
        // The test fails here if the empty-list text appears, since the row clicked next must
        // exist.
        assertFalse(texts(branches).contains("SmartRefreshLayout is empty"));
        row(((LoadingRecyclerView) branches.findViewById(R.id.rv_base_list)).getRecyclerView(), 0).performClick();
        // The title's right button confirms the selected branch; the list then closes and the
        // authentication screen shows the branch name.
        branches.findViewById(R.id.ll_title_right).performClick();
        waitForAnswers();
        assertTrue(branches.isFinishing());
        assertTrue(texts(authentication).contains("中国工商银行北京分行营业部"));
        ((EditText) authentication.findViewById(R.id.tv_card_number)).setText("6222020200112233445");
        authentication.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Activity remit = startNext();
        // The remittance screen masks the card and keeps only its last four digits, 3445 from
        // 6222020200112233445.
        assertTrue(texts(remit).contains("****3445"));
        remit.findViewById(R.id.btn_query).performClick();
        waitForAnswers();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Activity verify = startNext();
        assertTrue(texts(verify).contains("6222020200112233445"));
        assertTrue(verify.findViewById(R.id.et_amount).isShown());
        // The amount the stub server stored under this organisation's code is typed back, so the
        // check succeeds whatever amount it holds.
        enterAmount(verify, (String) OrgModule.bankAuths.get(ORG_CODE).get("amount"));
        assertEquals("06", org.get("enterpriseVerificationStatus"));
        // The stored request records bankCode 102 for the bank chosen through the pickers.
        assertEquals("102", OrgModule.bankAuths.get(ORG_CODE).get("bankCode"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证成功"));
    }

    @Test
    public void aWrongAmountIsRefusedAndTheRemittanceStaysOpen() throws Exception {
        Map<String, Object> org = registeredOrg("13800000001");
        org.put("certificationStatus", "01");
        // With the verification request already made through the API, the org tab's first item
        // opens the amount screen directly.
        api(OrganizationApi.class).verifyBankIdentity(ORG_CODE, "测试单位", "6222020200112233445", "102", "中国工商银行",
                "中国工商银行北京分行营业部").blockingFirst();
        clickFirst(orgTab());
        Activity verify = startNext();
        enterAmount(verify, "1.00"); // the backend remits 0.01 to 0.99
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打款金额不正确"));
        // A refused amount leaves enterpriseVerificationStatus at 04, not the 06 that a correct
        // amount sets in the first test.
        assertEquals("04", org.get("enterpriseVerificationStatus"));
    }
}
