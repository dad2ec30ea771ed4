/*
 * Lets the user photograph or pick both sides of the legal representative's ID card, preview them
 * and upload them for an organization. A tap on either card slot goes through a permission
 * request, a camera-or-gallery chooser and a confirmation dialog. Request codes 100–103 carry the
 * slot through these steps, and onActivityResult maps them back to the front slot (100, 102) or
 * the back slot (101, 103). Submit passes both local paths to the presenter. The upload results
 * arrive in showFileList, which submits the first two file ids for orgId, and clearFiles then
 * closes the screen.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.ImageLoadHelper;
import app.common.MediaPreviewNavigator;
import app.common.SystemInfoUtils;
import app.common.ToastUtils;
import app.errors.GlideEngine;
import app.org.FileUploadView;
import app.organization.binding.LegalIdcardBinding;

import android.Manifest;
import android.app.Activity;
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
import android.content.pm.PackageManager;

import permission.PermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.mvp.view.CameraActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.IdentityAuthenticationModel;
import com.calledex.agency.organization.mvp.presenter.IdentityAuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import router.RouterManager;

import java.util.List;
import androidx.core.content.ContextCompat;

@Route(path = "/org/OrgLegalIdCardActivity")
public class OrgLegalIdCardActivity extends BaseMvpActivity<IdentityAuthenticationPresenter> implements FileUploadView {
    final int frontRequestCode = 201;
    final int backRequestCode = 202;
    LegalIdcardBinding binding;
    @Autowired
    IUserService userService;
    @Autowired
    OrgDetailsBean orgDetails;
    /**
     * Each flag is set to true when its slot receives an image in onActivityResult. onSubmitClick
     * refuses to upload while either one is false and shows the matching error string.
     */
    private boolean frontImageSelected = false;
    private boolean backImageSelected = false;
    private String frontImageError = "";
    private String backImageError = "";
    private int uploadCount = 0;
    /**
     * Copied from orgDetails in initData and again on result 203. Submit stops if the name or the
     * ID number is empty.
     */
    private String legalRealName = "";
    private String legalIdNumber = "";
    private String orgId = "";
    private String orgCode = "";
    /**
     * Local paths of newly chosen images. Empty or null means the slot has no new image, even
     * while a server image from orgDetails is on screen.
     */
    private String frontImagePath;
    private String backImagePath;
    private String requestToken = SystemInfoUtils.getUniqueId();

    @Override
    protected View createContentView() {
        binding = LegalIdcardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    /**
     * orgDetails is used without a null check, so the injected "orgInfo" extra must be present
     * when this runs. Existing server images are shown with their delete and enlarge buttons, but
     * the local paths stay unset, so submit still asks for new photos.
     */
    @Override
    public void initData() {
        binding.titleBar.getRightView().setVisibility(View.GONE);
        legalRealName = orgDetails.legalRealName;
        legalIdNumber = orgDetails.legalIdNumber;
        orgId = orgDetails.orgId;
        orgCode = orgDetails.orgCode;
        binding.titleText.setText("拍摄/上传法定代表人的二代身份证");
        binding.titleBar.setTitleText("法定代表人证件照");
        if (!TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
            ImageLoadHelper.loadWithPlaceholder(this, orgDetails.legalRepresentativeDownUrl, R.mipmap.icon_id_per, binding.photoPerson);
            binding.deleteFace.setVisibility(View.VISIBLE);
            binding.enlargeFace.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
            ImageLoadHelper.loadWithPlaceholder(this, orgDetails.legalRepresentativeSideDownUrl, R.mipmap.icon_id_per, binding.photoEmblem);
            binding.deleteEmblem.setVisibility(View.VISIBLE);
            binding.enlargeEmblem.setVisibility(View.VISIBLE);
        }
        binding.submitButton.setText("上传");
        binding.tvInfo.setText("信息仅用于身份验证，示例应用保证您的信息安全");
    }

    @Override
    public void initPresenter() {
        // Fills userService and orgDetails through the generated injector before the presenter is
        // built.
        RouterManager.getInstance().inject(this);
        presenter = new IdentityAuthenticationPresenter(new IdentityAuthenticationModel(), this);
    }

    @Override
    public void initListener() {
        binding.photoPerson.setOnClickListener(this::onFrontImageClick);
        binding.photoEmblem.setOnClickListener(this::onBackImageClick);
        binding.tipsImage.setOnClickListener(this::onPrivacyInfoClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.deleteFace.setOnClickListener(this::onClearFrontImageClick);
        binding.deleteEmblem.setOnClickListener(this::onClearBackImageClick);
        binding.enlargeEmblem.setOnClickListener(this::onPreviewBackClick);
        binding.enlargeFace.setOnClickListener(this::onPreviewFrontClick);
        binding.titleBar.setRightViewClick(this::onEditOrgInfoClick);
    }


    /**
     * Code 100 marks the front (portrait) slot and travels through the permission and chooser
     * dialogs to onActivityResult.
     */
    private void onFrontImageClick(View view) {
        requestCameraPermission(100);
    }

    /**
     * Code 101 marks the back (emblem) slot in the same way.
     */
    private void onBackImageClick(View view) {
        requestCameraPermission(101);
    }

    private void onPrivacyInfoClick(View view) {
        showAlert("二代身份证信息仅用于个人的身份验证，示例应用保障您的信息安全。");
    }

    /**
     * The checks run in order: missing paths first, then the selected flags, then the legal name
     * and ID number. The first failure stops the upload. A slot cleared with its delete button has
     * an empty path, so it fails the first check.
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(frontImagePath)) {
            dismissLoadingDialog();
            ToastUtils.show(this, "请上传新的身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            dismissLoadingDialog();
            ToastUtils.show(appContext, "请上传新的身份证国徽面");
            return;
        }
        if (!frontImageSelected) {
            dismissLoadingDialog();
            ToastUtils.show(this, frontImageError);
            return;
        }
        if (!backImageSelected) {
            dismissLoadingDialog();
            ToastUtils.show(this, backImageError);
            return;
        }
        // Unlike the earlier checks, this one returns without a toast.
        if (TextUtils.isEmpty(legalIdNumber) || TextUtils.isEmpty(legalRealName)) {
            return;
        }
        // The upload results come back through showFileList, which then submits the identity.
        presenter.uploadIdentityFiles(frontImagePath, backImagePath);
    }

    /**
     * Restores the placeholder and hides the slot's buttons. Preview then falls back to the server
     * URL, if there is one.
     */
    private void onClearFrontImageClick(View view) {
        binding.faceVerification.setVisibility(View.GONE);
        binding.enlargeFace.setVisibility(View.GONE);
        binding.deleteFace.setVisibility(View.GONE);
        binding.photoPerson.setImageResource(R.mipmap.icon_id_per);
        frontImagePath = "";
    }

    private void onClearBackImageClick(View view) {
        binding.emblemVerification.setVisibility(View.GONE);
        binding.enlargeEmblem.setVisibility(View.GONE);
        binding.deleteEmblem.setVisibility(View.GONE);
        binding.photoEmblem.setImageResource(R.mipmap.icon_id_emblem);
        backImagePath = "";
    }

    private void onPreviewFrontClick(View view) {
        previewFrontImage();
    }

    private void onPreviewBackClick(View view) {
        previewBackImage();
    }

    /**
     * 修改企业信息
     */
    private void onEditOrgInfoClick(View view) {
        // Sends the current details under "orgInfo" with bundle_Type 1. The edited details come
        // back as request code 203.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orgInfo", orgDetails);
        bundle.putInt("bundle_Type", 1);
        RouterManager.getInstance().build("/org/ModifyOrgInfoActivity")
                .with(bundle).navigation(this, 203);
    }

    /**
     * Taking a photo switches to the camera code: 100 becomes 102 and any other code (101) becomes
     * 103, so showImageOptionsDialog launches the camera screen.
     */
    private void onTakePhotoChosen(AlertDialog dialog, int requestCode, View view) {
        dialog.dismiss();
        if (requestCode == 100) {
            showImageOptionsDialog(102);
        } else {
            showImageOptionsDialog(103);
        }
    }

    /**
     * Keeps 100 or 101, so the confirmation dialog opens the gallery and the result lands in the
     * matching 100 or 101 branch.
     */
    private void onSelectPhotoChosen(AlertDialog dialog, int requestCode, View view) {
        dialog.dismiss();
        showImageOptionsDialog(requestCode);
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On denial, the hint names CAMERA if that permission is still missing, and otherwise
     * WRITE_EXTERNAL_STORAGE.
     */
    private void onPermissionResult(int requestCode, boolean granted) {
        if (granted) {
            showPictureSourceDialog(requestCode);
        } else {
            PermissionUtils.showDeniedHint(this, ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored and leave both slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Gallery result: only the first item is used. The Android Q copy path is
                    // preferred when the picker produced one; otherwise the raw path is used. An
                    // empty list changes nothing.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                            frontImagePath = result.get(0).getAndroidQToPath();
                        } else {
                            frontImagePath = result.get(0).getPath();
                        }
                        frontImageSelected = true;
                        ImageLoadHelper.loadWithPlaceholder(this, frontImagePath,
                                R.mipmap.icon_id_per, binding.photoPerson);
                        binding.deleteFace.setVisibility(View.VISIBLE);
                        binding.enlargeFace.setVisibility(View.VISIBLE);
                    }
                    break;
                case 101:
                    List<LocalMedia> result2 = PictureSelector.obtainMultipleResult(data);
                    if (result2.size() > 0) {
                        if (!TextUtils.isEmpty(result2.get(0).getAndroidQToPath())) {
                            backImagePath = result2.get(0).getAndroidQToPath();
                        } else {
                            backImagePath = result2.get(0).getPath();
                        }
                        backImageSelected = true;
                        ImageLoadHelper.loadWithPlaceholder(this, backImagePath,
                                R.mipmap.icon_id_emblem, binding.photoEmblem);
                        binding.deleteEmblem.setVisibility(View.VISIBLE);
                        binding.enlargeEmblem.setVisibility(View.VISIBLE);
                    }
                    break;
                // Camera result: the image path comes back as the "result" string extra. An empty
                // value leaves the slot unchanged.
                case 102:
                    if (data != null) {
                        String faceIdCardResult = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(faceIdCardResult)) {
                            frontImagePath = faceIdCardResult;
                            frontImageSelected = true;
                            ImageLoadHelper.loadWithPlaceholder(this, faceIdCardResult, R.mipmap.icon_id_per, binding.photoPerson);
                            binding.deleteFace.setVisibility(View.VISIBLE);
                            binding.enlargeFace.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 103:
                    if (data != null) {
                        String backIdCardResult = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(backIdCardResult)) {
                            backImagePath = backIdCardResult;
                            backImageSelected = true;
                            ImageLoadHelper.loadWithPlaceholder(this, backIdCardResult, R.mipmap.icon_id_per, binding.photoEmblem);
                            binding.deleteEmblem.setVisibility(View.VISIBLE);
                            binding.enlargeEmblem.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Returning from the edit screen replaces orgDetails and the fields derived from
                // it. Both slots are then cleared the same way the delete buttons do, so photos
                // must be taken again for the updated details.
                case 203:
                    orgDetails = data.getParcelableExtra("orgInfo");
                    legalRealName = orgDetails.legalRealName;
                    legalIdNumber = orgDetails.legalIdNumber;
                    orgId = orgDetails.orgId;
                    orgCode = orgDetails.orgCode;
                    //重置原用户证件照
                    binding.faceVerification.setVisibility(View.GONE);
                    binding.enlargeFace.setVisibility(View.GONE);
                    binding.deleteFace.setVisibility(View.GONE);
                    binding.photoPerson.setImageResource(R.mipmap.icon_id_per);
                    frontImagePath = "";
                    binding.emblemVerification.setVisibility(View.GONE);
                    binding.enlargeEmblem.setVisibility(View.GONE);
                    binding.deleteEmblem.setVisibility(View.GONE);
                    binding.photoEmblem.setImageResource(R.mipmap.icon_id_emblem);
                    backImagePath = "";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Prefers the new local image, then falls back to the server URL in orgDetails, and returns
     * without a preview if neither exists.
     */
    private void previewBackImage() {
        LocalMedia localMedia1 = new LocalMedia();
        if (!TextUtils.isEmpty(backImagePath)) {
            localMedia1.setCompressPath(backImagePath);
        } else if (orgDetails != null && !TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
            localMedia1.setCompressPath(orgDetails.legalRepresentativeSideDownUrl);
        } else {
            return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(this, localMedia1, 0);
    }

    /**
     * Bound to enlargeFace, so it shows the portrait side, with the same fallback order as
     * previewBackImage.
     */
    private void previewFrontImage() {
        LocalMedia localMedia1 = new LocalMedia();
        if (!TextUtils.isEmpty(frontImagePath)) {
            localMedia1.setCompressPath(frontImagePath);
        } else if (orgDetails != null && !TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
            localMedia1.setCompressPath(orgDetails.legalRepresentativeDownUrl);
        } else {
            return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(this, localMedia1, 0);
    }

    @Override
    public void clearFiles() {
        showToastMessage("上传成功");
        finish();
    }

    /**
     * Reads index 0 as the front file and index 1 as the back file, the order in which the paths
     * were passed to uploadIdentityFiles. With fewer than two results, nothing is submitted.
     */
    @Override
    public void showFileList(List<UploadFileResultBean> mList) {
        if (mList.size() >= 2) {
            UploadFileResultBean frontBean = mList.get(0);
            UploadFileResultBean backBean = mList.get(1);
            presenter.submitIdentity(orgId, frontBean.getFileId(), backBean.getFileId(), null);
        }
    }

    @Override
    public void hideFileList() {

    }

    /**
     * Shows a confirmation dialog, and only its "sure" button continues. Codes 102 and 103 start
     * the camera screen with that code; any other code opens the gallery picker with it.
     */
    public void showImageOptionsDialog(int code) {
        new SYDialog.Builder(this)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_tips)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int i) {
                        view.findViewById(R.id.sure).setOnClickListener(view1 -> {
                            dialog.dismiss();
                            if (code == 102 || code == 103) {
                                CameraActivity.start2(appContext, code);
                            } else {
                                openGallery3(code);
                            }
                        });
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setScreenWidthP(0.8F)
                .show();

    }

    /**
     * Picks exactly one image, with no in-picker camera, crop or compression. The request code
     * goes to forResult so that onActivityResult can tell the front slot from the back.
     */
    private void openGallery3(int requestCode) {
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
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .forResult(requestCode);
    }

    /**
     * Bottom sheet offering camera, gallery or cancel. Each button dismisses it before acting.
     */
    public void showPictureSourceDialog(int requestCode) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(rootView)
                .create();

        // 设置按钮点击事件
        Button btnCamera = rootView.findViewById(R.id.btn_take_photo);
        Button btnGallery = rootView.findViewById(R.id.btn_select_photo);
        Button btnCancel = rootView.findViewById(R.id.btn_cancel_dialog);
        btnCamera.setOnClickListener(v -> onTakePhotoChosen(dialog, requestCode, v));
        btnGallery.setOnClickListener(v -> onSelectPhotoChosen(dialog, requestCode, v));
        btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));

        // 配置对话框样式
        dialog.show();
        // Window attributes are changed after show(), once the dialog window exists. The window is
        // made transparent, aligned to the bottom and stretched to full width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;  // 底部显示
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度铺满
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Requests CAMERA and WRITE_EXTERNAL_STORAGE together, and the callback gets one boolean. The
     * request code is captured in the lambda so the chooser dialog knows which slot to fill.
     */
    public void requestCameraPermission(int requestCode) {
        PermissionUtils.request(granted -> onPermissionResult(requestCode, granted), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
