package app.log2;

import android.app.Application;
import android.content.Context;

import java.io.File;

public class AgencyLogs {

    /**
     * 日志存放的目录
     */
    private static final String PATH_APP_LOG = "agency_log";

    /**
     * 获取日志的存放地址
     *
     * @return 内部存储存放日志的路径
     */
    public static String getLogDirectory(Context context) {
        return context.getFilesDir().getPath() + File.separator + PATH_APP_LOG;
    }

    /**
     * 获取Log压缩包文件路径
     */
    public static String getLogZipPath(Context context) {
        // The zip sits inside the log directory itself, not beside it.
        return context.getFilesDir().getPath() + File.separator + PATH_APP_LOG + File.separator + "agencyLog.zip";
    }

    /**
     * 规则：  每周存7天，存放日志指定目录（内部存储）,自动回收
     */
    public static void initLogger(Application application, u6.b_2 formatter) {
        // 7 * 24 * 3600 * 1000 = 604,800,000 is int arithmetic. A span over about 24.8 days would
        // overflow unless written with a long literal.
        h7.a_2 fileLogger = new h7.a_2.b_2(getLogDirectory(application))
                .d(new k7.b_2()) // 设置文件名生成器
                .a(new i7.b_2(20 * 1024 * 1024))//按照20M滚动
                .c(new j7.b_2(7 * 24 * 3600 * 1000))//自动删除7天前的日志
                .f(formatter)
                .b();

        t6.e_2.d(new g7.a_2(), fileLogger);
    }
}
