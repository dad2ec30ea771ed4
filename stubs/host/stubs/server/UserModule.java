/*
 * Backend replacement, sign-in: the SMS code a phone is sent, and the sign-in with it that
 * registers a new phone (after telling once that it is not registered) and gives a token; the
 * signed-in user's profile.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class UserModule {

    private static final Random random = new Random();

    static void register() {
        Backend.route("common/sms/getVerificationCode", AccountModule::captcha);
        Backend.route("common/sms/sendPhoneCheckCode", call -> {
            AccountModule.passCaptcha(call);
            return sendCode(call);
        });
        Backend.route("common/sms/sendPhoneCheckCodeByToken", call -> {
            call.user();
            return sendCode(call);
        });
        Backend.route("ctepapp/user/personalRegister", AccountModule::signIn);
        Backend.route("ctepapp/user/getPersonalInfo", call -> new LinkedHashMap<>(call.user()));
    }

    private static Object sendCode(Backend.Call call) {
        String phone = call.field("telephoneNum");
        if (phone == null || phone.isEmpty()) {
            throw new Backend.Fail("1", "请输入正确的手机号");
        }
        // The six-digit code is only kept in Store.smsCodes for signIn and modifyPhone to compare;
        // no SMS reaches the phone, unlike the real endpoint.
        Store.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    static Object signIn(Backend.Call call) {
        String phone = call.field("telephoneNum");
        String code = Store.smsCodes.get(phone);
        if (code == null || !code.equals(call.field("checkCode"))) {
            throw new Backend.Fail("1", "验证码错误");
        }
        Map<String, Object> user = Store.userByPhone(phone);
        if (user == null && Store.warnedPhones.add(phone)) {
            Map<String, Object> notRegistered = new LinkedHashMap<>();
            notRegistered.put("errCode", "01");
            notRegistered.put("message", phone);
            throw new Backend.Fail("1", "该手机号尚未注册", notRegistered);
        }
        Store.smsCodes.remove(phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("userId", Store.nextId());
            user.put("telephoneNum", phone);
            user.put("areaCode", call.field("areaCode"));
            user.put("realName", "");
            user.put("idNumber", "");
            user.put("identityType", "00");
            user.put("certificationStatus", "00");
            user.put("faceIdentification", "00");
            user.put("phoneBindingStatus", "01");
            user.put("isJoinUnit", false);
            Store.users.put((String) user.get("userId"), user);
        }
        user.put("deviceName", call.field("deviceName"));
        return Store.signIn(user);
    }
}
