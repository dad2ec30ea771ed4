/*
 * Saves and reads string values in a named preference store in encoded form. writeSecureValue
 * encodes with ValueCodec.getKey() and stores one entry through PrefsStore, and readSecureValue
 * reads it back and decodes it with the same key. Both methods lock on PrefsCache.class, so their
 * calls through this class cannot overlap.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import codec.ValueCodec;
import util.StringUtils;

public class PrefsCache {
    // Values are stored encoded; reading decodes them with the codec's key.
    public static synchronized String readSecureValue(Context context, String sp_key, String key) {
        String decoded;
        synchronized (PrefsCache.class) {
            // Null is the single result for bad arguments, a missing or empty entry, and any
            // decode failure.
            if (context == null || StringUtils.isEmpty(sp_key) || StringUtils.isEmpty(key)) {
                return null;
            }
            try {
                String stored = PrefsStore.getString(context, sp_key, key, "");
                if (StringUtils.isEmpty(stored)) {
                    return null;
                }
                decoded = ValueCodec.decode(ValueCodec.getKey(), stored);
                return decoded;
            } catch (Throwable unused) {
                return null;
            }
        }
    }

    public static synchronized void writeSecureValue(Context context, String sp_key, String key, String value) {
        synchronized (PrefsCache.class) {
            // Missing arguments or any exception drop the write silently, so the caller cannot
            // tell it failed.
            if (!StringUtils.isEmpty(sp_key) && !StringUtils.isEmpty(key) && context != null) {
                try {
                    String encoded = ValueCodec.encode(ValueCodec.getKey(), value);
                    HashMap hashMap = new HashMap();
                    hashMap.put(key, encoded);
                    PrefsStore.putStrings(context, sp_key, hashMap);
                } catch (Throwable unused) {
                }
            }
        }
    }
}
