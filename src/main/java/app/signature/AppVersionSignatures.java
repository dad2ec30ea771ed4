/*
 * Produces a Glide cache Key per package from the app's versionCode, so keys for an installed
 * version differ from those of another version. Keys are created on first request and kept in a
 * process-wide concurrent map.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.bumptech.glide.load.Key;

/**
 * 按包名缓存由应用版本号生成的校验值
 */
public final class AppVersionSignatures {

    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    private static PackageInfo loadPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            // Flags 0 ask only for basic package info, which includes versionCode.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return info;
    }


    private static String versionKey(PackageInfo info) {
        // When the package info could not be loaded, a random UUID is used, so the key differs
        // from every other run; it is still cached, so calls within one process agree.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads may both miss and create keys; putIfAbsent keeps the first one stored
            // and the other thread returns it, so every caller gets the same Key.
            Key previous = signatureCache.putIfAbsent(packageName, result);
            if (previous != null) {
                result = previous;
            }
        }
        return result;
    }

    private static Key createSignature(Context context) {
        PackageInfo info = loadPackageInfo(context);
        String version = versionKey(info);
        return new ObjectKey(version);
    }
}
