package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Reading and checking the text of input fields.
 */
public class EditTextUtils {

    /**
     * The field's text without leading or trailing blanks.
     */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * False when a field is empty; the first empty field's hint is shown as a toast.
     */
    public static boolean checkNotEmpty(Context context, TextView... views) {
        for (TextView view : views) {
            if (TextUtils.isEmpty(getText(view))) {
                ToastUtils.show(context, String.valueOf(view.getHint()));
                return false;
            }
        }
        return true;
    }
}
