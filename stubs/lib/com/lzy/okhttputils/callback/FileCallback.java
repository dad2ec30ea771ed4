// Stand-in for okhttputils 1.x (com.lzy.okhttputils.callback.FileCallback), which no registry
// serves: saves the response body as destFileDir/destFileName, reporting the progress on the main
// thread, and hands over the file.
package com.lzy.okhttputils.callback;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.http.OkHttpUtils;
import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't make " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long start = SystemClock.elapsedRealtime();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                final long size = current;
                final long speed = size * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                OkHttpUtils.getInstance().getDelivery().post(() ->
                        downloadProgress(size, total, total > 0 ? size * 1f / total : 0, speed));
            }
        }
        return file;
    }
}
