/*
 * Reads and writes string and boolean settings in one private SharedPreferences file. Each call
 * fetches the preferences afresh through getSp, so no instance is held and callers need no setup.
 * The get/put overloads are aliases that pick the string or boolean pair by their argument types.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one preferences file ("sp_config"). Each call reads or writes it
 * through the application context, so any context of the app will do.
 */
public class SpUtils {

    private static final String FILE_NAME = "sp_config";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return getSp(context).contains(key);
    }

    /**
     * An absent key reads as "".
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, so a read right after sees the new value in
        // memory, but a process kill just after may lose it.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent boolean reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * With only a key, get reads a string ("" when absent); with a boolean third argument it reads
     * a boolean with that default.
     */
    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }
}
