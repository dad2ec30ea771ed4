package http;

import android.app.Application;

import app.http.OkHttpUtils;

/**
 * Sets up the app's second HTTP helper, OkHttpUtils (downloads, the update check), for this
 * application. The Retrofit client, ZZHttpClient, is set up on first use.
 */
public class HttpInitializer {

    public static void init(Application application) {
        OkHttpUtils.init(application);
    }
}
