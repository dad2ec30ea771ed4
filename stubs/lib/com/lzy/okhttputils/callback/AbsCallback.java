// Stand-in for okhttputils 1.x (com.lzy.okhttputils.callback.AbsCallback), which no registry
// serves: turns a response into T on the network thread, then hears the outcome on the main
// thread. isFromCache is always false: this stand-in keeps no cache.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
