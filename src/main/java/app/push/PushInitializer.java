/*
 * Starts the push and analytics stack in one static call and leaves notification clicks to a
 * handler the caller supplies. init passes the app id and message secret from string resources to
 * UMConfigure and turns on automatic page collection. It then registers the device with PushAgent,
 * which only logs the token or the failure, and installs the caller's click handler and a message
 * handler. Last, it sets in-app text sizes and registers Huawei push. preInit passes the same
 * resource app id and the same channel literal as init, so a change to one call must be matched in
 * the other.
 */
package app.push;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calledex.agency.push.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;

import org.android.agoo.huawei.HuaWeiRegister;

/**
 * Push SDK initialization: UMConfigure, PushAgent registration, message handling,
 * InAppMessage configuration, and Huawei push setup.
 *
 * <p>Callers pass their own {@link PushClickHandler} subclass to handle
 * notification clicks.
 */
public class PushInitializer {

    /**
     * Initialize push SDK.
     *
     * @param application   the Application instance
     * @param clickHandler  handler for notification clicks
     */
    public static void init(final Application application,
                           PushClickHandler clickHandler) {
        UMConfigure.init(application, application.getString(R.string.umeng_app_id), "小米", 1, application.getString(R.string.message_secret));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PushAgent mPushAgent = PushAgent.getInstance(application);
        mPushAgent.setDisplayNotificationNumber(0);
        // The device token is only logged under the tag and is not stored anywhere in this class.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("ZZPushService", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The two failure strings are joined with "::" in a single log entry.
                Log.i("ZZPushService", s + "::" + s1);
            }
        });
        // The handler is passed through without a null check.
        mPushAgent.setNotificationClickHandler(clickHandler);
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // Custom messages are posted to the main looper rather than handled on the calling
                // thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    Context context1 = application.getApplicationContext();
                    // The application context is used, not the callback's context, and the message
                    // is only reported as clicked, not shown.
                    UTrack.getInstance(context1).trackMsgClick(msg);
                });
            }
        });
        InAppMessageManager.getInstance(application).setPlainTextSize(18, 16, 16);
        HuaWeiRegister.register(application);
    }

    /**
     * Pre-initialize UMConfigure with the app id and channel.
     */
    public static void preInit(final Application application) {
        UMConfigure.preInit(application, application.getString(R.string.umeng_app_id), "小米");
    }
}
