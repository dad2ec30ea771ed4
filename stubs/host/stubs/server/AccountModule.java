/*
 * Backend replacement, the account around sign-in: the slider captcha (when the operator has it
 * on) that an SMS request must pass first, the region list of the area-code picker, WeChat sign-in
 * and the phone bound to a WeChat account after it, and the recovery of an account whose phone is
 * lost (the phone checked, the ID card photos matched against the account's real name, the new
 * phone bound).
 */
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class AccountModule {

    /** Whether the operator has the slider captcha on; off, the SMS code is sent straight away. */
    public static boolean captchaOn;

    private static final int COVER_WIDTH = 240;
    private static final int COVER_HEIGHT = 120;
    private static final int BLOCK = 40;
    /** How far (as a fraction of the picture's width) a drag may miss the gap. */
    private static final float TOLERANCE = 0.04f;
    private static final Random random = new Random();

    /** codeId -> the gap's left edge as a fraction of the picture's width. */
    private static final Map<String, Float> captchas = new HashMap<>();
    private static String lastCodeId;
    /** codeId -> failed drags so far. */
    private static final Map<String, Integer> misses = new HashMap<>();
    /** Ids of passed captchas, each good for one SMS request. */
    private static final List<String> passes = new ArrayList<>();
    /** WeChat account (openId) -> userId of the account it is bound to. */
    static final Map<String, String> wechatUsers = new HashMap<>();
    /** oauthToken handed out by a WeChat sign-in -> the openId it stands for. */
    private static final Map<String, String> oauthTokens = new HashMap<>();
    /** Recoveries of a lost phone: modifyId -> userId, and the ID card files once they matched. */
    private static final Map<String, String> recoveries = new HashMap<>();
    private static final Map<String, String[]> recoveryFiles = new HashMap<>();

    /**
     * The regions the operator offers: code, Chinese name, English name, phone prefix; the first
     * four are the common ones listed on top.
     */
    private static final String[][] REGIONS = {
            {"CN", "中国大陆", "China", "86"},
            {"HK", "中国香港", "Hong Kong", "852"},
            {"MO", "中国澳门", "Macao", "853"},
            {"TW", "中国台湾", "Taiwan", "886"},
            {"AU", "澳大利亚", "Australia", "61"},
            {"CA", "加拿大", "Canada", "1"},
            {"DE", "德国", "Germany", "49"},
            {"FR", "法国", "France", "33"},
            {"GB", "英国", "United Kingdom", "44"},
            {"JP", "日本", "Japan", "81"},
            {"KR", "韩国", "Korea", "82"},
            {"MY", "马来西亚", "Malaysia", "60"},
            {"SG", "新加坡", "Singapore", "65"},
            {"US", "美国", "United States", "1"},
    };
    private static final int COMMON_REGIONS = 4;

    static void register() {
        Backend.route("common/sms/checkVerificationCode", AccountModule::checkCaptcha);
        Backend.route("common/config/listRegionConfig", call -> regions());
        Backend.route("ctepapp/user/oauthPersonalRegister", AccountModule::wechatSignIn);
        Backend.route("ctepapp/user/checkUserRegisterStatus", AccountModule::startRecovery);
        Backend.route("ctepapp/user/checkUserIdCardOCR", AccountModule::checkIdCard);
        Backend.route("ctepapp/user/modifyPhoneCancelled", AccountModule::bindNewPhone);
    }

    static void clear() {
        captchaOn = false;
        captchas.clear();
        misses.clear();
        passes.clear();
        wechatUsers.clear();
        oauthTokens.clear();
        recoveries.clear();
        recoveryFiles.clear();
    }

    /** A new puzzle: a picture with a gap at a random place, and the block that fills it. */
    static Object captcha(Backend.Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!captchaOn) {
            answer.put("captchaOnOff", "00");
            return answer;
        }
        int x = BLOCK + random.nextInt(COVER_WIDTH - 2 * BLOCK);
        int y = random.nextInt(COVER_HEIGHT - BLOCK);
        BufferedImage cover = new BufferedImage(COVER_WIDTH, COVER_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = cover.createGraphics();
        for (int i = 0; i < COVER_WIDTH; i += 20) {
            for (int j = 0; j < COVER_HEIGHT; j += 20) {
                g.setColor(Color.getHSBColor(random.nextFloat(), 0.35f, 0.95f));
                g.fillRect(i, j, 20, 20);
            }
        }
        BufferedImage block = new BufferedImage(BLOCK, BLOCK, BufferedImage.TYPE_INT_RGB);
        block.createGraphics().drawImage(cover.getSubimage(x, y, BLOCK, BLOCK), 0, 0, null);
        g.setColor(new Color(0, 0, 0, 140));
        g.fillRect(x, y, BLOCK, BLOCK);
        g.dispose();
        String codeId = UUID.randomUUID().toString();
        captchas.put(codeId, x / (float) COVER_WIDTH);
        lastCodeId = codeId;
        answer.put("captchaOnOff", "01");
        answer.put("codeId", codeId);
        answer.put("originalImage", base64Png(cover));
        answer.put("slidingImage", base64Png(block));
        answer.put("yheight", y / (float) COVER_HEIGHT);
        return answer;
    }

    /**
     * Where the gap of the last puzzle issued is, as a drag onto it reports it (a fraction of the
     * picture's width); null when it is no longer open.
     */
    public static Float openCaptchaGap() {
        return captchas.get(lastCodeId);
    }

    /** The drag passes when it ends on the gap; three misses use the puzzle up. */
    private static Object checkCaptcha(Backend.Call call) {
        String codeId = call.field("codeId");
        Float gap = captchas.get(codeId);
        Map<String, Object> answer = new LinkedHashMap<>();
        float xpos;
        try {
            xpos = Float.parseFloat(call.field("xpos"));
        } catch (RuntimeException e) {
            xpos = -1;
        }
        if (gap != null && Math.abs(xpos - gap) <= TOLERANCE) {
            captchas.remove(codeId);
            misses.remove(codeId);
            String pass = UUID.randomUUID().toString();
            passes.add(pass);
            answer.put("checkStatus", "01");
            answer.put("captchaSuccessId", pass);
            answer.put("freshCode", "00");
            return answer;
        }
        int missed = gap == null ? 3 : misses.merge(codeId, 1, Integer::sum);
        if (missed >= 3) {
            captchas.remove(codeId);
            misses.remove(codeId);
        }
        answer.put("checkStatus", "00");
        answer.put("freshCode", missed >= 3 ? "01" : "00");
        return answer;
    }

    /** While the captcha is on, an SMS request needs a passed captcha, which it uses up. */
    static void passCaptcha(Backend.Call call) {
        if (captchaOn && !passes.remove(call.field("captchaSuccessId"))) {
            throw new Backend.Fail("1", "请先完成滑块验证");
        }
    }

    /**
     * The regions, the common ones first under "#", then the others by the first letter of their
     * English name, the first of each letter marked.
     */
    private static Object regions() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String[]> others = new ArrayList<>();
        for (int i = 0; i < REGIONS.length; i++) {
            if (i < COMMON_REGIONS) {
                list.add(region(REGIONS[i], "#", i == 0));
            } else {
                others.add(REGIONS[i]);
            }
        }
        others.sort((a, b) -> a[2].compareTo(b[2]));
        String last = null;
        for (String[] region : others) {
            String category = region[2].substring(0, 1).toUpperCase();
            list.add(region(region, category, !category.equals(last)));
            last = category;
        }
        return list;
    }

    private static Map<String, Object> region(String[] region, String category, boolean first) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("regionCode", region[0]);
        bean.put("regionName", region[1]);
        bean.put("regionNameEn", region[2]);
        bean.put("areaCode", region[3]);
        bean.put("category", category);
        bean.put("isFirst", first);
        return bean;
    }

    /**
     * A WeChat auth code stands for one WeChat account. One that is bound to a user signs in;
     * otherwise the answer carries an oauthToken for binding a phone.
     */
    private static Object wechatSignIn(Backend.Call call) {
        String code = call.field("code");
        if (code == null || code.isEmpty()) {
            throw new Backend.Fail("1", "微信授权失败");
        }
        String openId = wechatAccount(code);
        Map<String, Object> user = Store.users.get(wechatUsers.get(openId));
        if (user != null) {
            user.put("phoneBindingStatus", "01");
            return Store.signIn(user);
        }
        String token = UUID.randomUUID().toString();
        oauthTokens.put(token, openId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("phoneBindingStatus", "00");
        answer.put("oauthToken", token);
        return answer;
    }

    /** The WeChat account an auth code was issued for (this replacement can't ask WeChat). */
    static String wechatAccount(String code) {
        return "wx_" + code;
    }

    /**
     * personalRegister: the phone sign-in; with loginType "02" it also binds the WeChat account
     * that the oauthToken stands for to the phone's user.
     */
    static Object signIn(Backend.Call call) {
        String openId = null;
        if ("02".equals(call.field("loginType"))) {
            openId = oauthTokens.get(call.field("token"));
            if (openId == null) {
                throw new Backend.Fail("1", "微信授权已失效，请重新登录");
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> session = (Map<String, Object>) UserModule.signIn(call);
        if (openId != null) {
            oauthTokens.values().remove(openId);
            wechatUsers.put(openId, (String) session.get("userId"));
        }
        return session;
    }

    /** The lost phone's account, and a recovery id for the steps that follow. */
    private static Object startRecovery(Backend.Call call) {
        String phone = call.field("telephone");
        Map<String, Object> user = phone == null ? null : Store.userByPhone(phone);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("telephoneNum", phone);
        answer.put("registerStatus", user == null ? "00" : "01");
        if (user != null) {
            String modifyId = UUID.randomUUID().toString();
            recoveries.put(modifyId, (String) user.get("userId"));
            answer.put("modifyId", modifyId);
        }
        return answer;
    }

    /**
     * Both ID card sides must be uploaded images, and the name and number must be the account's
     * real-name identity.
     */
    private static Object checkIdCard(Backend.Call call) {
        Map<String, Object> user = recoveringUser(call.field("mobileVerifyId"));
        String front = call.field("fileRelationIdIdCardFront");
        String back = call.field("fileRelationIdIdCardReverseSide");
        if (!isImage(front) || !isImage(back)) {
            throw new Backend.Fail("1", "请上传身份证正反面照片");
        }
        String realName = (String) user.get("realName");
        if (realName == null || realName.isEmpty()) {
            throw new Backend.Fail("1", "该帐号未实名认证，无法通过身份证找回");
        }
        if (!realName.equals(call.field("realName"))
                || !String.valueOf(user.get("idNumber")).equalsIgnoreCase(call.field("idNumber"))) {
            throw new Backend.Fail("1", "姓名或身份证号与帐号实名信息不一致");
        }
        recoveryFiles.put(call.field("mobileVerifyId"), new String[]{front, back});
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("modifyId", call.field("mobileVerifyId"));
        answer.put("realName", realName);
        answer.put("idNumber", user.get("idNumber"));
        answer.put("telephoneNum", user.get("telephoneNum"));
        answer.put("faceIdentification", user.get("faceIdentification"));
        return answer;
    }

    /**
     * The recovered account takes the new phone, once its ID card matched and the new phone's SMS
     * code is right; the sessions it had end.
     */
    private static Object bindNewPhone(Backend.Call call) {
        String modifyId = call.field("mobileVerifyId");
        Map<String, Object> user = recoveringUser(modifyId);
        String[] files = recoveryFiles.get(modifyId);
        if (files == null || !files[0].equals(call.field("fileRelationIdIdCardFront"))
                || !files[1].equals(call.field("fileRelationIdIdCardReverseSide"))) {
            throw new Backend.Fail("1", "请先完成身份证校验");
        }
        String phone = call.field("newPhone");
        String code = phone == null ? null : Store.smsCodes.get(phone);
        if (code == null || !code.equals(call.field("checkCode"))) {
            throw new Backend.Fail("1", "验证码错误");
        }
        if (Store.userByPhone(phone) != null) {
            throw new Backend.Fail("1", "该手机号已注册");
        }
        Store.smsCodes.remove(phone);
        user.put("telephoneNum", phone);
        user.put("areaCode", call.field("areaCode"));
        Store.tokens.values().removeIf(user.get("userId")::equals);
        recoveries.remove(modifyId);
        recoveryFiles.remove(modifyId);
        return null;
    }

    private static Map<String, Object> recoveringUser(String modifyId) {
        Map<String, Object> user = modifyId == null ? null : Store.users.get(recoveries.get(modifyId));
        if (user == null) {
            throw new Backend.Fail("1", "找回申请已失效，请重新验证手机号");
        }
        return user;
    }

    private static boolean isImage(String fileId) {
        Backend.Upload upload = fileId == null ? null : Store.files.get(fileId);
        if (upload == null) {
            return false;
        }
        byte[] b = upload.bytes;
        boolean png = b.length > 4 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8;
        return png || jpeg;
    }

    private static String base64Png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
