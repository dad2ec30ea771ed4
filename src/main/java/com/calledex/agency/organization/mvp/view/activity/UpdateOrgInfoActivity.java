/*
 * Lets a user change an organization's name and legal representative details, attaching photos of
 * the licence, the representative's ID front and back, a change-proof file and an extra image.
 * Each image tile asks for camera and storage permission. It then offers camera or gallery through
 * a bottom dialog, and onActivityResult stores the chosen path by request code 103 to 107.
 * Submitting validates the form and uploads the licence, ID-front, ID-back and proof paths with
 * presenter.loadFileIds. It then sends the update from showImageList, and showManualReviewPrompt
 * may resend it marked "01". clearImages shows the final message and finishes, with manualReview
 * and orgType carrying state from submission to that message.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.ImageLoadHelper;
import app.common.StringUtils;
import app.errors.GlideEngine;
import app.org.ImageUploadView;
import app.organization.binding.UpdateInfoBinding;

import event.RefreshEvent;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.content.pm.PackageManager;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.OrgUpdateInfoModel;
import com.calledex.agency.organization.mvp.presenter.OrgUpdateInfoPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;

public class UpdateOrgInfoActivity extends BaseMvpActivity<OrgUpdateInfoPresenter> implements ImageUploadView {
    /**
     * Local file paths of the picked images. An empty string means no image yet, which
     * validateAndSubmit treats as missing.
     */
    private String licensePath = "";
    private String otherFilePath = "";
    private String legalFacePath = "";
    private String legalBackPath = "";
    private String addImagePath = "";
    private int counter = 0;
    /**
     * Read from the "orgInfo" extra in initData. fillForm and the submit paths dereference it, and
     * its orgName is compared with the edited name to decide whether a proof file is required.
     */
    private OrgDetailsBean orgDetails;

    /**
     * Upload results kept from showImageList, so a manual-review resend can pass them again
     * without another upload.
     */
    private List<UploadFileResultBean> uploadResults;
    UpdateInfoBinding binding;
    /**
     * Set when the user accepts manual review and cleared when they cancel; clearImages reads it
     * to pick the success message.
     */
    private boolean manualReview;
    /**
     * Set in validateAndSubmit to "01" only when the organization's type is "01", otherwise "00".
     * It decides which final message clearImages shows.
     */
    private String orgType = "00";
    /**
     * Labels for the licence tile and code field. initData switches them to the unit-certificate
     * wording when the type is not "00". licenseLabel also appears in the upload tip and the
     * missing-licence toast.
     */
    private String licenseLabel = "营业执照";
    private String codeLabel = "统一社会信用代码";

    @Override
    public void initData() {
        // getExtras() is null-checked first; a missing "orgInfo" key still leaves orgDetails null.
        if (getIntent().getExtras() != null) {
            orgDetails = (OrgDetailsBean) getIntent().getExtras().getSerializable("orgInfo");
        }
        // Labels start with the business-licence wording. A type of "00" keeps it, and any other
        // type on a non-null orgDetails switches both labels.
        if (orgDetails != null) {
            if ("00".equals(orgDetails.orgType)) {
                licenseLabel = "营业执照";
                codeLabel = "统一社会信用代码";
            } else {
                licenseLabel = "单位证件照";
                codeLabel = "单位编码";
            }
        }
        binding.tvOrgTag.setText(licenseLabel);
        binding.tvCodeType.setText(codeLabel);
        fillForm();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {
        presenter = new OrgUpdateInfoPresenter(new OrgUpdateInfoModel(), this);
    }

    /**
     * Builds a chooser whose camera and album buttons close it and forward the same request code
     * to openCamera2 or openGallery4; cancel only closes it.
     */
    private void showPictureDialog(final int type) {
        final View dialog = LayoutInflater.from(this).inflate(R.layout.layout_dialog_picture_selector, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialog).create();
        Button btnCamera = dialog.findViewById(R.id.btn_take_photo);
        Button btnAlbum = dialog.findViewById(R.id.btn_select_photo);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel_dialog);

        btnCamera.setOnClickListener(v -> onTakePhotoClick(alertDialog, type, v));
        btnAlbum.setOnClickListener(v -> onSelectPhotoClick(alertDialog, type, v));
        btnCancel.setOnClickListener(v -> dismissDialogClick(alertDialog, v));
        alertDialog.show();

        // Window attributes are changed after show(): a transparent background, bottom gravity and
        // full width make it sit as a bottom sheet.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            alertDialog.getWindow().setAttributes(wlp);
        }
    }

    @Override
    protected View createContentView() {
        binding = UpdateInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void bindListeners() {
        // Each image tile calls prepareCapture with its own request code (licence 104, proof 103,
        // ID front 105, ID back 106, extra 107). That code later selects the slot in
        // handlePictureResult.
        binding.ivOrgLicense.setOnClickListener(this::onLicenseClick);
        binding.ivProveFile.setOnClickListener(this::onOtherFileClick);
        binding.btnCommit.setOnClickListener(this::onSubmitClick);
        binding.ivLegalFace.setOnClickListener(this::onLegalFaceClick);
        binding.ivLegalBack.setOnClickListener(this::onLegalBackClick);
        binding.imgUnitTips.setOnClickListener(this::onLicenseTipClick);
        binding.imgProveTips.setOnClickListener(this::onChangeCertTipClick);
        binding.imgLegalTips.setOnClickListener(this::onLegalRepTipClick);
        binding.ivOrgAccessory.setOnClickListener(this::onAddImageClick);
        binding.tvClause.setOnClickListener(UpdateOrgInfoActivity::openServicePolicy);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, leave every slot unchanged.
        if (resultCode == RESULT_OK) {
            // 103-107 carry a picked image; other codes clear an image slot
            if (requestCode != 104 && requestCode != 103 && requestCode != 105 && requestCode != 106 && requestCode != 107) {
                clearImageResult(requestCode, data);
            } else {
                handlePictureResult(requestCode, data);
            }
        }
    }

    private void prepareCapture(int requestCode, String filePath) {
        // The soft keyboard is hidden before the permission request leads to the picture dialog
        // for this request code.
        hideKeyboard();
        requestCameraPermission(requestCode);
    }

    //打开相册
    private void openGallery4(int requestCode) {
        // Picks a single gallery image, with no camera tile and no compression.
        // isAndroidQTransform(true) asks for a copied path, which handlePictureResult prefers
        // through getAndroidQToPath. The result returns to onActivityResult under requestCode.
        PictureSelector.create(UpdateOrgInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .loadImageEngine(GlideEngine.getInstance())// Glide加载图片引擎
                .compress(false)
                .glideOverride(155, 155)
                .minimumCompressSize(100)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .isAndroidQTransform(true)
                .forResult(requestCode);
    }

    private void openCamera2(int requestCode) {
        // Captures one camera image with the same Android Q path handling, returning under the
        // given request code.
        PictureSelector.create(UpdateOrgInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())//全部PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .isAndroidQTransform(true)
                .forResult(requestCode);
    }

    private void fillForm() {
        // Prefills the editable fields from orgDetails. The organization code is only displayed
        // and is not among the values submitted to updateInfo.
        binding.titleBar.setTitleText("单位信息变更");
        binding.etOrgName.setText(orgDetails.orgName);
        binding.tvOrgCode.setText(orgDetails.getOrgCode());
        binding.etLegalNumber.setText(orgDetails.getLegalIdNumber());
        binding.tvLegalName.setText(orgDetails.legalRealName);
        // 光标移动到末尾
        binding.tvLegalName.setSelection(binding.tvLegalName.getText().length());
    }

    @Override
    public void showManualReviewPrompt(String message) {
        // Accepting sets manualReview and resends the current form values and the stored
        // uploadResults, with "01" as the last argument. Cancelling clears the flag again.
        new GXAlertDialog.Builder(appContext).setTitle(message)
                .setMessage("您可提交人工审核。人工审核期间，请耐心等待")
                .setPositiveButton("转人工审核", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manualReview = true;
                        presenter.updateInfo(orgDetails.orgId, binding.etOrgName.getText().toString().trim(), binding.tvLegalName.getText().toString().trim(), binding.etLegalNumber.getText()
                                .toString().trim(), uploadResults, "01");
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> resetManualReviewFlag(dialog, which))
                .show();
    }

    @Override
    public void showImageList(List<UploadFileResultBean> list) {
        // Stores the uploaded file results for a possible manual-review resend. It then submits
        // the trimmed name, legal name and ID number with null as the last argument.
        uploadResults = list;
        presenter.updateInfo(orgDetails.orgId, binding.etOrgName.getText().toString().trim(), binding.tvLegalName.getText().toString().trim(),
                binding.etLegalNumber.getText().toString().trim(), list, null);
    }

    /**
     * Below API 23 no runtime request is made and the dialog opens directly. On denial, the hint
     * names the camera when it was refused, else the storage permission.
     */
    public void requestCameraPermission(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequest(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).start(new PermissionCallback() {
                @Override
                public void onGranted() {
                    showPictureDialog(type);
                }

                @Override
                public void onDenied() {
                    PermissionUtils.showDeniedHint(appContext, ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
        } else {
            showPictureDialog(type);
        }
    }

    /**
     * Every call posts a RefreshEvent, including calls from the tip dialogs. It then shows a
     * non-cancelable dialog whose confirm button finishes the activity only when shouldFinish is
     * true.
     */
    private void showConfirmDialog(String message, boolean shouldFinish) {
        EventBus.getDefault().post(new RefreshEvent());
        new GXAlertDialog.Builder(appContext)
                .setTitle(message)
                .setPositiveButton("确定", (dialog, which) -> finishIfNeeded(shouldFinish, dialog, which))
                .setCancelable(false)
                .show();
    }

    private static void openServicePolicy(View v) {
        // Opens the shared web-page route, passing the service-description address and page title
        // as string extras.
        ARouter.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://portal.example/dlapp/announcement/departInfoChangeServicePolicy.html")
                .withString("title", "单位信息变更服务说明")
                .navigation();
    }

    @Override
    public void clearImages() {
        dismissLoadingDialog();
        if ("00".equals(orgType)) {
            if (manualReview) {
                showConfirmDialog("已提交人工审核，请耐心等待", true);
            } else {
                showConfirmDialog("变更成功", true);
            }
        } else {
            showConfirmDialog("提交成功，单位信息变更正在人工审核中，请耐心等待", true);
        }
    }

    private void resetManualReviewFlag(DialogInterface dialog, int which) {
        manualReview = false;
    }

    private void onLicenseClick(View view) {
        prepareCapture(104, licensePath);
    }

    private void onOtherFileClick(View view) {
        prepareCapture(103, otherFilePath);
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    private void onLegalFaceClick(View view) {
        prepareCapture(105, legalFacePath);
    }

    private void onLegalBackClick(View view) {
        prepareCapture(106, legalBackPath);
    }

    private void onLicenseTipClick(View view) {
        // Tip dialogs pass shouldFinish false, so confirming only closes them.
        showConfirmDialog("请上传新的" + licenseLabel, false);
    }

    private void onChangeCertTipClick(View view) {
        showConfirmDialog("请上传变更证明文件，中国大陆企业请上传工商开具的变更证明", false);
    }

    private void onLegalRepTipClick(View view) {
        showConfirmDialog("请上传新的法定代表人证明附件", false);
    }

    private void submitChanges() {
        // The proof path may still be empty here when the organization name was left unchanged.
        showLoadingDialog("正在提交变更...");
        presenter.loadFileIds(licensePath, legalFacePath, legalBackPath, otherFilePath);
    }

    private void onTakePhotoClick(AlertDialog alertDialog, int requestCode, View view) {
        alertDialog.dismiss();
        openCamera2(requestCode);
    }

    private void onSelectPhotoClick(AlertDialog alertDialog, int requestCode, View view) {
        alertDialog.dismiss();
        openGallery4(requestCode);
    }

    private static void dismissDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onAddImageClick(View view) {
        prepareCapture(107, addImagePath);
    }

    private void finishIfNeeded(boolean shouldFinish, DialogInterface dialog, int which) {
        if (shouldFinish) {
            finish();
        }
    }

    private void validateAndSubmit() {
        // Checks run in this order and stop at the first failure with a toast, so each tap reports
        // only one problem.
        if (TextUtils.isEmpty(binding.etLegalNumber.getText())) {
            showToastMessage("证件号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(binding.tvLegalName.getText())) {
            showToastMessage("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(licensePath)) {
            showToastMessage("请上传" + licenseLabel);
            return;
        }
        if (TextUtils.isEmpty(legalFacePath)) {
            showToastMessage("请上传法定代表人身份证正面");
            return;
        }
        if (TextUtils.isEmpty(legalBackPath)) {
            showToastMessage("请上传法定代表人身份证反面");
            return;
        }
        if (TextUtils.isEmpty(binding.etOrgName.getText())) {
            showToastMessage("单位名称不能为空");
            return;
        }
        // A proof file is demanded only when the name in the field differs from
        // orgDetails.orgName.
        if (!StringUtils.isEqual(orgDetails.orgName, EditTextUtils.getText(binding.etOrgName))) {
            if (TextUtils.isEmpty(otherFilePath)) {
                showToastMessage("请上传变更证明文件，中国大陆企业请上传工商开具的变更证明");
                return;
            }
        }
        if (!binding.tvIsRead.isChecked()) {
            showToastMessage("您需要阅读并同意《单位信息变更服务说明》");
            return;
        }
        // Fixes the submission type before upload so clearImages can read it later. Any type other
        // than "01" is submitted as "00".
        if ("01".equals(orgDetails.orgType)) {
            orgType = "01";
        } else {
            orgType = "00";
        }
        submitChanges();
    }

    // Resets an image slot to its placeholder
    private void clearImageResult(int action, Intent data) {
        // Codes 203 to 207 map to the picker codes 103 to 107 plus 100. Each one empties its path
        // and restores the tile's placeholder, and any other code changes nothing.
        switch (action) {
            case 203:
                otherFilePath = "";
                binding.ivProveFile.setImageResource(R.mipmap.pic_other_file);
                break;
            case 204:
                licensePath = "";
                binding.ivOrgLicense.setImageResource(R.mipmap.pic_licence);
                break;
            case 205:
                legalFacePath = "";
                binding.ivLegalFace.setImageResource(R.mipmap.pic_legal_face);
                break;
            case 206:
                legalBackPath = "";
                binding.ivLegalBack.setImageResource(R.mipmap.pic_legal_back);
                break;
            case 207:
                addImagePath = "";
                binding.ivOrgAccessory.setImageResource(R.mipmap.icon_add_img);
                break;
            default:
                break;
        }
    }

    private void handlePictureResult(int requestCode, Intent data) {
        // Only the first selected item is used, and an empty selection leaves the slot as it was.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            String realPath;
            LocalMedia media = selectList.get(0);
            // The Android Q copy path is used when present, otherwise the media's own path.
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                realPath = media.getAndroidQToPath();
            } else {
                realPath = media.getPath();
            }
            switch (requestCode) {
                // Each code stores the path and loads it into its tile, keeping that tile's
                // placeholder image while loading.
                case 104:
                    licensePath = realPath;
                    ImageLoadHelper.loadWithPlaceholder(appContext, realPath, R.mipmap.pic_licence, binding.ivOrgLicense);
                    break;
                case 103:
                    otherFilePath = realPath;
                    ImageLoadHelper.loadWithPlaceholder(appContext, realPath, R.mipmap.pic_other_file, binding.ivProveFile);
                    break;
                case 105:
                    legalFacePath = realPath;
                    ImageLoadHelper.loadWithPlaceholder(appContext, realPath, R.mipmap.pic_legal_face, binding.ivLegalFace);
                    break;
                case 106:
                    legalBackPath = realPath;
                    ImageLoadHelper.loadWithPlaceholder(appContext, realPath, R.mipmap.pic_legal_back, binding.ivLegalBack);
                    break;
                case 107:
                    addImagePath = realPath;
                    ImageLoadHelper.loadWithPlaceholder(appContext, realPath, R.mipmap.icon_add_img, binding.ivOrgAccessory);
                    break;
                default:
                    break;
            }
        }
    }

}
