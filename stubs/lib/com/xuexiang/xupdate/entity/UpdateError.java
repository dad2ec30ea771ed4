// Stand-in for XUpdate (com.xuexiang.xupdate.entity.UpdateError), which no registry serves: a
// failed update check or download, by code (the app reads 4000 and 4001).
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_WIFI = 2001;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_PARSE = 2006;
    public static final int CHECK_IGNORED_VERSION = 2007;
    public static final int DOWNLOAD_FAILED = 4000;
    private final int code;

    public UpdateError(int code) {
        super("Update error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
