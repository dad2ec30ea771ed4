/*
 * Landscape camera screen that captures one photo, crops it to the on-screen frame and returns a
 * saved image path. start2 launches it for a result, using type as both the extra and the request
 * code. onCreate sizes a 16:9 preview and the crop frame from the shorter screen side and picks
 * frame art by type. The shutter hides the controls, then a worker thread decodes, crops, saves
 * and recycles the bitmaps before finishing with RESULT_OK.
 */
package com.calledex.agency.common.mvp.view;

import app.common.ImageFileUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.CustomCameraPreview;

import app.config.AppConfig;

public class CameraActivity extends Activity implements View.OnClickListener {
    private CustomCameraPreview cameraPreview;
    private ImageView cropImage;
    private View optionView;//相机操作item
    private View cropContainer;
    private TextView tipText;

    private boolean captureEnabled = false;
    private int type;

    /**
     * The context must be an Activity because it is cast in order to start for a result.
     */
    public static void start2(Context context,int type) {
        Intent intent = new Intent(context,CameraActivity.class);
        intent.putExtra("type",type);
        ((Activity)context).startActivityForResult(intent,type);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera_surface) {
            cameraPreview.focus();
        } else if (id == R.id.camera_close) {
            finish();
        } else if (id == R.id.camera_take) {
            takePicture();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing.
        type = getIntent().getIntExtra("type",0);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_camera);
        cameraPreview = findViewById(R.id.camera_surface);
        cropContainer = findViewById(R.id.camera_crop_container);
        cropImage = findViewById(R.id.camera_crop);
        optionView = findViewById(R.id.camera_option);
        tipText = findViewById(R.id.tvTip);


        // The shorter side becomes the preview height because the screen is forced to landscape,
        // and the width is 16/9 of it; for example, 1080 gives a 1920 by 1080 preview.
        float width = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        float previewWidth = width/9*16;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) previewWidth, (int) width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraPreview.setLayoutParams(params);

        // 裁剪框宽高比 75:47
        float hight = (int) (width * 0.75);
        // hight is three quarters of the shorter side and the frame width keeps the 75:47 ratio to
        // it; for example, 1080 gives 810, and 810*75/47 ≈ 1292.55 truncates to 1292, while the
        // container spans the full height.
        LinearLayout.LayoutParams cBG = new LinearLayout.LayoutParams((int) (hight * 75 / 47), LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams cBGIM = new LinearLayout.LayoutParams((int) (hight * 75 / 47), (int) hight);
        cropContainer.setLayoutParams(cBG);
        cropImage.setLayoutParams(cBGIM);
        // Only types 102 and 103 change the frame image and tip; any other value leaves them as
        // the layout set them.
        switch (type){
            case 102:
                cropImage.setImageResource(R.mipmap.icon_background_face);
                tipText.setText(R.string.user_touch_to_focus_face);
                break;
            case 103:
                cropImage.setImageResource(R.mipmap.icon_background_embeem);
                tipText.setText(R.string.user_touch_to_focus_back);
                break;
        }

        cameraPreview.setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);
    }

    private void takePicture() {
        // Controls are hidden and the preview disabled so no second capture or focus tap starts
        // while this one is processed.
        optionView.setVisibility(View.GONE);
        cameraPreview.setEnabled(false);
        cameraPreview.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                CustomCameraPreview.pictureTaken = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        if (data != null) {
                            bitmap = ImageFileUtil.decodeBytesToBitmap(data);
                            camera.stopPreview();
                        }
                        // If data was null or decoding failed, nothing follows: no result is set
                        // and the activity stays open with its controls hidden.
                        if (bitmap != null) {
                            //计算裁剪区域在预览中的比例位置
                            float startX = (float) (cropContainer.getLeft()-cameraPreview.getLeft())/cameraPreview.getWidth();
                            // Frame edges become fractions of the preview size and are then scaled
                            // to the bitmap. For example, startX 0.25 and endX 0.75 on a
                            // 4000-pixel-wide bitmap give x 1000 and width 2000; the vertical
                            // bounds use cropImage's top and bottom.
                            float startY =(float) cropImage.getTop()/cameraPreview.getHeight();
                            float endX =(float) (cropContainer.getRight()-cameraPreview.getLeft())/cameraPreview.getWidth();
                            float endY =(float) cropImage.getBottom()/cameraPreview.getHeight();
                            Bitmap clip = Bitmap.createBitmap(bitmap, (int) (startX * bitmap.getWidth()),
                                    (int) (startY * bitmap.getHeight()),
                                    (int) ((endX-startX) * bitmap.getWidth()),
                                    (int) ((endY-startY) * bitmap.getHeight()));
                            // AppConfig.saveToGallery chooses saveToPictures or saveJpeg; either
                            // way, the path returned later is read from getLastImagePath.
                            if (AppConfig.saveToGallery) {
                                ImageFileUtil.saveToPictures(CameraActivity.this, clip);
                            } else {
                                ImageFileUtil.saveJpeg(clip);
                            }
                            // Both bitmaps are recycled after saving, since the result passes only
                            // a path.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            if (!clip.isRecycled()) {
                                clip.recycle();
                            }
                            Intent data = new Intent();
                            Log.d("CameraActivity", "run: " + ImageFileUtil.getLastImagePath());
                            // The caller reads the path from the "result" extra, with the type as
                            // the request code.
                            data.putExtra("result", ImageFileUtil.getLastImagePath());
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                }).start();
            }
        });
    }
}
