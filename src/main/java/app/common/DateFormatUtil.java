package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the app's screens and logs.
 */
public class DateFormatUtil {

    /**
     * @param millis a time in milliseconds, as decimal text
     */
    public static String format(String pattern, String millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * Whether now lies between the two times in milliseconds, both ends included.
     */
    public static boolean isWithinRange(long start, long end) {
        long now = System.currentTimeMillis();
        return now >= start && now <= end;
    }
}
