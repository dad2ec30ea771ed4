/*
 * Activity where a user views or uploads an organization's license image. initPresenter fills
 * orgInfo and businessType from the launch intent, and initData and initView then set the wording
 * and layout from orgInfo.orgType and businessType. A picked image arrives in onActivityResult as
 * picturePath. Submit shows a one-time confirmation and then submitLicense hands the path to the
 * presenter. The callbacks showUploadedFile, showUploadEmpty and showUploadFail receive the
 * results. A failure dialog offers to resend the stored file id for manual review or to discard
 * the picture.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import app.common.AssetJsonLoader;
import app.common.ImageLoader;
import app.common.MediaPreviewNavigator;
import app.common.StringUtils;
import app.org.UploadCallbackView;

import event.LicenseUploadedEvent;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.PictureSelectDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.OrgLicenseModel;
import com.calledex.agency.organization.mvp.presenter.OrgLicensePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.organization.binding.OrgLicenseActivityBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * 经办人：单位实名认证
 * 单位：营业执照上传认证
 */
@Route(path = "/org/OrgLicenseActivity")
public class OrgLicenseActivity extends BaseLoadingActivity<OrgLicensePresenter> implements UploadCallbackView {

    /**
     * Set in createContentView; initView, bindClickListeners and the click handlers all reach
     * views through it, so they depend on createContentView having run.
     */
    OrgLicenseActivityBinding binding;
    /**
     * Filled by ARouter.inject in initPresenter from the "orgInfo" extra, and replaced by the
     * result for request 103 or by onNewIntent; initData reads orgInfo.orgCode directly, so a null
     * value throws NullPointerException there.
     */
    @Autowired
    OrgDetailsBean orgInfo;
    /**
     * 1 puts initView into view-only mode; only 2 lets a tap on the photo open the picture
     * selector, while other values show the edit layout with an inert photo.
     */
    @Autowired
    int businessType;
    /**
     * Stored by showUploadedFile; submitForReview reads its file id for the manual-review request.
     */
    UploadFileResultBean uploadResult;
    /**
     * Overwritten in initData and shown in the toast that asks for a picture when none is chosen.
     */
    String licenseTypeName = "营业执照";

    @Override
    public void initData() {
        Log.e(getClass().getSimpleName(), orgInfo.orgCode);
        // orgType "00" selects business-license wording; any other value selects the
        // unit-certificate wording.
        if (StringUtils.isEqual("00", orgInfo.orgType)) {
            licenseTypeName = "营业执照";
        } else {
            licenseTypeName = "单位证件照";
        }
    }

    @Override
    public void initView() {

        showLoading2();
        binding.tvInfo.setText(R.string.org_aut_des);
        tempToken = AssetJsonLoader.load(appContext);
        // View-only mode loads the stored license from businessLicenseDownUrl with a placeholder,
        // hides submit, progress and tips, and leaves only the enlarge button for previewing.
        if (businessType == 1) {
            ImageLoader.displayImageWithPlaceholder(orgInfo.businessLicenseDownUrl, binding.photoBusiness, R.mipmap.org_icon_org_phote);
            binding.submitButton.setVisibility(View.GONE);
            binding.imgProgress.setVisibility(View.GONE);
            binding.rlTips.setVisibility(View.GONE);
            binding.enlargeButton.setVisibility(View.VISIBLE);//查看
        } else {
            // Edit mode adds the title-bar edit action, restyles the title bar and chooses the
            // placeholder, flow image and caption by orgType, with "00" meaning business.
            addEditAction();
            binding.imgProgress.setVisibility(View.VISIBLE);
            binding.rlTips.setVisibility(View.VISIBLE);
            getTitleBar().setBgColor(R.drawable.org_bg_regist_org_title);
            getTitleBar().applyStyle();
            binding.photoBusiness.setImageResource("00".equals(orgInfo.orgType) ? R.mipmap.icon_org_phote : R.mipmap.icon_org_phote_gov);
            binding.ivOrgFlow.setImageResource("00".equals(orgInfo.orgType) ? R.mipmap.icon_org_flow_business : R.mipmap.icon_org_flow_business_gov);
            binding.textBusiness.setText("00".equals(orgInfo.orgType) ? "拍摄/上传您的营业执照" : "拍摄/上传您的单位证件照");
        }

        // Runs in both modes, after any title-bar changes made above.
        getTitleBar().refresh();
    }

