package com.calledex.agency.update;

import android.app.Application;

import java.io.File;

/**
 * Where the update's downloads go.
 */
public class FileUtil {

    /**
     * The app's folder on shared storage, or its private files folder when there is none.
     */
    public static String getSDPath(Application application) {
        File dir = application.getExternalFilesDir(null);
        return (dir != null ? dir : application.getFilesDir()).getPath();
    }
}
