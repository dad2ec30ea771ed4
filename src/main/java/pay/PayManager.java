package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through the Alipay SDK and reports its result status on the main thread:
 * "9000" paid, "8000"/"6004" not known yet (the caller asks the server), "6001" cancelled by the
 * user, anything else failed.
 */
public class PayManager {

    private static volatile PayManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public interface PayCallback {
        void onPending();

        void onCancel();

        void onSuccess();

        void onFailure(String resultCode, String resultInfo);
    }

    /**
     * PayTask blocks until the user leaves the cashier, so it runs on its own thread.
     */
    public void pay(Activity activity, String orderInfo, PayCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            String memo = result == null ? null : result.get("memo");
            mainHandler.post(() -> {
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    callback.onPending();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    callback.onFailure(status, memo);
                }
            });
        }).start();
    }
}
