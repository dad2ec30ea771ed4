package com.calledex.agency.update;

import android.app.Application;

import com.lzy.okhttputils.model.HttpParams;
import com.xuexiang.xupdate.entity.UpdateError;

import db.c_2;

import kc.d_2;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.f0_2;
import okhttp3.g_2;
import okhttp3.h0_2;

/**
 * Connects the update library's HTTP interface to the OkHttp utilities for check requests and APK
 * download.
 */
public class OKHttpUpdateHttpService implements d_2 {

    private boolean mIsPostJson;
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
     * Each value is sent as its toString(), so a null value throws a NullPointerException.
     */
    private HttpParams transform(Map<String, Object> params) {
        HttpParams httpParams = new HttpParams();
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> e: entries) {
            httpParams.c(e.getKey(), e.getValue().toString());
        }
        return httpParams;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final d_2.a_2 callBack) {
        ((gb.b_2) bb.a_2.b(url).o(transform(params))).h(new c_2() {
            @Override
            public void onError(boolean isFromCache, g_2 request, h0_2 response, Exception e) {
                // A failure without an exception is reported as code 2002, so the callback always
                // receives an error.
                if (e == null) {
                    callBack.onError(new UpdateError(2002));
                } else {
                    callBack.onError(e);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, String result, f0_2 call, h0_2 response) {
                callBack.onSuccess(result);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final d_2.a_2 callBack) {
        // Only one POST runs at a time. A call made while one is pending returns without invoking
        // callBack at all, and the flag is cleared on either outcome.
        if (mIsDoingRequest) {
            return;
        }

        mIsDoingRequest = true;
        gb.c_2 requetss = (gb.c_2) bb.a_2.m(url).o(transform(params));
        requetss.h(new c_2() {
            @Override
            public void onError(boolean isFromCache, g_2 request, h0_2 response, Exception e) {
                mIsDoingRequest = false;
                if (e == null) {
                    callBack.onError(new UpdateError(2002));
                } else {
                    callBack.onError(e);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, String result, f0_2 call, h0_2 response) {
                mIsDoingRequest = false;
                callBack.onSuccess(result);
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        bb.a_2.j().a(url);
    }

    @Override
    public void download(String url, String fileDir, String fileName, final d_2.b_2 callback) {
        // The file is always saved under a "download" folder in FileUtil.getSDPath, whatever
        // fileDir is.
        String path = FileUtil.getSDPath(application) + File.separator + "download" + File.separator;
        gb.b_2 getRequest = (gb.b_2) bb.a_2.b(url).r(url);
        getRequest.h(new db.b_2(path, fileName) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                callback.onProgress(progress, totalSize);
            }

            @Override
            public void onBefore(gb.a_2 request) {
                super.onBefore(request);
                callback.onStart();
            }

            @Override
            public void onError(boolean isFromCache, g_2 request, h0_2 response, Exception e) {
                super.onError(isFromCache, request, response, e);
                if (e == null) {
                    callback.onError(new UpdateError(2002));
                } else {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(boolean isFromCache, File file, f0_2 call, h0_2 response) {
                // A null file counts as a failure with code 4000, which GXUpdateManager.update()
                // shows as a toast.
                if (file != null) {
                    callback.a(file);
                } else {
                    callback.onError(new UpdateError(4000));
                }
            }
        });
    }
}
