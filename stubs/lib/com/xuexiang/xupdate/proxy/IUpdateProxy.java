// Stand-in for XUpdate (com.xuexiang.xupdate.proxy.IUpdateProxy), which no registry serves: what
// an update prompt may do with the new version.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener);

    void cancelDownload(UpdateEntity updateEntity);
}
