package com.calledex.agency.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calledex.agency.common.base.BaseApplication;
import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * Reads the update check's answer (a VersionBean). A release is offered when the answer succeeded,
 * gives a download URL and names a version newer than the installed one. The prompt of a check
 * the app runs by itself (isShowDialog) may be put off unless the release is mandatory.
 */
public class CustomUpdateParser implements IUpdateParser {
    private final boolean isShowDialog;

    public CustomUpdateParser(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        VersionBean bean = new Gson().fromJson(json, VersionBean.class);
        VersionBean.DataBean data = bean.getData();
        UpdateEntity entity = new UpdateEntity();
        if (bean.getHeader() == null || !"0".equals(bean.getHeader().getReturnCode()) || data == null
                || TextUtils.isEmpty(data.getUrl()) || compare(data.getVersion(), installedVersion()) <= 0) {
            return entity.setHasUpdate(false);
        }
        return entity.setHasUpdate(true)
                .setForce(data.isIsMandatory())
                .setIsIgnorable(isShowDialog && !data.isIsMandatory())
                .setVersionName(data.getVersion())
                .setUpdateContent(data.getContents())
                .setDownloadUrl(data.getUrl());
    }

    private static String installedVersion() throws PackageManager.NameNotFoundException {
        Context context = BaseApplication.getContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Dotted versions compared number by number, so 1.10.0 is newer than 1.9.2; a missing version
     * counts as 0.
     */
    private static int compare(String a, String b) {
        String[] x = TextUtils.isEmpty(a) ? new String[0] : a.split("\\.");
        String[] y = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0,
                    i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
