/*
 * Backend replacement, the certificate calls: the certificates the operator offers (catalog, which
 * a test or the start command sets as an operator would, each with the platforms it works on),
 * the ones handled for a person or an organisation (handling freezes the certificate's management
 * fee from the owner's balance, so a short balance is answered with a recharge prompt), members'
 * applications to use their organisation's certificates and the grants that follow, each
 * certificate's operation log, and the user's certificate PIN (kept as the digest the app sends).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CertModule {

    /**
     * The certificates offered: caOrgType, caOrgName, caLogoDownUrl, algorithmType, frozenBalance
     * (the management fee) and "platforms", a list with the keys of SupportPlatformBean.
     */
    public static final List<Map<String, Object>> catalog = new ArrayList<>();
    /** The use counts a member may ask for, and whether "不限" and an own count may be asked. */
    public static final List<String> useCounts = new ArrayList<>();
    public static boolean unlimitedAllowed = true;
    public static boolean ownCountAllowed = true;
    /** Balances by owner (userId or orgId), in yuan, from which a handled certificate's fee is frozen. */
    public static final Map<String, Double> balances = new HashMap<>();
    /** Handled certificates: owner, caType ("01" personal, "00" organisation), the catalog keys and dates. */
    static final List<Map<String, Object>> terms = new ArrayList<>();
    /** Members' applications for an organisation certificate; auditStatus "00" pending, "01" granted, "02" refused, "03" revoked. */
    static final List<Map<String, Object>> applications = new ArrayList<>();
    /** Operation log: caOrgType, owner, operationType, operation, platform and who did it. */
    static final List<Map<String, Object>> records = new ArrayList<>();
    /** userId -> digest of the certificate PIN. */
    static final Map<String, String> pins = new HashMap<>();

    static void register() {
        Backend.route("ctepapp/certificate/certificateUseNumList", call -> {
            call.user();
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("allowType", unlimitedAllowed ? "01" : "00");
            counts.put("isAllowInput", ownCountAllowed ? "01" : "00");
            counts.put("selectNum", new ArrayList<>(useCounts));
            return counts;
        });
        Backend.route("ctepapp/certificate/listSupportPlatform", call -> {
            Object platforms = catalogEntry(call.field("caOrgType")).get("platforms");
            return platforms == null ? new ArrayList<>() : platforms;
        });
        Backend.route("ctepapp/certificate/listPersonalCertificate", call -> {
            Map<String, Object> user = call.user();
            return list((String) user.get("userId"), "01", call.field("applyStatus"), call.field("platformCode"));
        });
        Backend.route("ctepapp/certificate/listOrganizationCertificateAdmin", call -> {
            Map<String, Object> org = managedOrg(call);
            return list((String) org.get("orgId"), "00", call.field("applyStatus"), call.field("platformCode"));
        });
        Backend.route("ctepapp/certificate/listOrganizationCertificate", call -> {
            Map<String, Object> user = call.user();
            String orgId = memberOrg(call, user);
            List<Map<String, Object>> list = list(orgId, "00", "01", call.field("platformCode"));
            for (Map<String, Object> cert : list) {
                Map<String, Object> application = latestApplication(orgId, cert.get("caOrgType"), user.get("userId"));
                // The list reads 00 pending, 04 not authorised and any other code as granted.
                Object status = application == null ? null : application.get("auditStatus");
                boolean held = "00".equals(status) || "01".equals(status);
                cert.put("auditStatus", held ? status : "04");
                if (held) {
                    cert.put("authDateRange", application.get("authDateRange"));
                    cert.put("expectTimes", application.get("expectTimes"));
                }
            }
            return list;
        });
        Backend.route("ctepapp/certificate/checkIssueCertificateStatus", call -> {
            Map<String, Object> user = call.user();
            String owner = owner(call, user);
            Map<String, Object> entry = catalogEntry(call.field("caOrgType"));
            if (term(owner, entry.get("caOrgType")) != null) {
                throw new Backend.Fail("1", "该证书已办理");
            }
            double fee = fee(entry);
            double balance = balances.getOrDefault(owner, 0d);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", balance < fee ? "01" : "00");
            status.put("tips", balance < fee
                    ? String.format(Locale.CHINA, "办理%s需冻结证书管理费%.2f元，当前余额%.2f元，请先充值", entry.get("caOrgName"), fee, balance)
                    : "");
            return status;
        });
        Backend.route("ctepapp/certificate/addCertificateTerm", call -> {
            Map<String, Object> user = call.user();
            String owner = owner(call, user);
            Map<String, Object> entry = catalogEntry(call.field("caOrgType"));
            if (term(owner, entry.get("caOrgType")) != null) {
                throw new Backend.Fail("1", "该证书已办理");
            }
            double fee = fee(entry);
            double balance = balances.getOrDefault(owner, 0d);
            if (balance < fee) {
                throw new Backend.Fail("1", "余额不足，请先充值");
            }
            balances.put(owner, balance - fee);
            Map<String, Object> term = new LinkedHashMap<>(entry);
            term.remove("platforms");
            term.put("owner", owner);
            term.put("caType", "01".equals(call.field("caType")) ? "01" : "00");
            term.put("certSn", Store.nextId());
            Date now = new Date();
            term.put("startDate", date(now));
            term.put("endDate", date(new Date(now.getTime() + 365L * 24 * 3600 * 1000)));
            term.put("certDateRange", term.get("startDate") + "至" + term.get("endDate"));
            term.put("surplusFrozenBalance", String.format(Locale.CHINA, "%.2f", fee));
            terms.add(term);
            record(owner, entry.get("caOrgType"), user, "01", "办理证书");
            return null;
        });
        Backend.route("ctepapp/certificate/applyOrganizationCertificate", call -> {
            Map<String, Object> user = call.user();
            String orgId = memberOrg(call, user);
            Map<String, Object> term = term(orgId, call.field("caOrgType"));
            if (term == null) {
                throw new Backend.Fail("1", "单位尚未办理该证书");
            }
            String start = call.field("authStartDate");
            String end = call.field("authEndDate");
            if (start == null || end == null || start.compareTo(end) > 0) {
                throw new Backend.Fail("1", "请选择正确的授权时间");
            }
            Map<String, Object> pending = latestApplication(orgId, term.get("caOrgType"), user.get("userId"));
            if (pending != null && "00".equals(pending.get("auditStatus"))) {
                applications.remove(pending);
            }
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("authorizeId", Store.nextId());
            application.put("orgId", orgId);
            application.put("userId", user.get("userId"));
            application.put("caOrgType", term.get("caOrgType"));
            application.put("caOrgName", term.get("caOrgName"));
            application.put("applyReason", call.field("applyReason"));
            application.put("authDateRange", start + "至" + end);
            application.put("authStartDate", start);
            application.put("authEndDate", end);
            application.put("expectTimes", "00".equals(call.field("allowType")) ? "不限" : call.field("expectTimes"));
            application.put("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            application.put("auditStatus", "00");
            applications.add(application);
            OrgModule.task(OrgModule.org(orgId), user, OrgModule.manager(orgId), "01", user.get("realName") + "申请使用" + term.get("caOrgName"),
                    new String[][]{{"申请人", String.valueOf(user.get("realName"))}, {"申请证书", String.valueOf(term.get("caOrgName"))},
                            {"授权期限", start + "至" + end}, {"申请理由", String.valueOf(call.field("applyReason"))}})
                    .put("bizId", application.get("authorizeId"));
            return null;
        });
        Backend.route("ctepapp/certificate/listApplyCertificateRecord", call -> {
            Map<String, Object> user = call.user();
            String orgId = memberOrg(call, user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = applications.size() - 1; i >= 0; i--) {
                Map<String, Object> application = applications.get(i);
                if (orgId.equals(application.get("orgId")) && user.get("userId").equals(application.get("userId"))) {
                    list.add(new LinkedHashMap<>(application));
                }
            }
            return list;
        });
        Backend.route("ctepapp/certificate/listMemberCertificateApplyRecord", call -> {
            Map<String, Object> org = managedOrg(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> application : applications) {
                String status = (String) application.get("auditStatus");
                Map<String, Object> member = Store.users.get(application.get("userId"));
                String name = member == null ? "" : String.valueOf(member.get("realName"));
                if (!org.get("orgId").equals(application.get("orgId"))
                        || !application.get("caOrgType").equals(call.field("caOrgType"))
                        || !("01".equals(status) || "03".equals(status))
                        || !isEmpty(call.field("auditStatus")) && !call.field("auditStatus").equals(status)
                        || !isEmpty(call.field("searchKey")) && !name.contains(call.field("searchKey"))
                        || !isEmpty(call.field("expire")) && !call.field("expire").equals(expire(application))
                        || !isEmpty(call.field("startTime")) && call.field("startTime").compareTo((String) application.get("authEndDate")) > 0
                        || !isEmpty(call.field("endTime")) && call.field("endTime").compareTo((String) application.get("authStartDate")) < 0) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(application);
                row.put("id", application.get("authorizeId"));
                row.put("realName", name);
                row.put("headPortraitUrl", member == null ? null : member.get("headPortraitUrl"));
                row.put("reaminTimes", application.get("expectTimes"));
                list.add(row);
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/certificate/revokeMemberCertificate", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managedOrg(call);
            for (Map<String, Object> application : applications) {
                if (org.get("orgId").equals(application.get("orgId"))
                        && application.get("authorizeId").equals(call.field("authorizeId"))
                        && "01".equals(application.get("auditStatus"))) {
                    application.put("auditStatus", "03");
                    record((String) org.get("orgId"), application.get("caOrgType"), user, "03", "收回授权");
                    return null;
                }
            }
            throw new Backend.Fail("1", "该授权不存在或已收回");
        });
        Backend.route("ctepapp/operationLog/getCaRecordList", call -> {
            Map<String, Object> user = call.user();
            String owner = isEmpty(call.field("orgId")) ? (String) user.get("userId") : memberOrg(call, user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                Map<String, Object> record = records.get(i);
                String day = ((String) record.get("createTime")).substring(0, 10);
                if (!owner.equals(record.get("owner")) || !record.get("caOrgType").equals(call.field("caOrgType"))
                        || !isEmpty(call.field("operationType")) && !call.field("operationType").equals(record.get("operationType"))
                        || !isEmpty(call.field("platformName")) && !String.valueOf(record.get("platformName")).contains(call.field("platformName"))
                        && !String.valueOf(record.get("realName")).contains(call.field("platformName"))
                        || !isEmpty(call.field("startTime")) && day.compareTo(call.field("startTime")) < 0
                        || !isEmpty(call.field("endTime")) && day.compareTo(call.field("endTime")) > 0) {
                    continue;
                }
                list.add(new LinkedHashMap<>(record));
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/user/setTransactionPassword", call -> {
            Map<String, Object> user = call.user();
            if (pins.containsKey(user.get("userId"))) {
                throw new Backend.Fail("1", "已设置证书密码");
            }
            setPin(user, call.field("password"));
            return null;
        });
        Backend.route("ctepapp/user/verificationTransactionPassword", call -> {
            checkPin(call.user(), call.field("password"));
            return null;
        });
        Backend.route("ctepapp/user/updateUserPassword", call -> {
            Map<String, Object> user = call.user();
            checkPin(user, call.field("password"));
            setPin(user, call.field("newPassword"));
            return null;
        });
        Backend.route("ctepapp/user/updateResetPassword", call -> {
            Map<String, Object> user = call.user();
            if (!user.get("userId").equals(UserIdentityModule.verifications.remove(call.field("mobileVerifyId")))) {
                throw new Backend.Fail("1", "请先验证手机号");
            }
            setPin(user, call.field("password"));
            return null;
        });
        Backend.route("ctepapp/user/checkUserSecurityStatus", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> status = new LinkedHashMap<>();
            String signed = call.field("verifyMethod") + "&" + call.field("password") + "&" + call.field("timestamp");
            String pin = new String(Base64.getDecoder().decode(call.field("password")), StandardCharsets.UTF_8);
            boolean passed = sha256(signed).equals(call.field("sign"))
                    && sha256(pin).equals(pins.get(user.get("userId")));
            status.put("verifyStatus", passed ? "01" : "00");
            status.put("verifyId", passed ? Store.nextId() : null);
            status.put("message", passed ? "验证成功" : "证书密码错误");
            return status;
        });
    }

    static void clear() {
        catalog.clear();
        useCounts.clear();
        unlimitedAllowed = true;
        ownCountAllowed = true;
        balances.clear();
        terms.clear();
        applications.clear();
        records.clear();
        pins.clear();
    }

    /** Certificates of the owner: handled ones for applyStatus "01", the offered rest otherwise. */
    private static List<Map<String, Object>> list(String owner, String caType, String applyStatus, String platformCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> entry : catalog) {
            if (!isEmpty(platformCode) && !supports(entry, platformCode)) {
                continue;
            }
            Map<String, Object> term = term(owner, entry.get("caOrgType"));
            if ("01".equals(applyStatus) && term != null) {
                list.add(new LinkedHashMap<>(term));
            } else if (!"01".equals(applyStatus) && term == null) {
                Map<String, Object> offer = new LinkedHashMap<>(entry);
                offer.remove("platforms");
                offer.put("caType", caType);
                list.add(offer);
            }
        }
        return list;
    }

    private static boolean supports(Map<String, Object> entry, String platformCode) {
        Object platforms = entry.get("platforms");
        if (platforms instanceof List) {
            for (Object platform : (List<?>) platforms) {
                if (platform instanceof Map && platformCode.equals(((Map<?, ?>) platform).get("platformCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> catalogEntry(String caOrgType) {
        for (Map<String, Object> entry : catalog) {
            if (entry.get("caOrgType").equals(caOrgType)) {
                return entry;
            }
        }
        throw new Backend.Fail("1", "证书类型不存在");
    }

    private static Map<String, Object> term(String owner, Object caOrgType) {
        for (Map<String, Object> term : terms) {
            if (owner.equals(term.get("owner")) && term.get("caOrgType").equals(caOrgType)) {
                return term;
            }
        }
        return null;
    }

    /** The user for a personal certificate (caType "01"), else the organisation the user manages. */
    private static String owner(Backend.Call call, Map<String, Object> user) {
        if ("01".equals(call.field("caType"))) {
            return (String) user.get("userId");
        }
        return (String) managedOrg(call).get("orgId");
    }

    private static Map<String, Object> managedOrg(Backend.Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> org = OrgModule.org(call.field("orgId"));
        if (!OrgModule.managePower(org, user)) {
            throw new Backend.Fail("1", "只有单位管理员可以管理单位证书");
        }
        return org;
    }

    /** The organisation named by orgId, of which the user is a member. */
    static String memberOrg(Backend.Call call, Map<String, Object> user) {
        Map<String, Object> org = OrgModule.org(call.field("orgId"));
        Map<String, Object> member = OrgModule.member(org.get("orgId"), user.get("userId"));
        if (member == null || !"01".equals(member.get("auditStatus"))) {
            throw new Backend.Fail("1", "您不是该单位成员");
        }
        return (String) org.get("orgId");
    }

    /** The manager's decision on the application from the member's task: "01" granted, "02" refused. */
    static void audit(Object authorizeId, String decision) {
        for (Map<String, Object> application : applications) {
            if (application.get("authorizeId").equals(authorizeId)) {
                application.put("auditStatus", decision);
            }
        }
    }

    private static Map<String, Object> latestApplication(String orgId, Object caOrgType, Object userId) {
        Map<String, Object> latest = null;
        for (Map<String, Object> application : applications) {
            if (orgId.equals(application.get("orgId")) && application.get("caOrgType").equals(caOrgType)
                    && application.get("userId").equals(userId)) {
                latest = application;
            }
        }
        return latest;
    }

    /** "00" while the authorization's period has not ended, "01" once it has. */
    private static String expire(Map<String, Object> application) {
        return date(new Date()).compareTo((String) application.get("authEndDate")) > 0 ? "01" : "00";
    }

    private static void record(String owner, Object caOrgType, Map<String, Object> user, String type, String operation) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("owner", owner);
        record.put("caOrgType", caOrgType);
        record.put("operationType", type);
        record.put("operation", operation);
        record.put("platformName", "");
        record.put("userId", user.get("userId"));
        record.put("realName", user.get("realName"));
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        records.add(record);
    }

    private static void setPin(Map<String, Object> user, String digest) {
        if (isEmpty(digest)) {
            throw new Backend.Fail("1", "请输入证书密码");
        }
        pins.put((String) user.get("userId"), digest);
        user.put("isHavePinCode", "01");
    }

    private static void checkPin(Map<String, Object> user, String digest) {
        if (!pins.containsKey(user.get("userId"))) {
            throw new Backend.Fail("1", "尚未设置证书密码");
        }
        if (!pins.get(user.get("userId")).equals(digest)) {
            throw new Backend.Fail("1", "证书密码错误");
        }
    }

    private static double fee(Map<String, Object> entry) {
        Object fee = entry.get("frozenBalance");
        return fee == null ? 0 : Double.parseDouble(fee.toString());
    }

    private static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
