/*
 * Exercises the payment screens against the stub PayModule and CertModule: account lists,
 * organisation and personal accounts, recharge by Alipay or WeChat, recharge and consumption
 * records, balance and frozen-fee details, and activation codes. Setup goes through the app's own
 * API interfaces with blockingFirst, or straight into the stub maps: PayModule.codes and amounts,
 * CertModule.catalog and balances. The screens then read that state the way a user would meet it.
 * Screens are reached by clicks, by ARouter paths or by open, and startNext brings each new
 * activity up.
 */
package com.calledex.agency.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import cert.api.CertApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.PaymentService;
import stubs.server.CertModule;
import stubs.server.PayModule;

/** Payment accounts, recharge, orders and activation codes, each reached from where the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ScreenTestBase {

    /** Registers an organisation the signed-in user manages, through the app's registration call. */
    private OrgDetailsBean org(String name) {
        // Registers with a fixed code and area, then takes the first organisation getOrgList
        // returns. The signed-in user is expected to have no other organisation.
        api(OrganizationApi.class).registerOrgByOcr(name, "91110000MA00000001", null, null, "00", null, "00", "110000", null)
                .blockingFirst();
        return api(PaymentService.class).getOrgList().blockingFirst().data.get(0);
    }

    /** Publishes an activation code, as the operator does. */
    private static void code(String cardNo, String payAccountType, String amount) {
        // Codes are keyed by card number. In these tests payAccountType "00" marks an organisation
        // code and "01" a personal one.
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("payAccountType", payAccountType);
        code.put("amount", amount);
        code.put("activationDeadline", "2099-12-31");
        PayModule.codes.put(cardNo, code);
    }

    /** Offers a certificate whose management fee is 20.00, as the operator does. */
    private static void offerCert() {
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("caOrgType", "CA01");
        cert.put("caOrgName", "测试证书");
        // This fee is what later appears as frozen, as the fee note on the recharge screen, and as
        // the -20.00 consumption.
        cert.put("frozenBalance", "20.00");
        CertModule.catalog.add(cert);
    }

    /** A 10.00 code and a paid 50.00 recharge on the personal account, then a certificate handled from them. */
    private void personalAccountWithACertificate() {
        code("PERSONCODE000001", "01", "10");
        api(PaymentService.class).submitKey("PERSONCODE000001", "01", null).blockingFirst();
        // getOrderInfo only creates the order. markPaid then marks it paid in the stub, since no
        // real payment takes place.
        api(PaymentService.class).getOrderInfo(null, "1", "01", "50.00").blockingFirst();
        PayModule.markPaid(PayModule.lastOrder());
        offerCert();
        // A personal certificate term, with no organisation, charges the fee offered by offerCert.
        api(CertApi.class).addCertificateTerm("01", "CA01", null).blockingFirst();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity screen) {
        // Some screens host their list under rv_base_list and others under rv_list. The first id
        // found is used.
        LoadingRecyclerView list = screen.findViewById(R.id.rv_base_list);
        return (list != null ? list : screen.<LoadingRecyclerView>findViewById(R.id.rv_list)).getRecyclerView();
    }

    /** Hands the recharge screen WeChat's answer to a payment, the way WeChat calls the app back. */
    private void weChatAnswers(int errCode) throws InterruptedException {
        PayResp answer = new PayResp();
        // The tests pass 0 for a completed payment and -2 for a cancelled one, the SDK's codes for
        // those outcomes.
        answer.errCode = errCode;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.calledex.agency.wxapi.WXPayEntryActivity";
        args.content = "pay";
        args.bundle = bundle;
        // Sends the answer to WXPayEntryActivity through the SDK. startNext then runs that entry
        // activity, which passes the result on to the recharge screen.
        MMessageActV2.send(app, args);
        startNext();
    }

    /** Opens the recharge screen as the pending-task screen does for an organisation short of balance. */
    private Activity rechargeForTask(OrgDetailsBean org) throws InterruptedException {
        // customerType 2 and from 3 are the extras the pending-task path passes. The later success
        // page uses from to lead back to the tasks.
        ARouter.getInstance().build("/pay/RechargePayActivity").withInt("customerType", 2).withInt("from", 3)
                .withString("orgId", org.orgId).withString("orgName", org.orgName).navigation();
        return startNext();
    }

    @Test
    public void homeRechargeOpensTheAccountsWhoseJoinShortcutGoesToTheOrgTab() throws Exception {
        verifiedUser("13800000001", "张三", "110101199001010015");
        Activity main = open("/main/MainActivity");
        // Clears earlier starts so the later nextStarted sees only what error_layout launches.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.btn_recharge).performClick();
        Activity accounts = startNext();
        assertTrue(texts(accounts).contains("您还未加入单位"));

        // The empty-state layout of the account list is the "join an organisation" shortcut. It
        // brings MainActivity back.
        accounts.findViewById(R.id.error_layout).performClick();
        assertEquals(main.getClass().getName(), nextStarted());
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.getClass().getSimpleName().matches("HomeFragment|OrgFragment")) {
                // For each of the two tabs, the tab is visible exactly when it is OrgFragment, so
                // the org tab shows and home is hidden.
                assertEquals(tab.getClass().getSimpleName(), tab.getClass().getSimpleName().equals("OrgFragment"), !tab.isHidden());
            }
        }
    }

    @Test
    public void orgAccountShowsItsBalanceAndFrozenFeeAndThePersonalAccountItsOwn() throws Exception {
        signIn("13800000002");
        OrgDetailsBean org = org("测试单位");
        // An organisation code for 100 is redeemed into the organisation's account before the
        // certificate term freezes 20.00 of it.
        code("ORGCODE000000001", "00", "100");
        api(PaymentService.class).submitKey("ORGCODE000000001", "00", org.orgId).blockingFirst();
        offerCert();
        api(CertApi.class).addCertificateTerm("00", "CA01", org.orgId).blockingFirst();

        Activity accounts = open("/pay/PaymentAccountListActivity");
        RecyclerView rows = accounts.findViewById(R.id.rv_list);
        assertTrue(texts(row(rows, 0)).contains("测试单位"));
        row(rows, 0).performClick();
        Activity orgAccount = startNext();
        // Worked: 100.00 redeemed minus 20.00 frozen shows 80.00, with the 20.00 as the frozen
        // fee.
        assertEquals("80.00", text(orgAccount, R.id.tv_balance));
        assertEquals("￥20.00", text(orgAccount, R.id.tv_frozen_balance));
        orgAccount.findViewById(R.id.btn_frozen_detail).performClick();
        assertTrue(nextStarted().endsWith("FrozenDetailActivity"));

        accounts.findViewById(R.id.btn_person).performClick();
        Activity person = startNext();
        // The personal account is separate and holds nothing.
        assertEquals("0.00", text(person, R.id.tv_balance));
        person.findViewById(R.id.btn_recharge).performClick();
        assertTrue(nextStarted().endsWith("RechargePayActivity"));
    }

    @Test
    public void rechargeShowsTheOffersAndFeeAndLeavesItsOrderUnpaid() throws Exception {
        signIn("13800000003");
        offerCert();
        // Gson builds a bean with only caOrgType set, matching the catalog entry from offerCert.
        CertListBean cert = new com.google.gson.Gson().fromJson("{\"caOrgType\":\"CA01\"}", CertListBean.class);
        ARouter.getInstance().build("/pay/RechargePayActivity").withInt("customerType", 1).withInt("from", 2)
                .withSerializable("bean", cert).navigation();
        Activity recharge = startNext();
        String shown = texts(recharge);
        // The offered amounts come from PayModule.amounts, and both payment methods are listed.
        assertTrue(shown.contains("¥100.00") && shown.contains("支付宝") && shown.contains("微信"));
        // The fee note takes 20.00 from the catalog's frozenBalance.
        assertTrue(shown.contains("充值金额中含20.00元证书管理费"));

        // Choosing row 1 of rv_pay_method and committing ends in "支付失败" here. The order keeps
        // status "00" and the balance stays 0.00.
        row(recharge.<RecyclerView>findViewById(R.id.rv_pay_method), 1).performClick();
        recharge.findViewById(R.id.btn_commit).performClick();
        waitForAnswers();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("00", api(PaymentService.class).getPayStatus(PayModule.lastOrder()).blockingFirst().data.getPaymentStatus());
        assertEquals("0.00", api(PaymentService.class).getDefaultAccountInfo("", "").blockingFirst().data.getBalance());
    }

    @Test
    public void withNoAmountOfferedTheRechargeIsNotSubmitted() throws Exception {
        signIn("13800000014");
        // PayModule.amounts is static shared state, so it is copied before clearing and restored
        // in finally, even if an assertion fails.
        List<String> offered = new ArrayList<>(PayModule.amounts);
        PayModule.amounts.clear();
        try {
            Activity recharge = rechargeForTask(org("无额度单位"));
            recharge.findViewById(R.id.btn_commit).performClick();
            waitForAnswers();
            // With nothing offered, commit neither closes the screen nor creates an order.
            assertFalse(recharge.isFinishing());
            assertNull(PayModule.lastOrder());
        } finally {
            PayModule.amounts.addAll(offered);
        }
    }

    @Test
    public void weChatCancelIsReportedOnTheRechargeScreen() throws Exception {
        signIn("13800000004");
        Activity recharge = rechargeForTask(org("取消单位"));
        // Row 1 of rv_pay_type is WeChat. Because WeChat is not installed, the screen toasts a
        // prompt to pick another method.
        row(recharge.<RecyclerView>findViewById(R.id.rv_pay_type), 1).performClick();
        recharge.findViewById(R.id.btn_commit).performClick();
        waitForAnswers();
        assertEquals("您未安装微信，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        // A cancel answer is reported by toast and leaves the recharge screen open.
        weChatAnswers(-2);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aPaidOrderEndsOnTheSuccessPageWhichLeadsBackToTheTasks() throws Exception {
        signIn("13800000005");
        OrgDetailsBean org = org("付款单位");
        Activity recharge = rechargeForTask(org);
        row(recharge.<RecyclerView>findViewById(R.id.rv_pay_type), 1).performClick();
        recharge.findViewById(R.id.btn_commit).performClick();
        waitForAnswers();
        // Marked paid before the WeChat answer, so the stub already reports the order paid when
        // the success answer arrives.
        PayModule.markPaid(PayModule.lastOrder());

        weChatAnswers(0);
        Activity success = startNext();
        // The 50.00 is the amount the recharge screen submitted, and it lands in the
        // organisation's balance.
        assertEquals("您已成功充值50.00元！", text(success, R.id.tv_message));
        assertEquals("50.00", api(PaymentService.class).getAccountInfo(org.orgId, "", "").blockingFirst().data.getBalance());
        success.findViewById(R.id.btn_confirm).performClick();
        assertTrue(nextStarted().endsWith("WaitTaskActivity"));
    }

    @Test
    public void rechargeOrdersAreListedByTheMonthPicked() throws Exception {
        signIn("13800000006");
        api(PaymentService.class).getOrderInfo(null, "1", "01", "100.00").blockingFirst();
        PayModule.markPaid(PayModule.lastOrder());
        // One paid 100.00 order and one unpaid 50.00 order. Both are listed for the current month,
        // the unpaid one labelled as such.
        api(PaymentService.class).getOrderInfo(null, "1", "01", "50.00").blockingFirst();

        Activity person = open("/pay/PersonPayAccountActivity");
        person.findViewById(R.id.btn_all_recharge).performClick();
        Activity orders = startNext();
        String shown = texts(list(orders));
        assertTrue(shown.contains("账户充值（未支付）") && shown.contains("100.00") && shown.contains("50.00"));

        orders.findViewById(R.id.btn_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picks the first day of last month. Both orders were made this month, so the filtered
        // list comes back empty.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        views(picker.getWindow().getDecorView(), DatePicker.class).get(0)
                .updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitForAnswers();
        assertEquals(0, list(orders).getAdapter().getItemCount());
    }

    @Test
    public void consumptionShowsHowEachFeeWasPaid() throws Exception {
        signIn("13800000007");
        personalAccountWithACertificate();

        Activity person = open("/pay/PersonPayAccountActivity");
        person.findViewById(R.id.btn_all_consume).performClick();
        Activity orders = startNext();
        // The first consumption row is the 20.00 certificate fee from
        // personalAccountWithACertificate.
        View fee = row(list(orders), 0);
        assertTrue(texts(fee).contains("-20.00"));
        fee.findViewById(R.id.tv_type).performClick();
        Dialog breakdown = ShadowDialog.getLatestDialog();
        RecyclerView parts = breakdown.findViewById(R.id.rv_discount_list);
        String shown = texts(row(parts, 0)) + texts(row(parts, 1));
        // Tapping tv_type opens the breakdown: 10.00 from code balance, the rest from recharge
        // balance, 20.00 in total.
        assertTrue(shown.contains("激活码余额") && shown.contains("10.00元") && shown.contains("充值余额"));
        assertEquals("20.00元", ((TextView) breakdown.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void balanceDetailShowsWhatIsLeftOfEachKindAndLeadsToItsRecords() throws Exception {
        signIn("13800000008");
        personalAccountWithACertificate();

        Activity person = open("/pay/PersonPayAccountActivity");
        // 40.00 is what remains after the fee, as worked out in personalAccountWithACertificate.
        assertEquals("40.00", text(person, R.id.tv_balance));
        person.findViewById(R.id.btn_balance_detail).performClick();
        Activity detail = startNext();
        RecyclerView rows = list(detail);
        assertTrue(texts(row(rows, 0)).contains("充值余额") && texts(row(rows, 0)).contains("40.00"));
        assertTrue(texts(row(rows, 1)).contains("激活码余额") && texts(row(rows, 1)).contains("0.00"));
        // Exactly two kinds are listed: recharge balance at 40.00 and code balance at 0.00. Row 1
        // leads to its activation records.
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 1).performClick();
        assertTrue(nextStarted().endsWith("ActivationRecordActivity"));
    }

    @Test
    public void frozenDetailListsTheFeesFrozenForTheOrgsCertificates() throws Exception {
        signIn("13800000009");
        OrgDetailsBean org = org("冻结单位");
        // The organisation's balance is set directly in the stub, so the 20.00 fee can be frozen
        // without a recharge.
        CertModule.balances.put(org.orgId, 30d);
        offerCert();
        api(CertApi.class).addCertificateTerm("00", "CA01", org.orgId).blockingFirst();

        ARouter.getInstance().build("/pay/FrozenDetailActivity").withString("orgId", org.orgId).navigation();
        Activity frozen = startNext();
        String shown = texts(row(list(frozen), 0));
        // The frozen row names the certificate from offerCert and its 20.00 fee.
        assertTrue(shown.contains("测试证书") && shown.contains("20.00"));
    }

    @Test
    public void activationRecordsListTheCodesTheUserRedeemed() throws Exception {
        signIn("13800000010");
        code("RECORDCODE000001", "01", "30");
        api(PaymentService.class).submitKey("RECORDCODE000001", "01", null).blockingFirst();

        Activity key = open("/pay/KeyActivity");
        ((com.calledex.agency.common.widget.GXTitleBar) key.findViewById(R.id.mTitleBar)).getRightView().performClick();
        // The key screen's title-bar right view opens the activation records.
        Activity records = startNext();
        String shown = texts(row(list(records), 0));
        // The record shows the card number, the 30.00 amount, and that it went to the personal
        // account.
        assertTrue(shown.contains("RECORDCODE000001") && shown.contains("30.00") && shown.contains("个人账户"));
    }

    /**
     * Enters a card number on the key screen, presses activate, and waits for the lookup, leaving
     * the resulting dialog open.
     */
    private Activity typeCode(String cardNo) throws InterruptedException {
        Activity key = open("/pay/KeyActivity");
        ((TextView) key.findViewById(R.id.edit_key)).setText(cardNo);
        withText(key.getWindow().getDecorView(), "立即激活").performClick();
        waitForAnswers();
        return key;
    }

    @Test
    public void aPersonalCodeIsConfirmedAndActivatedOnThePersonalAccount() throws Exception {
        signIn("13800000011");
        code("KEYCODE000000001", "01", "30");

        // The code was typed in lower case yet still matches the upper-case code.
        Activity key = typeCode("keycode000000001");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("个人账户"));
        // tv_affirm confirms the personal account. The result dialog reports success and the
        // personal balance becomes 30.00.
        confirm.findViewById(R.id.tv_affirm).performClick();
        waitForAnswers();
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("激活成功", ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("30.00", api(PaymentService.class).getDefaultAccountInfo("", "").blockingFirst().data.getBalance());
        // examine closes the result dialog and finishes the key screen.
        result.findViewById(R.id.examine).performClick();
        assertTrue(key.isFinishing());
    }

    @Test
    public void anOrgCodeGoesOnToChooseTheOrg() throws Exception {
        signIn("13800000012");
        code("UNITCODE00000001", "00", "30");

        typeCode("UNITCODE00000001");
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(texts(choose.getWindow().getDecorView()).contains("单位账户激活码"));
        // An organisation code leads to a choice of organisation rather than activating at once.
        choose.findViewById(R.id.tv_sure).performClick();
        assertTrue(nextStarted().endsWith("SelectOrgListActivity"));
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        signIn("13800000013");

        Activity key = typeCode("NOSUCHCODE000001");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("激活码不存在", ((TextView) result.findViewById(R.id.title)).getText().toString());
        // For an unknown code, examine dismisses the result dialog but keeps the key screen open
        // for another try.
        result.findViewById(R.id.examine).performClick();
        assertFalse(key.isFinishing());
    }
}
