/*
 * Encodes a value with ValueCodec.getKey() and stores it under time_key in the sp_key store
 * through PrefsStore, dropping the write on bad arguments or any exception. It locks on
 * PrefsWriter.class, which is a different monitor from PrefsCache's.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import codec.ValueCodec;
import util.StringUtils;

public final class PrefsWriter {
    public static synchronized void write(Context context, String sp_key, String time_key, String value) {
        synchronized (PrefsWriter.class) {
            if (!StringUtils.isEmpty(sp_key) && !StringUtils.isEmpty(time_key) && context != null) {
                try {
                    String encoded = ValueCodec.encode(ValueCodec.getKey(), value);
                    HashMap hashMap = new HashMap();
                    hashMap.put(time_key, encoded);
                    PrefsStore.putStrings(context, sp_key, hashMap);
                } catch (Throwable unused) {
                }
            }
        }
    }
}
