/*
 * Backend replacement, the calls of the invoice module: the user's saved invoice titles, the
 * consumption orders not yet invoiced (personal ones, payAccountType "01", or a unit's, "00", which
 * its approved members see), invoices drawn for chosen orders (the orders then leave the
 * uninvoiced list and are listed under the invoice), the invoice records and their details, and
 * resending an invoice to an email address.
 */
package stubs.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class InvoiceModule {

    /** Saved invoice titles (OpenInvoiceListBean keys), each with the userId that saved it. */
    static final List<Map<String, Object>> titles = new ArrayList<>();
    /**
     * Consumption orders, as the platforms charge them (OrderInfoBean keys plus payAccountType,
     * "00" unit or "01" personal, and invoiceDrawId once invoiced); createTime "yyyy-MM-dd HH:mm:ss".
     * The platforms' side, so a test or the start command adds them as the operator would.
     */
    public static final List<Map<String, Object>> orders = new ArrayList<>();
    /** Invoices drawn (InvoiceDetailBean keys), oldest first. */
    public static final List<Map<String, Object>> invoices = new ArrayList<>();

    static void register() {
        Backend.route("ctepapp/invoice/getInvoiceTitleList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> title : titles) {
                if (call.user().get("userId").equals(title.get("userId"))) {
                    Map<String, Object> item = new LinkedHashMap<>(title);
                    item.put("isDefault", list.isEmpty() ? "01" : "00");
                    list.add(item);
                }
            }
            return list;
        });
        Backend.route("ctepapp/invoice/addInvoiceTitle", call -> {
            Map<String, Object> title = new LinkedHashMap<>();
            title.put("id", Store.nextId());
            title.put("userId", call.user().get("userId"));
            fillTitle(title, call);
            titles.add(title);
            return null;
        });
        Backend.route("ctepapp/invoice/modifyInvoiceTitle", call -> {
            fillTitle(ownTitle(call, call.field("id")), call);
            return null;
        });
        Backend.route("ctepapp/invoice/deleteInvoiceTitle", call -> {
            titles.remove(ownTitle(call, call.field("invoiceId")));
            return null;
        });
        Backend.route("ctepapp/invoice/getNotIssuedInvoiceOrderList", InvoiceModule::notIssuedOrders);
        Backend.route("ctepapp/invoice/drawInvoice", InvoiceModule::drawInvoice);
        Backend.route("ctepapp/invoice/getIssuedInvoicesList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = invoices.size() - 1; i >= 0; i--) {
                Map<String, Object> invoice = invoices.get(i);
                if (owns(call, invoice.get("payUserType"), invoice.get("orgId"), invoice.get("userId"), call.field("payAccountType"), call.field("orgId"))
                        && (isEmpty(call.field("useStatus")) || call.field("useStatus").equals(invoice.get("useStatus")))) {
                    list.add(invoice);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/invoice/getInvoiceDrawInfo", call -> visibleInvoice(call, call.field("invoiceDrawId")));
        Backend.route("ctepapp/invoice/getOrdersByInvoiceId", call -> {
            Map<String, Object> invoice = visibleInvoice(call, call.field("invoiceDrawId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (invoice.get("id").equals(order.get("invoiceDrawId"))) {
                    list.add(order);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/invoice/sendInvoiceEmail", call -> {
            Map<String, Object> invoice = visibleInvoice(call, call.field("id"));
            String email = call.field("email") == null ? "" : call.field("email").trim();
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}")) {
                throw new Backend.Fail("1", "请输入正确邮箱");
            }
            invoice.put("sendContent", email);
            return null;
        });
    }

    static void clear() {
        titles.clear();
        orders.clear();
        invoices.clear();
    }

    private static void fillTitle(Map<String, Object> title, Backend.Call call) {
        String invoiceTitle = call.field("invoiceTitle") == null ? "" : call.field("invoiceTitle").trim();
        if (invoiceTitle.isEmpty()) {
            throw new Backend.Fail("1", "请填写发票抬头");
        }
        if ("00".equals(call.field("invoiceType")) && isEmpty(call.field("taxNumber"))) {
            throw new Backend.Fail("1", "请填写纳税人税号");
        }
        title.put("invoiceTitle", invoiceTitle);
        for (String key : new String[]{"invoiceType", "taxNumber", "email", "mark", "address", "telephoneNum", "bankName", "bankAccount"}) {
            title.put(key, call.field(key) == null ? "" : call.field(key));
        }
    }

    private static Map<String, Object> ownTitle(Backend.Call call, String id) {
        for (Map<String, Object> title : titles) {
            if (title.get("id").equals(id) && call.user().get("userId").equals(title.get("userId"))) {
                return title;
            }
        }
        throw new Backend.Fail("1", "发票抬头不存在");
    }

    /**
     * Whether the signed-in user may see what belongs to (type, orgId, userId) when asking for the
     * account (askedType, askedOrgId): the same personal account, or a unit the user is an approved
     * member of.
     */
    private static boolean owns(Backend.Call call, Object type, Object orgId, Object userId, String askedType, String askedOrgId) {
        Map<String, Object> user = call.user();
        if ("00".equals(askedType)) {
            Map<String, Object> member = askedOrgId == null ? null : OrgModule.member(askedOrgId, user.get("userId"));
            return "00".equals(type) && askedOrgId != null && askedOrgId.equals(orgId)
                    && member != null && "01".equals(member.get("auditStatus"));
        }
        return "01".equals(type) && user.get("userId").equals(userId);
    }

    private static Map<String, Object> visibleInvoice(Backend.Call call, String id) {
        for (Map<String, Object> invoice : invoices) {
            if (invoice.get("id").equals(id) && owns(call, invoice.get("payUserType"), invoice.get("orgId"),
                    invoice.get("userId"), (String) invoice.get("payUserType"), (String) invoice.get("orgId"))) {
                return invoice;
            }
        }
        throw new Backend.Fail("1", "发票不存在");
    }

    /**
     * The account's uninvoiced orders, newest first, one page of them; each carries its year and
     * month, the month's total, and isMonthFirst "01" when it opens a month (lastDataMonth is the
     * "year-month" the previous page ended in).
     */
    private static Object notIssuedOrders(Backend.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, BigDecimal> monthTotals = new LinkedHashMap<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = orders.get(i);
            if (order.get("invoiceDrawId") == null && owns(call, order.get("payAccountType"), order.get("orgId"),
                    order.get("userId"), call.field("payAccountType"), call.field("orgId"))) {
                list.add(order);
                monthTotals.merge(month(order), amount(order.get("payAmount")), BigDecimal::add);
            }
        }
        list.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        List<Map<String, Object>> page = OrgModule.page(list, call);
        List<Map<String, Object>> answer = new ArrayList<>();
        String previous = call.field("lastDataMonth");
        for (Map<String, Object> order : page) {
            Map<String, Object> item = new LinkedHashMap<>(order);
            String month = month(order);
            String[] parts = month.split("-");
            item.put("year", parts[0]);
            item.put("month", String.valueOf(Integer.parseInt(parts[1])));
            item.put("amount", monthTotals.get(month).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            String shown = parts[0] + "-" + Integer.parseInt(parts[1]);
            item.put("isMonthFirst", shown.equals(previous) ? "00" : "01");
            previous = shown;
            answer.add(item);
        }
        return answer;
    }

    private static Object drawInvoice(Backend.Call call) {
        Map<String, Object> user = call.user();
        String type = call.field("payAccountType");
        List<Map<String, Object>> chosen = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : (call.field("orderIdList") == null ? "" : call.field("orderIdList")).split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> order = null;
            for (Map<String, Object> o : orders) {
                if (id.trim().equals(o.get("orderId"))) {
                    order = o;
                }
            }
            if (order == null || order.get("invoiceDrawId") != null
                    || !owns(call, order.get("payAccountType"), order.get("orgId"), order.get("userId"), type, call.field("orgId"))) {
                throw new Backend.Fail("1", "订单不存在或已开票");
            }
            chosen.add(order);
            total = total.add(amount(order.get("actualPayAmount") != null ? order.get("actualPayAmount") : order.get("payAmount")));
        }
        if (chosen.isEmpty()) {
            throw new Backend.Fail("1", "请选择开票订单");
        }
        if (isEmpty(call.field("invoiceTitle"))) {
            throw new Backend.Fail("1", "请填写发票抬头");
        }
        if (isEmpty(call.field("email"))) {
            throw new Backend.Fail("1", "请填写电子邮箱");
        }
        if (total.compareTo(amount(call.field("invoiceAmount"))) != 0) {
            throw new Backend.Fail("1", "开票金额与订单金额不一致");
        }
        Map<String, Object> invoice = new LinkedHashMap<>();
        String id = Store.nextId();
        invoice.put("id", id);
        invoice.put("userId", user.get("userId"));
        invoice.put("orgId", "00".equals(type) ? call.field("orgId") : null);
        invoice.put("payUserType", type);
        invoice.put("orderType", call.field("orderType"));
        for (String key : new String[]{"invoiceType", "invoiceTitle", "taxNumber", "email", "mark", "address", "telephoneNum", "bankName", "bankAccount"}) {
            invoice.put(key, call.field(key) == null ? "" : call.field(key));
        }
        invoice.put("invoiceAmount", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        invoice.put("invoiceCode", isEmpty(call.field("invoiceCode")) ? "0" + id : call.field("invoiceCode"));
        invoice.put("invoiceNumber", String.format("%08d", Integer.parseInt(id)));
        invoice.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        invoice.put("useStatus", "01");
        invoice.put("orderCount", String.valueOf(chosen.size()));
        String min = null;
        String max = null;
        for (Map<String, Object> order : chosen) {
            String time = String.valueOf(order.get("createTime"));
            min = min == null || time.compareTo(min) < 0 ? time : min;
            max = max == null || time.compareTo(max) > 0 ? time : max;
            order.put("invoiceDrawId", id);
            order.put("invoiceStatus", "01");
        }
        invoice.put("minPayCallbackTime", min);
        invoice.put("maxPayCallbackTime", max);
        invoices.add(invoice);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "01");
        result.put("message", "开票成功，发票将发送至" + invoice.get("email"));
        return result;
    }

    private static String month(Map<String, Object> order) {
        return String.valueOf(order.get("createTime")).substring(0, 7);
    }

    private static BigDecimal amount(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
