package com.calledex.agency.service.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.service.bean.AuthServiceUrlBean;
import com.lzy.okhttputils.cache.CacheMode;

import contract.ExtServiceModelContract;
import contract.ServiceView;

import observer.ResultObserver;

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
     * and shown with showLoadError.
     */
    public void loadServiceUrl(String url, String appId, String serviceId) {
        addDisposable(model.getServiceUrl(url, appId, serviceId)
                .u(new ResultObserver<AuthServiceUrlBean>() {
                    @Override
                    public void onSuccess(AuthServiceUrlBean bean) {
                        view.openAuthServiceUrl(bean.getAuthServiceUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void downloadFile(String url, String filePath, String fileName) {
        // NO_CACHE makes every download go to the network. The request is tagged with this
        // presenter.
        gb.b_2 request = (gb.b_2) bb.a_2.b(url)
                .r(this)
                .f(CacheMode.NO_CACHE);
        request.h(new DownloadCallback(filePath, fileName, true));
    }

    private class DownloadCallback extends db.b_2 {
        private String fileName;
        private String filePath;

        public DownloadCallback(String dir, String destFileName, boolean forceDownload) {
            super(dir, destFileName);
            // For example, dir "/sdcard/docs" and "a.pdf" give "/sdcard/docs/a.pdf". This path,
            // not the File passed to onResponse, is handed to the view.
            this.filePath = dir + File.separator + destFileName;
            fileName = destFileName;
        }

        @Override
        public void onBefore(gb.a_2 request) {
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            view.showDownloadError("加载失败");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            view.openDownloadedFile(filePath, fileName);
        }
    }
}
