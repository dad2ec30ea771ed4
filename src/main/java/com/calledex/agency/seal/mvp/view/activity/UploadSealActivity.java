/*
 * A screen for capturing or picking a seal image, cropping and processing it, and submitting it as
 * an organisation seal (orgId set) or a personal seal (orgId empty). initData loads the matching
 * seal types into the spinner, and the chosen SealTypeEnumBean then drives the camera mode, the
 * crop ratio, the scan and the recognition request. Camera or picker results go through
 * cropSealImage and UCrop. The crop result is handed to presenter.startScan, and showScanResult
 * stores the processed path that apply uploads. The upload result feeds recognizeSeal; accepting
 * the detail dialog calls saveSeal or makeSeal, and the success dialogs post SealUpdateEvent and
 * finish.
 */
package com.calledex.agency.seal.mvp.view.activity;

import app.common.SystemInfoUtils;
import app.common.ImageLoadHelper;
import app.common.SpUtils;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealTypeEnumBean;
import com.calledex.agency.seal.mvp.model.MakeSealModel;
import com.calledex.agency.seal.mvp.presenter.MakeSealPresenter;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import app.common.ImageFileUtil;

import app.seal.binding.UploadBinding;

import event.SealUpdateEvent;

import seal.view.SealTypeView;

import spinner.SpinnerTextFormatter;
import spinner.OnSpinnerItemSelectedListener;

import router.RouterManager;

import permission.PermissionUtils;

@Route(path = "/seal/UploadSealActivity")
public class UploadSealActivity extends BaseLoadingActivity<MakeSealPresenter> implements SealTypeView {
    /**
     * An empty orgId selects personal mode: personal seal types, saveSeal instead of makeSeal, no
     * first-run demo page and a hidden example button.
     */
    @Autowired
    String orgId;

    /**
     * An empty path means no processed image yet, and apply refuses to submit. It is filled by
     * showScanResult.
     */
    private String sealImagePath = "";
    /**
     * Filled by showSealTypes; spinner positions index directly into this list.
     */
    private List<SealTypeEnumBean> sealTypes;
    /**
     * Null until a type is committed. onClick refuses the camera and apply buttons while it is
     * null, because cropSealImage, openSealCamera, the crop result and showUploadResult all read
     * it.
     */
    private SealTypeEnumBean selectedSealType;
    /**
     * Result of OpenCV initialisation in initView, passed to each startScan call.
     */
    private boolean openCvReady = false;
    /**
     * False until the first spinner callback, so that callback always proceeds even when the
     * position equals oldPosition; after that, reselecting the same item is ignored.
     */
    private boolean spinnerUserSelected = false;
    private UploadBinding binding;
    private String requestId;

