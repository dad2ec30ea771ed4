/*
 * Sets XLog up to print both to the Android log and to files in a directory under the app's
 * internal files dir, and builds the paths for that directory and for a zip inside it. initLogger
 * configures XLog globally, so it must run before other code logs through XLog.
 */
package app.log2;

import android.app.Application;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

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
        // Example: with files dir <filesDir>, the result is <filesDir>/agency_log.
        return context.getFilesDir().getPath() + File.separator + PATH_APP_LOG;
    }

    /**
     * 获取Log压缩包文件路径
     */
    public static String getLogZipPath(Context context) {
        // The zip lies inside the log directory itself, next to the log files.
        return context.getFilesDir().getPath() + File.separator + PATH_APP_LOG + File.separator + "agencyLog.zip";
    }

    /**
     * 规则：  每周存7天，存放日志指定目录（内部存储）,自动回收
     */
    public static void initLogger(Application application, Flattener2 formatter) {
        // 20 * 1024 * 1024 is 20,971,520 bytes per file; 7 * 24 * 3600 * 1000 is 604,800,000 ms,
        // which still fits in an int (limit about 2.1 billion).
        FilePrinter fileLogger = new FilePrinter.Builder(getLogDirectory(application))
                .fileNameGenerator(new DateFileNameGenerator()) // 设置文件名生成器
                .backupStrategy(new FileSizeBackupStrategy(20 * 1024 * 1024))//按照20M滚动
                .cleanStrategy(new FileLastModifiedCleanStrategy(7 * 24 * 3600 * 1000))//自动删除7天前的日志
                .flattener(formatter)
                .build();

        // Every later XLog call goes to both printers.
        XLog.init(new AndroidPrinter(), fileLogger);
    }
}
