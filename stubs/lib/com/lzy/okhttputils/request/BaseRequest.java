// Stand-in for okhttputils 1.x (com.lzy.okhttputils.request.BaseRequest), which no registry
// serves: a request built step by step and run through OkHttp with the client of the app's
// app.http.OkHttpUtils; the callback hears the outcome on the main thread.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;

import app.http.OkHttpUtils;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The only settings here are tag, cacheMode and a whole HttpParams at once. The real request also
 * takes single parameters and headers.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private CacheMode cacheMode;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    /**
     * The request with this one's method, parameters and URL put on the given builder.
     */
    protected abstract Request buildRequest(Request.Builder builder);

    public <T> void execute(final AbsCallback<T> callback) {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (cacheMode == CacheMode.NO_CACHE) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(this);
        utils.getOkHttpClient().newCall(buildRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.getDelivery().post(() -> callback.onError(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    T result = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(() -> callback.onResponse(false, result, call.request(), response));
                } catch (Exception e) {
                    utils.getDelivery().post(() -> callback.onError(false, call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
