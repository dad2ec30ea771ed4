// Stand-in for Android-skin-support's skin.support.utils.SkinFileUtils, which no registry serves:
// the folder that skins are kept in, made on first use.
package skin.support.utils;

import android.content.Context;

import java.io.File;

public class SkinFileUtils {

    public static String getSkinDir(Context context) {
        File dir = new File(context.getCacheDir(), "skins");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