    /**
     * Opens the demo web page with a bottom-in transition and then stores the "sp_upload_seal"
     * flag, which makes initView skip the page on later visits.
     */
    private void showSealDemoPage() {
        RouterManager.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://portal.example/dlapp/announcement/sealdemo.html")
                .withString("title", "印章扫描示例")
                .navigation();
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.fake_anim);
        // 显示过了就不再弹了
        SpUtils.putBoolean(appContext, "sp_upload_seal", true);
    }

    @Override
    protected View createContentView() {
        binding = UploadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "扫描印章";
    }

    /**
     * Wraps the source file in a FileProvider content Uri and sends UCrop output to a new
     * timestamped JPEG in the image directory. Type "11" is cropped at 5:2 and every other type at
     * 1:1. An empty source path only shows a toast.
     */
    private void cropSealImage(String filePath, int requestCode) {
        if (!TextUtils.isEmpty(filePath)) {
            // Needs a FileProvider registered under the authority "<package>.provider"; otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri sealImageUri = FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".provider", new File(filePath));
            // This local variable shadows the field; the field is set only by showScanResult,
            // after the scan step.
            String sealImagePath = ImageFileUtil.getImageDir(appContext) + File.separator + System.currentTimeMillis() + ".jpg";
            Uri sealImageOutputUri = Uri.fromFile(new File(sealImagePath));
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);
            options.setRotateEnabled(false);
            options.setDragFrameEnabled(true);
            options.setToolbarTitle("双指缩放图片可调整图片裁剪范围");
            int aspectX = 1, aspectY = 1;
            if ("11".equals(selectedSealType.getSealType())) {
                aspectY = 2;
                aspectX = 5;
            }
            UCrop uCrop = UCrop.of(sealImageUri, sealImageOutputUri)
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(500, (int) (500.f * aspectY / aspectX))
                    .withOptions(options);
            // The cropped result comes back in onActivityResult with request code UCrop.REQUEST_CROP.
            uCrop.start(UploadSealActivity.this);
        } else {
            showToastMessage("获取印章图片失败，请重试");
        }
    }

    @Override
    public void showSealTypeDetail(String title, String fileId) {
        new GXAlertDialog.Builder(appContext)
                .setTitle(title)
                .setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSealCamera();
                    }
                })
                .setNegativeButton("知悉并上传", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showOcrResult(fileId);
                    }
                })
                .show();
    }

    /**
     * 103 is the picture selector, 19 is SealCameraActivity and UCrop.REQUEST_CROP the crop. Anything
     * other than RESULT_OK or a crop error is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 103) {
                //多媒体选择成功的返回
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() > 0) {
                    LocalMedia media = list.get(0);
                    String realPath = "";
                    // 适配android 10
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        realPath = media.getAndroidQToPath();
                    } else {
                        realPath = media.getPath();
                    }
                    // 裁剪图片
                    cropSealImage(realPath, 203);
                }
            } else if (requestCode == 19) {
                // The camera returns the captured file path in the "result" extra; a null Intent
                // is ignored.
                if (data != null) {
                    String filePath = data.getStringExtra("result");
                    cropSealImage(filePath, 204);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                try {
                    // A null output Uri or a failed bitmap load lands in the catch block and gives
                    // the same crop-failure toast.
                    Uri imageUri = UCrop.getOutput(data);
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    if (bm != null) {
                        // The processed image comes back through showScanResult as a file path.
                        presenter.startScan(bm, openCvReady, selectedSealType.getSealType(), 300);
                    } else {
                        showToastMessage("图片剪裁失败");
                    }
                } catch (Exception e) {
                    showToastMessage("图片剪裁失败");
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showToastMessage("图片剪裁失败");
        }
    }

    @Override
    public void showScanResult(String path) {
        // An empty path leaves any previous sealImagePath and preview untouched.
        if (!TextUtils.isEmpty(path)) {
            sealImagePath = path;
            ImageLoadHelper.loadImage(appContext, path, binding.ivSealPreview);
        } else {
            showToastMessage("图片剪裁失败");
        }
    }

    @Override
    public void initView() {
        // initDebug reports whether the OpenCV native library loaded; the flag is passed to the
        // scan instead of stopping the screen.
        openCvReady = org.opencv.android.OpenCVLoader.initDebug();
        showLoading2();
        // 显示过了就不再弹了
        if (!SpUtils.getBoolean(appContext, "sp_upload_seal") && !TextUtils.isEmpty(orgId)) {
            // The demo opens 300 ms after the view is posted, and only for organisations that have
            // not seen it yet.
            binding.animationHintView.postDelayed(() -> showSealDemoPage(), 300);
        }
        if (TextUtils.isEmpty(orgId)) {
            //个人隐藏
            binding.btnSealExample.setVisibility(View.GONE);
        }
    }

    /**
     * Reshapes the preview for the chosen type. Type "11" widens it by 1.2 and sets height to 3/7
     * of the width: 300 px becomes 360x154. Other types undo the widening when the preview is not
     * square (360x154 becomes 300x300) and then make it square. Expects fixed pixel sizes in the
     * layout.
     */
    private void adjustPreviewRatio(String sealType) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSealPreview.getLayoutParams();
        if ("11".equals(sealType)) {
            layoutParams.width *= 1.2;
            layoutParams.height = (int) (layoutParams.width * 3 / 7.0f);
        } else {
            if (layoutParams.height != layoutParams.width) {
                layoutParams.width /= 1.2;
            }
            layoutParams.height = layoutParams.width;
        }
        binding.ivSealPreview.setLayoutParams(layoutParams);
    }

    private void openSealCamera() {
        Intent intent = new Intent(appContext, SealCameraActivity.class);
        // "bundle_type" is true only for type "11"; the result arrives in onActivityResult with
        // request code 19.
        intent.putExtra("bundle_type", ("11".equals(selectedSealType.getSealType())));
        startActivityForResult(intent, 19);
    }

    private void setupSealTypeSpinner() {
        // 印章类型
        SpinnerTextFormatter<SealTypeEnumBean> spinnerTextFormatter = new SpinnerTextFormatter<SealTypeEnumBean>() {

            @Override
            public Spannable format(SealTypeEnumBean item) {
                return new SpannableString(item.getSealName());
            }
        };
        binding.sealTypeSpinner.setSpinnerTextFormatter(spinnerTextFormatter);
        binding.sealTypeSpinner.setSelectedTextFormatter(spinnerTextFormatter);
        binding.sealTypeSpinner.setItems(sealTypes);
    }

    /**
     * Shown each time showTab commits a type.
     */
    private void showLegalSealNotice() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("在制作法定代表人章之前，请注意阅读以下注意事项：\n");
        stringBuilder.append("\n");
        stringBuilder.append(getString(R.string.seal_legal_seal_hint));
        new GXAlertDialog.Builder(appContext)
                .setMessage(stringBuilder.toString())
                .setPositiveButton("确定", null)
                .show();
    }

    private void finishAfterSuccess() {
        EventBus.getDefault().post(new SealUpdateEvent());
        finish();
    }

    /**
     * The loading dialog opened here is dismissed by showSaveSuccess or showEmptyView. A fresh
     * requestId is drawn on every submit.
     */
    private void submitSealImage() {
        showLoadingDialog("正在上传");
        requestId = SystemInfoUtils.getUniqueId();
        presenter.uploadFile(sealImagePath);
    }

    @Override
    public void initData() {
        // Organisations and individuals load different type lists; both lead to showSealTypes.
        if (!TextUtils.isEmpty(orgId)) {
            presenter.loadOrgSealTypes();
        } else {
            presenter.loadScanPersonSealTypes();
        }

        // The hint text and its key are chosen by the same orgId test, so they always belong
        // together.
        String hintKey = TextUtils.isEmpty(orgId) ? "hint_user_upload_sign" : "hint_org_upload_seal";
        int hintResId = R.string.seal_hint_user_upload_sign;
        if (!TextUtils.isEmpty(orgId)) {
            hintResId = R.string.seal_hint_org_upload_seal;
        }
        binding.animationHintView.showHint(getString(hintResId), hintKey);
    }

    @Override
    public void showSaveSuccess() {
        dismissLoadingDialog();
        new GXAlertDialog.Builder(appContext)
                .setTitle("制作成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new SealUpdateEvent());
                        finish();
                    }
                }).show();
    }

    @Override
    public void showToast(String message) {
        new GXAlertDialog.Builder(appContext)
                .setTitle(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void showUploadResult(UploadFileResultBean responseBean) {
        // orgId goes along unchanged, so it is empty for personal uploads.
        presenter.recognizeSeal(selectedSealType.getSealType(), responseBean.getFileId(), orgId);
    }

    @Override
    public void showEmptyView() {
        dismissLoadingDialog();
        new GXAlertDialog.Builder(appContext)
                .setTitle("制作成功")
                .setMessage("可在\"我的单位-单位印章管理\"进行印章更新、作废、收回授权等操作")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishAfterSuccess();
                    }
                })
                .show();
    }

    @Override
    public void showSealTypes(List<SealTypeEnumBean> sealTypeEnumBeans) {
        sealTypes = sealTypeEnumBeans;
        setupSealTypeSpinner();
    }

    @Override
    public void showTab(int selection) {
        binding.sealTypeSpinner.setSelectedIndex(selection);
        selectedSealType = sealTypes.get(selection);
        sealImagePath = "";
        binding.ivSealPreview.setImageDrawable(null);
        showLegalSealNotice();
    }

    @Override
    public void showMemberPowers(String message, int tab) {
        new GXAlertDialog.Builder(appContext)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void initPresenter() {
        // Fills orgId from the launch extras; initView and initData branch on orgId, so it must be
        // set before they run.
        RouterManager.getInstance().inject(this);
        presenter = new MakeSealPresenter(new MakeSealModel(), this);
    }

    @Override
    public void showOcrResult(String fileId) {
        // An empty orgId saves a personal seal, and a set orgId makes an organisation seal; both
        // pass the type and the same "02" code.
        if (TextUtils.isEmpty(orgId)) {
            presenter.saveSeal(fileId, selectedSealType.getSealType(), "02");
        } else {
            presenter.makeSeal(orgId, fileId, selectedSealType.getSealType(), "02");
        }
    }

    @Override
    public void initListener() {
        binding.sealTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, int position, int oldPosition) {
                if (spinnerUserSelected) {
                    // 重复选择
                    if (position == oldPosition) return;
                }
                spinnerUserSelected = true;
                SealTypeEnumBean sealTypeEnumBean = sealTypes.get(position);
                // The preview is reshaped before the "24" check, so it changes even while that
                // selection is still pending.
                adjustPreviewRatio(sealTypeEnumBean.getSealType());
                // Type "24" first goes through checkSealPower with the clicked position, and
                // selectedSealType stays as it was until showTab.
                if ("24".equals(sealTypeEnumBean.getSealType())) {
                    showDefaultLoading();
                    presenter.checkSealPower(orgId, position);
                } else {
                    // Any other type is committed at once, and the previous image is discarded
                    // because it was cropped and scanned for the old type.
                    sealImagePath = "";
                    binding.ivSealPreview.setImageDrawable(null);
                    selectedSealType = sealTypes.get(position);
                    binding.sealTypeSpinner.setSelectedIndex(position);
                }
            }
        });
        binding.applyText.setOnClickListener(this);
        binding.btnSelectSeal.setOnClickListener(this);
        binding.btnSealExample.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The example page needs no seal type, so it is handled before the type check.
        if (id == R.id.btn_seal_example) {
            RouterManager.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/sealdemo.html")
                    .withString("title", "印章扫描示例")
                    .navigation();
            return;
        }
        if (selectedSealType == null) {
            showToastMessage("请选择印章类型");
            return;
        }
        if (id == R.id.btn_select_seal) {
            // 动态请求权限
            PermissionUtils.request(new PermissionUtils.Callback() {
                @Override
                public void onResult(boolean hasPermission) {
                    if (hasPermission) {
                        openSealCamera();
                    } else {
                        PermissionUtils.showDeniedHint(appContext, Manifest.permission.CAMERA);
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else if (id == R.id.apply) {
            // apply needs a processed image from showScanResult; changing the type resets the path
            // to empty.
            if (TextUtils.isEmpty(sealImagePath)) {
                showToastMessage("请扫描印章图片");
                return;
            }
            submitSealImage();
        }
    }

}
