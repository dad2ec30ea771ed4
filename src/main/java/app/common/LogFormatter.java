/*
 * Formats each log record as one line: the time, the app name, the stored user phone in brackets,
 * the level, the tag, then the message with no space before it, e.g. "time
 * App[phone][INFO][tag]text".
 */
package app.common;

import com.calledex.agency.common.R;
import com.calledex.agency.common.base.BaseApplication;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.Flattener2;

public class LogFormatter implements Flattener2 {

    @Override
    public CharSequence flatten(long timestamp, int level, String tag, String message) {
        return DateFormatUtil.format("yyyy-MM-dd HH:mm:ss",
                Long.toString(timestamp)) + " "
                + BaseApplication.getInstance().getString(R.string.app_name)
                + "[" + SpUtils.getString(BaseApplication.getInstance(), "user_phone") + "]["
                + LogLevel.getLevelName(level) + "]["
                + tag + "]"
                + message;
    }
}
