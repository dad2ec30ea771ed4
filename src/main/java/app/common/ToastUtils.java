/*
 * Shows short toasts. Every method ends in show, which makes a LENGTH_SHORT toast on the given
 * context. showToast and showSuccessToast pass their message through unchanged.
 */
package app.common;

import android.content.Context;
import android.widget.Toast;

import com.calledex.agency.common.R;

/**
 * Short toasts for the screens.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showSuccess(Context context) {
        show(context, context.getString(R.string.toast_success));
    }

    public static void showSuccessToast(Context context, String message) {
        show(context, message);
    }
}
