package com.calledex.agency.common.widget;

import app.common.ToastUtils;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Live preview of the back camera. The camera opens with the surface and is released with it; a
 * tap may focus it, and takePicture hands the JPEG to the callback. A device without a camera is
 * told so when the preview is made.
 */
public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /** Set once a picture is taken: the preview then stays still until it is opened again. */
    public static boolean pictureTaken;
    private Camera camera;

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        if (Camera.getNumberOfCameras() == 0) {
            ToastUtils.showToast(context, "没有可用的相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        pictureTaken = false;
        try {
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            release();
            ToastUtils.showToast(getContext(), "没有可用的相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null && !pictureTaken) {
            camera.stopPreview();
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void focus() {
        if (camera != null && !pictureTaken) {
            camera.autoFocus(null);
        }
    }

    public void turnOnLamp() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffLamp() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /** Without a camera nothing is taken and the callback is not called. */
    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }
}
