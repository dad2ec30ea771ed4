// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CodeUtils), which no registry serves:
// holds the callback that hears a QR code's decoded text.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
