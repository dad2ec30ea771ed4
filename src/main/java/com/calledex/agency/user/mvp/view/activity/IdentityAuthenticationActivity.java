/*
 * Collects photos of both sides of an identity card, either for the signed-in user or, when
 * organization details arrive in the intent, for that organization's legal representative. Tapping
 * a slot requests permissions, then two dialogs route to the in-app camera (codes 102/103) or a
 * one-image gallery (100/101), and onActivityResult stores the returned path. Submitting checks
 * both slots, then either uploads each file against the organization or uploads both as a first
 * submission, whose file ids onUploadSuccess forwards to submitIdentityInfo. onUploadComplete
 * updates the cached status and closes the page.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.ImageLoadHelper;
import app.common.MediaPreviewNavigator;
import app.common.SpUtils;
import app.common.SystemInfoUtils;
import app.common.ToastUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.content.pm.PackageManager;

import app.errors.GlideEngine;

import app.user.event.ForeignIdentityAuthEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import router.RouterManager;

import app.ui.binding.AuthenticationBinding;

import app.user.contract.UploadView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.bean.event.UpdateIdentityStateEvent;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.mvp.view.CameraActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.user.R;
import com.calledex.agency.user.mvp.model.IdentityAuthenticationModel;
import com.calledex.agency.user.mvp.presenter.IdentityAuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;
import androidx.core.content.ContextCompat;

/**
 * 身份证件照认证
 */
@Route(path = "/user/identityAuthenticationActivity")
public class IdentityAuthenticationActivity extends BaseMvpActivity<IdentityAuthenticationPresenter> implements  UploadView {
    /**
     * These are mode values kept in authType, not activity request codes. 201 means the legal
     * representative of orgDetails is being verified and 202 means the user's own identity. With
     * no intent extras, authType stays 0 and the title-bar button does nothing.
     */
    final int orgRequestCode = 201;
    final int personRequestCode = 202;

    /**
     * Filled by RouterManager.inject in initView. initData reads it in personal mode, and
     * onUploadComplete uses it on every call.
     */
    @Autowired
    IUserService userService;
    /**
     * Device identifier from SystemInfoUtils, sent with each per-file upload for an organization.
     */
    private String uniqueId;
    private OrgDetailsBean orgDetails;
    /**
     * Set true whenever a face or emblem image comes back from the gallery or camera.
     * onSubmitClick refuses to submit while either flag is false and shows the matching error
     * message instead.
     */
    private boolean faceUploaded = false;
    private boolean emblemUploaded = false;
    /**
     * Local paths of newly chosen images. An empty or null path blocks submission, even when
     * orgDetails already holds server URLs for that side.
     */
    private String facePhotoPath, emblemPhotoPath;
    private String faceErrorMessage = ""; //人脸照校验失败返回信息
    private String emblemErrorMessage = ""; //国徽面校验失败返回信息
    private int uploadState = 0;
    private AuthenticationBinding viewBinding;
    /**
     * legalName   姓名
     * legalIdNumber 身份证号
     */
    private String legalName = "", legalIdNumber = "", orgId = "", orgCode = "";

    int authType;
    @Override
    protected View createContentView() {
        viewBinding = AuthenticationBinding.inflate(getLayoutInflater());
        return viewBinding.getRootView();
    }

