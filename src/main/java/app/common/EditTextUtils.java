package app.common;

import android.content.Context;
import android.text.InputFilter;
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
     * Caps how many characters the field takes.
     */
    public static void setMaxLength(TextView view, int maxLength) {
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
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

    /**
     * An org name with its brackets made one width: half-width when the name is otherwise ASCII,
     * full-width when it holds other characters.
     */
    public static String normalize(String text) {
        if (StringUtils.isAsciiOnly(text.replaceAll("[()（）\\s_]", ""))) {
            return text.replace("（", "(").replace("）", ")");
        }
        return text.replace("(", "（").replace(")", "）");
    }
}
