package app.common;

/**
 * Hides the middle of a phone or ID number for display: the first three and last four
 * characters stay, the rest become '*'. Null or short values come back as they are ("" for null).
 */
public class PhoneMaskUtil {

    public static String maskPhone(String phone) {
        return mask(phone);
    }

    public static String maskIdNumber(String idNumber) {
        return mask(idNumber);
    }

    public static String mask(String value) {
        if (value == null) {
            return "";
        }
        if (value.length() <= 7) {
            return value;
        }
        StringBuilder masked = new StringBuilder(value.substring(0, 3));
        for (int i = 3; i < value.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(value.substring(value.length() - 4)).toString();
    }
}
