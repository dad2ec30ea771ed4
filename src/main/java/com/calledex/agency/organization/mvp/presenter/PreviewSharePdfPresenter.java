/*
 * Downloads a file into the app's share data directory with OkHttpUtils and reports the saved path
 * to the view. The two entry points differ in cache mode and in the isPreview flag, which decides
 * in DownloadCallback how success and failure are shown. Before each request, located can move the
 * URL to another host named by a system property.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.common.ImageFileUtil;
import app.org.OrgTransferView;

import android.util.Log;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import app.http.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.GetRequest;

import java.io.File;

import mvp.BaseModel2;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PreviewSharePdfPresenter extends BasePresenter<BaseModel2, OrgTransferView> {
    /**
     * Uses the constructor that takes only the view; no model is passed in.
     */
    public PreviewSharePdfPresenter(OrgTransferView view) {
        super(view);
    }

    public void downloadPreview(String url, String fileName) {
        String pdfFileDownPath = ImageFileUtil.getShareDataDir(view.getContext());
        GetRequest request = OkHttpUtils.get(located(url))
                .tag(this);
        request.execute(new DownloadCallback(pdfFileDownPath, fileName,true));
    }
    /**
     * Same download as downloadPreview, but it bypasses the cache and marks the callback as not a
     * preview.
     */
    public void downloadPreviewNoCache(String url, String fileName) {
        String pdfFileDownPath = ImageFileUtil.getShareDataDir(view.getContext());
        GetRequest request = OkHttpUtils.get(located(url))
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new DownloadCallback(pdfFileDownPath, fileName,false));
    }

    /**
     * The document's URL on the host that the "docs.url" setting names (the host points it at this
     * machine), else the URL as given.
     */
    private static String located(String url) {
        String host = System.getProperty("docs.url");
        // Only the leading scheme, host and the slash after the host are replaced, so an http or
        // https URL with path p.pdf becomes the property value followed by p.pdf; a URL that does
        // not match is returned as given. $ and \ in the property value are read as replaceFirst
        // replacement syntax.
        return host == null ? url : url.replaceFirst("^https?://[^/]+/", host);
    }

    private class DownloadCallback extends FileCallback {
        private String filePath;
        private boolean isPreview;

        public DownloadCallback(String destFileDir, String destFileName, boolean isPreview) {
            super(destFileDir, destFileName);
            // Joins the same dir and name handed to super with the platform separator; this is the
            // path given to the view.
            filePath = destFileDir + File.separator + destFileName;
            this.isPreview = isPreview;
        }

        @Override
        public void downloadProgress(long progress, long total, float fraction, long speed) {
            Log.e("downloadPreviewFile", "" + progress);
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            // isPreview chooses how the error is shown: showError for a preview,
            // showMessage for the no-cache path. Both hide the loading first.
            if (isPreview) {
                view.hideLoading();
                view.showError("加载失败");
            } else {
                view.hideLoading();
                view.showMessage("加载失败");
            }
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // A preview passes the path to showEditSuccess without hiding the loading; the
            // no-cache path hides it and passes the path to showEditError.
            if (isPreview) {
                view.showEditSuccess(filePath);
            } else {
                view.hideLoading();
                view.showEditError(filePath);
            }
        }
    }
}
