/*
 * Backend replacement, the calls of the organisation module: the organisations registered here,
 * who belongs to each (an application waits with auditStatus "00" until a manager approves it,
 * "01"), and each organisation's states (registration, certification, corporate bank
 * verification). The "my organizations" tab lists the signed-in user's memberships; a new user
 * has none. The operator's data: the bank branches and the published templates.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrgModule {

    /** Organisations by orgId, with the keys of the app's OrgDetailsBean that belong to the org. */
    public static final Map<String, Map<String, Object>> orgs = new LinkedHashMap<>();
    /** Memberships: orgId, userId, isManager, isLegal ("01" = yes) and auditStatus. */
    public static final List<Map<String, Object>> members = new ArrayList<>();
    /** Manager-change applications: orgId, userId, the statement file and the reason. */
    public static final List<Map<String, Object>> adminApplications = new ArrayList<>();
    /**
     * Corporate bank verifications by orgCode: the account and bank the remittance went to, and
     * the amount sent, which the user reads from the bank statement (a test reads it here).
     */
    public static final Map<String, Map<String, Object>> bankAuths = new LinkedHashMap<>();
    /** The bank branches the pickers offer (province, city, bank, branch); the operator's data. */
    public static final List<Map<String, Object>> branches = new ArrayList<>();
    private static final java.util.Random random = new java.util.Random();

    static {
        branches.add(branch("110000", "北京市", "110100", "北京市", "102", "中国工商银行", "中国工商银行北京分行营业部"));
        branches.add(branch("110000", "北京市", "110100", "北京市", "105", "中国建设银行", "中国建设银行北京分行营业部"));
        branches.add(branch("440000", "广东省", "440300", "深圳市", "102", "中国工商银行", "中国工商银行深圳分行营业部"));
        branches.add(branch("440000", "广东省", "440100", "广州市", "105", "中国建设银行", "中国建设银行广州分行营业部"));
        publish("letterOfAuthorization.pdf", "letterauthfile.doc", "法定代表人授权委托书", "",
                "兹授权＿＿＿＿（身份证号码：＿＿＿＿＿＿＿＿）为我单位管理员，",
                "代表我单位在本平台办理单位注册、认证、证书及印章申请等事项。", "",
                "单位名称（盖章）：", "法定代表人（签字）：", "日期：　　　　年　　月　　日");
    }

    /**
     * The operator publishes a template under dlapp/announcement/: its lines as a one-page PDF to
     * preview (in the Chinese font PDF readers carry) and as an RTF document to share and edit.
     */
    static void publish(String pdfName, String docName, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 26 TL");
        StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 SimSun;}}\\f0\\fs24 ");
        for (String line : lines) {
            text.append(" <");
            for (char c : line.toCharArray()) {
                text.append(String.format("%04X", (int) c));
                rtf.append(c < 128 ? String.valueOf(c) : "\\u" + (short) c + "?");
            }
            text.append("> Tj T*");
            rtf.append("\\par ");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [<< /Type /Font"
                        + " /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>] >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        Store.documents.put("dlapp/announcement/" + pdfName, new Backend.Upload("file", pdfName, "application/pdf",
                pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII)));
        Store.documents.put("dlapp/announcement/" + docName, new Backend.Upload("file", docName, "application/msword",
                rtf.append("}").toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII)));
    }

    static void register() {
        Backend.route("ctepapp/orgInfo/getAllOrgListInfoByUserId", call -> userOrgs(call.user(), false));
        Backend.route("ctepapp/orgInfo/getOrgListInfoByUserId", call -> userOrgs(call.user(), true));
        Backend.route("ctepapp/orgInfo/getOrgDetailInfoByOrgId", call -> {
            Map<String, Object> user = call.user();
            return view(org(call.field("orgId")), user);
        });
        Backend.route("ctepapp/orgInfo/getInviteIntoOrgStatus", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> member = member(org.get("orgId"), user.get("userId"));
            Map<String, Object> status = new LinkedHashMap<>();
            Map<String, Object> manager = manager(org.get("orgId"));
            status.put("telephone", manager == null ? "" : manager.get("telephoneNum"));
            if (member == null) {
                status.put("status", "00");
                status.put("msg", "您不是该单位成员");
            } else if ("01".equals(member.get("auditStatus"))) {
                status.put("status", "03");
                status.put("msg", "审核通过");
            } else if ("02".equals(member.get("auditStatus"))) {
                status.put("status", "04");
                status.put("msg", "您的申请未通过管理员审核");
                members.remove(member);
            } else {
                status.put("status", "01");
                status.put("msg", "您的申请已提交，请耐心等待管理员审核");
            }
            return status;
        });
        Backend.route("ctepapp/enterpriseBankAuth/queryIden", call -> {
            call.user();
            Map<String, Object> org = orgByCode(call.field("orgCode"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", org.get("enterpriseVerificationStatus"));
            status.put("message", org.get("enterpriseVerificationMessage"));
            return status;
        });
        Backend.route("ctepapp/orgInfo/deleteUncertifiedOrg", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> result = new LinkedHashMap<>();
            if ("01".equals(org.get("certificationStatus"))) {
                result.put("status", "02");
                result.put("message", "已认证的单位不能删除");
            } else if (!managePower(org, user)) {
                result.put("status", "02");
                result.put("message", "只有单位管理员可以删除单位");
            } else {
                orgs.remove(org.get("orgId"));
                members.removeIf(m -> org.get("orgId").equals(m.get("orgId")));
                result.put("status", "01");
                result.put("message", "删除成功");
            }
            return result;
        });
        Backend.route("ctepapp/orgInfo/addOrgAreaCode", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            if (!managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以补录信息");
            }
            String areaCode = call.field("areaCode");
            if (areaCode == null || areaCode.isEmpty()) {
                throw new Backend.Fail("1", "请选择单位注册地");
            }
            org.put("areaCode", areaCode);
            return null;
        });
        Backend.route("ctepapp/orgInfo/remindManagerAudit", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> manager = manager(org.get("orgId"));
            if (manager == null) {
                throw new Backend.Fail("1", "该单位暂无管理员");
            }
            UserIdentityModule.message((String) manager.get("userId"), "成员审核提醒",
                    user.get("realName") + "提醒您审核加入" + org.get("orgName") + "的申请", "00");
            return null;
        });
        Backend.route("ctepapp/orgInfo/fetchOrgInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"orgId", "orgName", "orgCode", "orgType", "legalRealName",
                    "legalIdNumber", "linkAddress", "taxpayerType", "taxNumber", "bankName", "bankAccount",
                    "registeredCapital"}) {
                info.put(key, org.get(key));
            }
            Map<String, Object> manager = manager(org.get("orgId"));
            info.put("linkerName", manager == null ? null : manager.get("realName"));
            info.put("linkTel", manager == null ? null : manager.get("telephoneNum"));
            Map<String, Object> member = member(org.get("orgId"), user.get("userId"));
            info.put("auditStatus", member == null ? "00" : member.get("auditStatus"));
            info.put("userId", user.get("userId"));
            return info;
        });
        Backend.route("ctepapp/orgInfo/getOrgMemberListInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            if (member(org.get("orgId"), user.get("userId")) == null) {
                throw new Backend.Fail("1", "您不是该单位成员");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : members) {
                if (org.get("orgId").equals(m.get("orgId")) && "01".equals(m.get("auditStatus"))) {
                    Map<String, Object> u = Store.users.get(m.get("userId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", m.get("userId"));
                    row.put("realName", u == null ? "" : u.get("realName"));
                    row.put("userName", u == null ? "" : u.get("telephoneNum"));
                    row.put("headPortraitUrl", u == null ? null : u.get("headPortraitUrl"));
                    row.put("isManager", m.get("isManager"));
                    row.put("isLegal", m.get("isLegal"));
                    list.add(row);
                }
            }
            return list;
        });
        Backend.route("ctepapp/orgInfo/getManagerApplicationStatus", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("applyStatus", adminApplication(org.get("orgId"), user.get("userId")) == null ? "00" : "01");
            return status;
        });
        Backend.route("ctepapp/orgInfo/applyOrgManagerChange", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            if (member(org.get("orgId"), user.get("userId")) == null) {
                throw new Backend.Fail("1", "您不是该单位成员");
            }
            if (call.field("changeStatementFileId") == null || !Store.files.containsKey(call.field("changeStatementFileId"))) {
                throw new Backend.Fail("1", "请上传管理员变更申请表");
            }
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("orgId", org.get("orgId"));
            application.put("userId", user.get("userId"));
            application.put("changeStatementFileId", call.field("changeStatementFileId"));
            application.put("applicationReason", call.field("applicationReason"));
            adminApplications.add(application);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("manualServiceStatus", "01");
            result.put("message", "您的申请已提交人工审核");
            return result;
        });
        Backend.route("ctepapp/orgInfo/exitDepartGroup", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> member = member(org.get("orgId"), user.get("userId"));
            if (member == null) {
                throw new Backend.Fail("1", "您不是该单位成员");
            }
            if ("01".equals(member.get("isManager"))) {
                throw new Backend.Fail("1", "管理员不能退出单位，请先转让管理员");
            }
            members.remove(member);
            return null;
        });
        Backend.route("ctepapp/orgInfo/outMemberFromOrg", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            Map<String, Object> self = member(org.get("orgId"), user.get("userId"));
            if (self == null || !"01".equals(self.get("auditStatus"))) {
                throw new Backend.Fail("1", "您不是该单位成员");
            }
            String ids = call.field("deleteUserIds");
            if (ids == null || ids.isEmpty()) {
                throw new Backend.Fail("1", "请选择要移除的成员");
            }
            if (!managePower(org, user)) {
                // A member's request waits for the manager, who removes them on approving it ("06").
                StringBuilder names = new StringBuilder();
                for (String id : ids.split(",")) {
                    Map<String, Object> u = Store.users.get(id.trim());
                    names.append(names.length() > 0 ? "、" : "").append(u == null ? id : u.get("realName"));
                }
                Map<String, Object> task = task(org, user, manager(org.get("orgId")), "06", user.get("realName") + "申请删除成员",
                        new String[][]{{"申请人", String.valueOf(user.get("realName"))}, {"删除成员", names.toString()},
                                {"删除原因", String.valueOf(call.field("deleteExplain"))}});
                task.put("deleteUserIds", ids);
                return null;
            }
            removeMembers(org.get("orgId"), ids);
            return null;
        });
        Backend.route("ctepapp/orgInfo/inviteIntoOrg", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            if ("02".equals(call.field("invitedWay"))) {
                if (member(org.get("orgId"), user.get("userId")) != null) {
                    throw new Backend.Fail("1", "您已申请或已加入该单位");
                }
                join(org.get("orgId"), user.get("userId"), "00", "00", "00");
                Map<String, Object> manager = manager(org.get("orgId"));
                if (manager != null) {
                    joinTask(org, user, manager, call.field("inviteExplain"));
                }
                return null;
            }
            Map<String, Object> inviter = member(org.get("orgId"), user.get("userId"));
            if (inviter == null || !"01".equals(inviter.get("auditStatus"))) {
                throw new Backend.Fail("1", "您不是该单位成员");
            }
            Map<String, Object> invited = call.field("telephoneNum") == null ? null : Store.userByPhone(call.field("telephoneNum"));
            if (invited == null) {
                throw new Backend.Fail("1", "该手机号尚未注册");
            }
            Map<String, Object> member = member(org.get("orgId"), invited.get("userId"));
            if (member != null && "01".equals(member.get("auditStatus"))) {
                throw new Backend.Fail("1", "该用户已是单位成员");
            }
            if (!managePower(org, user)) {
                // A member's invitation waits for the manager's approval.
                if (member == null) {
                    join(org.get("orgId"), invited.get("userId"), "00", "00", "00");
                    joinTask(org, invited, manager(org.get("orgId")), user.get("realName") + "邀请：" + call.field("inviteExplain"));
                }
                return null;
            }
            if (member == null) {
                member = join(org.get("orgId"), invited.get("userId"), "00", "00", "01");
            }
            member.put("auditStatus", "01");
            UserIdentityModule.message((String) invited.get("userId"), "单位邀请",
                    user.get("realName") + "邀请您加入" + org.get("orgName"), "00");
            return null;
        });
        Backend.route("ctepapp/task/getPersonalApplyOrgRecord", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = MainModule.tasks.size() - 1; i >= 0; i--) {
                Map<String, Object> task = MainModule.tasks.get(i);
                if (user.get("userId").equals(task.get("applyId"))
                        && (call.field("orgId") == null || call.field("orgId").equals(task.get("orgId")))) {
                    mine.add(task);
                }
            }
            return page(mine, call);
        });
        Backend.route("ctepapp/task/listTask", call -> {
            Map<String, Object> user = call.user();
            boolean waiting = "00".equals(call.field("auditStatus"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = MainModule.tasks.size() - 1; i >= 0; i--) {
                Map<String, Object> task = MainModule.tasks.get(i);
                if (user.get("userId").equals(task.get("userId"))
                        && (call.field("orgId") == null || call.field("orgId").equals(task.get("orgId")))
                        && waiting == "00".equals(task.get("auditStatus"))) {
                    list.add(task);
                }
            }
            return page(list, call);
        });
        Backend.route("ctepapp/task/auditTask", call -> {
            Map<String, Object> user = call.user();
            String decision = call.field("auditStatus");
            if (!"01".equals(decision) && !"02".equals(decision)) {
                throw new Backend.Fail("1", "审核结果不正确");
            }
            for (Map<String, Object> task : MainModule.tasks) {
                if (String.valueOf(task.get("waitTaskId")).equals(call.field("waitTaskId"))
                        && user.get("userId").equals(task.get("userId"))) {
                    if (!"00".equals(task.get("auditStatus"))) {
                        throw new Backend.Fail("1", "该任务已处理");
                    }
                    task.put("auditStatus", decision);
                    Map<String, Object> member = member(task.get("orgId"), task.get("applyId"));
                    if ("00".equals(task.get("taskType")) && member != null) {
                        member.put("auditStatus", decision);
                        // The applicant hears the decision; an approval's message opens the organisation ("401").
                        UserIdentityModule.message((String) task.get("applyId"), "加入单位审核结果", task.get("taskTitle")
                                + ("01".equals(decision) ? "已通过审核" : "未通过审核"), "01".equals(decision) ? "401" : "00")
                                .put("orgId", task.get("orgId"));
                    } else if ("01".equals(task.get("taskType"))) {
                        CertModule.audit(task.get("bizId"), decision);
                    } else if ("06".equals(task.get("taskType")) && "01".equals(decision)) {
                        removeMembers(task.get("orgId"), (String) task.get("deleteUserIds"));
                    }
                    return null;
                }
            }
            throw new Backend.Fail("1", "任务不存在");
        });
        Backend.route("ctepapp/orgInfo/orgEidt", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            if (!managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以修改单位信息");
            }
            for (String key : new String[]{"orgName", "orgCode", "legalRealName", "legalIdNumber"}) {
                String value = call.field(key);
                if (value != null && !value.trim().isEmpty()) {
                    org.put(key, value.trim());
                }
            }
            return null;
        });
        Backend.route("ctepapp/orgInfo/departListAsLegalInfo", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> org : orgs.values()) {
                if (isLegal(org, user) && member(org.get("orgId"), user.get("userId")) == null) {
                    list.add(view(org, user));
                }
            }
            return list;
        });
        Backend.route("ctepapp/orgInfo/branchInfoOrg", call -> {
            Map<String, Object> user = call.user();
            String ids = call.field("orgIds");
            if (ids == null || ids.isEmpty()) {
                throw new Backend.Fail("1", "请选择要加入的单位");
            }
            for (String id : ids.split(",")) {
                Map<String, Object> org = org(id.trim());
                if (!isLegal(org, user)) {
                    throw new Backend.Fail("1", "您不是" + org.get("orgName") + "的法定代表人");
                }
                if (member(org.get("orgId"), user.get("userId")) == null) {
                    join(org.get("orgId"), user.get("userId"), "00", "01", "01");
                }
            }
            return null;
        });
        Backend.route("ctepapp/orgInfo/uploadOrgFileOCR", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = org(call.field("orgId"));
            if (!managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以上传认证资料");
            }
            String licence = call.field("fileRelationIdBusinessLicense");
            Map<String, Object> result = new LinkedHashMap<>();
            if (licence != null && !licence.isEmpty() && !"01".equals(call.field("manualServiceStatus"))
                    && !isCreditCode((String) org.get("orgCode"))) {
                // The licence's code is checked against the registry: a code without its check character is on none.
                result.put("manualServiceStatus", "01");
                result.put("message", "营业执照信息与单位注册信息不一致，是否转人工审核？");
                throw new Backend.Fail("1", "营业执照核验未通过", result);
            }
            boolean any = false;
            String[][] kinds = {{"fileRelationIdBusinessLicense", "businessLicenseDownUrl"},
                    {"fileRelationIdLegalRepresentative", "legalRepresentativeDownUrl"},
                    {"fileRelationIdLegalRepresentativeSide", "legalRepresentativeSideDownUrl"},
                    {"fileRelationIdOrginfoPortrait", "orginfoPortraitUrl"}, {"fileRelationIdLegalCertificate", null}};
            for (String[] kind : kinds) {
                String fileId = call.field(kind[0]);
                if (fileId != null && !fileId.isEmpty()) {
                    if (!Store.files.containsKey(fileId)) {
                        throw new Backend.Fail("1", "文件不存在，请重新上传");
                    }
                    org.put(kind[0], fileId);
                    if (kind[1] != null) {
                        org.put(kind[1], Backend.url() + "files/" + fileId);
                    }
                    any = true;
                }
            }
            if (!any) {
                throw new Backend.Fail("1", "请上传认证资料");
            }
            if ("01".equals(call.field("manualServiceStatus"))) {
                org.put("certificationStatus", "03");
                result.put("manualServiceStatus", "01");
                result.put("message", "资料已提交人工审核，请耐心等待");
            } else {
                if (call.field("fileRelationIdBusinessLicense") != null && !call.field("fileRelationIdBusinessLicense").isEmpty()) {
                    org.put("certificationStatus", "01");
                    org.put("reason", null);
                }
                result.put("manualServiceStatus", "00");
                result.put("message", "提交成功");
            }
            return result;
        });
        Backend.route("ctepapp/enterpriseBankAuth/queryProvinceInfoList", call -> {
            call.user();
            return bankRows(null, null, "provinceCode", "provinceName");
        });
        Backend.route("ctepapp/enterpriseBankAuth/queryCityInfoList", call -> {
            call.user();
            return bankRows("provinceCode", call.field("provinceCode"), "cityCode", "cityName");
        });
        Backend.route("ctepapp/enterpriseBankAuth/queryBankList", call -> {
            call.user();
            return bankRows(null, null, "bankCode", "bankName");
        });
        Backend.route("ctepapp/enterpriseBankAuth/queryBranchBankInfoList", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> branch : branches) {
                if (branch.get("cityCode").equals(call.field("cityCode")) && branch.get("bankCode").equals(call.field("bankCode"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("bankCode", branch.get("bankCode"));
                    row.put("bankName", branch.get("branchName"));
                    list.add(row);
                }
            }
            return list;
        });
        Backend.route("ctepapp/enterpriseBankAuth/verificationIdenNew", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = orgByCode(call.field("orgCode"));
            if (!managePower(org, user)) {
                throw new Backend.Fail("1", "只有单位管理员可以进行对公账户认证");
            }
            String account = call.field("bankAccount");
            if (account == null || !account.matches("\\d{6,30}")) {
                throw new Backend.Fail("1", "请输入正确的对公账号");
            }
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("orgName", org.get("orgName"));
            auth.put("bankAccount", account);
            auth.put("bankCode", call.field("bankCode"));
            auth.put("bankName", call.field("bankName"));
            auth.put("branchBankName", call.field("branchBankName"));
            auth.put("amount", String.format(java.util.Locale.ROOT, "0.%02d", 1 + random.nextInt(99)));
            bankAuths.put((String) org.get("orgCode"), auth);
            org.put("enterpriseVerificationStatus", "04");
            org.put("enterpriseVerificationMessage", "已向对公账户打款，请输入收到的金额");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", "02");
            status.put("message", "打款申请已提交");
            return status;
        });
        Backend.route("ctepapp/enterpriseBankAuth/queryRecord", call -> {
            call.user();
            Map<String, Object> auth = bankAuths.get(call.field("orgCode"));
            if (auth == null) {
                throw new Backend.Fail("1", "暂无打款记录");
            }
            Map<String, Object> record = new LinkedHashMap<>(auth);
            record.remove("amount");
            return record;
        });
        Backend.route("ctepapp/enterpriseBankAuth/verifyIden", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> org = orgByCode(call.field("orgCode"));
            Map<String, Object> auth = bankAuths.get(org.get("orgCode"));
            if (auth == null || !managePower(org, user)) {
                throw new Backend.Fail("1", "暂无打款记录");
            }
            Map<String, Object> status = new LinkedHashMap<>();
            java.math.BigDecimal paid = new java.math.BigDecimal((String) auth.get("amount"));
            boolean right;
            try {
                right = paid.compareTo(new java.math.BigDecimal(String.valueOf(call.field("paymentAmount")).trim())) == 0;
            } catch (NumberFormatException e) {
                right = false;
            }
            if (right) {
                org.put("enterpriseVerificationStatus", "06");
                org.put("enterpriseVerificationMessage", "认证成功");
                status.put("status", "06");
                status.put("message", "认证成功");
            } else {
                status.put("status", "05");
                status.put("message", "打款金额不正确");
            }
            return status;
        });
    }

    static void clear() {
        orgs.clear();
        members.clear();
        adminApplications.clear();
        bankAuths.clear();
    }

    /** Registers an organisation with the user as its manager (and legal representative when so). */
    static Map<String, Object> createOrg(Map<String, Object> user, Map<String, Object> fields, boolean legal) {
        Map<String, Object> org = new LinkedHashMap<>(fields);
        String orgId = Store.nextId();
        org.put("orgId", orgId);
        org.put("id", orgId);
        org.putIfAbsent("registerStatus", "01");
        org.putIfAbsent("certificationStatus", "00");
        org.putIfAbsent("enterpriseVerificationStatus", "00");
        org.putIfAbsent("manageName", user.get("realName"));
        orgs.put(orgId, org);
        join(orgId, user.get("userId"), "01", legal ? "01" : "00", "01");
        return org;
    }

    /** Adds the user's membership of the organisation ("01" = yes for the roles, approved for the audit). */
    static Map<String, Object> join(Object orgId, Object userId, String isManager, String isLegal, String auditStatus) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("orgId", orgId);
        member.put("userId", userId);
        member.put("isManager", isManager);
        member.put("isLegal", isLegal);
        member.put("auditStatus", auditStatus);
        members.add(member);
        return member;
    }

    static Map<String, Object> org(String orgId) {
        Map<String, Object> org = orgId == null ? null : orgs.get(orgId);
        if (org == null) {
            throw new Backend.Fail("1", "单位不存在");
        }
        return org;
    }

    static Map<String, Object> orgByCode(String orgCode) {
        Map<String, Object> org = findByCode(orgCode);
        if (org == null) {
            throw new Backend.Fail("1", "单位不存在");
        }
        return org;
    }

    /** The organisation registered under the code, in any letter case, or null. */
    static Map<String, Object> findByCode(String orgCode) {
        for (Map<String, Object> org : orgs.values()) {
            if (orgCode != null && orgCode.equalsIgnoreCase(String.valueOf(org.get("orgCode")))) {
                return org;
            }
        }
        return null;
    }

    /** A unified social credit code (GB 32100): 18 characters, the last the check character of the others. */
    static boolean isCreditCode(String code) {
        String chars = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        int[] weights = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        if (code == null || !code.matches("[0-9A-HJ-NPQRTUWXY]{18}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += chars.indexOf(code.charAt(i)) * weights[i];
        }
        return chars.charAt((31 - sum % 31) % 31) == code.charAt(17);
    }

    static Map<String, Object> member(Object orgId, Object userId) {
        for (Map<String, Object> member : members) {
            if (orgId.equals(member.get("orgId")) && userId.equals(member.get("userId"))) {
                return member;
            }
        }
        return null;
    }

    /** The manager of the organisation, as a user, or null. */
    static Map<String, Object> manager(Object orgId) {
        for (Map<String, Object> member : members) {
            if (orgId.equals(member.get("orgId")) && "01".equals(member.get("isManager"))) {
                return Store.users.get(member.get("userId"));
            }
        }
        return null;
    }

    static boolean managePower(Map<String, Object> org, Map<String, Object> user) {
        Map<String, Object> member = member(org.get("orgId"), user.get("userId"));
        return member != null && "01".equals(member.get("auditStatus")) && "01".equals(member.get("isManager"));
    }

    /** The organisation as the user sees it: with the user's role in it and its member count. */
    static Map<String, Object> view(Map<String, Object> org, Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(org);
        Map<String, Object> member = member(org.get("orgId"), user.get("userId"));
        int count = 0;
        for (Map<String, Object> m : members) {
            if (org.get("orgId").equals(m.get("orgId")) && "01".equals(m.get("auditStatus"))) {
                count++;
            }
        }
        view.put("memberNumber", String.valueOf(count));
        view.put("isManager", member == null ? "00" : member.get("isManager"));
        view.put("isLegal", member == null ? "00" : member.get("isLegal"));
        view.put("managePower", managePower(org, user) ? "01" : "00");
        view.put("auditStatus", member == null ? "00" : member.get("auditStatus"));
        Map<String, Object> manager = manager(org.get("orgId"));
        if (manager != null) {
            view.put("manageName", manager.get("realName"));
            view.put("linkTel", manager.get("telephoneNum"));
            view.put("telephoneNum", manager.get("telephoneNum"));
        }
        int waiting = 0;
        for (Map<String, Object> task : MainModule.tasks) {
            if (user.get("userId").equals(task.get("userId")) && org.get("orgId").equals(task.get("orgId"))
                    && "00".equals(task.get("auditStatus"))) {
                waiting++;
            }
        }
        view.put("taskCount", waiting);
        return view;
    }

    /** The organisations the user belongs to or applied to; only approved ones when approvedOnly. */
    private static List<Map<String, Object>> userOrgs(Map<String, Object> user, boolean approvedOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : members) {
            if (user.get("userId").equals(member.get("userId"))
                    && (!approvedOnly || "01".equals(member.get("auditStatus")))) {
                list.add(view(orgs.get(member.get("orgId")), user));
            }
        }
        return list;
    }

    /** The user's open manager-change application in the organisation, or null. */
    static Map<String, Object> adminApplication(Object orgId, Object userId) {
        for (Map<String, Object> application : adminApplications) {
            if (orgId.equals(application.get("orgId")) && userId.equals(application.get("userId"))) {
                return application;
            }
        }
        return null;
    }

    /** Whether the user's verified identity is the organisation's legal representative. */
    static boolean isLegal(Map<String, Object> org, Map<String, Object> user) {
        Object idNumber = user.get("idNumber");
        return idNumber != null && !"".equals(idNumber) && idNumber.equals(org.get("legalIdNumber"));
    }

    /** A join request for the manager to approve, as a task (TaskListBean keys). */
    static void joinTask(Map<String, Object> org, Map<String, Object> user, Map<String, Object> manager, String explain) {
        task(org, user, manager, "00", user.get("realName") + "申请加入" + org.get("orgName"),
                new String[][]{{"申请人", String.valueOf(user.get("realName"))}, {"手机号", String.valueOf(user.get("telephoneNum"))},
                        {"申请单位", String.valueOf(org.get("orgName"))}, {"申请说明", explain == null ? "" : explain}});
    }

    /** The user's request of the type for the manager to handle, as a task (TaskListBean keys) with its attribute rows. */
    static Map<String, Object> task(Map<String, Object> org, Map<String, Object> user, Map<String, Object> manager,
                                    String type, String title, String[][] pairs) {
        Map<String, Object> task = new LinkedHashMap<>();
        String id = Store.nextId();
        task.put("id", id);
        task.put("waitTaskId", id);
        task.put("taskTitle", title);
        task.put("taskType", type);
        task.put("auditStatus", "00");
        task.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        task.put("applyId", user.get("userId"));
        task.put("bizId", org.get("orgId"));
        task.put("orgId", org.get("orgId"));
        task.put("userId", manager.get("userId"));
        List<Map<String, Object>> attributes = new ArrayList<>();
        for (String[] pair : pairs) {
            Map<String, Object> attribute = new LinkedHashMap<>();
            attribute.put("waitId", id);
            attribute.put("bizAttribute", pair[0]);
            attribute.put("bizAttributeValue", pair[1]);
            attributes.add(attribute);
        }
        task.put("taskAttributeList", attributes);
        MainModule.tasks.add(task);
        return task;
    }

    /** Removes the members of the comma-separated user ids, except the manager. */
    private static void removeMembers(Object orgId, String ids) {
        for (String id : ids.split(",")) {
            Map<String, Object> member = member(orgId, id.trim());
            if (member != null && !"01".equals(member.get("isManager"))) {
                members.remove(member);
            }
        }
    }

    /** The page the request asks for (page from 1, pageSize rows). */
    static List<Map<String, Object>> page(List<Map<String, Object>> list, Backend.Call call) {
        int page = parse(call.field("page"), 1);
        int size = parse(call.field("pageSize"), 15);
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The distinct (code, name) pairs of the branches, of those whose filterKey matches. */
    static List<Map<String, Object>> bankRows(String filterKey, String filterValue, String codeKey, String nameKey) {
        Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> branch : branches) {
            if (filterKey == null || branch.get(filterKey).equals(filterValue)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put(codeKey, branch.get(codeKey));
                row.put(nameKey, branch.get(nameKey));
                rows.putIfAbsent(branch.get(codeKey), row);
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static Map<String, Object> branch(String provinceCode, String provinceName, String cityCode, String cityName,
                                              String bankCode, String bankName, String branchName) {
        Map<String, Object> branch = new LinkedHashMap<>();
        branch.put("provinceCode", provinceCode);
        branch.put("provinceName", provinceName);
        branch.put("cityCode", cityCode);
        branch.put("cityName", cityName);
        branch.put("bankCode", bankCode);
        branch.put("bankName", bankName);
        branch.put("branchName", branchName);
        return branch;
    }
}
