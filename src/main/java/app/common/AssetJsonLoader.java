package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * The app's own version, as the sign-in requests send it.
 */
public class AssetJsonLoader {

    public static String load(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads a bundled JSON file of the assets as the given type; null when it can't be read.
     */
    public static Object load(Context context, String fileName, Type type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            return null;
        }
    }
}
