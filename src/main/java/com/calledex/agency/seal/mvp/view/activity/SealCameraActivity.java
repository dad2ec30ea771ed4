/*
 * Provides a custom camera screen: it sizes a preview frame, takes one photo through
 * CustomCameraPreview, then rotates, crops and saves it as a PNG and returns the file path as the
 * "result" extra with RESULT_OK. takePicture shows a loading dialog, disables the controls and
 * hands PictureCallback(90) to the preview. onPictureTaken stops the preview and starts
 * PictureProcessTask on a new thread. Success sets the result and finishes; a null bitmap or any
 * exception calls resumePreview, which on the UI thread re-enables the controls and restarts the
 * preview. The lamp button's selected state tracks the lamp, onPause clears it, and onDestroy
 * turns the lamp off.
 */
package com.calledex.agency.seal.mvp.view.activity;

import app.common.ImageFileUtil;
import app.common.StatusBarUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.widget.CustomCameraPreview;
import com.calledex.agency.seal.R;

import app.seal.binding.SealCameraBinding;

/**
 * 自定义相机
 */
public class SealCameraActivity extends BaseMvpActivity {
    SealCameraBinding binding;
    /**
     * Read from the "bundle_type" extra; true makes the preview frame shorter than it is wide.
     */
    private boolean bundleType;

