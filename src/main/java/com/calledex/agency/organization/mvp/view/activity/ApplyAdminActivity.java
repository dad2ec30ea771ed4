/*
 * Screen where a user applies to become an organization's administrator by attaching a proof image
 * and writing an explanation. Tapping the certificate slot asks for camera and storage permission,
 * then offers camera or gallery. The pick comes back in onActivityResult under code 100, where it
 * is stored in localMedia and displayed. Commit checks the text and the image, then uploads the
 * image through the presenter; showUploadResult then submits the application with the returned
 * file results. An upload error opens a dialog that can resubmit with the stored results and a
 * "01" flag, and onUploadStart ends the screen with a toast.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.ImageLoadHelper;
import app.common.MediaPreviewNavigator;
import app.common.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.content.pm.PackageManager;

import app.org.UploadView;

import app.organization.binding.ActivityApplyAdminBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.mvp.view.CameraActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.ApplyAdminModel;
import com.calledex.agency.organization.mvp.presenter.ApplyAdminPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import permission.PermissionUtils;

import app.config.AppConfig;

import app.errors.GlideEngine;
import androidx.core.content.ContextCompat;

@Route(path = "/org/ApplyAdminActivity")
public class ApplyAdminActivity extends BaseLoadingActivity<ApplyAdminPresenter> implements UploadView {

    /**
     * Holds the last list passed to showUploadResult, so the retry in showUploadError can resubmit
     * it without uploading again.
     */
    List<UploadFileResultBean> uploadFileResults;
    /**
     * 用户服务
     */
    @Autowired
    IUserService userService;
    /**
     * 部门详情
     */
    @Autowired
    OrgDetailsBean orgInfo;
    private final int requestCodeOne = 1;
    private final int requestCodeTwo = 2;
    private final int requestCodeThree = 3;
    private final int requestCodeFour = 4;

    ActivityApplyAdminBinding binding22;
    /**
     * The selected proof image. Null or an empty compress path means nothing is chosen, and both
     * the slot tap and the commit check test for this.
     */
    private LocalMedia localMedia;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // orgInfo and userService.getUserInfo() are read without null checks, so both the extra
        // and a logged-in user are required.
        showLoading2();
        binding22.tvOrgName.setText(orgInfo.orgName);
        binding22.tvApplyName.setText(userService.getUserInfo().getRealName());
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new ApplyAdminPresenter(new ApplyAdminModel(), this);
    }

    @Override
    public void initListener() {
        binding22.entrustCertificate.setOnClickListener(this);
        binding22.imgAddCertificate.setOnClickListener(this);
        binding22.btnCommit.setOnClickListener(this);
        binding22.imgAddFace.setOnClickListener(this);
        binding22.imgAddBack.setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return "申请管理员";
    }

    @Override
    protected View createContentView() {
        binding22 = ActivityApplyAdminBinding.inflate(getLayoutInflater());
        return binding22.getRoot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier selection is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 100 is the code the certificate slot passes to checkPermissionsAndPick; both the
                // camera path and the gallery path return under it through forResult.
                case 100:
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection leaves localMedia unchanged.
                    if (mList.size() <= 0) {
                        return;
                    }
                    localMedia = mList.get(0);
                    // The compress path is overwritten with the usable file path (the transformed
                    // copy on Android Q), so later code only needs to read getCompressPath.
                    if (AppConfig.isAndroidQ) {
                        localMedia.setCompressPath(localMedia.getAndroidQToPath());
                    } else {
                        localMedia.setCompressPath(localMedia.getPath());
                    }
                    ImageLoadHelper.loadWithPlaceholder(appContext, localMedia.getCompressPath(), R.mipmap.bg_upload_file, binding22.imgAddCertificate);
                    break;
                // 1 is the request code given to previewMedia in onClick.
                case 1:
                    // 预览页删除了已选图片
                    localMedia = null;
                    ImageLoadHelper.loadWithPlaceholder(appContext, "", R.mipmap.bg_upload_file, binding22.imgAddCertificate);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.entrust_certificate) {
            // Opens a preview route for a fixed template document, with a share link and a title;
            // no result comes back to this screen.
            ARouter.getInstance().build("/org/PreviewSharePdfActivity").withString("previewUrl", "https://files.example/dlapp/announcement/managerchange.pdf").withString("shareUrl", "https://files.example/dlapp/announcement/managerchangesharefile.doc").withString("title", "演示应用-管理员变更证明").navigation();
        } else if (i == R.id.img_add_certificate) {
            // With no image chosen, the tap starts a pick; otherwise it previews the current
            // image, and the preview reports a deletion back under code 1.
            if (localMedia == null || StringUtils.isEmpty(localMedia.getCompressPath())) {
                checkPermissionsAndPick(100);
            } else {
                MediaPreviewNavigator.getInstance().previewMedia(this, localMedia, 1);
            }
        } else if (i == R.id.img_add_face) {
            // 1000 and 1001 are the face and back slots. In pickImage the camera option turns them
            // into tip dialogs that open CameraActivity with 102 and 103.
            checkPermissionsAndPick(1000);
        } else if (i == R.id.img_add_back) {
            checkPermissionsAndPick(1001);
        } else if (i == R.id.btn_commit) {
            if (!EditTextUtils.checkNotEmpty(appContext, binding22.editText)) {
                return;
            }
            // The text check runs first, then the image check, then the upload; any failed check
            // returns before a request is sent.
            if (localMedia == null || StringUtils.isEmpty(localMedia.getCompressPath())) {
                showToastMessage("请上传证明文件");
                return;
            }

            uploadCertificate();
        }
    }

    /**
     * After confirm, viewId goes straight to CameraActivity.start2. The dialog can be cancelled
     * with back but not by touching outside it.
     */
    public void showTipsDialog(int viewId) {
        new SYDialog.Builder(this)
                .setAnimStyle(R.style.AnimUp)//设置dialog的样式
                .setDialogView(R.layout.dialog_tips)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    //处理弹框的事件
                    View confirm = view.findViewById(R.id.sure);
                    confirm.setOnClickListener(v -> {
                        dialog.dismiss();
                        CameraActivity.start2(appContext, viewId);
                    });
                })
                .setGravity(Gravity.CENTER)//排列方式
                .setCancelable(true)//是否支持取消
                .setCancelableOutSide(false)//是否支持外部取消
                .setScreenWidthP(0.8f)
                .show();
    }

    /**
     * Camera branch of the source dialog: 1000 opens the tips dialog with 102, 1001 opens it with
     * 103, and any other code opens the PictureSelector camera, which returns under that same
     * code.
     */
    private void pickImage(int viewId) {
        if (viewId == 1000) {
            showTipsDialog(102);
            return;
        } else if (viewId == 1001) {
            showTipsDialog(103);
            return;
        }
        PictureSelector
                .create(ApplyAdminActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .minimumCompressSize(100)
                .isAndroidQTransform(true)
                .setRequestedOrientation(14)
                .forResult(viewId);
    }

    /**
     * Gallery branch: single selection, no camera tile, no compression, Android Q transform on;
     * the result returns under viewId.
     */
    private void openGallery2(int viewId) {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .loadImageEngine(GlideEngine.getInstance())
                .compress(false)
                .glideOverride(155, 155)
                .minimumCompressSize(100)
                .isAndroidQTransform(true)
                .setRequestedOrientation(14)
                .forResult(viewId);
    }

    /**
     * Camera and storage permissions are requested together, and the source dialog opens only when
     * the callback reports granted.
     */
    private void checkPermissionsAndPick(int viewId) {
        PermissionUtils.request(granted -> {
            if (granted) {
                showPhotoSourceDialog(viewId);
            } else {
                // The denial hint names the camera permission if it is still missing; otherwise it
                // names the storage permission.
                PermissionUtils.showDeniedHint(appContext, ContextCompat.checkSelfPermission(appContext, "android.permission.CAMERA")
                        != PackageManager.PERMISSION_GRANTED
                        ? "android.permission.CAMERA" : "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Built on appContext rather than the activity. Take-photo starts the pick and then dismisses;
     * select-photo dismisses first and then opens the gallery.
     */
    private void showPhotoSourceDialog(int viewId) {
        new SYDialog.Builder(appContext)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.layout_dialog_picture_selector)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    //处理弹框的事件
                    view.findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
                        pickImage(viewId);
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.btn_select_photo).setOnClickListener(v -> {
                        dialog.dismiss();
                        openGallery2(viewId);
                    });
                    view.findViewById(R.id.btn_cancel_dialog).setOnClickListener(view1 -> dialog.dismiss());
                })
                .setScreenWidthP(1.0f)
                .show();

    }

    /**
     * 上传证书
     */
    private void uploadCertificate() {
        // Shows a loading dialog, then uploads the file at the compress path; the outcome comes
        // back through showUploadResult or showUploadError.
        showLoadingDialog("正在上传附件");
        presenter.uploadApplyFiles(localMedia.getCompressPath());
    }

    @Override
    public void onUploadStart() {
        // Ends the flow: it shows a toast saying the application is under review and closes the
        // screen.
        showToastMessage("申请成功，正在审核");
        finish();
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> resultBean) {
        // Saved before submitting so that a later retry in showUploadError can reuse the same
        // results.
        this.uploadFileResults = resultBean;
        showLoadingDialog("正在提交申请");
        // The last argument is null here; the retry in showUploadError passes "01" instead.
        presenter.applyAdmin(orgInfo.orgId, resultBean, EditTextUtils.getText(binding22.editText), null);
    }

    @Override
    public void showUploadError(String message) {
        // The dialog is non-cancelable, so the user must choose: the positive button resubmits
        // with the stored results and "01", and the negative button only closes the dialog so the
        // user can edit.
        new GXAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("转人工审核", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.applyAdmin(orgInfo.orgId, uploadFileResults, EditTextUtils.getText(binding22.editText), "01");
                })
                .setNegativeButton("返回修改", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }
}
