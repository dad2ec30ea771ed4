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

    /**
     * The text to show for a value that may be null: "" then.
     */
    public static String safeText(String s) {
        return s == null ? "" : s;
    }

    /**
     * The text with every blank removed, inside as well as at the ends; "" for null.
     */
    public static String trimAll(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    /**
     * Holds only ASCII characters (a name in Latin letters, digits and signs).
     */
    public static boolean isAsciiOnly(String s) {
        return s != null && s.matches("\\p{ASCII}*");
    }

    /**
     * Two ID numbers are the same number, ignoring blanks at the ends and the case of a final X.
     */
    public static boolean isSameIdNumber(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /**
     * A mobile number (11 digits starting with 1); unless mobileOnly, also a landline number of
     * digits with an optional area-code dash.
     */
    public static boolean isPhone(String s, boolean mobileOnly) {
        if (s == null) {
            return false;
        }
        String t = s.trim();
        return t.matches("1\\d{10}") || (!mobileOnly && t.matches("(\\d{3,4}-)?\\d{7,8}"));
    }
}