    @Override
    protected View createContentView() {
        binding = SealCameraBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        bundleType = getIntent().getBooleanExtra("bundle_type", false);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Example on a 1080x1920 screen: smaller = 1080 * 0.75 = 810, so the frame is 810x810;
        // with bundleType true, h = 810 * 120 / 300 = 324.
        int smaller = (int) (Math.min(width, height) * 0.75);
        int h = smaller;
        if (bundleType) {
            h = (int) (smaller * 120.0f / 300);
        }
        binding.rlCameraPreview.setLayoutParams(new LinearLayout.LayoutParams(smaller, h));
        // The surface height follows a 1920:1080 ratio of the screen width: 1080 wide gives 1920
        // and 720 wide gives 1280. The multiplication happens before the integer division, so
        // little precision is lost.
        int rh = getResources().getDisplayMetrics().widthPixels * 1920 / 1080;
        binding.cameraSurface.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rh));

        StatusBarUtils.setStatusBarLightMode(this, false, true);
    }


    @Override
    public void initListener() {
        // All four views send their taps to this activity's onClick, which tells them apart by id.
        binding.cameraSurface.setOnClickListener(this);
        binding.cameraTakeButton.setOnClickListener(this);
        binding.cameraCloseButton.setOnClickListener(this);
        binding.cameraLampButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.camera_surface) {
            binding.cameraSurface.focus();
        } else if (viewId == R.id.camera_take) {
            takePicture();
        } else if (viewId == R.id.camera_close) {
            finish();
        } else if (viewId == R.id.btn_camera_lamp) {
            // The view's selected flag records the lamp state, so the flag is read before it is
            // flipped to choose between turning the lamp off and on.
            if (view.isSelected()) {
                binding.cameraSurface.turnOffLamp();
            } else {
                binding.cameraSurface.turnOnLamp();
            }
            view.setSelected(!view.isSelected());
        }
    }

    class PictureCallback implements Camera.PictureCallback {
        /**
         * The number of degrees applied to the decoded picture before it is cropped and saved.
         */
        private final int rotation;

        PictureCallback(int rotation) {
            this.rotation = rotation;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            CustomCameraPreview.pictureTaken = true;
            // 停止预览
            camera.stopPreview();
            // The loading dialog closes as soon as the picture bytes arrive; the failure path
            // closes it again on the UI thread.
            dismissLoading();
            // 启动异步任务处理图片
            new Thread(new PictureProcessTask(data, camera)).start();
        }

        private class PictureProcessTask implements Runnable {
            private final byte[] data;
            private final Camera camera;

            public PictureProcessTask(byte[] data, Camera camera) {
                this.data = data;
                this.camera = camera;
            }

            @Override
            public void run() {
                // bmp stays null when data is null or decoding returns null, and that case leads
                // to resumePreview.
                Bitmap bmp = null;
                try {
                    // 将数据转成bitmap
                    if (data != null) {
                        bmp = ImageFileUtil.decodeBytesToBitmap(data);
                    }
                    if (bmp != null) {
                        // 旋转图片
                        bmp = rotateBitmap(bmp, rotation);
                        // 存储图片
                        String path = ImageFileUtil.saveBitmapAsPng(SealCameraActivity.this, bmp);
                        // 释放bitmap
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                        }
                        // 向上级返回结果
                        Intent intent = new Intent();
                        intent.putExtra("result", path);
                        setResult(RESULT_OK, intent);
                        // 结束本页面
                        finish();
                    } else {
                        // A picture that could not be decoded is handled like an error, so the
                        // user can try again.
                        resumePreview(camera);
                    }
                } catch (Exception e) {
                    // An exception from decoding, rotating or saving leads to the same retry state
                    // as an undecodable picture.
                    resumePreview(camera);
                }
            }
        }
    }

    final void resumePreview(final Camera camera) {
        // The task runs on a worker thread, so the view changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                showToastMessage("拍照失败，请重试");
                binding.cameraSurface.setEnabled(true);
                binding.cameraTakeButton.setEnabled(true);
                // Restarts the preview that onPictureTaken stopped, so another photo can be taken.
                camera.startPreview();
            }
        });
    }


    private void takePicture() {
        showLoadingDialog("正在拍摄");
        // Both controls stay disabled until the picture is saved or resumePreview enables them
        // again, which blocks a second capture in the meantime.
        binding.cameraTakeButton.setEnabled(false);
        binding.cameraSurface.setEnabled(false);
        // 拍照
        binding.cameraSurface.takePicture(new PictureCallback(90));
    }

    public Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Bitmap newBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        try {
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            newBitmap = null;
        }
        if (newBitmap == null) {
            newBitmap = bitmap;
        }
        // The source is recycled only when a new bitmap was created, so the bitmap that is
        // returned is never recycled.
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }
        // In the 90 case the full width is kept, and the height is cut to the container-to-surface
        // height ratio. Example: container 810, surface 1920 and a bitmap 3000 high give 810 /
        // 1920 * 3000 = 1265 rows. Rotations other than 90, 180 and 360 skip cropping.
        switch (rotation) {
            case 90:
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        newBitmap.getWidth(),
                        (int) (binding.cameraContainer.getHeight() * 1.0f / binding.cameraSurface.getHeight() * newBitmap.getHeight()));
                break;
            case 180:
                Bitmap croppedBitmap = Bitmap.createBitmap(newBitmap,
                        (int) ((1f - binding.cameraContainer.getHeight() * 1.0f / binding.cameraSurface.getHeight()) * newBitmap.getWidth()), 0,
                        (int) (binding.cameraContainer.getHeight() * 1.0f / binding.cameraSurface.getHeight() * newBitmap.getWidth()),
                        newBitmap.getHeight());
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        (int) (binding.cameraContainer.getHeight() * 1.0f / binding.cameraSurface.getHeight() * newBitmap.getWidth()),
                        croppedBitmap.getHeight());
                break;
            case 360:
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        (int) (binding.cameraContainer.getHeight() * 1.0f / binding.cameraSurface.getHeight() * newBitmap.getWidth()),
                        newBitmap.getHeight());
                break;
        }
        return newBitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns the lamp off when the screen is destroyed so it does not stay lit.
        if (binding.cameraSurface != null) {
            binding.cameraSurface.turnOffLamp();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initPresenter() {

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Clears the lamp button's selected state, so the next tap calls turnOnLamp.
        binding.cameraLampButton.setSelected(false);
    }
}
