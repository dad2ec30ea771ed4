/*
 * Wraps the WeChat open SDK for sign-in, for sharing an image or a web page, and for starting a
 * payment. Login and payment create a client from the app id resource, register it, check that the
 * WeChat app is installed and keep it in the api field. The share methods build their own client
 * and send without that check. Requests are tagged with a transaction string made of a type prefix
 * plus the current millisecond, and thumbnails are scaled to 150 by 150 PNG bytes.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.calledex.agency.common.R;
import com.calledex.agency.common.bean.WechatReqEntity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import com.google.gson.Gson;

public class WechatShareHelper {

    private IWXAPI api;
    /**
     * Thumbnails are scaled to exactly this width and height, so images that are not square get
     * stretched.
     */
    private final int thumbSize = 150;

    private static WechatShareHelper instance;

    private WechatShareHelper() {
    }

    /**
     * With recycle true the source bitmap is freed after encoding; callers pass only the scaled
     * copies they created.
     */
    private byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private String buildTransaction(final String type) {
        // For example, "img" at millisecond 1234 gives "img1234"; a null type yields just the
        // digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Created lazily on the first call and then shared, together with its api field.
     */
    public static WechatShareHelper getInstance() {
        if (instance == null) {
            instance = new WechatShareHelper();
        }
        return instance;
    }

    public void loginWithWechat(Context context) {
        String appId = context.getResources().getString(R.string.WX_APP_ID);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(context.getResources().getString(R.string.WX_APP_ID));

        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "您的设备未安装微信客户端");
            return;
        }

        // Sends an authorization request; the answer arrives asynchronously through the SDK's
        // response handling, not as a return value here.
        SendAuth.Req wxReq = new SendAuth.Req();
        //应用授权作用域
        //snsapi_base静默登录，获取openid和access_token
        //snsapi_userinfo弹框登录，获取用户信息unionid、昵称等等
        wxReq.scope = "snsapi_userinfo";
        // A fixed state string is sent with the request, and the response carries it back.
        wxReq.state = "zzhl_login_android";
        api.sendReq(wxReq);
    }

    public void shareImage(Context context, Bitmap bitmap, int shareType) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
        // thumbData is the small preview shown in the chat; the full bitmap travels inside the
        // WXImageObject.
        msg.thumbData = toPngBytes(thumbBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // shareType is used as the SDK scene, which selects the share destination, such as a chat
        // or moments.
        req.scene = shareType;

        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId);
        wxApi.sendReq(req);
    }

    public void shareWebpage(Context context, Bitmap bmp, int shareType, String urlString, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = urlString;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is optional; without a bitmap the page is shared with its title and
        // description only.
        if (bmp != null) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
            msg.thumbData = toPngBytes(scaledBitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareType;

        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId);
        wxApi.sendReq(req);
    }

    public void payWithWechat(Context context, String msg, String wechatAppId) {
        String appId = context.getResources().getString(R.string.WX_APP_ID);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(context.getResources().getString(R.string.WX_APP_ID));

        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "您未安装微信，请选择其他支付方式");
            return;
        }

        // Checks run in order: app installed, a non-empty payment app id, then a message that
        // looks like JSON (contains '{'). Each failed check shows a toast and returns.
        if (StringUtils.isEmpty(wechatAppId)) {
            ToastUtils.show(context, "传入的微信id为空，暂不可支付");
            return;
        }

        if (TextUtils.isEmpty(msg) || !msg.contains("{")) {
            ToastUtils.show(context, "创建订单失败");
            return;
        }

        IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, wechatAppId);
        wxAPI.registerApp(wechatAppId);

        // Gson maps the order fields (noncestr, partnerid, prepayid, timestamp, sign) onto the
        // PayReq; malformed JSON throws from fromJson instead of returning null.
        WechatReqEntity wechatReqEntity = new Gson().fromJson(msg, WechatReqEntity.class);
        if (wechatReqEntity != null) {
            PayReq req = new PayReq();
            req.appId = wechatAppId;
            req.nonceStr = wechatReqEntity.noncestr;
            req.partnerId = wechatReqEntity.partnerid;
            req.prepayId = wechatReqEntity.prepayid;
            req.timeStamp = wechatReqEntity.timestamp;
            // packageValue is the fixed value the WeChat pay SDK expects for app payments.
            req.packageValue = "Sign=WXPay";
            req.sign = wechatReqEntity.sign;

            wxAPI.registerApp(wechatAppId);
            wxAPI.sendReq(req);
        }
    }

}
