/*
 * Implements XUpdate's IUpdateHttpService with OkHttpUtils. For the version check, GET and POST
 * turn the parameter map into string form fields and pass the response body to XUpdate's callback.
 * Downloads are tagged with their URL so cancelDownload can cancel them by that same URL, and
 * progress is forwarded as it arrives. When a request fails without an exception, the error
 * becomes UpdateError(2002); a download that completes with no file becomes UpdateError(4000). A
 * flag keeps at most one POST in flight at a time.
 */
package com.calledex.agency.update;

import android.app.Application;

import com.lzy.okhttputils.model.HttpParams;
import com.xuexiang.xupdate.entity.UpdateError;

import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import app.http.OkHttpUtils;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;

public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private boolean mIsPostJson;
    /**
     * True from the moment a POST is sent until its success or error callback runs.
     */
    private boolean mIsDoingRequest;
    private Application application;

    public OKHttpUpdateHttpService(Application application) {
        this(false,application);
    }

    public OKHttpUpdateHttpService(boolean isPostJson, Application application1) {
        mIsPostJson = isPostJson;
        application = application1;
    }

    /**
     * Each value is sent as its toString(), so values must be non-null; for example, an Integer 5
     * is sent as "5".
     */
    private HttpParams transform(Map<String, Object> params) {
        HttpParams httpParams = new HttpParams();
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> e: entries) {
            httpParams.put(e.getKey(), e.getValue().toString());
        }
        return httpParams;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final IUpdateHttpService.Callback callBack) {
        ((GetRequest) OkHttpUtils.get(url).params(transform(params))).execute(new StringCallback() {
            @Override
            public void onError(boolean isFromCache, Call request, Response response, Exception e) {
                if (e == null) {
                    callBack.onError(new UpdateError(2002));
                } else {
                    callBack.onError(e);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request call, Response response) {
                callBack.onSuccess(result);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final IUpdateHttpService.Callback callBack) {
        // While a POST is pending, further calls return without ever invoking their callback.
        if (mIsDoingRequest) {
            return;
        }

        mIsDoingRequest = true;
        PostRequest requetss = (PostRequest) OkHttpUtils.post(url).params(transform(params));
        requetss.execute(new StringCallback() {
            @Override
            public void onError(boolean isFromCache, Call request, Response response, Exception e) {
                // The flag is cleared before the callback runs, so a callback that starts another
                // check is not dropped.
                mIsDoingRequest = false;
                if (e == null) {
                    callBack.onError(new UpdateError(2002));
                } else {
                    callBack.onError(e);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request call, Response response) {
                mIsDoingRequest = false;
                callBack.onSuccess(result);
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Works because download() tags each request with its own URL.
        OkHttpUtils.getInstance().cancelTag(url);
    }

    @Override
    public void download(String url, String fileDir, String fileName, final IUpdateHttpService.DownloadCallback callback) {
        // The file is saved under a download folder inside the directory returned by
        // FileUtil.getSDPath, keeping the given file name.
        String path = FileUtil.getSDPath(application) + File.separator + "download" + File.separator;
        GetRequest getRequest = (GetRequest) OkHttpUtils.get(url).tag(url);
        getRequest.execute(new FileCallback(path, fileName) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // The library's progress fraction and total size are forwarded as they arrive.
                callback.onProgress(progress, totalSize);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // onBefore runs before the request is sent, which is when XUpdate is told the
                // download has started.
                callback.onStart();
            }

            @Override
            public void onError(boolean isFromCache, Call request, Response response, Exception e) {
                super.onError(isFromCache, request, response, e);
                if (e == null) {
                    callback.onError(new UpdateError(2002));
                } else {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, File file, Request call, Response response) {
                if (file != null) {
                    callback.onSuccess(file);
                } else {
                    callback.onError(new UpdateError(4000));
                }
            }
        });
    }
}
