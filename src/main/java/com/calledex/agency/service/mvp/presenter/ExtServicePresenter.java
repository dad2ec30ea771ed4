/*
 * Backs the external-service screen in two independent ways. It asks the model for an authorised
 * page URL and has the view open it, and it downloads a file over HTTP into a chosen folder, then
 * asks the view to share it. The URL path goes through the Rx model and addDisposable. The
 * download path does not use the model; it reports through an inner callback that calls into the
 * same view.
 */
package com.calledex.agency.service.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.service.bean.AuthServiceUrlBean;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;

import app.http.OkHttpUtils;

import contract.ExtServiceModelContract;
import contract.ServiceView;

import app.rx.ResultObserver;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import app.errors.ErrorMessages;

public class ExtServicePresenter extends BasePresenter<ExtServiceModelContract, ServiceView> {
    public ExtServicePresenter(ExtServiceModelContract model, ServiceView view) {
        super(model, view);
    }

    /**
     * On success the view opens the URL taken from the bean. Failures are mapped to a user message
     * and shown with showError2.
     */
    public void loadServiceUrl(String serviceId, String serviceType, String serviceUrl) {
        addDisposable(model.getServiceUrl(serviceId, serviceType, serviceUrl)
                .subscribeWith(new ResultObserver<AuthServiceUrlBean>() {
                    @Override
                    public void onSuccess(AuthServiceUrlBean bean) {
                        view.showPageUrl(bean.getAuthServiceUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void downloadFile(String url, String filePath, String fileName) {
        // Each download is a GET with caching turned off, so a fresh copy is fetched every time,
        // and the request is tagged with this presenter.
        GetRequest request = (GetRequest) OkHttpUtils.get(url)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new DownloadCallback(filePath, fileName, true));
    }

    /**
     * Keeps the full path of the target file so that, on success, the view receives the path and
     * name it needs for sharing.
     */
    private class DownloadCallback extends FileCallback {
        private String fileName;
        private String filePath;

        public DownloadCallback(String dir, String destFileName, boolean forceDownload) {
            super(dir, destFileName);
            // Example: dir "/sdcard/docs" and name "a.pdf" give "/sdcard/docs/a.pdf" where the
            // separator is "/". The superclass receives the same dir and name.
            this.filePath = dir + File.separator + destFileName;
            fileName = destFileName;
        }

        @Override
        public void onBefore(BaseRequest request) {
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            view.onShareFailed("加载失败");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            view.shareFile(filePath, fileName);
        }
    }
}
