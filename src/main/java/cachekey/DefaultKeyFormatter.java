/*
 * Joins decimal scope, xlog's short level name for version, page and date, separated by '|'.
 */
package cachekey;

import com.elvishew.xlog.LogLevel;

public class DefaultKeyFormatter implements KeyFormatter {
    @Override
    public CharSequence format(long scope, int version, String page, String date) {
        return Long.toString(scope) + '|' + LogLevel.getShortLevelName(version) + '|' + page + '|' + date;
    }
}
