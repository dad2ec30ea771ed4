/*
 * Backend replacement, the signed-in user's identity and account: real-name details, the ID-card
 * and foreign-document submissions (checked against the files uploaded), face verification
 * (certify ids issued by init and passed by describe when the identity they carry is the user's;
 * the face capture itself is the device SDK's stand-in), the phone change (SMS code issued to the
 * new phone, a passed verification), the WeChat binding (the accounts WeChat sign-in uses), and
 * the user's messages (MainModule's), which the server writes when these things happen.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class UserIdentityModule {

    /** certifyId -> {sceneId, userId of the identity it carries, passed}. */
    static final Map<String, Map<String, Object>> certifications = new HashMap<>();
    /** Verifications a phone change may name as mobileVerifyId: id -> userId. */
    static final Map<String, String> verifications = new HashMap<>();

    static void register() {
        Backend.route("ctepapp/user/identityInfoCheck", UserIdentityModule::identityInfoCheck);
        Backend.route("ctepapp/user/authenticateUserIdentity", UserIdentityModule::authenticate);
        Backend.route("ctepapp/user/uploadUserFileToBiz", UserIdentityModule::uploadForReview);
        Backend.route("ctepapp/user/initFaceVerifyCertifyId", UserIdentityModule::initFaceVerify);
        Backend.route("ctepapp/user/getDescribeFaceVerify", UserIdentityModule::describeFaceVerify);
        Backend.route("ctepapp/user/setFaceIdentification", UserIdentityModule::setFaceIdentification);
        Backend.route("ctepapp/user/modifyPhone", UserIdentityModule::modifyPhone);
        Backend.route("ctepapp/user/listAuthBinding", UserIdentityModule::listBindings);
        Backend.route("ctepapp/user/doAuthBinding", UserIdentityModule::bind);
        Backend.route("ctepapp/user/doAuthUnBinding", UserIdentityModule::unbind);
        Backend.route("ctepapp/task/listMsg", UserIdentityModule::listMessages);
        Backend.route("ctepapp/task/msgReadSet", UserIdentityModule::markRead);
        Backend.route("ctepapp/task/msgOneClickReadSet", call -> {
            for (Map<String, Object> message : inbox(call.user())) {
                message.put("readType", "01");
            }
            return null;
        });
    }

    static void clear() {
        certifications.clear();
        verifications.clear();
    }

    /** An unread message to the user, as the server sends when something happens. */
    static Map<String, Object> message(String userId, String title, String content, String jumpType) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("msgId", Store.nextId());
        message.put("userId", userId);
        message.put("msgTitle", title);
        message.put("msgContent", content);
        message.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        message.put("readType", "00");
        message.put("msgType", "01");
        message.put("jumpType", jumpType);
        MainModule.messages.add(message);
        return message;
    }

    /** The user's messages, oldest first. */
    private static List<Map<String, Object>> inbox(Map<String, Object> user) {
        List<Map<String, Object>> inbox = new ArrayList<>();
        for (Map<String, Object> message : MainModule.messages) {
            if (user.get("userId").equals(message.get("userId"))) {
                inbox.add(message);
            }
        }
        return inbox;
    }

    static String required(Backend.Call call, String field, String message) {
        String value = call.field(field);
        if (value == null || value.trim().isEmpty()) {
            throw new Backend.Fail("1", message);
        }
        return value.trim();
    }

    private static Object identityInfoCheck(Backend.Call call) {
        Map<String, Object> user = call.user();
        String realName = required(call, "realName", "请输入真实姓名");
        String idNumber = required(call, "idNumber", "请输入证件号码").toUpperCase(Locale.ROOT);
        String identityType = call.field("identityType") == null ? "00" : call.field("identityType");
        if ("00".equals(identityType) && !isMainlandIdNumber(idNumber)) {
            throw new Backend.Fail("1", "身份证号码格式不正确");
        }
        for (Map<String, Object> other : Store.users.values()) {
            if (other != user && idNumber.equals(other.get("idNumber"))) {
                throw new Backend.Fail("1", "身份证号码已存在，请联系客服");
            }
        }
        if (!realName.equals(user.get("realName")) || !idNumber.equals(user.get("idNumber"))
                || !identityType.equals(user.get("identityType"))) {
            user.put("certificationStatus", "00");
            user.put("faceIdentification", "00");
        }
        user.put("realName", realName);
        user.put("idNumber", idNumber);
        user.put("identityType", identityType);
        user.put("regionCode", call.field("regionCode"));
        user.put("regionName", call.field("regionName"));
        return null;
    }

    /** GB 11643: 17 digits, then the check character of their weighted sum. */
    private static boolean isMainlandIdNumber(String idNumber) {
        if (!idNumber.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == idNumber.charAt(17);
    }

    private static void requireFiles(String... fileIds) {
        for (String fileId : fileIds) {
            if (fileId == null || !Store.files.containsKey(fileId)) {
                throw new Backend.Fail("1", "证件照片未上传，请重新上传");
            }
        }
    }

    private static void requireIdentity(Map<String, Object> user) {
        if (isEmpty(user.get("realName")) || isEmpty(user.get("idNumber"))) {
            throw new Backend.Fail("1", "请先填写实名信息");
        }
    }

    static boolean isEmpty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }

    private static Object authenticate(Backend.Call call) {
        Map<String, Object> user = call.user();
        requireIdentity(user);
        String front = call.field("fileRelationIdIdNumberFront");
        String back = call.field("fileRelationIdIdNumberReverseSide");
        requireFiles(front, back);
        if (front.equals(back)) {
            throw new Backend.Fail("1", "人像面与国徽面不能是同一张照片");
        }
        user.put("uploadIdCard", "01");
        user.put("certificationStatus", "01");
        message((String) user.get("userId"), "实名认证成功", "您已完成身份证件认证，可以申请个人证书。", "103");
        return null;
    }

    private static Object uploadForReview(Backend.Call call) {
        Map<String, Object> user = call.user();
        requireIdentity(user);
        requireFiles(call.field("fileRelationIdIdNumberFront"), call.field("fileRelationIdIdNumberReverseSide"),
                call.field("fileRelationIdHandHoldIdCard"));
        user.put("uploadIdCard", "01");
        user.put("certificationStatus", "03");
        user.put("auditOpinion", "");
        message((String) user.get("userId"), "认证资料已提交", "您的证件资料已提交人工审核，请耐心等待。", "");
        return null;
    }

    /** The signed-in user when the call carries a token, otherwise null (account recovery). */
    private static Map<String, Object> userOrNull(Backend.Call call) {
        return call.token == null || call.token.isEmpty() ? null : call.user();
    }

    private static Object initFaceVerify(Backend.Call call) {
        String sceneId = required(call, "sceneId", "人脸识别场景错误");
        required(call, "metaInfo", "人脸识别初始化失败");
        String realName = required(call, "realName", "请先完成实名信息填写");
        String idNumber = required(call, "idNumber", "请先完成实名信息填写");
        Map<String, Object> user = userOrNull(call);
        if (user == null) {
            for (Map<String, Object> candidate : Store.users.values()) {
                if (idNumber.equals(candidate.get("idNumber"))) {
                    user = candidate;
                }
            }
        }
        if (user == null || !realName.equals(user.get("realName")) || !idNumber.equals(user.get("idNumber"))) {
            throw new Backend.Fail("1", "姓名与证件号码不一致");
        }
        String certifyId = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> certification = new HashMap<>();
        certification.put("sceneId", sceneId);
        certification.put("userId", user.get("userId"));
        certification.put("passed", false);
        certifications.put(certifyId, certification);
        return certifyId;
    }

    private static Object describeFaceVerify(Backend.Call call) {
        // Any certifyId issued by initFaceVerify passes once its sceneId matches, with no face
        // comparison at all, unlike a real face verification, whose result depends on the captured
        // face.
        Map<String, Object> certification = certifications.get(call.field("certifyId"));
        if (certification == null || !certification.get("sceneId").equals(call.field("sceneId"))) {
            throw new Backend.Fail("1", "人脸识别未通过，请重试");
        }
        certification.put("passed", true);
        verifications.put(call.field("certifyId"), (String) certification.get("userId"));
        return "T";
    }

    private static Object setFaceIdentification(Backend.Call call) {
        Map<String, Object> user = call.user();
        boolean passed = false;
        for (Map<String, Object> certification : certifications.values()) {
            passed |= user.get("userId").equals(certification.get("userId")) && (Boolean) certification.get("passed");
        }
        if (!passed) {
            throw new Backend.Fail("1", "请先完成人脸识别");
        }
        user.put("faceIdentification", required(call, "faceIdentification", "参数错误"));
        message((String) user.get("userId"), "人脸识别认证成功", "您已完成人脸识别认证。", "");
        return null;
    }

    private static Object modifyPhone(Backend.Call call) {
        Map<String, Object> user = call.user();
        String newPhone = required(call, "newPhone", "请输入新手机号");
        if (!String.valueOf(user.get("telephoneNum")).equals(call.field("phone"))) {
            throw new Backend.Fail("1", "原手机号不正确");
        }
        String code = Store.smsCodes.get(newPhone);
        if (code == null || !code.equals(call.field("checkCode"))) {
            throw new Backend.Fail("1", "验证码错误");
        }
        if (!user.get("userId").equals(verifications.get(call.field("mobileVerifyId")))) {
            throw new Backend.Fail("1", "身份验证已失效，请重新验证");
        }
        if (Store.userByPhone(newPhone) != null) {
            throw new Backend.Fail("1", "该手机号已注册");
        }
        Store.smsCodes.remove(newPhone);
        verifications.remove(call.field("mobileVerifyId"));
        user.put("telephoneNum", newPhone);
        user.put("areaCode", call.field("areaCode"));
        Store.tokens.values().removeIf(user.get("userId")::equals);
        message((String) user.get("userId"), "手机号已修改", "您的登录手机号已修改为" + newPhone + "。", "");
        return null;
    }

    /** The one kind of account the app binds: WeChat ("02"), in WeChat sign-in's accounts. */
    private static Object listBindings(Backend.Call call) {
        Map<String, Object> binding = new LinkedHashMap<>();
        binding.put("socialType", "02");
        binding.put("socialName", "微信");
        binding.put("socialImage", "");
        binding.put("socialState", wechatAccount(call.user()) == null ? "00" : "01");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(binding);
        return list;
    }

    private static String wechatAccount(Map<String, Object> user) {
        for (Map.Entry<String, String> account : AccountModule.wechatUsers.entrySet()) {
            if (account.getValue().equals(user.get("userId"))) {
                return account.getKey();
            }
        }
        return null;
    }

    private static void requireWechat(Backend.Call call) {
        if (!"02".equals(call.field("socialType"))) {
            throw new Backend.Fail("1", "不支持的帐号类型");
        }
    }

    /** The auth code stands for one WeChat account, as in WeChat sign-in. */
    private static Object bind(Backend.Call call) {
        Map<String, Object> user = call.user();
        requireWechat(call);
        // The auth code itself becomes the account key, so the same code always names the same
        // WeChat account, unlike WeChat, whose auth codes are single-use and are exchanged with
        // WeChat for the openid.
        String openId = "wx_" + required(call, "code", "授权失败，请重试");
        if (AccountModule.wechatUsers.containsKey(openId) || wechatAccount(user) != null) {
            throw new Backend.Fail("1", "该微信已绑定其他帐号");
        }
        AccountModule.wechatUsers.put(openId, (String) user.get("userId"));
        message((String) user.get("userId"), "帐号绑定成功", "您的帐号已绑定微信。", "");
        return null;
    }

    private static Object unbind(Backend.Call call) {
        Map<String, Object> user = call.user();
        requireWechat(call);
        String openId = wechatAccount(user);
        if (openId == null) {
            throw new Backend.Fail("1", "尚未绑定微信");
        }
        AccountModule.wechatUsers.remove(openId);
        return null;
    }

    private static Object listMessages(Backend.Call call) {
        List<Map<String, Object>> all = new ArrayList<>(inbox(call.user()));
        java.util.Collections.reverse(all);
        int page = Math.max(1, number(call.field("page"), 1));
        int size = Math.max(1, number(call.field("pageSize"), 15));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Backend.Fail("1", "参数错误");
        }
    }

    private static Object markRead(Backend.Call call) {
        String msgId = required(call, "msgId", "消息不存在");
        for (Map<String, Object> message : inbox(call.user())) {
            if (msgId.equals(message.get("msgId"))) {
                message.put("readType", "01");
                return null;
            }
        }
        throw new Backend.Fail("1", "消息不存在");
    }
}
