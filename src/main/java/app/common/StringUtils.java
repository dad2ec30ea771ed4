package app.common;

import android.widget.TextView;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(TextView view) {
        return view == null || isEmpty(view.getText().toString().trim());
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Holds something other than blanks or the text "null".
     */
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty() && !"null".equals(s.trim());
    }
}
