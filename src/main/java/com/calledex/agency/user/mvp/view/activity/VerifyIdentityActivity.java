/*
 * Collects the front (portrait) and back (emblem) photos of an ID card plus a name and an ID
 * number. It uploads both images through the presenter, verifies the identity with the returned
 * file IDs, and then opens FaceDiscernActivity. Tapping an image requests camera and storage
 * permission, and a bottom sheet then offers taking or choosing a photo. Both choices go through a
 * tip dialog that starts CameraActivity for codes 102/103 or the PictureSelector gallery for codes
 * 100/101. onActivityResult stores the resulting path in frontImagePath or backImagePath and
 * displays it. The VerifyUserBean from the launching intent supplies the modify ID and is
 * forwarded to the face step.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.StringUtils;
import app.common.SystemInfoUtils;
import app.common.ImageLoadHelper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.pm.PackageManager;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.mvp.view.CameraActivity;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.VerifyUserBean;
import com.calledex.agency.user.mvp.model.VerifyIdentityModel;
import com.calledex.agency.user.mvp.presenter.VerifyIdentityPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.binding.VerifyIdentityBinding;

import java.util.List;

import app.user.contract.IdentityUploadView;

import permission.PermissionUtils;

import app.errors.GlideEngine;

import app.config.AppConfig;
import androidx.core.content.ContextCompat;

public class VerifyIdentityActivity extends BaseMvpActivity<VerifyIdentityPresenter> implements IdentityUploadView {

    VerifyIdentityBinding binding;

    /**
     * Read from the "bundle_object" extra in initView; onUploadSuccess and onIdentityVerified
     * dereference it, so the activity needs that extra when launched.
     */
    private VerifyUserBean userBean;
    private ImageView currentImageView;

    private final int idType = 1;
    /**
     * The two image paths are set in onActivityResult and checked before submitting.
     */
    private String deviceId, frontImagePath = "", backImagePath = "";
    /**
     * The file IDs are filled from the upload result and passed on to the face step.
     */
    private String frontFileId = "", backFileId = "";

    private void onClickFrontImage(View v) {
        // Type 100 marks the front image and 101 the back. The value travels through the
        // permission callback and the bottom sheet, and it decides the request code used.
        requestCameraPermission(100);
    }

    private void onClickBackImage(View v) {
        requestCameraPermission(101);
    }

    private void onSubmitClick(View v) {
        // The two text fields are checked first, then the front path, then the back path, so only
        // the first missing item is reported.
        if (!EditTextUtils.checkNotEmpty(this, new TextView[]{binding.editName, binding.editIdNumber})) return;

        if (StringUtils.isEmpty(frontImagePath)) {
            showToastMessage("请上传人像面照片");
            return;
        }
        if (StringUtils.isEmpty(backImagePath)) {
            showToastMessage("请上传国徽面照片");
            return;
        }

        submitVerification();
    }

    private void showFrontPhotoPicker() {
        // Despite its name, this only shows the keyboard on the name field; initView posts it 200
        // ms after start.
        showKeyboard(binding.editName);
    }

    private void onTakePhotoClick(AlertDialog dialog, int type, View v) {
        // Taking a photo maps 100 to camera code 102 and any other type to 103. Example: back
        // image, take photo, 103, CameraActivity, and case 103 stores backImagePath.
        dialog.dismiss();
        if (type == 100)
            showImageSourceDialog(102);
        else
            showImageSourceDialog(103);
    }

    private void onSelectPhotoClick(AlertDialog dialog, int type, View v) {
        dialog.dismiss();
        // Choosing a photo keeps 100 or 101, which later selects the gallery path in the tip
        // dialog.
        showImageSourceDialog(type);
    }

    private static void onCancelPhotoClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onCameraPermissionResult(int type, boolean isGranted) {
        if (isGranted) {
            // When permission is granted, the bottom sheet opens with the same type, so the chosen
            // side is kept.
            showPhotoSelectDialog(type);
        } else {
            // On denial the tip names the camera when it was refused, else the storage permission.
            PermissionUtils.showDeniedHint(this, ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void openGalleryPicker(int requestCode) {
        // The gallery allows exactly one image, with no camera tile, crop or compression. The
        // result returns to onActivityResult under the given code, where getAndroidQToPath is used
        // when non-empty and getPath otherwise.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(true)
                .isGif(false)
                .minimumCompressSize(100)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false).showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .forResult(requestCode);
    }

    private void submitVerification() {
        // onUploadSuccess reads index 0 as the front file ID and index 1 as the back, matching the
        // order passed here.
        presenter.uploadFiles(frontImagePath, backImagePath);
    }

    public void showPhotoSelectDialog(int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();//创建对话框

        Button btnTakePhoto = view.findViewById(R.id.btn_take_photo);
        Button btnSelectPhoto = view.findViewById(R.id.btn_select_photo);
        Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);
        btnTakePhoto.setOnClickListener(v -> onTakePhotoClick(dialog, type, v));
        btnSelectPhoto.setOnClickListener(v -> onSelectPhotoClick(dialog, type, v));
        btnCancel.setOnClickListener(v -> onCancelPhotoClick(dialog, v));
        dialog.show();//显示对话框
        // Window attributes are changed after show(). The transparent background lets the layout's
        // own background show, and bottom gravity with full width makes the dialog sit as a sheet
        // at the bottom.
        Window window = dialog.getWindow();
        //此处可以设置dialog显示的位置
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;   //显示在底部
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
            dialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onUploadSuccess(List<UploadFileResultBean> beanList) {
        // With fewer than two results, nothing further happens. With two or more, a loading dialog
        // opens and verification is sent with the entered name, the ID number and both file IDs.
        if (beanList.size() >= 2) {
            showLoadingDialog("正在校验用户信息");
            frontFileId = beanList.get(0).getFileId();
            backFileId = beanList.get(1).getFileId();
            presenter.verifyIdentity(userBean.getModifyId(), EditTextUtils.getText(binding.editName),
                    EditTextUtils.getText(binding.editIdNumber),
                    frontFileId, backFileId);
        }
    }

    public void requestCameraPermission(int type) {
        hideKeyboard();
        // Both permissions are requested together, and the callback receives one combined boolean
        // that is handed to onCameraPermissionResult.
        PermissionUtils.request(statuses -> onCameraPermissionResult(type, statuses),
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void showImageSourceDialog(int imageType) {
        new SYDialog.Builder(this)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_tips)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        // Only the sure button gets a listener. Back can close the dialog because
                        // it is cancelable, while outside touches are ignored; its width is 80% of
                        // the screen.
                        view.findViewById(R.id.sure).setOnClickListener(v -> onOptionClick(dialog, imageType, v));
                    }

                    private void onOptionClick(IDialog dialog, int type, View v) {
                        dialog.dismiss();
                        // Codes 102 and 103 open CameraActivity, and onActivityResult reads the
                        // "result" string extra for them; 100 and 101 open the gallery.
                        if (type == 102 || type == 103) {
                            CameraActivity.start2(appContext, type);
                        } else {
                            openGalleryPicker(type);
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setScreenWidthP(.8f)
                .show();
    }


    @Override
    public void onIdentityVerified(VerifyUserBean bean) {
        Bundle bundle = new Bundle();
        // The entered name and ID number are written into userBean before it is sent, together
        // with type "accountVerify" and both file IDs.
        userBean.setRealName(EditTextUtils.getText(binding.editName));
        userBean.setIdNumber(EditTextUtils.getText(binding.editIdNumber));
        bundle.putSerializable("bundle_object", userBean);
        bundle.putString("bundle_Type", "accountVerify");
        bundle.putString("bundle_fileid1", frontFileId);
        bundle.putString("bundle_fileid2", backFileId);
        startActivity2(FaceDiscernActivity.class, bundle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        deviceId = SystemInfoUtils.getDeviceId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, userBean stays null.
            userBean = (VerifyUserBean) bundle.getSerializable("bundle_object");
        }

        binding.editName.postDelayed(this::showFrontPhotoPicker, 200);
    }

    @Override
    public void initPresenter() {
        presenter = new VerifyIdentityPresenter(new VerifyIdentityModel(), this);
    }

    @Override
    public void initListeners() {
        binding.imgFront.setOnClickListener(this::onClickFrontImage);
        binding.imgRear.setOnClickListener(this::onClickBackImage);
        binding.btnCert.setOnClickListener(this::onSubmitClick);
        binding.btnCert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so a long press on the submit button
                // does nothing and no click follows on release.
                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read; a cancelled picker or camera leaves the images
        // unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            String path;
            int defResource = 0;
            // The placeholder depends on currentImageView matching the front or back view, and it
            // is 0 otherwise. Cases 1, 1001 and 1002 use it.
            if (currentImageView == binding.imgFront) {
                defResource = R.mipmap.icon_id_per;
            } else if (currentImageView == binding.imgRear) {
                defResource = R.mipmap.icon_id_emblem;
            }

            switch (requestCode) {
                case 100://携带身份证人像面照片
                case 101://携带身份证国徽面照片
                    // For 100 and 101, the first selected item is used. Example: 101 with a picked
                    // image sets backImagePath and loads it into imgRear with the emblem
                    // placeholder.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                            path = selectList.get(0).getAndroidQToPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        if (requestCode == 100) frontImagePath = path;
                        if (requestCode == 101) backImagePath = path;
                        int defaultResource = requestCode == 100 ? R.mipmap.icon_id_per : R.mipmap.icon_id_emblem;
                        ImageLoadHelper.loadWithPlaceholder(this, path, defaultResource, requestCode == 100 ? binding.imgFront : binding.imgRear);
                    } else if (requestCode == 100) {
                        // nothing picked: reload the current front image
                        ImageLoadHelper.loadWithPlaceholder(this, frontImagePath, R.mipmap.icon_id_per, binding.imgFront);
                    } else if (data != null) {
                        // nothing picked for the emblem side: handled like a front photo result
                        String uri = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(uri)) {
                            frontImagePath = uri;
                            ImageLoadHelper.loadWithPlaceholder(this, uri,
                                    R.mipmap.icon_id_per,
                                    binding.imgFront);
                        }
                    }
                    break;
                case 1://清空图片
                    // The tag is cleared and an empty path is loaded, so the placeholder image
                    // shows.
                    currentImageView.setTag(R.id.image_type, null);
                    ImageLoadHelper.loadWithPlaceholder(this, "", defResource, currentImageView);
                    break;
                case 1001:
                case 1002:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection returns at once, without touching the image.
                    if (selectList.size() <= 0) return;
                    LocalMedia media = selectList.get(0);
                    // The compress path is set to the Android Q path on Q and to the raw path
                    // otherwise, because the image is then loaded from getCompressPath; the media
                    // is kept as the view's tag.
                    if (AppConfig.isAndroidQ)
                        media.setCompressPath(media.getAndroidQToPath());
                    else
                        media.setCompressPath(media.getPath());
                    currentImageView.setTag(R.id.image_type, media);
                    ImageLoadHelper.loadWithPlaceholder(this, media.getCompressPath(), defResource, currentImageView);
                    break;
                case 102://拍人像面
                    // A missing intent or an empty "result" extra keeps the previous front path
                    // and image.
                    if (data != null) {
                        String uri = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(uri)) {
                            frontImagePath = uri;
                            ImageLoadHelper.loadWithPlaceholder(this, uri,
                                    R.mipmap.icon_id_per,
                                    binding.imgFront);
                        }
                    }
                    break;
                case 103://拍国徽面
                    // The same rule applies to the back image: backImagePath changes only when
                    // "result" is non-empty.
                    if (data != null) {
                        String uri = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(uri)) {
                            backImagePath = uri;
                            ImageLoadHelper.loadWithPlaceholder(this, uri,
                                    R.mipmap.icon_id_emblem,
                                    binding.imgRear);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected View createContentView() {
        binding = VerifyIdentityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
