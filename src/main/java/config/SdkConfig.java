package config;

import android.content.Context;

/**
 * Plain stand-in: the context of the network SDKs, beside ZZHttpClient's. reset() runs when the
 * debug host screen changes the server; no SDK of this build keeps state made from the host, so
 * there is nothing to drop.
 */
public class SdkConfig {

    public static Context context;

    public static void reset() {
    }
}