    /**
     * Puts a white-tinted edit icon on the right of the title bar. After confirmation it opens
     * ModifyOrgInfoActivity with the current orgInfo under request code 103, so onActivityResult
     * can take back the edited bean.
     */
    private void addEditAction() {
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.mipmap.bianji);
        ImageViewCompat.setImageTintList(iv, AppCompatResources.getColorStateList(appContext, com.calledex.agency.common.R.color.white));
        getTitleBar().setRightView(iv);

        iv.setOnClickListener(v -> {
            new GXAlertDialog.Builder(OrgLicenseActivity.this)
                    .setTitle("确认修改单位信息？")
                    .setPositiveButton("马上修改",
                            (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orgInfo", orgInfo);
                                ARouter.getInstance().build("/org/ModifyOrgInfoActivity")
                                        .with(bundle).navigation(OrgLicenseActivity.this, 103);
                            })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        });
    }

    @Override
    public void showUploadedFile(UploadFileResultBean resultBean) {
        this.uploadResult = resultBean;
        presenter.submitOcrInfo(orgInfo.orgId, resultBean.getFileId(), null);
    }

    @Override
    public void showUploadEmpty() {
        dismissLoadingDialog();
        showSuccessDialog();
        EventBus.getDefault().post(new LicenseUploadedEvent());
    }

    @Override
    public void showUploadFail(String msg) {
        dismissLoadingDialog();
        showAuthFailDialog(msg);
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new OrgLicensePresenter(new OrgLicenseModel(), this);
    }

    @Override
    public void bindClickListeners() {
        binding.photoBusiness.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.tipsImage.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.enlargeButton.setOnClickListener(this);
    }

    /**
     * Holds the latest picker result; only its first entry is used.
     */
    private List<LocalMedia> selectedMedia;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous picture and orgInfo stay as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker results: the first item's AndroidQToPath is preferred when non-empty,
                // else its plain path. An empty selection leaves picturePath unchanged.
                case 1001:
                case 1002:
                    //图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.size() > 0) {
                        if (!TextUtils.isEmpty(selectedMedia.get(0).getAndroidQToPath())) {
                            picturePath = selectedMedia.get(0).getAndroidQToPath();
                        } else {
                            picturePath = selectedMedia.get(0).getPath();
                        }
                        ImageLoader.displayImageWithPlaceholder(picturePath,
                                binding.photoBusiness,
                                "00".equals(orgInfo.orgType) ? R.mipmap.icon_org_phote : R.mipmap.icon_org_phote_gov);
                    }
                    break;
                // Result of the edit screen opened in addEditAction; if the returned intent
                // carries no "orgInfo" extra, orgInfo becomes null.
                case 103:
                    orgInfo = (OrgDetailsBean) data.getSerializableExtra("orgInfo");
                    break;
            }
        }
    }

    /**
     * An empty string means no picture is chosen: submit refuses, previewLicense falls back to the
     * downloaded URL, and resetLicenseImage restores this state.
     */
    private String picturePath = "";
    private int maxAuthFailures = 3;
    private int authFailCount = 0;
    private boolean licenseUploaded;
    private String tempToken;
    /**
     * Cleared when the mismatch dialog is confirmed, so every later submit skips that dialog and
     * uploads at once.
     */
    private boolean autoReviewEnabled = true; // 是否允许自动审核提交

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photoBusiness) {
            // Picking a picture is allowed only when businessType is 2.
            if (businessType != 2) {
                return;
            }

            // Below Android 6.0 permissions are granted at install time, so the selector opens
            // without a runtime request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openPictureSelector(101);
                return;
            }

            // Asks for camera and storage at runtime. On denial the hint names the camera when it
            // was refused, else the storage permission.
            new PermissionRequest(this)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .start(new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            openPictureSelector(101);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.showDeniedHint(OrgLicenseActivity.this, ContextCompat.checkSelfPermission(OrgLicenseActivity.this, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED
                                    ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    });

        } else if (id == R.id.submit) {
            // For example, with licenseTypeName "营业执照" the toast asks the user to choose the
            // business license to upload.
            if (TextUtils.isEmpty(picturePath)) {
                showToastMessage("请选择上传的" + licenseTypeName);
                return;
            }
            // The first submit goes through showMismatchDialog; after it is confirmed, submits
            // call submitLicense directly.
            if (autoReviewEnabled) {
                showMismatchDialog();
            } else {

                submitLicense();
            }

        } else if (id == R.id.tips) {
            showBusinessTips();

        } else if (id == R.id.delete) {
            resetLicenseImage();

        } else if (id == R.id.enlarge) {
            previewLicense();

        }
    }

    /**
     * Shows a PictureSelectDialog for this activity, with false as its second argument.
     */
    public void openPictureSelector(int requestCode) {
        new PictureSelectDialog(this, false).show();
    }

    /**
     * Hides the delete and enlarge buttons, empties picturePath so submit asks for a picture
     * again, and restores the orgType placeholder. It is called from the delete button and from
     * cancelling the failure dialog.
     */
    private void resetLicenseImage() {
        binding.deleteButton.setVisibility(View.GONE);
        binding.enlargeButton.setVisibility(View.GONE);
        picturePath = "";
        binding.photoBusiness.setImageResource("00".equals(orgInfo.orgType) ? R.mipmap.icon_org_phote : R.mipmap.icon_org_phote_gov);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // orgInfo is replaced only when the new intent has extras, and is read here as a
        // Parcelable.
        if (intent.getExtras() != null) {
            orgInfo = intent.getExtras().getParcelable("orgInfo");
        }
    }

    @Override
    protected View createContentView() {
        binding = OrgLicenseActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "单位认证";
    }


    /**
     * Previews the locally picked picture first, then the downloaded license URL; with neither it
     * returns without opening anything.
     */
    private void previewLicense() {
        LocalMedia localMedia = new LocalMedia();
        if (!TextUtils.isEmpty(picturePath)) {
            localMedia.setCompressPath(picturePath);
        } else if (orgInfo != null && !TextUtils.isEmpty(orgInfo.businessLicenseDownUrl)) {
            localMedia.setCompressPath(orgInfo.businessLicenseDownUrl);
        } else {
            return;
        }
        MediaPreviewNavigator.getInstance().previewMedia(OrgLicenseActivity.this, localMedia, 0);
    }

    /**
     * Asks the user to check that the entered details match the certificate and mentions manual
     * review after three failures. Confirming turns autoReviewEnabled off and uploads; cancelling
     * leaves the flag set, so the next submit shows this dialog again.
     */
    private void showMismatchDialog() {
        new GXAlertDialog.Builder(OrgLicenseActivity.this)
                .setTitle("请仔细核对录入信息与证件信息是否一致")
                .setMessage("认证失败超过3次，您可提交人工审核。人工审核期间，请耐心等待")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        autoReviewEnabled = false; // 首次点击确定后禁用自动审核
                        submitLicense();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * It cannot be cancelled, so the activity finishes only through the confirm button.
     */
    private void showSuccessDialog() {
        new GXAlertDialog.Builder(OrgLicenseActivity.this)
                .setTitle("操作成功!")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(false)
                .show();

    }

    /**
     * Sends the stored file id again with "01"; it reads uploadResult, so it depends on
     * showUploadedFile having stored one.
     */
    private void submitForReview(DialogInterface dialog, int which) {
        dialog.dismiss();
        licenseUploaded = true;
        presenter.submitOcrInfo(orgInfo.orgId, uploadResult.getFileId(), "01");
    }

    /**
     * Discards the chosen picture, so the user must pick another before submitting again.
     */
    private void onCancelUpload(DialogInterface dialog, int which) {
        dialog.dismiss();
        licenseUploaded = false;
        resetLicenseImage();
    }

    /**
     * Not cancellable, so the user must pick manual review or cancel.
     */
    public void showAuthFailDialog(String content) {

        new GXAlertDialog.Builder(OrgLicenseActivity.this)
                .setTitle("认证无法通过")
                .setMessage(content)
                .setPositiveButton("转人工审核", (dialog, which) -> submitForReview(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onCancelUpload(dialog, which))
                .setCancelable(false)
                .show();


    }

    private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showBusinessTips() {
        // Chooses the tip text by orgType, with "00" meaning business; the only button closes the
        // dialog.
        int titleId = "00".equals(orgInfo.orgType) ? R.string.org_business_tips : R.string.business_tips_other;
        new GXAlertDialog.Builder(OrgLicenseActivity.this)
                .setTitle(titleId)
                .setPositiveButton("确定", this::dismissDialog)
                .show();
    }

    /**
     * The loading indicator shown here is closed in showUploadEmpty or showUploadFail.
     */
    private void submitLicense() {
        showDefaultLoading();
        // Uploads the local file at picturePath, which the submit branch of onClick has checked is
        // non-empty.
        presenter.uploadLicense(picturePath);
    }

}
