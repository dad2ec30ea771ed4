// Stand-in for the app's fork of lib_zxing's CaptureFragment
// (com.uuzuche.lib_zxing.activity.CaptureFragment), which no registry serves. There is no camera
// here: the fragment shows an empty preview area and reports through CameraInitCallBack that no
// camera is available. A picture file is decoded for real with ZXing.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(new Exception("No camera is available"));
        }
    }

    /**
     * Scans again after a result. No camera preview runs here, so there is nothing to resume.
     */
    public void restartPreviewAndDecode() {
    }

    /**
     * Decodes the code in the picture at path and tells callback the text, or that none was found.
     */
    public void analyzeBitmap(String path, CodeUtils.AnalyzeCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            callback.onAnalyzeFailed();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            callback.onAnalyzeSuccess(bitmap, text);
        } catch (NotFoundException e) {
            callback.onAnalyzeFailed();
        }
    }

    public interface CameraInitCallBack {
        void callBack(Exception exception);
    }
}
