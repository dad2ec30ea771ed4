package com.calledex.agency.common.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.errors.GlideEngine;
import app.ui.dialog.PictureSelectorDialogBinding;

import permission.PermissionUtils;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Bottom sheet for picking an image by camera or gallery. Avatar mode crops to a square; otherwise
 * the image comes back uncropped.
 */
public class PictureSelectDialog extends BaseDialog implements View.OnClickListener {

    PictureSelectorDialogBinding binding;
    /**
     * Pickers are started from this Activity, so their results arrive in its onActivityResult and
     * not in the dialog.
     */
    private Activity activity;
    private boolean mIsAvatar; //是否是头像选择，是 拍照或选图后裁剪，否 不裁剪

    public PictureSelectDialog(Activity activity, boolean isAvatar) {
        super(activity);
        this.activity = activity;
        this.mIsAvatar = isAvatar;

        // Full-width bottom placement. lp.width takes the display width in pixels, e.g. 1080 on a
        // 1080×2340 screen.
        Window dialogWindow = getWindow();

        //显示在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取window的Attributes
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕的宽高
        Point size = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getSize(size);
        //宽度设为屏幕宽度
        lp.width = size.x;
        //设置window的Attributes
        dialogWindow.setAttributes(lp);

    }

    /**
     * Non-avatar camera capture with crop off, so the image returns as taken. It uses request code
     * 1001 like openCamera, so the code alone can't tell cropped from uncropped results.
     */
    private void onCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)                     // 开启裁剪功能 true or false
                .freeStyleCropEnabled(true)            // 裁剪框是否可拖拽 true or false
                .showCropFrame(true)                   //是否显示裁剪矩形边框 圆形裁剪时建议设为false     true or false
                .showCropGrid(true)                    //是否显示裁剪矩形网格圆形裁剪时建议设为false     true or false
                .isDragFrame(true)                     // 是否可拖动裁剪框(固定)          true or false
                .compress(false)                        // 是否压缩 true or false
                .withAspectRatio(1, 1)
                .minimumCompressSize(100)               // 图片小于xx kb的不压缩
                .glideOverride(155, 155)                // 图片加载宽 高
                .setRequestedOrientation(14)
                .isAndroidQTransform(true)              //android Q版本 特殊处理照片(如果Camera时)
                .forResult(1001);  //结果回调onActivityResult code

    }


    /**
     * Non-avatar gallery pick of exactly one image with no crop or compression, plus a camera
     * entry in the grid. Result code 1002 is shared with openPhoto.
     */
    private void onPhoto() {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)                      // 最大图片选择数量 int
                .minSelectNum(1)                       // 最小选择数量 int
                .imageSpanCount(4)                     // 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)   // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)                    // 是否可预览图片 true or false
                .isCamera(true)
                .enableCrop(false)
                .compress(false)                        // 是否压缩 true or false
                .imageEngine(GlideEngine.getInstance())          // 外部传入图片加载引擎
                .hideBottomControls(true)              // 是否隐藏uCrop工具栏 true or false
                .isGif(false)                          // 是否显示gif图片 true or false
                .minimumCompressSize(100)              // 图片小于xx kb的不压缩
                .freeStyleCropEnabled(true)            // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)              // 是否圆形裁剪 true or false
                .showCropFrame(true)                   // 是否显示裁剪矩形边框 圆形裁剪时建议设为false     true or false
                .showCropGrid(false)                    // 是否显示裁剪矩形网格 圆形裁剪时建议设为false     true or false
                .openClickSound(false)                 // 是否开启点击声音 开启true or false
                .previewEggs(true)                     //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)                   // 裁剪是否可旋转图片
                .scaleEnabled(true)                    // 裁剪是否可放大缩小图片
                .setRequestedOrientation(14)       // 设置横竖屏显示
                .isAndroidQTransform(true)              //android Q版本 特殊处理照片
                .forResult(1002);
    }

    /**
     * Avatar camera capture followed by a 1:1 crop. Result code 1001.
     */
    private void openCamera() {
        //拍照并裁剪
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)                     // 开启裁剪功能 true or false
                .freeStyleCropEnabled(true)            // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)              // 是否圆形裁剪 true or false
                .showCropFrame(true)                   //是否显示裁剪矩形边框 圆形裁剪时建议设为false     true or false
                .showCropGrid(true)                    //是否显示裁剪矩形网格圆形裁剪时建议设为false     true or false
                .isDragFrame(true)                     // 是否可拖动裁剪框(固定)          true or false
                .minimumCompressSize(100)               // 图片小于xx kb的不压缩
                .withAspectRatio(1, 1)
                .setRequestedOrientation(14)
                .isAndroidQTransform(true)              //android Q版本 特殊处理照片(如果Camera时)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(1001);  //结果回调onActivityResult code
    }


    /**
     * Avatar gallery pick of one image with a 1:1 crop and no preview or camera entry. Result code
     * 1002.
     */
    private void openPhoto() {
        //相册并裁剪
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)                    // 最大图片选择数量
                .minSelectNum(1)                      // 最小选择数量
                .imageSpanCount(4)                     // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)  // 多选 or 单选
                .previewImage(false)                   // 是否可预览图片
                .previewVideo(false)                   // 是否可预览视频
                .enablePreviewAudio(false)             // 是否可播放音频
                .isCamera(false)                      // 是否显示拍照按钮
                .isZoomAnim(true)                      // 图片列表点击 缩放效果
                .enableCrop(true)                      // 是否裁剪
                .compress(false)                       // 是否压缩
                .imageEngine(GlideEngine.getInstance())          // 外部传入图片加载引擎
                .synOrAsy(true)                        // 同步true或异步false压缩
                .withAspectRatio(1, 1)                // 裁剪比例
                .hideBottomControls(true)             // 是否隐藏uCrop工具栏
                .isGif(false)                         // 是否显示gif图片
                .isDragFrame(true)                       // 是否可拖动裁剪框(固定)
                .showCropFrame(true)                      //是否显示裁剪矩形边框 
                .showCropGrid(false)                     //是否显示裁剪矩形网格 
                .rotateEnabled(false)
                .isAndroidQTransform(true)
                .setRequestedOrientation(14)
                .forResult(1002);
    }


    @Override
    protected View getDialogView() {
        binding = PictureSelectorDialogBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.btnCancelDialog.setOnClickListener(this);
        binding.btnSelectPhoto.setOnClickListener(this);
        binding.btnTakePhoto.setOnClickListener(this);
    }

    /**
     * Camera needs CAMERA and gallery needs WRITE_EXTERNAL_STORAGE. On denial a hint names the
     * refused permission and no picker opens.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            PermissionUtils.request(hasPermission -> {
                if (hasPermission) {
                    if (mIsAvatar) {
                        openCamera();
                    } else {
                        onCamera();
                    }
                } else {
                    PermissionUtils.showDeniedHint(getContext(), "android.permission.CAMERA");
                }
            }, "android.permission.CAMERA");
        } else if (id == R.id.btn_select_photo) {
            PermissionUtils.request(hasPermission -> {
                if (hasPermission) {
                    if (mIsAvatar) {
                        openPhoto();
                    } else {
                        onPhoto();
                    }
                } else {
                    PermissionUtils.showDeniedHint(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE");
        }

        // Runs for every button, including cancel, right after the permission request is issued.
        // The picker opens from the callback, which may fire after the dialog is gone, which is
        // why it is launched on activity.
        dismiss();
    }
}
