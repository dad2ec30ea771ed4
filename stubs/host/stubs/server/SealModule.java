/*
 * Backend replacement, the calls of the seal module: the seals users make (personal ones, and an
 * organisation's, made by its manager or, for the legal representative's seal, by the legal
 * representative), their voiding, members' applications to use an organisation's seal (a task
 * for the manager; the authorisation holds once the manager approves it and until it ends or is
 * cancelled) and where the seals were used (scopeType "00": by anyone, for the manager; else the
 * user's own). Signing happens on other platforms, so their use records come from those
 * platforms: useRecords, which a test or the start command fills.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SealModule {

    /** Seals (SealOrgBean keys, plus userId for a personal seal's owner); invalid "01" once voided. */
    public static final List<Map<String, Object>> seals = new ArrayList<>();
    /** Applications to use an organisation's seal: orgId, sealId, userId, the period and the task. */
    public static final List<Map<String, Object>> authorizations = new ArrayList<>();
    /** Signings on the platforms (SealRecordBean keys: sealId, platformCode, platformName, ...). */
    public static final List<Map<String, Object>> useRecords = new ArrayList<>();

    /** The seal kinds the operator offers: type, name and the name the seal's text shows. */
    private static final String[][] PERSON_TYPES = {{"11", "手写签名", "手写签名"}, {"12", "个人名章", "个人名章"}};
    private static final String[][] ORG_TYPES = {{"21", "单位公章", ""}, {"22", "合同专用章", "合同专用章"},
            {"23", "财务专用章", "财务专用章"}, {"24", "法定代表人章", "法定代表人章"}};
    /** Filter groups of the authorisation records: "01" the approval state, "02" whether still valid. */
    private static final String[][][] CONDITIONS = {
            {{"01", "审核状态"}, {"00", "待审核"}, {"01", "已通过"}, {"02", "未通过"}},
            {{"02", "授权状态"}, {"00", "有效"}, {"01", "已过期"}},
            {{"07", "操作类型"}, {"01", "办理证书"}, {"03", "收回授权"}}};

    static void register() {
        // A seal drawn from the real name is a name seal; a scanned one may also be a signature.
        Backend.route("ctepapp/seal/personSealTypeEnum", call -> types(new String[][]{PERSON_TYPES[1]}));
        Backend.route("ctepapp/seal/scanPersonSealTypeEnum", call -> types(PERSON_TYPES));
        Backend.route("ctepapp/seal/orgSealTypeEnum", call -> types(ORG_TYPES));
        Backend.route("ctepapp/seal/personSealList", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> seal : seals) {
                if (seal.get("orgId") == null && user.get("userId").equals(seal.get("userId")) && "00".equals(seal.get("invalid"))) {
                    list.add(seal);
                }
            }
            return list;
        });
        Backend.route("ctepapp/seal/personSealHistory", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> seal : seals) {
                if (seal.get("orgId") == null && user.get("userId").equals(seal.get("userId")) && "01".equals(seal.get("invalid"))) {
                    list.add(seal);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/seal/personSealAdd", call -> {
            Map<String, Object> user = call.user();
            String[] type = type(PERSON_TYPES, call.field("sealType"));
            Map<String, Object> seal = seal(call.field("fileRelationId"), type, call.field("makeType"));
            seal.put("userId", user.get("userId"));
            seal.put("sealName", user.get("realName"));
            return null;
        });
        Backend.route("ctepapp/seal/personSealDel", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> seal = find(call.field("sealId"));
            if (seal.get("orgId") != null || !user.get("userId").equals(seal.get("userId"))) {
                throw new Backend.Fail("1", "只能删除自己的个人印章");
            }
            seal.put("invalid", "01");
            return null;
        });
        Backend.route("ctepapp/seal/sealImageInfoOCR", call -> {
            call.user();
            Backend.Upload file = Store.files.get(call.field("fileRelationId"));
            if (file == null) {
                throw new Backend.Fail("1", "印章图片不存在，请重新上传");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            if (!isImage(file.bytes)) {
                result.put("ocrStatus", "02");
                result.put("tips", "未能识别出印章，请重新扫描");
            } else if (call.field("orgId") != null && !call.field("orgId").isEmpty()
                    && type(ORG_TYPES, call.field("sealType"))[2].isEmpty()) {
                // A plain official seal shows only the organisation's name, which the picture
                // can't be checked against here; the user confirms it.
                OrgModule.org(call.field("orgId"));
                result.put("ocrStatus", "01");
                result.put("tips", "请确认印章上的单位名称与单位一致");
            } else {
                result.put("ocrStatus", "00");
                result.put("tips", "识别成功");
            }
            return result;
        });
        Backend.route("ctepapp/seal/orgSealAdd", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            String[] type = type(ORG_TYPES, call.field("sealType"));
            if ("24".equals(type[0]) ? !legalSealPower(org, user) : !OrgModule.managePower(org, user)) {
                throw new Backend.Fail("1", "24".equals(type[0]) ? "只有法定代表人可以制作法定代表人章"
                        : "只有单位管理员可以制作单位印章");
            }
            Map<String, Object> seal = seal(call.field("fileRelationId"), type, call.field("makeType"));
            seal.put("orgId", org.get("orgId"));
            seal.put("sealName", org.get("orgName") + type[2]);
            return null;
        });
        Backend.route("ctepapp/seal/orgSealDel", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> seal = find(call.field("sealId"));
            if (seal.get("orgId") == null || !OrgModule.managePower(OrgModule.org((String) seal.get("orgId")), user)) {
                throw new Backend.Fail("1", "只有单位管理员可以作废单位印章");
            }
            seal.put("invalid", "01");
            return null;
        });
        Backend.route("ctepapp/seal/orgSealListByOrgId", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            if (!OrgModule.managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以管理单位印章");
            }
            return OrgModule.page(orgSeals(org.get("orgId"), false), call);
        });
        Backend.route("ctepapp/seal/orgSealHistoryList", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            if (!OrgModule.managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以查看印章变更记录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> seal : orgSeals(org.get("orgId"), true)) {
                if ("01".equals(seal.get("invalid")) && matches(call.field("sealType"), seal.get("sealType"))
                        && inPeriod((String) seal.get("createTime"), call.field("startTime"), call.field("endTime"))) {
                    list.add(0, seal);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/seal/orgSealListByOrgIdOfUser", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            if (OrgModule.managePower(org, user)) {
                return OrgModule.page(orgSeals(org.get("orgId"), false), call);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> authorization : authorizations) {
                Map<String, Object> view = authorization(authorization);
                Map<String, Object> seal = find((String) authorization.get("sealId"));
                if (user.get("userId").equals(authorization.get("userId")) && org.get("orgId").equals(authorization.get("orgId"))
                        && "01".equals(view.get("auditStatus")) && "00".equals(view.get("invalid"))
                        && "00".equals(view.get("expire")) && "00".equals(seal.get("invalid"))) {
                    Map<String, Object> usable = new LinkedHashMap<>(seal);
                    usable.put("authorizeStartTime", authorization.get("authorizeStartTime"));
                    usable.put("authorizeEndTime", authorization.get("authorizeEndTime"));
                    list.add(usable);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/seal/orgSealListForApply", call -> orgSeals(CertModule.memberOrg(call, call.user()), false));
        Backend.route("ctepapp/seal/orgSealAuthorizeApply", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(CertModule.memberOrg(call, user));
            Map<String, Object> seal = find(call.field("sealId"));
            if (!org.get("orgId").equals(seal.get("orgId")) || !"00".equals(seal.get("invalid"))) {
                throw new Backend.Fail("1", "该印章不可申请");
            }
            String start = call.field("startTime");
            String end = call.field("endTime");
            if (start == null || end == null || start.compareTo(end) > 0) {
                throw new Backend.Fail("1", "授权时间不正确");
            }
            Map<String, Object> manager = OrgModule.manager(org.get("orgId"));
            if (manager == null) {
                throw new Backend.Fail("1", "该单位暂无管理员");
            }
            Map<String, Object> authorization = new LinkedHashMap<>();
            String id = Store.nextId();
            authorization.put("authorizeId", id);
            authorization.put("sealAuthorizeApplyId", id);
            authorization.put("orgId", org.get("orgId"));
            authorization.put("orgName", org.get("orgName"));
            authorization.put("sealId", seal.get("sealId"));
            authorization.put("userId", user.get("userId"));
            authorization.put("applyExplain", call.field("applicationReason"));
            authorization.put("authorizeStartTime", start);
            authorization.put("authorizeEndTime", end);
            authorization.put("invalid", "00");
            authorization.put("taskId", task(org, user, manager, seal, authorization));
            authorizations.add(authorization);
            return null;
        });
        Backend.route("ctepapp/seal/orgSealAuthorizeList", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            if (!OrgModule.managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以查看授权记录");
            }
            String key = call.field("searchKey");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> authorization : authorizations) {
                Map<String, Object> view = authorization(authorization);
                if (org.get("orgId").equals(authorization.get("orgId"))
                        && matches(call.field("sealId"), authorization.get("sealId"))
                        && matches(call.field("expire"), view.get("expire"))
                        && matches(call.field("auditStatus"), view.get("auditStatus"))
                        && overlaps(authorization, call.field("startTime"), call.field("endTime"))
                        && (key == null || key.isEmpty() || String.valueOf(view.get("realName")).contains(key)
                        || String.valueOf(view.get("telephoneNum")).contains(key))) {
                    list.add(0, view);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/seal/orgSealAuthorizeCancel", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            if (!OrgModule.managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以取消授权");
            }
            for (Map<String, Object> authorization : authorizations) {
                if (authorization.get("authorizeId").equals(call.field("authorizeId"))
                        && org.get("orgId").equals(authorization.get("orgId"))) {
                    authorization.put("invalid", "01");
                    return null;
                }
            }
            throw new Backend.Fail("1", "授权记录不存在");
        });
        Backend.route("ctepapp/orgInfo/getOrgMemberPowers", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            Map<String, Object> powers = new LinkedHashMap<>();
            boolean legal = legalSealPower(org, user);
            powers.put("legalSealPower", legal ? "01" : "00");
            powers.put("legalSealPowerMsg", legal ? "" : "只有法定代表人可以制作法定代表人章");
            return powers;
        });
        Backend.route("ctepapp/condition/getFilterConditionList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String wanted = "," + call.field("conditionTypes") + ",";
            for (String[][] group : CONDITIONS) {
                if (wanted.contains("," + group[0][0] + ",")) {
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (int i = 1; i < group.length; i++) {
                        items.add(item(group[i][0], group[i][1]));
                    }
                    list.add(condition(group[0][0], group[0][1], true, items));
                }
            }
            return list;
        });
        Backend.route("ctepapp/seal/personSealUseRecord", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : useRecords) {
                Map<String, Object> seal = sealOf(record);
                if (seal != null && seal.get("orgId") == null && user.get("userId").equals(seal.get("userId"))
                        && recordMatches(record, call)) {
                    list.add(0, record);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/seal/orgSealUseRecord", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            boolean manager = OrgModule.managePower(org, user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : useRecords) {
                Map<String, Object> seal = sealOf(record);
                if (seal != null && org.get("orgId").equals(seal.get("orgId"))
                        && ("00".equals(call.field("scopeType")) && manager || user.get("userId").equals(record.get("userId")))
                        && matches(call.field("sealType"), seal.get("sealType")) && recordMatches(record, call)) {
                    list.add(0, record);
                }
            }
            return OrgModule.page(list, call);
        });
        Backend.route("ctepapp/seal/personSealUseToPlatform", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : useRecords) {
                Map<String, Object> seal = sealOf(record);
                if (seal != null && seal.get("orgId") == null && user.get("userId").equals(seal.get("userId"))) {
                    records.add(record);
                }
            }
            return platforms(records);
        });
        Backend.route("ctepapp/seal/orgSealUseToPlatform", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.org(call.field("orgId"));
            boolean manager = OrgModule.managePower(org, user);
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : useRecords) {
                Map<String, Object> seal = sealOf(record);
                if (seal != null && org.get("orgId").equals(seal.get("orgId"))
                        && ("00".equals(call.field("scopeType")) && manager || user.get("userId").equals(record.get("userId")))) {
                    records.add(record);
                }
            }
            return platforms(records);
        });
    }

    static void clear() {
        seals.clear();
        authorizations.clear();
        useRecords.clear();
    }

    private static List<Map<String, Object>> types(String[][] types) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] type : types) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("sealType", type[0]);
            bean.put("sealName", type[1]);
            bean.put("sealFullName", type[2]);
            list.add(bean);
        }
        return list;
    }

    private static String[] type(String[][] types, String sealType) {
        for (String[] type : types) {
            if (type[0].equals(sealType)) {
                return type;
            }
        }
        throw new Backend.Fail("1", "印章类型不正确");
    }

    /** A new seal from an uploaded picture; the caller sets whose it is. */
    private static Map<String, Object> seal(String fileId, String[] type, String makeType) {
        if (fileId == null || !Store.files.containsKey(fileId)) {
            throw new Backend.Fail("1", "印章图片不存在，请重新上传");
        }
        Map<String, Object> seal = new LinkedHashMap<>();
        seal.put("sealId", Store.nextId());
        seal.put("sealType", type[0]);
        seal.put("sealTypeDesc", type[1]);
        seal.put("makeType", makeType);
        seal.put("sealImageUrl", Backend.url() + "files/" + fileId);
        seal.put("invalid", "00");
        seal.put("createTime", now());
        seals.add(seal);
        return seal;
    }

    private static Map<String, Object> find(String sealId) {
        for (Map<String, Object> seal : seals) {
            if (seal.get("sealId").equals(sealId)) {
                return seal;
            }
        }
        throw new Backend.Fail("1", "印章不存在");
    }

    private static Map<String, Object> sealOf(Map<String, Object> record) {
        for (Map<String, Object> seal : seals) {
            if (seal.get("sealId").equals(record.get("sealId"))) {
                return seal;
            }
        }
        return null;
    }

    /** The organisation's seals in use, and the voided ones too when withVoided. */
    private static List<Map<String, Object>> orgSeals(Object orgId, boolean withVoided) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> seal : seals) {
            if (orgId.equals(seal.get("orgId")) && (withVoided || "00".equals(seal.get("invalid")))) {
                list.add(seal);
            }
        }
        return list;
    }

    /** Only the legal representative (by verified identity or role) makes the legal representative's seal. */
    private static boolean legalSealPower(Map<String, Object> org, Map<String, Object> user) {
        Map<String, Object> member = OrgModule.member(org.get("orgId"), user.get("userId"));
        return OrgModule.isLegal(org, user)
                || member != null && "01".equals(member.get("auditStatus")) && "01".equals(member.get("isLegal"));
    }

    /** The manager's task to approve an application (TaskListBean keys); its id. */
    private static String task(Map<String, Object> org, Map<String, Object> user, Map<String, Object> manager,
                               Map<String, Object> seal, Map<String, Object> authorization) {
        Map<String, Object> task = new LinkedHashMap<>();
        String id = Store.nextId();
        task.put("id", id);
        task.put("waitTaskId", id);
        task.put("taskTitle", user.get("realName") + "申请使用" + seal.get("sealName"));
        task.put("taskType", "02");
        task.put("auditStatus", "00");
        task.put("createTime", now());
        task.put("applyId", user.get("userId"));
        task.put("bizId", authorization.get("authorizeId"));
        task.put("orgId", org.get("orgId"));
        task.put("userId", manager.get("userId"));
        List<Map<String, Object>> attributes = new ArrayList<>();
        String[][] pairs = {{"申请人", String.valueOf(user.get("realName"))}, {"申请印章", String.valueOf(seal.get("sealName"))},
                {"授权期限", authorization.get("authorizeStartTime") + " 至 " + authorization.get("authorizeEndTime")},
                {"申请说明", String.valueOf(authorization.get("applyExplain"))}};
        for (String[] pair : pairs) {
            Map<String, Object> attribute = new LinkedHashMap<>();
            attribute.put("waitId", id);
            attribute.put("bizAttribute", pair[0]);
            attribute.put("bizAttributeValue", pair[1]);
            attributes.add(attribute);
        }
        task.put("taskAttributeList", attributes);
        MainModule.tasks.add(task);
        return id;
    }

    /** The application as the records show it (SignAuditBean keys): who, the state of its task, expiry. */
    private static Map<String, Object> authorization(Map<String, Object> authorization) {
        Map<String, Object> view = new LinkedHashMap<>(authorization);
        Map<String, Object> applicant = Store.users.get(authorization.get("userId"));
        if (applicant != null) {
            view.put("realName", applicant.get("realName"));
            view.put("personName", applicant.get("realName"));
            view.put("telephoneNum", applicant.get("telephoneNum"));
            view.put("headPortraitUrl", applicant.get("headPortraitUrl"));
        }
        Object auditStatus = "00";
        for (Map<String, Object> task : MainModule.tasks) {
            if (String.valueOf(task.get("waitTaskId")).equals(authorization.get("taskId"))) {
                auditStatus = task.get("auditStatus");
            }
        }
        view.put("auditStatus", auditStatus);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        view.put("expire", String.valueOf(authorization.get("authorizeEndTime")).compareTo(today) < 0 ? "01" : "00");
        Map<String, Object> seal = sealOf(authorization);
        view.put("sealUrl", seal == null ? null : seal.get("sealImageUrl"));
        return view;
    }

    private static boolean recordMatches(Map<String, Object> record, Backend.Call call) {
        String key = call.field("searchKey");
        return matches(call.field("sealId"), record.get("sealId"))
                && matches(call.field("operationType"), record.get("operationType"))
                && matches(call.field("platformCode"), record.get("platformCode"))
                && inPeriod((String) record.get("createTime"), call.field("startTime"), call.field("endTime"))
                && (key == null || key.isEmpty() || String.valueOf(record.get("platformName")).contains(key)
                || String.valueOf(record.get("userName")).contains(key));
    }

    /** The used platforms as one filter group (FilterConditionBean keys). */
    private static Map<String, Object> platforms(List<Map<String, Object>> records) {
        Map<Object, Map<String, Object>> items = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            items.putIfAbsent(record.get("platformCode"), item((String) record.get("platformCode"), (String) record.get("platformName")));
        }
        return condition("00", "使用平台", false, new ArrayList<>(items.values()));
    }

    private static Map<String, Object> condition(String type, String desc, boolean radio, List<Map<String, Object>> items) {
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("conditionType", type);
        condition.put("desc", desc);
        condition.put("isRadio", radio);
        condition.put("list", items);
        return condition;
    }

    private static Map<String, Object> item(String type, String value) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", type);
        item.put("typeValue", value);
        return item;
    }

    /** An empty filter matches anything; otherwise the value must be one of its comma-separated values. */
    private static boolean matches(String filter, Object value) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (String wanted : filter.split(",")) {
            if (wanted.equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the time (yyyy-MM-dd...) falls on or between the given days. */
    private static boolean inPeriod(String time, String start, String end) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static boolean overlaps(Map<String, Object> authorization, String start, String end) {
        return (start == null || start.isEmpty() || String.valueOf(authorization.get("authorizeEndTime")).compareTo(start) >= 0)
                && (end == null || end.isEmpty() || String.valueOf(authorization.get("authorizeStartTime")).compareTo(end) <= 0);
    }

    private static boolean isImage(byte[] bytes) {
        return bytes.length > 3 && ((bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G'
                || (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
