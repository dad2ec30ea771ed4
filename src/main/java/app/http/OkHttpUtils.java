/*
 * Holds one lazily created shared instance that owns an OkHttp client builder and a main-thread
 * Handler, alongside static factories for GET and POST requests and a static Application holder.
 * init must receive the Application before getContext is called, otherwise getContext throws.
 * getOkHttpClient builds a client from the shared builder on every call, and cancelTag uses such a
 * client's dispatcher to cancel running and queued calls whose request tag matches.
 */
package app.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;

import com.lzy.okhttputils.cookie.store.CookieStore;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static Application application;

    private static OkHttpUtils instance;

    private CacheMode cacheMode;

    private long cacheTime = -1;

    private Handler handler;
    private HttpParams params;
    private HttpHeaders headers;
    private OkHttpClient.Builder clientBuilder;

    /**
     * The host name verifier goes onto the builder before any client is built, so every client
     * from getOkHttpClient inherits it. The Handler is bound to the main looper, so work posted
     * through getDelivery runs on the UI thread.
     */
    private OkHttpUtils() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.hostnameVerifier(new SafeHostnameVerifier());

        handler = new Handler(Looper.getMainLooper());
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException("请先在全局Application中调用 OkHttpUtils.init() 初始化！");
        }
        return application;
    }

    /**
     * Creates the instance on the first call and checks again inside the class lock, so two
     * threads that both pass the outer null check do not both construct it.
     */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static void init(Application application) {
        OkHttpUtils.application = application;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * A null tag throws NullPointerException at the equals call. Calls whose request has no tag
     * never match, because equals is invoked on the argument.
     */
    public void cancelTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public HttpHeaders getCommonHeaders() {
        return headers;
    }

    public HttpParams getCommonParams() {
        return params;
    }

    public Handler getDelivery() {
        return handler;
    }

    /**
     * Builds a new client on every call, so settings added to the builder later show up in clients
     * built afterwards.
     */
    public OkHttpClient getOkHttpClient() {
        return clientBuilder.build();
    }

    public CookieStore getCookieStore() {
        return null;
    }

    // Checks the host name against the certificate with the platform's default verifier
    public class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslsession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslsession);
        }
    }
}
