/*
 * Backend replacement, the "my" tab and its screens: the signed-in user's certification summary,
 * edits of the profile (e-mail, education, degree, ID validity, name and ID number, avatar), the
 * SMS check of the current phone before a phone change, cancelling the account with an SMS code,
 * signing out, the log files a user uploads (kept in uploadedLogs), and the user's operation
 * records: the certificate operations (CertModule's records) done for the user itself ("user") or
 * done by the user for an organisation ("org").
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MyModule {

    /** The log packages (zip files) users uploaded, newest last. */
    public static final List<byte[]> uploadedLogs = new ArrayList<>();

    static void register() {
        Backend.route("ctepapp/user/getUserCertification", call -> {
            Map<String, Object> user = call.user();
            boolean complete = !UserIdentityModule.isEmpty(user.get("realName")) && !UserIdentityModule.isEmpty(user.get("idNumber"))
                    && "01".equals(user.get("certificationStatus")) && "01".equals(user.get("faceIdentification"));
            Map<String, Object> certification = new LinkedHashMap<>();
            certification.put("userId", user.get("userId"));
            certification.put("certificationPerfection", complete ? "01" : "00");
            return certification;
        });
        Backend.route("ctepapp/user/logout", call -> {
            call.user();
            Store.tokens.remove(call.token);
            return null;
        });
        Backend.route("common/sms/mobileVerification", call -> {
            Map<String, Object> user = call.user();
            checkCode(user, call.field("checkCode"));
            String verifyId = Store.nextId();
            UserIdentityModule.verifications.put(verifyId, (String) user.get("userId"));
            Map<String, Object> verification = new LinkedHashMap<>();
            verification.put("mobileVerifyId", verifyId);
            return verification;
        });
        Backend.route("ctepapp/user/cancelUser", call -> {
            Map<String, Object> user = call.user();
            checkCode(user, call.field("checkCode"));
            user.put("cancelling", true);
            Store.tokens.values().removeIf(user.get("userId")::equals);
            return null;
        });
        Backend.route("ctepapp/user/updateUserInfo", call -> {
            Map<String, Object> user = call.user();
            for (String key : new String[]{"email", "education", "academicDegree", "termOfValidity"}) {
                if (!UserIdentityModule.isEmpty(call.field(key))) {
                    user.put(key, call.field(key));
                }
            }
            if (!UserIdentityModule.isEmpty(call.field("realName")) || !UserIdentityModule.isEmpty(call.field("idNumber"))) {
                updateIdentity(user, call);
            }
            return null;
        });
        Backend.route("ctepapp/user/updateBasicInfo", call -> {
            updateIdentity(call.user(), call);
            return null;
        });
        Backend.route("ctepapp/user/updateHeadPortrait", call -> {
            Map<String, Object> user = call.user();
            String fileId = call.field("fileRelationId");
            if (fileId == null || !Store.files.containsKey(fileId)) {
                throw new Backend.Fail("1", "头像文件不存在");
            }
            user.put("headPortraitUrl", Backend.url() + "files/" + fileId);
            return null;
        });
        Backend.route("ctepapp/operationLog/pageUserOperationLog", call -> {
            Map<String, Object> user = call.user();
            boolean own = !"org".equals(call.field("recordType"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = CertModule.records.size() - 1; i >= 0; i--) {
                Map<String, Object> record = CertModule.records.get(i);
                String day = String.valueOf(record.get("createTime")).substring(0, 10);
                if (own != user.get("userId").equals(record.get("owner")) || !user.get("userId").equals(record.get("userId"))
                        || !UserIdentityModule.isEmpty(call.field("busType")) && !call.field("busType").equals(record.get("operationType"))
                        || !UserIdentityModule.isEmpty(call.field("keyword")) && !platformOf(record).contains(call.field("keyword"))
                        || !UserIdentityModule.isEmpty(call.field("startTime")) && day.compareTo(call.field("startTime")) < 0
                        || !UserIdentityModule.isEmpty(call.field("endTime")) && day.compareTo(call.field("endTime")) > 0) {
                    continue;
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("recordId", String.valueOf(i + 1));
                detail.put("platformName", platformOf(record));
                detail.put("operationName", record.get("operation"));
                detail.put("operationTime", record.get("createTime"));
                found.add(detail);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", OrgModule.page(found, call));
            return page;
        });
        Backend.route("common/file/uploadLog", call -> {
            call.user();
            if (call.uploads().isEmpty()) {
                throw new Backend.Fail("1", "请选择日志文件");
            }
            for (Backend.Upload upload : call.uploads()) {
                uploadedLogs.add(upload.bytes);
            }
            return null;
        });
    }

    /** Where the operation was done: the record's platform, or for a certificate's own operations its CA's name. */
    private static String platformOf(Map<String, Object> record) {
        if (!UserIdentityModule.isEmpty(record.get("platformName"))) {
            return String.valueOf(record.get("platformName"));
        }
        for (Map<String, Object> entry : CertModule.catalog) {
            if (entry.get("caOrgType").equals(record.get("caOrgType"))) {
                return String.valueOf(entry.get("caOrgName"));
            }
        }
        return "";
    }

    /** The SMS code last sent to the user's phone must be the one given; it is used up. */
    private static void checkCode(Map<String, Object> user, String code) {
        String phone = String.valueOf(user.get("telephoneNum"));
        String sent = Store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Backend.Fail("1", "验证码错误");
        }
        Store.smsCodes.remove(phone);
    }

    /** Name and ID number change only while the user is not certified; blanks keep the old value. */
    private static void updateIdentity(Map<String, Object> user, Backend.Call call) {
        if ("01".equals(user.get("certificationStatus"))) {
            throw new Backend.Fail("1", "已实名认证，姓名和证件号不能修改");
        }
        if (!UserIdentityModule.isEmpty(call.field("realName"))) {
            user.put("realName", call.field("realName"));
        }
        if (!UserIdentityModule.isEmpty(call.field("idNumber"))) {
            user.put("idNumber", call.field("idNumber"));
        }
        if (!UserIdentityModule.isEmpty(call.field("identityType"))) {
            user.put("identityType", call.field("identityType"));
        }
    }

    static void clear() {
        uploadedLogs.clear();
    }
}
