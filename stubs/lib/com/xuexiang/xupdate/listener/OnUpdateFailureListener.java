// Stand-in for XUpdate (com.xuexiang.xupdate.listener.OnUpdateFailureListener), which no registry
// serves: hears why an update check or download failed.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
