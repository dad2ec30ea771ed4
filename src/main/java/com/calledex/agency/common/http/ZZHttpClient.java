package com.calledex.agency.common.http;

import android.content.Context;
import android.text.TextUtils;

import app.common.SpUtils;
import config.HostConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's client for its server: Retrofit over OkHttp, Gson for the answers, RxJava 3 streams
 * that the callers put on their threads themselves. The server is the host setting "URL_BASE"
 * when one is chosen, else the default host; the signed-in user's token goes with every call as
 * the X-AUTH-TOKEN header. getExtInstance() is the same client for the second host setting
 * "BASE_URL_EXT" (the debug host screen's HOST_EXT), which falls back to "URL_BASE" when unset.
 * reset() drops both clients so that the next call uses a changed host.
 */
public class ZZHttpClient {

    public static Context context;

    private static volatile ZZHttpClient instance;

    private static volatile ZZHttpClient extInstance;

    private final Retrofit retrofit;

    private ZZHttpClient(String hostKey) {
        String baseUrl = SpUtils.getString(context, hostKey);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = SpUtils.getString(context, "URL_BASE");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = HostConfig.loadDefaultUrl();
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = SpUtils.getString(context, "login_token");
                    if (!TextUtils.isEmpty(token)) {
                        request.header("X-AUTH-TOKEN", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    public static ZZHttpClient getInstance() {
        if (instance == null) {
            synchronized (ZZHttpClient.class) {
                if (instance == null) {
                    instance = new ZZHttpClient("URL_BASE");
                }
            }
        }
        return instance;
    }

    public static ZZHttpClient getExtInstance() {
        if (extInstance == null) {
            synchronized (ZZHttpClient.class) {
                if (extInstance == null) {
                    extInstance = new ZZHttpClient("BASE_URL_EXT");
                }
            }
        }
        return extInstance;
    }

    public <T> T getApiService(Class<T> service) {
        return retrofit.create(service);
    }

    public static void reset() {
        instance = null;
        extInstance = null;
    }
}
