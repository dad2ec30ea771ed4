/*
 * Covers one person's certificates from the home screen opened with customerType 1: the issued and
 * not-issued tabs, handling an offered certificate against the balance, its platforms, and its use
 * log. Each test signs in, puts an offer into the stub catalog and any balance into the stub's
 * map, then drives the screens. It checks both what they show and the stub's state afterwards.
 */
package com.calledex.agency.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cert.api.CertApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.common.widget.tablayout.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CertModule;

/** A person's certificates from home: the two lists, handling one, its platforms and its use log. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCertTest extends CertTestBase {

    private Activity personalHome() throws InterruptedException {
        ARouter.getInstance().build("/cert/CertHomeActivity").withInt("customerType", 1).navigation();
        return startNext();
    }

    @Test
    public void aHandledCertificateMovesFromTheNotIssuedTabToTheIssuedOne() throws Exception {
        String userId = signIn("13800000001").getUserId();
        offer("CFCA", "CFCA证书", "100");
        CertModule.balances.put(userId, 500d);
        Activity home = personalHome();
        // Before handling, the offered certificate is missing from the first tab and listed alone
        // on the second.
        assertFalse(texts(home).contains("CFCA证书"));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitForAnswers();
        assertEquals("CFCA证书\n", rows(home.findViewById(R.id.fl_container)));

        home.findViewById(R.id.btn_handle).performClick();
        Activity handle = startNext();
        assertTrue(texts(handle).contains("证书管理费：100"));
        // The first offer row must be selected before the handle button. The fee of 100 comes out
        // of the balance of 500, leaving 400. The home screen, still open underneath, then lists
        // the certificate with its end date.
        row(list(handle.findViewById(R.id.recycler_view)), 0).performClick();
        handle.findViewById(R.id.btn_handle).performClick();
        waitForAnswers();
        assertTrue(handle.isFinishing());
        assertEquals("办理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(400d, CertModule.balances.get(userId), 0);
        assertTrue(rows(home.findViewById(R.id.fl_container)).contains("CFCA证书\n有效截止时间："));
    }

    @Test
    public void aBalanceShortOfTheFeeOffersARechargeAndHandlesNothing() throws Exception {
        signIn("13800000001");
        offer("CFCA", "CFCA证书", "100");
        // No balance is set for this user, so the dialog reports 0.00 and offers a recharge.
        // Tapping it starts the recharge screen, and the API confirms no certificate was issued.
        ARouter.getInstance().build("/cert/HandleCertActivity").withInt("customerType", 1).navigation();
        Activity handle = startNext();
        row(list(handle.findViewById(R.id.recycler_view)), 0).performClick();
        handle.findViewById(R.id.btn_handle).performClick();
        waitForAnswers();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前余额0.00元，请先充值"));
        tapInDialog("去充值");
        assertEquals("com.calledex.agency.payment.mvp.view.activity.RechargePayActivity", nextStarted());
        assertTrue(api(CertApi.class).listPersonalCertificate("01", null, null).blockingFirst().data.isEmpty());
    }

    @Test
    public void aCertificatesPlatformsOpenThePlatformsDetail() throws Exception {
        signIn("13800000001");
        offer("CFCA", "CFCA证书", "100");
        ARouter.getInstance().build("/cert/HandleCertActivity").withInt("customerType", 1).navigation();
        Activity handle = startNext();
        // The platform link inside the first row, not the row itself, opens the platforms screen.
        // The code built by offer, "P" followed by the type, reaches the detail intent as its
        // platformcode extra.
        row(list(handle.findViewById(R.id.recycler_view)), 0).findViewById(R.id.tvUsefulPlatform).performClick();
        Activity platforms = startNext();
        assertTrue(texts(platforms).contains("CFCA证书"));
        row(list(platforms.findViewById(R.id.recycler_view)), 0).performClick();
        waitForAnswers();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("PCFCA", detail.getStringExtra("platformcode"));
    }

    @Test
    public void anIssuedCertificatesUseLogIsSearchedAndFiltered() throws Exception {
        String userId = signIn("13800000001").getUserId();
        // A fee of 0 and a term added straight through the API give the user an issued certificate
        // with no balance. Its use log starts with the issuing entry.
        offer("CFCA", "CFCA证书", "0");
        api(CertApi.class).addCertificateTerm("01", "CFCA", null).blockingFirst();
        Activity home = personalHome();
        row(list(home.findViewById(R.id.fl_container)), 0).findViewById(R.id.ll_itemView).performClick();
        Activity log = startNext();
        assertTrue(rows(log.findViewById(R.id.recycler_view)).contains("办理证书"));

        EditText search = ((SearchView) log.findViewById(R.id.sv_search)).getEditView();
        search.setText("交易平台");
        // The search runs on the keyboard's search action. The typed platform text matches none of
        // the log entries, so the issuing row disappears, and cancel brings the full list back.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForAnswers();
        assertFalse(rows(log.findViewById(R.id.recycler_view)).contains("办理证书"));
        tap(log.findViewById(R.id.sv_search), "取消");
        assertTrue(rows(log.findViewById(R.id.recycler_view)).contains("办理证书"));

        // Filtering by the revoke operation also hides the issuing entry, since nothing was
        // revoked.
        filter(log, "收回授权");
        assertFalse(rows(log.findViewById(R.id.recycler_view)).contains("办理证书"));
    }
}
