/*
 * Backend replacement, the payment calls: the accounts of a person and of each organisation (the
 * balance is CertModule's, from which handled certificates freeze their fee), the recharge
 * amounts and pay modes the operator offers, recharge orders (created unpaid; billing is not
 * rebuilt, so an order stays unpaid unless a test's own call marks it paid), the consumption each
 * handled certificate's fee stands for (and which balances paid it: redeemed codes first, then
 * recharges, then any other credit), and activation codes (published by the operator, looked up,
 * then redeemed into a personal or an organisation's account).
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PayModule {

    /** The recharge amounts the operator offers, in yuan. */
    public static final List<String> amounts = new ArrayList<>(Arrays.asList("50.00", "100.00", "500.00"));
    /** The pay modes the operator offers: id -> payMode ("01" Alipay, "04" WeChat). */
    public static final Map<String, String> payModes = new LinkedHashMap<>();
    /**
     * Activation codes the operator published, by cardNo: payAccountType ("00" unit, "01"
     * personal, "02" either), amount, activationDeadline; "used" once redeemed.
     */
    public static final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    /** Recharge orders: orderNo, outTradeNo, owner, payer, payAmount, paymentStatus, createTime. */
    static final List<Map<String, Object>> orders = new ArrayList<>();
    /** Redeemed codes: cardNo, owner, orgName, realName, amount, accountTypeDesc, createTime. */
    static final List<Map<String, Object>> activations = new ArrayList<>();
    /** The balance types of an account: recharged, from activation codes, other. */
    private static final String[] TYPES = {"01", "02", "03"};
    private static final String[] TYPE_NAMES = {"充值余额", "激活码余额", "其他余额"};

    static {
        payModes.put("1", "01");
        payModes.put("2", "04");
    }

    static void register() {
        Backend.route("ctepapp/account/getRechargeAmountList", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String amount : amounts) {
                list.add(row("payAmount", amount));
            }
            return list;
        });
        Backend.route("ctepapp/account/getPayModeList", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> mode : payModes.entrySet()) {
                Map<String, Object> row = row("id", mode.getKey());
                row.put("payMode", mode.getValue());
                list.add(row);
            }
            return list;
        });
        Backend.route("ctepapp/account/createRechargeOrder", PayModule::createOrder);
        Backend.route("ctepapp/account/getPayStatus", call -> {
            call.user();
            return row("paymentStatus", order(call.field("outTradeNo")).get("paymentStatus"));
        });
        Backend.route("ctepapp/account/getManageAmount", call -> {
            call.user();
            for (Map<String, Object> entry : CertModule.catalog) {
                if (entry.get("caOrgType").equals(call.field("caOrgType"))) {
                    return row("tips", String.format(Locale.CHINA, "充值成功后，您即可办理%s，充值金额中含%.2f元证书管理费",
                            entry.get("caOrgName"), number(entry.get("frozenBalance"))));
                }
            }
            throw new Backend.Fail("1", "证书不存在");
        });
        Backend.route("ctepapp/account/getOrgAccountInfo", call -> account(memberOrg(call)));
        Backend.route("ctepapp/account/getPersonalAccountInfo", call -> account((String) call.user().get("userId")));
        Backend.route("ctepapp/account/getAccountOrgList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> member : OrgModule.members) {
                if (user.get("userId").equals(member.get("userId")) && "01".equals(member.get("auditStatus"))) {
                    list.add(OrgModule.view(OrgModule.orgs.get(member.get("orgId")), user));
                }
            }
            return list;
        });
        Backend.route("ctepapp/account/getAccountDetailList", call -> {
            double[] left = new double[3];
            spend(ownerOfAccount(call), left);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 0; type < 3; type++) {
                list.add(detail(TYPES[type], TYPE_NAMES[type], left[type]));
            }
            return list;
        });
        Backend.route("ctepapp/account/getFrozenDetailList", call -> {
            String owner = call.field("orgId") != null ? memberOrg(call) : (String) call.user().get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            String today = date(new Date());
            for (Map<String, Object> term : terms(owner)) {
                Map<String, Object> row = row("caOrgName", term.get("caOrgName"));
                row.put("caLogoDownUrl", term.get("caLogoDownUrl"));
                row.put("caManagementFee", money(number(term.get("frozenBalance"))));
                row.put("createDate", term.get("startDate"));
                row.put("endDate", term.get("endDate"));
                row.put("frozenBalance", term.get("surplusFrozenBalance"));
                row.put("refundBalance", money(0));
                row.put("refundExplain", "证书到期后，冻结的管理费按使用次数结算退还");
                row.put("validStatus", today.compareTo((String) term.get("endDate")) <= 0 ? "01" : "00");
                list.add(row);
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/account/getRechargeOrderList", call -> {
            String owner = call.field("orgId") != null ? memberOrg(call) : (String) call.user().get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Map<String, Object> order = orders.get(i);
                if (owner.equals(order.get("owner"))) {
                    Map<String, Object> payer = Store.users.get(order.get("payer"));
                    Map<String, Object> row = row("orderTitle", "01".equals(order.get("paymentStatus")) ? "账户充值" : "账户充值（未支付）");
                    row.put("payAmount", order.get("payAmount"));
                    row.put("createTime", order.get("createTime"));
                    row.put("payMode", "01");
                    row.put("orderHeadPortrait", payer == null ? null : payer.get("headPortraitUrl"));
                    row.put("userName", call.field("orgId") != null && payer != null ? payer.get("realName") : null);
                    list.add(row);
                }
            }
            return months(list, call);
        });
        Backend.route("ctepapp/account/getConsumeOrderList", call -> {
            String owner = call.field("orgId") != null ? memberOrg(call) : (String) call.user().get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> terms = terms(owner);
            List<List<Map<String, Object>>> paid = spend(owner, new double[3]);
            for (int i = terms.size() - 1; i >= 0; i--) {
                Map<String, Object> term = terms.get(i);
                Map<String, Object> row = row("orderTitle", term.get("caOrgName"));
                row.put("payAmount", money(number(term.get("frozenBalance"))));
                row.put("createTime", term.get("startDate"));
                row.put("payMode", "02");
                row.put("mark", "证书管理费");
                row.put("caOrgNames", term.get("caOrgName"));
                row.put("platformLogoUrl", term.get("caLogoDownUrl"));
                row.put("payDetailList", paid.get(i));
                list.add(row);
            }
            return months(list, call);
        });
        Backend.route("ctepapp/activationcode/getActivationCodeInfo", call -> {
            call.user();
            Map<String, Object> code = code(call.field("cardNo"));
            Map<String, Object> key = new LinkedHashMap<>(code);
            key.remove("used");
            key.put("accountTypeDesc", typeDesc(code.get("payAccountType")));
            return key;
        });
        Backend.route("ctepapp/activationcode/activate", PayModule::activate);
        Backend.route("ctepapp/activationcode/getActivationRecordList", call -> {
            Map<String, Object> user = call.user();
            String type = call.field("accountType");
            String owner = "02".equals(type) ? memberOrg(call) : (String) user.get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = activations.size() - 1; i >= 0; i--) {
                Map<String, Object> record = activations.get(i);
                if ("03".equals(type) ? user.get("userId").equals(record.get("userId")) : owner.equals(record.get("owner"))) {
                    list.add(record);
                }
            }
            return list;
        });
    }

    static void clear() {
        orders.clear();
        activations.clear();
        codes.clear();
    }

    /** The billing side of a paid order, as a test's own call: the order is paid and its amount credited. */
    public static void markPaid(String outTradeNo) {
        synchronized (Store.class) {
            Map<String, Object> order = order(outTradeNo);
            if (!"01".equals(order.get("paymentStatus"))) {
                order.put("paymentStatus", "01");
                String owner = (String) order.get("owner");
                CertModule.balances.put(owner, CertModule.balances.getOrDefault(owner, 0d) + number(order.get("payAmount")));
            }
        }
    }

    /** The outTradeNo of the latest recharge order, or null. */
    public static String lastOrder() {
        synchronized (Store.class) {
            return orders.isEmpty() ? null : (String) orders.get(orders.size() - 1).get("outTradeNo");
        }
    }

    private static Object createOrder(Backend.Call call) {
        Map<String, Object> user = call.user();
        String owner;
        if ("00".equals(call.field("accountType"))) {
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            if (!OrgModule.managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以为单位充值");
            }
            owner = (String) org.get("orgId");
        } else {
            owner = (String) user.get("userId");
        }
        String amount = call.field("payAmount");
        if (!amounts.contains(amount)) {
            throw new Backend.Fail("1", "请选择充值金额");
        }
        if (!payModes.containsKey(call.field("payModeId"))) {
            throw new Backend.Fail("1", "请选择支付方式");
        }
        String id = Store.nextId();
        Map<String, Object> order = row("orderNo", "RO" + id);
        order.put("outTradeNo", "T" + id);
        order.put("owner", owner);
        order.put("payer", user.get("userId"));
        order.put("payAmount", amount);
        order.put("payMode", payModes.get(call.field("payModeId")));
        order.put("paymentStatus", "00");
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        orders.add(order);
        Map<String, Object> info = row("orderNo", order.get("orderNo"));
        info.put("outTradeNo", order.get("outTradeNo"));
        return info;
    }

    private static Object activate(Backend.Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> code = code(call.field("cardNo"));
        Object type = code.get("payAccountType");
        boolean unit = "00".equals(call.field("accountType"));
        if (unit ? "01".equals(type) : "00".equals(type)) {
            throw new Backend.Fail("1", "该激活码不能激活到此账户");
        }
        Map<String, Object> org = unit ? OrgModule.org(call.field("orgId")) : null;
        if (org != null && OrgModule.member(org.get("orgId"), user.get("userId")) == null) {
            throw new Backend.Fail("1", "您不是该单位成员");
        }
        String owner = org != null ? (String) org.get("orgId") : (String) user.get("userId");
        double amount = number(code.get("amount"));
        CertModule.balances.put(owner, CertModule.balances.getOrDefault(owner, 0d) + amount);
        code.put("used", true);
        Map<String, Object> record = row("cardNo", call.field("cardNo"));
        record.put("owner", owner);
        record.put("userId", user.get("userId"));
        record.put("orgName", org == null ? null : org.get("orgName"));
        record.put("realName", user.get("realName"));
        record.put("amount", money(amount));
        record.put("accountTypeDesc", org == null ? "个人账户" : "单位账户");
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        activations.add(record);
        return null;
    }

    private static Map<String, Object> code(String cardNo) {
        Map<String, Object> code = cardNo == null ? null : codes.get(cardNo);
        if (code == null) {
            throw new Backend.Fail("1", "激活码不存在");
        }
        if (Boolean.TRUE.equals(code.get("used"))) {
            throw new Backend.Fail("1", "激活码已使用");
        }
        Object deadline = code.get("activationDeadline");
        if (deadline != null && date(new Date()).compareTo(deadline.toString()) > 0) {
            throw new Backend.Fail("1", "激活码已过期");
        }
        return code;
    }

    private static String typeDesc(Object payAccountType) {
        return "00".equals(payAccountType) ? "单位账户" : "01".equals(payAccountType) ? "个人账户" : "通用账户";
    }

    private static Map<String, Object> order(String outTradeNo) {
        for (Map<String, Object> order : orders) {
            if (order.get("outTradeNo").equals(outTradeNo)) {
                return order;
            }
        }
        throw new Backend.Fail("1", "订单不存在");
    }

    /** The organisation named by orgId, of which the user is a member. */
    private static String memberOrg(Backend.Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> org = OrgModule.org(call.field("orgId"));
        Map<String, Object> member = OrgModule.member(org.get("orgId"), user.get("userId"));
        if (member == null || !"01".equals(member.get("auditStatus"))) {
            throw new Backend.Fail("1", "您不是该单位成员");
        }
        return (String) org.get("orgId");
    }

    /** The account's id is its owner's: the userId of a person, "org" and the orgId of a unit. */
    private static Map<String, Object> account(String owner) {
        double frozen = 0;
        for (Map<String, Object> term : terms(owner)) {
            frozen += number(term.get("surplusFrozenBalance"));
        }
        double paid = 0;
        for (Map<String, Object> term : terms(owner)) {
            paid += number(term.get("frozenBalance"));
        }
        Map<String, Object> info = row("accountId", OrgModule.orgs.containsKey(owner) ? "org" + owner : owner);
        info.put("balance", money(CertModule.balances.getOrDefault(owner, 0d)));
        info.put("frozenBalance", money(frozen));
        info.put("accountIncome", money(recharged(owner) + activated(owner)));
        info.put("accountPaid", money(paid));
        return info;
    }

    private static String ownerOfAccount(Backend.Call call) {
        Map<String, Object> user = call.user();
        String accountId = call.field("accountId");
        if (accountId != null && accountId.startsWith("org")) {
            String orgId = accountId.substring(3);
            if (OrgModule.member(orgId, user.get("userId")) == null) {
                throw new Backend.Fail("1", "您不是该单位成员");
            }
            return orgId;
        }
        if (!user.get("userId").equals(accountId)) {
            throw new Backend.Fail("1", "账户不存在");
        }
        return accountId;
    }

    private static double recharged(String owner) {
        double sum = 0;
        for (Map<String, Object> order : orders) {
            if (owner.equals(order.get("owner")) && "01".equals(order.get("paymentStatus"))) {
                sum += number(order.get("payAmount"));
            }
        }
        return sum;
    }

    private static double activated(String owner) {
        double sum = 0;
        for (Map<String, Object> record : activations) {
            if (owner.equals(record.get("owner"))) {
                sum += number(record.get("amount"));
            }
        }
        return sum;
    }

    private static List<Map<String, Object>> terms(String owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> term : CertModule.terms) {
            if (owner.equals(term.get("owner"))) {
                list.add(term);
            }
        }
        return list;
    }

    /**
     * How each certificate fee of the owner was paid, in the order the fees were frozen: from what
     * redeemed codes brought in first, then from paid recharges, then from any other balance (one
     * the operator credited). Gives each fee's parts (balanceType, balanceTypeDesc, payAmount) and
     * fills left with what remains of each type, in the order of TYPES.
     */
    private static List<List<Map<String, Object>>> spend(String owner, double[] left) {
        double code = activated(owner);
        double recharge = recharged(owner);
        List<List<Map<String, Object>>> paid = new ArrayList<>();
        for (Map<String, Object> term : terms(owner)) {
            double fee = number(term.get("frozenBalance"));
            double fromCode = Math.min(fee, code);
            double fromRecharge = Math.min(fee - fromCode, recharge);
            code -= fromCode;
            recharge -= fromRecharge;
            double[] shares = {fromRecharge, fromCode, fee - fromCode - fromRecharge};
            List<Map<String, Object>> parts = new ArrayList<>();
            for (int type : new int[]{1, 0, 2}) {
                if (shares[type] > 0) {
                    Map<String, Object> part = row("balanceType", TYPES[type]);
                    part.put("balanceTypeDesc", TYPE_NAMES[type]);
                    part.put("payAmount", shares[type]);
                    parts.add(part);
                }
            }
            paid.add(parts);
        }
        left[0] = recharge;
        left[1] = code;
        left[2] = Math.max(0, CertModule.balances.getOrDefault(owner, 0d) - recharge - code);
        return paid;
    }

    private static Map<String, Object> detail(String type, String name, double balance) {
        Map<String, Object> row = row("balanceType", type);
        row.put("balanceTypeName", name);
        row.put("balance", money(balance));
        return row;
    }

    /**
     * Orders of the chosen month (month "yyyy-MM"), or all, newest first: each with its year and
     * month, the month's total as amount and isMonthFirst "01" on the first of a month; then the
     * page asked for.
     */
    private static List<Map<String, Object>> months(List<Map<String, Object>> list, Backend.Call call) {
        String month = call.field("month");
        List<Map<String, Object>> chosen = new ArrayList<>();
        Map<String, Double> totals = new HashMap<>();
        for (Map<String, Object> row : list) {
            String yearMonth = ((String) row.get("createTime")).substring(0, 7);
            if (month == null || month.equals(yearMonth)) {
                row.put("year", yearMonth.substring(0, 4));
                row.put("month", yearMonth.substring(5, 7));
                totals.merge(yearMonth, number(row.get("payAmount")), Double::sum);
                chosen.add(row);
            }
        }
        String previous = null;
        for (Map<String, Object> row : chosen) {
            String yearMonth = row.get("year") + "-" + row.get("month");
            row.put("amount", money(totals.get(yearMonth)));
            row.put("isMonthFirst", yearMonth.equals(previous) ? "00" : "01");
            previous = yearMonth;
        }
        return OrgModule.page(chosen, call);
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(value.toString());
    }

    private static String money(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    private static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Map<String, Object> row(String key, Object value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(key, value);
        return row;
    }
}
