/*
 * Invoicing tests that prepare data through the app's own APIs and the backend's static order
 * list, then drive the screens through ARouter or direct intents. Orders are seeded per org or per
 * user, titles are saved with a fixed tax number and email, and an invoice is drawn over two user
 * orders so the record, detail, order-list and resend screens have something to show. Each test
 * signs in a different phone so the data of one test does not show in another. Checks read screen
 * text, the backend's stored invoices and follow-up API calls.
 */
package com.calledex.agency.invoice_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.invoice_module.mvp.view.activity.AddInvoiceTitleActivity;
import com.calledex.agency.invoice_module.mvp.view.activity.OpenInvoiceListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import invoice.api.InvoiceApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.InvoiceModule;

/** Invoices: uninvoiced orders chosen and drawn under a saved title, the titles, the records and resending. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends ScreenTestBase {

    /** An order a platform charged, as the operator's side records it (type "00" an org's, "01" the user's). */
    private static void order(String orderId, String amount, String type, String owner, String... parts) {
        // Parts come as description and amount pairs; an odd count reads past the end of the array
        // and throws.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("orderTitle", "证书服务" + orderId);
        order.put("payAmount", amount);
        order.put("actualPayAmount", amount);
        order.put("payAccountType", type);
        // The owner is stored as orgId for type "00" and as userId otherwise, so the org and user
        // order queries each find only their own orders.
        order.put(type.equals("00") ? "orgId" : "userId", owner);
        order.put("realName", "张三");
        order.put("mark", "证书管理费");
        order.put("createTime", "2026-12-01 10:00:00");
        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0; i < parts.length; i += 2) {
            Map<String, Object> part = new LinkedHashMap<>();
            // The first part is tagged balance type "01" and every later one "02"; for
            // "充值余额","15.00","激活码余额","5.00" that gives 15.0 as "01" and 5.0 as "02".
            part.put("balanceType", i == 0 ? "01" : "02");
            part.put("balanceTypeDesc", parts[i]);
            part.put("payAmount", Double.valueOf(parts[i + 1]));
            details.add(part);
        }
        order.put("payDetailList", details);
        InvoiceModule.orders.add(order);
    }

    private OrgDetailsBean org() {
        // The org is registered for whoever is signed in, so signIn must come first.
        OrganizationApi orgs = api(OrganizationApi.class);
        orgs.registerOrgByOcr("开票单位", "91110000MA00000002", null, null, "00", null, "00", "110000", null).blockingFirst();
        // Taking element 0 relies on the freshly signed-in user having no other org.
        return orgs.getAllOrgListByUser().blockingFirst().data.get(0);
    }

    private static void saveTitle(String title, String type) {
        // Titles share one tax number and email, which the draw and resend checks rely on.
        api(InvoiceApi.class).addInvoiceTitle(type, title, "91110000MA0000000X", "fapiao@example.com", null, "", "", "", "", "")
                .blockingFirst();
    }

    /** Two of the user's orders of 10.00 and 20.00 (the second paid from two balances), invoiced together. */
    private void issuedInvoice(String userId) {
        order("P1", "10.00", "01", userId);
        order("P2", "20.00", "01", userId, "充值余额", "15.00", "激活码余额", "5.00");
        // The order ids are joined with a trailing comma, and the 30.00 amount is the sum of the
        // two orders.
        api(InvoiceApi.class).drawInvoice("P1,P2,", "00", "", "00", "甲公司", "91110000MA0000000X", "30.00", "fapiao@example.com",
                "", userId, null, null, "01", "01", "", "", "", "").blockingFirst();
    }

    /** Signs the phone in, issues it an invoice and opens the invoice's screen by its route, as its list does. */
    private Activity openIssued(String phone, String route) throws InterruptedException {
        issuedInvoice(signIn(phone).getUserId());
        // The invoice id comes from the backend's first stored invoice, the one just drawn.
        ARouter.getInstance().build(route).withString("invoiceId", (String) InvoiceModule.invoices.get(0).get("id")).navigation();
        return startNext();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity screen) {
        // Invoice lists sit inside a LoadingRecyclerView, so the inner RecyclerView is unwrapped
        // for row().
        return ((LoadingRecyclerView) screen.findViewById(R.id.rv_base_list)).getRecyclerView();
    }

    private static void titleBarAction(Activity screen) {
        GXTitleBar bar = screen.findViewById(R.id.mTitleBar);
        (bar != null ? bar : ((BaseLoadingActivity<?>) screen).getTitleBar()).getRightTextView().performClick();
    }

    @Test
    public void invoicingEntryShowsTheOrgAndLeadsToItsOrdersAndRecords() throws Exception {
        signIn("13700000001");
        OrgDetailsBean org = org();
        order("O1", "10.00", "00", org.orgId);
        Bundle extras = new Bundle();
        // The org travels as a Serializable extra alongside the isOrg flag and its id.
        extras.putSerializable("selectedOrg", org);
        extras.putBoolean("isOrg", true);
        extras.putString("orgId", org.orgId);
        ARouter.getInstance().build("/invoice/InvoiceActivity").with(extras).navigation();
        Activity entry = startNext();
        // The entry screen shows the name the org was registered with.
        assertEquals("开票单位", text(entry, R.id.tv_org_name));

        entry.findViewById(R.id.llGoOpen).performClick();
        assertTrue(texts(row(list(startNext()), 0)).contains("证书服务O1"));
        entry.findViewById(R.id.llInvoiceRecord).performClick();
        assertTrue(nextStarted().endsWith("InvoiceRecordActivity"));
    }

    @Test
    public void chosenOrdersAreCountedAndConfirmedFromTheOrgAccount() throws Exception {
        signIn("13700000002");
        OrgDetailsBean org = org();
        order("O1", "10.00", "00", org.orgId);
        order("O2", "20.50", "00", org.orgId);
        ARouter.getInstance().build("/pay/OrgPayAccountActivity").withSerializable("orgInfo", org).navigation();
        startNext().findViewById(R.id.btn_invoice).performClick();
        Activity orders = startNext();
        row(list(orders), 0).performClick();
        row(list(orders), 1).performClick();
        // Two taps select both orders: 10.00 plus 20.50 makes 30.50.
        assertEquals("2个订单，共30.50元", text(orders, R.id.tvTotalMoney));

        orders.findViewById(R.id.open_invoice).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("30.50元", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("2个", ((TextView) confirm.findViewById(R.id.tv_order_count)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        Activity form = startNext();
        // The form's amount is the confirmed total, shown as "¥ 30.50".
        assertEquals("¥ 30.50", text(form, R.id.ed_money));
    }

    @Test
    public void anInvoiceIsDrawnUnderTheTitlePickedAndItsOrdersLeaveTheList() throws Exception {
        signIn("13700000003");
        OrgDetailsBean org = org();
        order("O1", "10.00", "00", org.orgId);
        saveTitle("甲公司", "00");
        saveTitle("乙公司", "00");
        Bundle chosen = new Bundle();
        // These extras mimic the order screen's hand-off: the total as text and the ids with a
        // trailing comma.
        chosen.putString("order_money", "10.0");
        chosen.putString("order_id", "O1,");
        chosen.putBoolean("isOrg", true);
        chosen.putString("orgId", org.orgId);
        ARouter.getInstance().build("/invoice/OpenInvoiceActivity").with(chosen).navigation();
        Activity form = startNext();
        // The first title saved is preselected on the form.
        assertEquals("甲公司", text(form, R.id.invoice_title));

        ((GXTitleBar) form.findViewById(R.id.mTitleBar)).getRightView().performClick();
        Activity titles = startNext();
        // Row 1 is the second title saved; picking it must update the form that launched the list.
        row(list(titles), 1).performClick();
        assertEquals("乙公司", text(form, R.id.invoice_title));
        // A title saved with type "00" checks legalButton on the form.
        assertTrue(((RadioButton) form.findViewById(R.id.legalButton)).isChecked());
        form.findViewById(R.id.submit).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("乙公司", ((TextView) sure.findViewById(R.id.invoice_title)).getText().toString());
        sure.findViewById(R.id.submit).performClick();
        waitForAnswers();
        assertTrue(form.isFinishing());
        // The backend's stored invoice shows the form sent the picked title, its type and the
        // shared tax number.
        assertEquals("乙公司", InvoiceModule.invoices.get(0).get("invoiceTitle"));
        assertEquals("00", InvoiceModule.invoices.get(0).get("invoiceType"));
        assertEquals("91110000MA0000000X", InvoiceModule.invoices.get(0).get("taxNumber"));
        // Once invoiced, the org's order no longer appears among its uninvoiced orders.
        assertTrue(api(InvoiceApi.class).getNotIssuedInvoiceOrders(1, 15, 0, "00", org.orgId, null).blockingFirst().data.isEmpty());
    }

    @Test
    public void titlesAreAddedChangedAndDeleted() throws Exception {
        signIn("13700000004");
        Activity titles = start(new Intent(app, OpenInvoiceListActivity.class));
        titleBarAction(titles);
        Activity add = startNext();
        ((TextView) add.findViewById(R.id.invoice_title)).setText("甲公司");
        ((TextView) add.findViewById(R.id.invoice_num)).setText("91110000ma0000000x");
        ((TextView) add.findViewById(R.id.invoice_mail)).setText("fapiao@example.com");
        add.findViewById(R.id.submit).performClick();
        waitForAnswers();
        assertTrue(add.isFinishing());
        String shown = texts(row(list(titles), 0));
        // Type "00" is the default here and shows as an enterprise title.
        assertTrue(shown.contains("甲公司") && shown.contains("企业单位"));

        row(list(titles), 0).findViewById(R.id.img_edit).performClick();
        Activity edit = startNext();
        ((TextView) edit.findViewById(R.id.invoice_title)).setText("甲公司北京分公司");
        edit.findViewById(R.id.submit).performClick();
        waitForAnswers();
        assertTrue(texts(row(list(titles), 0)).contains("甲公司北京分公司"));

        row(list(titles), 0).findViewById(R.id.img_edit).performClick();
        Activity delete = startNext();
        // The delete action sits in the edit screen's title bar and needs the dialog's confirm.
        titleBarAction(delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(api(InvoiceApi.class).getInvoiceTitleList().blockingFirst().data.isEmpty());
        // The title list reloads after deleting, so both the backend and the list end empty.
        assertEquals(0, layOut(list(titles)).getAdapter().getItemCount());
    }

    @Test
    public void aTitleWithABadEmailIsRefused() throws Exception {
        signIn("13700000005");
        Activity add = start(new Intent(app, AddInvoiceTitleActivity.class));
        ((TextView) add.findViewById(R.id.invoice_title)).setText("甲公司");
        ((TextView) add.findViewById(R.id.invoice_num)).setText("91110000MA0000000X");
        ((TextView) add.findViewById(R.id.invoice_mail)).setText("fapiao@example");
        add.findViewById(R.id.submit).performClick();
        waitForAnswers();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(api(InvoiceApi.class).getInvoiceTitleList().blockingFirst().data.isEmpty());
    }

    @Test
    public void invoiceRecordsListTheIssuedInvoices() throws Exception {
        issuedInvoice(signIn("13700000006").getUserId());
        ((BaseLoadingActivity<?>) open("/invoice/NotOpenInvoiceActivity")).getTitleBar().getRightView().performClick();
        Activity records = startNext();
        View issued = row(list(records), 0);
        // The row shows the drawn amount and the issued status.
        assertTrue(texts(issued).contains("30.00") && texts(issued).contains("已开具"));
        issued.performClick();
        assertTrue(nextStarted().endsWith("InvoiceDetailActivity"));
    }

    @Test
    public void invoiceDetailShowsTheInvoiceAndLeadsToItsOrders() throws Exception {
        Activity detail = openIssued("13700000007", "/invoice/InvoiceDetailActivity");
        assertEquals("甲公司", text(detail, R.id.invoice_title));
        assertEquals("¥30.00", text(detail, R.id.invoice_amount));
        // The order count comes from the two orders the invoice covers.
        assertEquals("1张发票，含2个消费订单", text(detail, R.id.tvOrderInfo));
        assertEquals("已开具", text(detail, R.id.invoice_status));
        detail.findViewById(R.id.rl_order_info).performClick();
        assertTrue(nextStarted().endsWith("OrderListActivity"));
    }

    @Test
    public void anInvoicesOrdersShowHowEachWasPaid() throws Exception {
        Activity orders = openIssued("13700000008", "/invoice/OrderListActivity");
        assertTrue(texts(row(list(orders), 0)).contains("证书服务P1"));
        // Row 1 is P2, the order paid from two balances, so its breakdown dialog has two parts.
        row(list(orders), 1).findViewById(R.id.tv_type).performClick();
        Dialog breakdown = ShadowDialog.getLatestDialog();
        RecyclerView parts = breakdown.findViewById(R.id.rv_discount_list);
        // Parts keep the order they were seeded in, so row 1 is the 5.00 code balance.
        assertTrue(texts(row(parts, 1)).contains("激活码余额") && texts(row(parts, 1)).contains("5.00元"));
        assertEquals("20.00元", ((TextView) breakdown.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void anInvoiceIsSentAgainToTheAddressTyped() throws Exception {
        openIssued("13700000009", "/invoice/InvoiceDetailActivity").findViewById(R.id.resend).performClick();
        Activity send = startNext();
        // The resend screen is prefilled with the email the invoice was drawn with.
        assertEquals("fapiao@example.com", text(send, R.id.invoice_mail));
        ((TextView) send.findViewById(R.id.invoice_mail)).setText("caiwu@example.com");
        send.findViewById(R.id.submit_send).performClick();
        waitForAnswers();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The backend records the typed address as sendContent, not the prefilled one.
        assertEquals("caiwu@example.com", InvoiceModule.invoices.get(0).get("sendContent"));
    }
}