    /**
     * The mode comes from the intent. With any extras, an "orgInfo" OrgDetailsBean switches to
     * legal-representative mode and copies its names and ids; extras without that bean mean
     * personal mode. Afterwards the title bar's right view becomes an edit icon, and the submit
     * and info texts are set.
     */
    @Override
    public void initData() {
        uniqueId = SystemInfoUtils.getUniqueId();
        Bundle message = getIntent().getExtras();
        if (message != null) {
            orgDetails = (OrgDetailsBean) message.getSerializable("orgInfo");
            authType = orgRequestCode;
            viewBinding.titleBar.getRightView().setVisibility(View.GONE);
            if (orgDetails != null) {
                legalName = orgDetails.legalRealName;
                legalIdNumber = orgDetails.legalIdNumber;
                orgId = orgDetails.orgId;
                orgCode = orgDetails.orgCode;
                viewBinding.title.setText(R.string.user_admin_identity_prove_title);
                viewBinding.titleBar.setTitleText("法定代表人证件照");
                authType = orgRequestCode;
                // Server copies are only displayed and facePhotoPath stays empty, so the user
                // still has to choose a new image for each side before submitting.
                if (!TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
                    ImageLoadHelper.loadWithPlaceholder(this,orgDetails.legalRepresentativeDownUrl, R.mipmap.icon_id_per, viewBinding.photoPerson);
                    viewBinding.deleteFace.setVisibility(View.VISIBLE);
                    viewBinding.enlargeFace.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
                    ImageLoadHelper.loadWithPlaceholder(this,orgDetails.legalRepresentativeSideDownUrl, R.mipmap.icon_id_per, viewBinding.photoEmblem);
                    viewBinding.deleteEmblem.setVisibility(View.VISIBLE);
                    viewBinding.enlargeEmblem.setVisibility(View.VISIBLE);
                }
            } else {
                // Personal mode reads userService here, so the injection must already have run.
                // The button is hidden when the certification status is "01" and shown otherwise.
                viewBinding.titleBar.getRightView().setVisibility("01".equals(userService.getUserInfo().getCertificationStatus()) ? View.GONE : View.VISIBLE);
                viewBinding.title.setText(R.string.user_person_identity_prove_title);
                viewBinding.titleBar.setTitleText("身份认证");
                authType = personRequestCode;
            }
        }
        // Installs the edit icon as the right view; its taps reach onRightViewClick through
        // setRightViewClick in initListener.
        ImageView imageView = new ImageView(IdentityAuthenticationActivity.this);
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.bianji,null));
        viewBinding.titleBar.setRightView(imageView);
        viewBinding.submit.setText(R.string.user_update);
        viewBinding.tvInfo.setText(R.string.user_aut_des);
    }

    @Override
    public void initView() {
        // Fills userService from the router through the injector class.
        RouterManager.getInstance().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter = new IdentityAuthenticationPresenter(new IdentityAuthenticationModel(),this);
    }

    @Override
    public void initListener() {
        viewBinding.photoPerson.setOnClickListener(__ -> onFacePhotoClick(__));
        viewBinding.photoEmblem.setOnClickListener(__ -> onEmblemPhotoClick(__));
        viewBinding.tips.setOnClickListener(__ -> onIdHelpClick(__));
        viewBinding.submit.setOnClickListener(__ -> onSubmitClick(__));
        viewBinding.deleteFace.setOnClickListener(__ -> onClearFaceClick(__));
        viewBinding.deleteEmblem.setOnClickListener(__ -> onClearEmblemClick(__));
        viewBinding.enlargeEmblem.setOnClickListener(__ -> onPreviewEmblemClick(__));
        viewBinding.enlargeFace.setOnClickListener(__ -> onPreviewFaceClick(__));
        viewBinding.titleBar.setRightViewClick(__ -> onRightViewClick(__));
    }

    
    /**
     * Code 100 marks the face side through the permission, picker and result steps;
     * onEmblemPhotoClick uses 101 for the emblem side.
     */
    private void onFacePhotoClick(View view) {
        requestCameraPermission(100);
    }

    
    private void onEmblemPhotoClick(View view) {
        requestCameraPermission(101);
    }

    
    private void onIdHelpClick(View view) {
        showIdHelpDialog();
    }

    /**
     * Validation stops at the first failure with a toast, in this order: face path, emblem path,
     * face flag, emblem flag. A non-empty legalName and legalIdNumber mean the organization
     * already has representative data. In that case each side is uploaded on its own against orgId
     * with the stored user id and the type "legalRepresentative" or "legalRepresentativeSide".
     * Otherwise both files go up together as a first submission, continued in onUploadSuccess.
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(facePhotoPath)) {
            dismissLoadingDialog();
            // When a server copy exists, the wording asks for a new image rather than a first one.
            if ((orgDetails != null) && !TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
                ToastUtils.showToast(this, getResources().getString(R.string.user_update_new_face_idcard));
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.user_update_face_idcard));
            }
            return;
        }
        if (TextUtils.isEmpty(emblemPhotoPath)) {
            dismissLoadingDialog();
            if ((orgDetails != null) && !TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)) {
                ToastUtils.showToast(this, getResources().getString(R.string.user_update_new_emblem_idcard));;
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.user_update_emblem_idcard));;
            }

            return;
        }
        if (!faceUploaded) {
            dismissLoadingDialog();
            ToastUtils.showToast(this, faceErrorMessage);;
            return;
        }
        if (!emblemUploaded) {
            dismissLoadingDialog();
            ToastUtils.showToast(this, emblemErrorMessage);;
            return;
        }
        uploadState = 0;
        if (!TextUtils.isEmpty(legalIdNumber) && !TextUtils.isEmpty(legalName)) {
            //不是第一次提交
            presenter.uploadIdentityInfoFiles(orgId, uniqueId, SpUtils.getString(this, "sp_user_id"), "legalRepresentative", facePhotoPath);
            presenter.uploadIdentityInfoFiles(orgId, uniqueId, SpUtils.getString(this, "sp_user_id"), "legalRepresentativeSide", emblemPhotoPath);
        } else {
            //第一次提交
            presenter.uploadIdentityFiles(facePhotoPath, emblemPhotoPath);
        }
    }

    
    /**
     * Returns the face slot to its placeholder and hides its buttons. Emptying facePhotoPath
     * blocks submission until a new face image is chosen.
     */
    private void onClearFaceClick(View view) {
        viewBinding.faceVerification.setVisibility(View.GONE);
        viewBinding.enlargeFace.setVisibility(View.GONE);
        viewBinding.deleteFace.setVisibility(View.GONE);
        viewBinding.photoPerson.setImageResource(R.mipmap.icon_id_per);
        facePhotoPath = "";
    }

    
    /**
     * Same reset as onClearFaceClick, applied to the emblem slot and emblemPhotoPath.
     */
    private void onClearEmblemClick(View view) {
        viewBinding.emblemVerification.setVisibility(View.GONE);
        viewBinding.enlargeEmblem.setVisibility(View.GONE);
        viewBinding.deleteEmblem.setVisibility(View.GONE);
        viewBinding.photoEmblem.setImageResource(R.mipmap.icon_id_emblem);
        emblemPhotoPath = "";
    }

    
    private void onPreviewEmblemClick(View view) {
        previewEmblem();
    }

    
    private void onPreviewFaceClick(View view) {
        previewFace();
    }

    
    /**
     * Personal mode opens StatusAuthenticationActivity. Legal-representative mode opens the
     * organization editor with the current orgDetails and bundle_Type 1, using request code 203 so
     * onActivityResult can take back the edited details.
     */
    private void onRightViewClick(View view) {
        //如果是个人信息
        if (authType == personRequestCode) {
            startActivity3(StatusAuthenticationActivity.class);
        } else if (authType == orgRequestCode) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orgInfo", orgDetails);
            bundle.putInt("bundle_Type", 1);
            RouterManager.getInstance().build("/org/ModifyOrgInfoActivity").with(bundle).navigation(IdentityAuthenticationActivity.this, 203);
        }
    }

    /**
     * Only RESULT_OK is handled. Codes 100/101 come from the gallery, 102/103 from CameraActivity,
     * and 203 from the organization editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: //选择人像面
                    showDefaultLoading();
                    // The gallery allows one image, so only entry 0 is read. Its getAndroidQToPath
                    // is used when non-empty, otherwise getPath.
                    List<LocalMedia> selectFaceList = PictureSelector.obtainMultipleResult(data);
                    if (selectFaceList.size() > 0) {
                        if (!TextUtils.isEmpty(selectFaceList.get(0).getAndroidQToPath())) {
                            facePhotoPath = selectFaceList.get(0).getAndroidQToPath();
                        } else {
                            facePhotoPath = selectFaceList.get(0).getPath();
                        }
                        faceUploaded = true;
                        dismissLoadingDialog();
                        viewBinding.enlargeFace.setVisibility(View.VISIBLE);
                        viewBinding.deleteFace.setVisibility(View.VISIBLE);
                        viewBinding.faceVerification.setVisibility(View.VISIBLE);
                        ImageLoadHelper.loadWithPlaceholder(
                                this,
                                facePhotoPath,
                                R.mipmap.icon_id_per,
                                viewBinding.photoPerson
                        );
                    }
                    break;
                case 101: //选择国徽像面
                    showDefaultLoading();
                    List<LocalMedia> selectEmblemList = PictureSelector.obtainMultipleResult(data);
                    if (selectEmblemList.size() > 0) {
                        if (!TextUtils.isEmpty(selectEmblemList.get(0).getAndroidQToPath())) {
                            emblemPhotoPath = selectEmblemList.get(0).getAndroidQToPath();
                        } else {
                            emblemPhotoPath = selectEmblemList.get(0).getPath();
                        }
                        emblemUploaded = true;
                        dismissLoadingDialog();
                        viewBinding.enlargeEmblem.setVisibility(View.VISIBLE);
                        viewBinding.deleteEmblem.setVisibility(View.VISIBLE);
                        viewBinding.emblemVerification.setVisibility(View.VISIBLE);
                        ImageLoadHelper.loadWithPlaceholder(
                                this,
                                emblemPhotoPath,
                                R.mipmap.icon_id_emblem,
                                viewBinding.photoEmblem
                        );
                    }
                    break;
                case 102: //人像面拍摄
                    showDefaultLoading();
                    if (data != null) {
                        // CameraActivity hands back the saved file path in the "result" extra; an
                        // empty path leaves the slot unchanged.
                        String path = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(path)) {
                            facePhotoPath = path;
                            faceUploaded = true;
                            dismissLoadingDialog();
                            viewBinding.enlargeFace.setVisibility(View.VISIBLE);
                            viewBinding.deleteFace.setVisibility(View.VISIBLE);
                            viewBinding.faceVerification.setVisibility(View.VISIBLE);
                            ImageLoadHelper.loadWithPlaceholder(
                                    this,
                                    facePhotoPath,
                                    R.mipmap.icon_id_per,
                                    viewBinding.photoPerson
                            );
                        }
                    }
                    break;
                case 103: //国徽面拍摄
                    showDefaultLoading();
                    if (data != null) {
                        String path = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(path)) {
                            emblemPhotoPath = path;
                            emblemUploaded = true;
                            dismissLoadingDialog();
                            viewBinding.enlargeEmblem.setVisibility(View.VISIBLE);
                            viewBinding.deleteEmblem.setVisibility(View.VISIBLE);
                            viewBinding.emblemVerification.setVisibility(View.VISIBLE);
                            ImageLoadHelper.loadWithPlaceholder(
                                    this,
                                    emblemPhotoPath,
                                    R.mipmap.icon_id_emblem,
                                    viewBinding.photoEmblem
                            );
                        }
                    }
                    break;
                // Adopts the edited organization and its legal representative's names and ids.
                // Both slots and paths are then cleared because the old photos belong to the
                // previous details, so new images are needed before the next submit.
                case 203:
                    //更改法人信息
                    OrgDetailsBean orgInfo = (OrgDetailsBean) data.getSerializableExtra("orgInfo");
                    orgDetails = orgInfo;
                    legalName = orgDetails.legalRealName;
                    legalIdNumber = orgDetails.legalIdNumber;
                    orgId = orgDetails.orgId;
                    orgCode = orgDetails.orgCode;
                    //清除上次识别图片
                    viewBinding.faceVerification.setVisibility(View.GONE);
                    viewBinding.enlargeFace.setVisibility(View.GONE);
                    viewBinding.deleteFace.setVisibility(View.GONE);
                    viewBinding.photoPerson.setImageResource(R.mipmap.icon_id_per);
                    facePhotoPath = "";
                    viewBinding.emblemVerification.setVisibility(View.GONE);
                    viewBinding.enlargeEmblem.setVisibility(View.GONE);
                    viewBinding.deleteEmblem.setVisibility(View.GONE);
                    viewBinding.photoEmblem.setImageResource(R.mipmap.icon_id_emblem);
                    emblemPhotoPath = "";
                    break;
            }
        }
    }

    
    /**
     * Offers camera, gallery or cancel for the slot named by requestCode (100 or 101). The camera
     * choice maps it to a capture code, while the gallery choice keeps it. After show(), the
     * window gets a transparent background and is stretched full width along the bottom of the
     * screen.
     */
    public void showPhotoPickerDialog(int requestCode) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        //打开摄像头
        ((Button) view.findViewById(R.id.btn_take_photo))
                .setOnClickListener(v -> onTakePhotoChosen(dialog, requestCode, v));

        //打开相册
        ((Button) view.findViewById(R.id.btn_select_photo))
                .setOnClickListener(v -> onSelectPhotoChosen(dialog, requestCode, v));

        ((Button) view.findViewById(R.id.btn_cancel_dialog)).setOnClickListener(v -> onCancelDialogClick(dialog, v));
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    
    /**
     * Any code other than 100 maps to 103, so 100 becomes 102 and the emblem slot's 101 becomes
     * 103.
     */
    private void onTakePhotoChosen(AlertDialog dialog, int requestCode, View v) {
        dialog.dismiss();
        if (requestCode == 100){
            showPhotoSourceDialog(102);
        }else {
            showPhotoSourceDialog(103);
        }
    }

    
    /**
     * Keeps 100 or 101 so the tips dialog later opens the gallery for that same slot.
     */
    private void onSelectPhotoChosen(AlertDialog dialog, int requestCode, View v) {
        dialog.dismiss();
        showPhotoSourceDialog(requestCode);
    }

    
    private static void onCancelDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 证件照文件上传成功
     */
    @Override
    public void onUploadSuccess(List<UploadFileResultBean> result) {
        // Acts only in personal mode, when orgDetails is null. With at least two results, it
        // passes the first two file ids, in the order the presenter returned them, to
        // submitIdentityInfo. In legal-representative mode, or with fewer than two results,
        // nothing further happens here.
        if (orgDetails == null ){
            if (result.size() >= 2) {
                //第一次保存信息
                presenter.submitIdentityInfo(result.get(0).getFileId(), result.get(1).getFileId());
            }
        }
    }

    //拍照权限申请
    public void requestCameraPermission(int requestCode) {
        // CAMERA and WRITE_EXTERNAL_STORAGE are requested together, and the callback receives one
        // success flag with requestCode carried through unchanged.
        PermissionUtils.request(
                success -> onCameraPermissionResult(requestCode, success),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    
    /**
     * On success, the picker dialog opens for the same slot code.
     */
    private void onCameraPermissionResult(int requestCode, boolean success) {
        if (success) {
            showPhotoPickerDialog(requestCode);
        } else {
            // The denial hint names the camera when it was refused, else the storage permission.
            PermissionUtils.showDeniedHint(this, ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Handler for the ID help dialog's only button.
     */
    private static void onConfirmDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    
    /**
     * Previews the newly chosen local image when there is one, otherwise the server copy from
     * orgDetails; with neither, nothing opens. The path or URL is passed as the media's compress
     * path and shown at index 0.
     */
    private void previewEmblem() {
        LocalMedia localMedia = new LocalMedia();
        if (!TextUtils.isEmpty(emblemPhotoPath)) {
            localMedia.setCompressPath(emblemPhotoPath);
        } else if (orgDetails != null && !TextUtils.isEmpty(orgDetails.legalRepresentativeSideDownUrl)){
            localMedia.setCompressPath(orgDetails.legalRepresentativeSideDownUrl);
        } else {
            return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(IdentityAuthenticationActivity.this, localMedia, 0);
    }

    
    /**
     * Makes the same choice as previewEmblem, using facePhotoPath and legalRepresentativeDownUrl.
     */
    private void previewFace() {
        LocalMedia localMedia = new LocalMedia();
        if (!TextUtils.isEmpty(facePhotoPath)) {
            localMedia.setCompressPath(facePhotoPath);
        } else if (orgDetails != null && !TextUtils.isEmpty(orgDetails.legalRepresentativeDownUrl)) {
            localMedia.setCompressPath(orgDetails.legalRepresentativeDownUrl);
        } else{
            return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(IdentityAuthenticationActivity.this, localMedia, 0);
    }

    /**
     * Opens a gallery that requires exactly one image, with no camera tile, GIFs, crop or
     * compression. The result returns to onActivityResult under the same requestCode, 100 or 101.
     */
    private void openGallery(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .loadImageEngine(GlideEngine.getInstance())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)// 是否开启截图
                .compress(false)
                .hideBottomControls(true)//隐藏底部（预览 拼图 完成）
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .freeStyleCropEnabled(true)//开启裁剪框可拖动
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isAndroidQTransform(true)
                .setRequestedOrientation(14)
                .forResult(requestCode);
    }

    /**
     * 身份证识别帮助
     */
    private void showIdHelpDialog() {
        // Neither back nor an outside tap closes this dialog; only its single confirm button does.
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.user_id_number_distinguish)
                .setCancelable(false)
                .setPositiveButton("确定", (dialogInterface, i) -> onConfirmDialogClick(dialogInterface, i))
                .show();
    }

    //拍照提示弹窗
    public void showPhotoSourceDialog(int requestCode) {
        // Shows a centered tips dialog at 80% of the screen width, closable with back but not by
        // tapping outside. Its sure button dismisses it and routes by code: 102 and 103 open
        // CameraActivity, and any other code opens the gallery with that code.
        new SYDialog.Builder(this)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_tips)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        view.findViewById(R.id.sure).setOnClickListener(__ -> {
                            handlePhotoSourceChoice(dialog,requestCode,__);
                        });
                    }

                    private void handlePhotoSourceChoice(IDialog dialog,int requestCode, View view) {
                        dialog.dismiss();
                        if (requestCode == 102 || requestCode == 103){
                            CameraActivity.start2(appContext, requestCode);
                        }else {
                            openGallery(requestCode);
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setScreenWidthP(0.80f)
                .show();
    }

    /**
     * 收到事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(ForeignIdentityAuthEvent authResultEvent) {
        // Delivered on the main thread; any ForeignIdentityAuthEvent closes this page, whatever it
        // contains.
        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true opts this activity in to EventBus delivery, which refreshPersonInfo
        // relies on.
        return true;
    }

    /**
     * 保存身份信息
     */
    @Override
    public void onUploadComplete() {
        // Marks the cached user's certification status as "01", calls logout on the user service
        // and posts UpdateIdentityStateEvent. A first submission (legal name or ID number empty)
        // also opens FaceDiscernActivity in "faceVerify" mode, unless face identification is
        // already "01". In every case a success toast shows and the page finishes.
        dismissLoadingDialog();
        userService.getUserInfo().setCertificationStatus("01");
        userService.logout();
        EventBus.getDefault().post(new UpdateIdentityStateEvent());
        if (TextUtils.isEmpty(legalIdNumber) || TextUtils.isEmpty(legalName) ) {
            //首次认证且未做人脸识别时进入人脸识别
            if (!"01".equals(userService.getUserInfo().getFaceIdentification())) {
                Bundle bundle=new Bundle();
                bundle.putString("bundle_Type", "faceVerify");
                startActivity2(FaceDiscernActivity.class,bundle);
            }
        }
        ToastUtils.showSuccessToast(IdentityAuthenticationActivity.this,"上传成功");
        finish();
    }

}
