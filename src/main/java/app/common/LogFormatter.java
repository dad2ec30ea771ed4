package app.common;

import com.calledex.agency.common.R;
import com.calledex.agency.common.base.BaseApplication;

import t6.c_2;
import cachekey.b_2;

public class LogFormatter implements b_2 {

    @Override
    public CharSequence a(long timestamp, int level, String tag, String message) {
        return DateFormatUtil.format("yyyy-MM-dd HH:mm:ss",
                Long.toString(timestamp)) + " "
                + BaseApplication.getInstance().getString(R.string.app_name)
                + "[" + SpUtils.getString(BaseApplication.getInstance(), "user_phone") + "]["
                + c_2.a(level) + "]["
                + tag + "]"
                + message;
    }
}
