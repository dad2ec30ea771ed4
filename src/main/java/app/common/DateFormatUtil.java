package app.common;

import java.text.ParseException;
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

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The day, as "yyyy-MM-dd".
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * The time in milliseconds of a date written in the pattern; 0 when it can't be read so.
     */
    public static long toMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whether now lies between the two times in milliseconds, both ends included.
     */
    public static boolean isWithinRange(long start, long end) {
        long now = System.currentTimeMillis();
        return now >= start && now <= end;
    }
}
