/*
 * Backend replacement, the organisation module's registration and administration calls: search
 * the registered organisations, register a domestic or an overseas one (or join the one already
 * registered under the code), change its information, logo, tax and bank fields, hand the manager
 * role on, and the balance check before a certificate request is approved. It works on
 * OrgModule's organisations and memberships.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.UserIdentityModule.required;

public final class OrgAdminModule {

    static void register() {
        Backend.route("ctepapp/orgInfo/getSearchOrgByOrgName", call -> {
            call.user();
            String keyword = call.field("orgName") == null ? "" : call.field("orgName").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            if (keyword.isEmpty()) {
                return list;
            }
            for (Map<String, Object> org : OrgModule.orgs.values()) {
                String name = String.valueOf(org.get("orgName"));
                if ("01".equals(org.get("registerStatus"))
                        && (name.contains(keyword) || keyword.equalsIgnoreCase(String.valueOf(org.get("orgCode"))))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("orgId", org.get("orgId"));
                    row.put("orgName", org.get("orgName"));
                    row.put("orgCode", org.get("orgCode"));
                    list.add(row);
                }
            }
            return list;
        });
        Backend.route("ctepapp/orgInfo/checkOrgRegisterComplete", call -> {
            Map<String, Object> user = call.user();
            String orgCode = required(call, "orgCode", "请输入统一社会信用代码");
            required(call, "orgName", "请输入单位名称");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orgCode", orgCode);
            Map<String, Object> org = OrgModule.findByCode(orgCode);
            if (org == null || OrgModule.member(org.get("orgId"), user.get("userId")) != null) {
                // Nothing to pull: a new organisation, or one the user registered or applied to.
                result.put("pullStatus", "00");
                result.put("message", org == null ? "" : "您已申请或已加入该单位");
            } else {
                result.put("pullStatus", "01");
                result.put("message", org.get("orgName") + "已在平台注册，可同步该单位信息并申请加入");
            }
            return result;
        });
        Backend.route("ctepapp/orgInfo/requestPullOrgInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = OrgModule.orgByCode(call.field("orgCode"));
            if (OrgModule.member(org.get("orgId"), user.get("userId")) != null) {
                throw new Backend.Fail("1", "您已申请或已加入该单位");
            }
            Map<String, Object> manager = OrgModule.manager(org.get("orgId"));
            boolean legal = OrgModule.isLegal(org, user);
            // The legal representative and the first member join at once; others wait for the manager.
            Map<String, Object> member = OrgModule.join(org.get("orgId"), user.get("userId"), manager == null ? "01" : "00",
                    legal ? "01" : "00", legal || manager == null ? "01" : "00");
            if ("00".equals(member.get("auditStatus"))) {
                OrgModule.joinTask(org, user, manager, "同步单位信息");
            }
            return null;
        });
        Backend.route("ctepapp/orgInfo/orgRegisterOCR", call -> {
            Map<String, Object> user = call.user();
            String orgName = required(call, "orgName", "请输入单位名称");
            String orgCode = required(call, "orgCode", "请输入统一社会信用代码");
            if (OrgModule.findByCode(orgCode) != null) {
                throw new Backend.Fail("1", "该单位已注册");
            }
            boolean legal = !"01".equals(call.field("registerType"));
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("orgName", orgName);
            fields.put("orgCode", orgCode.toUpperCase(Locale.ROOT));
            fields.put("orgType", call.field("orgType") == null ? "00" : call.field("orgType"));
            fields.put("registerType", legal ? "00" : "01");
            fields.put("areaCode", call.field("areaCode"));
            if (legal) {
                fields.put("legalRealName", user.get("realName"));
                fields.put("legalIdNumber", user.get("idNumber"));
            } else {
                fields.put("legalRealName", required(call, "legalRealName", "请输入法定代表人姓名"));
                fields.put("legalIdNumber", required(call, "legalIdNumber", "请输入法定代表人证件号码"));
                String fileId = call.field("fileRelationId");
                if (fileId == null || !Store.files.containsKey(fileId)) {
                    throw new Backend.Fail("1", "请上传法定代表人授权委托书");
                }
                fields.put("fileRelationId", fileId);
                if (!"01".equals(call.field("manualServiceStatus"))) {
                    // An authorisation letter can only be read by a person: the app offers manual review.
                    Map<String, Object> ocr = new LinkedHashMap<>();
                    ocr.put("manualServiceStatus", "01");
                    ocr.put("message", "授权委托书需人工审核，是否提交人工审核？");
                    throw new Backend.Fail("1", "授权委托书需人工审核", ocr);
                }
                fields.put("registerStatus", "00");
            }
            OrgModule.createOrg(user, fields, legal);
            return null;
        });
        Backend.route("ctepapp/orgInfo/orgForeignRegister", call -> {
            Map<String, Object> user = call.user();
            String orgName = required(call, "orgName", "请输入单位名称");
            String orgCode = required(call, "orgCode", "请输入单位编码");
            required(call, "areaCode", "请选择所在地区");
            if (OrgModule.findByCode(orgCode) != null) {
                throw new Backend.Fail("1", "该单位已注册");
            }
            boolean legal = !"01".equals(call.field("registerType"));
            List<String> files = new ArrayList<>();
            files.add("fileRelationIdCompanyInfo");
            if (!legal) {
                files.add("fileRelationIdLegalInfo");
                files.add("fileRelationIdOtherInfo");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            for (String key : files) {
                String fileId = call.field(key);
                if (fileId == null || !Store.files.containsKey(fileId)) {
                    throw new Backend.Fail("1", "附件不完整，请重新上传");
                }
                fields.put(key, fileId);
            }
            fields.put("orgName", orgName);
            fields.put("orgCode", orgCode);
            fields.put("orgType", "01");
            fields.put("registerType", legal ? "00" : "01");
            fields.put("areaCode", call.field("areaCode"));
            fields.put("legalRealName", required(call, "legalRealName", "请输入法定代表人姓名"));
            fields.put("legalIdNumber", required(call, "legalIdNumber", "请输入法定代表人证件号码"));
            // Overseas registrations are reviewed by hand.
            fields.put("registerStatus", "00");
            OrgModule.createOrg(user, fields, legal);
            return null;
        });
        Backend.route("ctepapp/orgInfo/orgInfoEditOCR", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managed(call, user);
            String orgName = required(call, "orgName", "请输入单位名称");
            String[] keys = {"fileRelationIdBusinessLicense", "fileRelationIdLegalRepresentative",
                    "fileRelationIdLegalRepresentativeSide", "fileRelationIdOrgNameChangeCertificate"};
            for (int i = 0; i < keys.length; i++) {
                String fileId = call.field(keys[i]);
                if (i < 3 && (fileId == null || !Store.files.containsKey(fileId))) {
                    throw new Backend.Fail("1", "请上传完整的证明材料");
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            if (!"01".equals(call.field("manualServiceStatus")) && !orgName.equals(org.get("orgName"))) {
                // A new name is only taken on a person's review of the change certificate.
                result.put("manualServiceStatus", "01");
                result.put("message", "单位名称变更需人工审核，是否提交人工审核？");
                throw new Backend.Fail("1", "单位名称变更需人工审核", result);
            }
            for (String key : keys) {
                if (call.field(key) != null) {
                    org.put(key, call.field(key));
                }
            }
            org.put("orgName", orgName);
            put(org, call, "legalRealName");
            put(org, call, "legalIdNumber");
            result.put("manualServiceStatus", "00");
            result.put("message", "修改成功");
            return result;
        });
        Backend.route("ctepapp/orgInfo/uploadOrgFileAI", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managed(call, user);
            // The logo, or one side of the legal representative's ID card, whichever field is sent.
            String[][] kinds = {{"fileRelationIdOrginfoPortrait", "orginfoPortraitUrl"},
                    {"fileRelationIdLegalRepresentative", "legalRepresentativeDownUrl"},
                    {"fileRelationIdLegalRepresentativeSide", "legalRepresentativeSideDownUrl"}};
            for (String[] kind : kinds) {
                String fileId = call.field(kind[0]);
                if (fileId != null && !fileId.isEmpty()) {
                    if (Store.files.get(fileId) == null) {
                        throw new Backend.Fail("1", "文件不存在，请重新上传");
                    }
                    org.put(kind[0], fileId);
                    org.put(kind[1], Backend.url() + "files/" + fileId);
                    return null;
                }
            }
            throw new Backend.Fail("1", "文件不存在，请重新上传");
        });
        Backend.route("ctepapp/orgInfo/addOrgTaxpayerTypeInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managed(call, user);
            String taxNumber = call.field("taxNumber");
            String taxpayerType = call.field("taxpayerType");
            if (isBlank(taxNumber) && isBlank(taxpayerType)) {
                throw new Backend.Fail("1", "请填写纳税信息");
            }
            put(org, call, "taxNumber");
            put(org, call, "taxpayerType");
            return null;
        });
        Backend.route("ctepapp/orgInfo/addOrgBankInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managed(call, user);
            boolean any = false;
            for (String key : new String[]{"bankName", "bankAccount", "registeredCapital"}) {
                any |= put(org, call, key);
            }
            if (!any) {
                throw new Backend.Fail("1", "请填写要修改的信息");
            }
            return null;
        });
        Backend.route("ctepapp/orgInfo/changedOrgManager", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managed(call, user);
            Map<String, Object> next = OrgModule.member(org.get("orgId"), String.valueOf(call.field("newUserId")));
            if (next == null || !"01".equals(next.get("auditStatus"))) {
                throw new Backend.Fail("1", "请选择本单位成员");
            }
            if (user.get("userId").equals(next.get("userId"))) {
                throw new Backend.Fail("1", "您已是该单位管理员");
            }
            OrgModule.member(org.get("orgId"), user.get("userId")).put("isManager", "00");
            next.put("isManager", "01");
            Map<String, Object> manager = Store.users.get(next.get("userId"));
            org.put("manageName", manager == null ? null : manager.get("realName"));
            return null;
        });
        Backend.route("ctepapp/account/getBalanceStatus", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = managed(call, user);
            double balance = CertModule.balances.getOrDefault((String) org.get("orgId"), 0d);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", balance > 0 ? "00" : "01");
            status.put("tips", balance > 0 ? "" : String.format(Locale.CHINA,
                    "单位账户当前余额%.2f元，为成员签发证书需冻结证书管理费，请先充值", balance));
            return status;
        });
    }

    /** The organisation of the request's orgId, which the user must manage. */
    private static Map<String, Object> managed(Backend.Call call, Map<String, Object> user) {
        Map<String, Object> org = OrgModule.org(call.field("orgId"));
        if (!OrgModule.managePower(org, user)) {
            throw new Backend.Fail("1", "只有单位管理员可以办理");
        }
        return org;
    }

    /** Copies a filled field onto the organisation; whether it was filled. */
    private static boolean put(Map<String, Object> org, Backend.Call call, String key) {
        String value = call.field(key);
        if (isBlank(value)) {
            return false;
        }
        org.put(key, value.trim());
        return true;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
