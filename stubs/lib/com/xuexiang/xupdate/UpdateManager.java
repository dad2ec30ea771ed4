// Stand-in for XUpdate (com.xuexiang.xupdate.UpdateManager), which no registry serves: one update
// check. It sends the parameters to the update URL through the app's IUpdateHttpService, has the
// answer read by the app's IUpdateParser, shows a newer version through the app's IUpdatePrompter
// (or downloads it at once in auto mode), and reports failures to XUpdate's failure listener.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.LinkedHashMap;

public class UpdateManager implements IUpdateProxy {
    private final Builder builder;

    private UpdateManager(Builder builder) {
        this.builder = builder;
    }

    public void update() {
        XUpdate xUpdate = XUpdate.get();
        // Only the wifi rule is checked before the request. XUpdate itself also stops with
        // CHECK_NO_NETWORK when there is no network at all, and this stub never reports that code.
        if (xUpdate.wifiOnly && !onWifi()) {
            xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_WIFI));
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                UpdateEntity entity;
                try {
                    // An empty answer goes straight to the parser here. XUpdate instead reports an
                    // empty answer as CHECK_JSON_EMPTY without parsing it, and this stub has no
                    // such code.
                    entity = builder.parser.parseJson(result);
                } catch (Exception e) {
                    xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE));
                    return;
                }
                if (entity == null || !entity.isHasUpdate()) {
                    xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION));
                } else if (entity.isIgnorable()
                        && UpdateUtils.isIgnoreVersion(xUpdate.application, entity.getVersionName())) {
                    xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_IGNORED_VERSION));
                } else if (builder.autoMode) {
                    startDownload(entity, null);
                } else {
                    builder.prompter.showPrompt(entity, UpdateManager.this, builder.promptEntity);
                }
            }

            @Override
            public void onError(Throwable error) {
                xUpdate.onUpdateError(error instanceof UpdateError ? (UpdateError) error
                        : new UpdateError(UpdateError.CHECK_NET_REQUEST));
            }
        };
        if (builder.isGet) {
            xUpdate.httpService.asyncGet(builder.url, builder.params, callback);
        } else {
            xUpdate.httpService.asyncPost(builder.url, builder.params, callback);
        }
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) XUpdate.get().application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Downloads the new version into the cache folder, telling listener (if any) and the builder's
     * download listener how it goes.
     */
    @Override
    public void startDownload(UpdateEntity entity, OnFileDownloadListener listener) {
        String url = entity.getDownloadUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        OnFileDownloadListener[] listeners = {listener, builder.downloadListener};
        XUpdate.get().httpService.download(url, XUpdate.get().application.getCacheDir().getPath(), fileName,
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        for (OnFileDownloadListener each : listeners) {
                            if (each != null) each.onStart();
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        for (OnFileDownloadListener each : listeners) {
                            if (each != null) each.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        for (OnFileDownloadListener each : listeners) {
                            if (each != null) each.onCompleted(file);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        for (OnFileDownloadListener each : listeners) {
                            if (each != null) each.onError(error);
                        }
                        XUpdate.get().onUpdateError(error instanceof UpdateError ? (UpdateError) error
                                : new UpdateError(UpdateError.DOWNLOAD_FAILED));
                    }
                });
    }

    @Override
    public void cancelDownload(UpdateEntity entity) {
        XUpdate.get().httpService.cancelDownload(entity.getDownloadUrl());
    }

    public static class Builder {
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final PromptEntity promptEntity = new PromptEntity();
        private String url;
        private boolean autoMode;
        private boolean isGet;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;
        private OnFileDownloadListener downloadListener;

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder isAutoMode(boolean autoMode) {
            this.autoMode = autoMode;
            return this;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            promptEntity.setThemeColor(themeColor);
            return this;
        }

        public Builder promptTopResId(int topResId) {
            promptEntity.setTopResId(topResId);
            return this;
        }

        public Builder promptWidthRatio(float widthRatio) {
            promptEntity.setWidthRatio(widthRatio);
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            promptEntity.setSupportBackgroundUpdate(supportBackgroundUpdate);
            return this;
        }

        public Builder setOnFileDownloadListener(OnFileDownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
