/*
 * Screen for registering a unit located outside mainland China: the user enters unit name, unit
 * code, legal-representative name and ID number, picks an area, attaches proof images, then
 * confirms and submits. Submission runs in two stages: uploadAttachments sends the images through
 * the presenter, showAreaFiles receives the file ids in upload order and calls
 * submitInternationalRegister, and showAreaRefresh reports success and routes to the main screen.
 * onClick sets orgType and uploadAttachments sets certificateType, and showAreaFiles reads both to
 * map result indexes to arguments, so neither may change between upload and result. The area list
 * is fetched on the first picker open and cached in areaList.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.ImageLoadHelper;
import app.common.MediaPreviewNavigator;
import app.common.StringUtils;
import app.common.SystemInfoUtils;
import app.config.AppConfig;
import app.org.AreaListView;
import app.organization.binding.RegistrationInternationalBinding;
import router.RouterManager;
import app.view.ViewOptionsBuilder;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import permission.PermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.dialog.CheckInputDialog;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.PictureSelectDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.mvp.model.RegistrationInternationalUnitsModel;
import com.calledex.agency.organization.mvp.presenter.RegistrationInternationalUnitsPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

@Route(path = "/org/RegistrationInternationalUnitsActivity")
public class RegistrationInternationalUnitsActivity extends BaseLoadingActivity<RegistrationInternationalUnitsPresenter> implements AreaListView {

    /**
     * Last result list from the picture picker; only its first entry is used.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * One image per attachment slot; a slot counts as empty when it is null or its compress path
     * is empty.
     */
    private LocalMedia unitCertificateImage, legalRepCertificateImage, entrustLetterImage;
    private String requestId;
    /**
     * Attachment view that opened the picture dialog; onActivityResult reads its id to decide
     * which slot receives the picked image, so it must be set before the picker returns.
     */
    private ImageView currentImageView;
    /**
     * Built on the first tap of an empty slot and reused afterwards.
     */
    private PictureSelectDialog pictureSelectDialog;
    /**
     * Null until showAreaOptions stores the presenter's result; showAreaPicker treats null as
     * "fetch first".
     */
    private List<AreaListBean> areaList;
    /**
     * Code of the picked area; onClick refuses to register while it is empty.
     */
    private String areaCode;
    @Autowired
    String title;
    @Autowired
    IUserService userService;
    /**
     * 证书类型    01：仅单位信息证明附件   含单位信息证明附件   02：含法定代表人信息证明附件   03：含授权委托书通知书   04：含法定代表人信息证明附件、授权委托书通知书
     */
    private String certificateType = "01";
    /**
     * 经办人类型  00：自办  01：代办
     */
    private String orgType = "01";
    /**
     * Assigned in createContentView; every view access in this class goes through it.
     */
    RegistrationInternationalBinding binding;

    /**
     * 去除空格、半角/全角括号和下划线。
     */
    private String stripSymbols(String s) {
        // Null and empty input both give "", so callers get a non-null result.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Each replaceAll takes the pattern as a regex, hence the escaped half-width brackets;
        // e.g. "Foo (HK)_Ltd" becomes "FooHKLtd".
        return s.replaceAll(" ", "")
                .replaceAll("\\(", "")
                .replaceAll("\\)", "")
                .replaceAll("（", "")
                .replaceAll("）", "")
                .replaceAll("_", "");
    }

    /**
     * 去除符号后的内容满足 isAsciiOnly 时统一为半角括号，否则统一为全角括号。
     */
    public String normalizeParentheses(String text) {
        // Brackets and spaces are stripped before the check so the brackets themselves do not
        // decide it; e.g. "Acme（HK）" strips to "AcmeHK", and if isAsciiOnly accepts that, the
        // result is "Acme(HK)".
        if (StringUtils.isAsciiOnly(stripSymbols(text))) {
            return text.replaceAll("（", "(").replaceAll("）", ")");
        } else {
            return text.replaceAll("\\(", "（").replaceAll("\\)", "）");
        }
    }


    @Override
    public void initData() {
        requestId = SystemInfoUtils.getDeviceId();
    }

    @Override
    public void initView() {
        showLoading2();
        getTitleBar().setTitleText(title);
    }

    @Override
    public void initPresenter() {
        // Fills title and userService from the route; the register branch of onClick reads
        // userService, so this must run before any click.
        RouterManager.getInstance().inject(this);
        presenter = new RegistrationInternationalUnitsPresenter(new RegistrationInternationalUnitsModel(), this);
    }

    @Override
    public void initListener() {
        // All six views share this activity's onClick, which dispatches on the view id.
        binding.entrustText.setOnClickListener(this);
        binding.registerText.setOnClickListener(this);
        binding.areaText.setOnClickListener(this);
        binding.unitAdjunctImage.setOnClickListener(this);
        binding.adjunctImage.setOnClickListener(this);
        binding.addEntrustImage.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so every slot keeps whatever image it had.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 2001 to 2003 return from the previews started in onClick; a RESULT_OK
                // there clears the matching slot and restores the add-image placeholder.
                case 2001:
                    unitCertificateImage = null;
                    ImageLoadHelper.loadWithPlaceholder(appContext, "", R.mipmap.icon_add_img, binding.unitAdjunctImage);
                    break;
                case 2002:
                    legalRepCertificateImage = null;
                    ImageLoadHelper.loadWithPlaceholder(appContext, "", R.mipmap.icon_add_img, binding.adjunctImage);
                    break;
                case 2003:
                    entrustLetterImage = null;
                    ImageLoadHelper.loadWithPlaceholder(appContext, "", R.mipmap.icon_add_img, binding.addEntrustImage);
                    break;
                case 1001:
                // Both picker request codes are handled alike; only the first selected item is
                // used.
                case 1002:
                    // 图片选择
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    LocalMedia imgFile = selectedMedia.get(0);
                    // On Android Q the picker's Q path becomes the compress path, elsewhere the
                    // original path; later code reads only getCompressPath.
                    if (AppConfig.isAndroidQ) {
                        imgFile.setCompressPath(imgFile.getAndroidQToPath());
                    } else {
                        imgFile.setCompressPath(imgFile.getPath());
                    }
                    if (selectedMedia.size() > 0) {
                        //单位证明
                        int viewId = currentImageView.getId();
                        if (viewId == R.id.img_unit_adjunct) {
                            unitCertificateImage = imgFile;
                        } else if (viewId == R.id.img_adjunct) {
                            //法人身份证明
                            legalRepCertificateImage = imgFile;
                        } else if (viewId == R.id.img_addEntrust) {
                            //授权委托书通知书
                            entrustLetterImage = imgFile;
                        }
                        // The annex icon is the placeholder while the picked image loads.
                        ImageLoadHelper.loadWithPlaceholder(appContext, imgFile.getCompressPath(), R.mipmap.org_icon_annex, currentImageView);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callback for requestStoragePermission: on grant it opens the PDF preview route with a PDF to
     * preview and a DOC to share for the authorization-letter template, otherwise it shows the
     * denial hint.
     */
    private void onStoragePermissionResult(boolean granted) {
        if (granted) {
            RouterManager.getInstance().build("/org/PreviewSharePdfActivity")
                    .withString("previewUrl", "https://files.example/dlapp/announcement/letterOfAuthorization" + ".pdf")
                    .withString("shareUrl", "https://files.example/dlapp/announcement/letterauthfile.doc")
                    .withString("title", "法定代表人授权委托书")
                    .navigation();
        } else {
            PermissionUtils.showDeniedHint(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void requestStoragePermission() {
        PermissionUtils.request(granted -> RegistrationInternationalUnitsActivity.this.onStoragePermissionResult(granted), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showAreaPicker() {
        // The first call only fetches; the presenter then calls showAreaOptions, which caches the
        // list and calls back here to take the else branch.
        if (areaList == null) {
            //显示选择器前先加载数据
            presenter.loadOutChinaArea();
        } else {
            OptionsPickerView pvOptions = new ViewOptionsBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first picker column is used, and options1 indexes areaList directly
                    // for both the shown name and the stored code.
                    binding.areaText.setText(areaList.get(options1).getName());
                    areaCode = areaList.get(options1).getCode();
                }
            }).setDividerColor(0xFF000000).setTextColorCenter(0xFF000000).setContentTextSize(20).setOutSideColor(Color.parseColor("#1a000000")).setDecorView(super.binding.getRootView()).build();
            pvOptions.setPicker(areaList);
            // Dismissing the picker also clears focus from the unit name field.
            pvOptions.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    binding.unitNameEdit.clearFocus();
                }
            });
            pvOptions.show();
        }
    }

    /**
     * 上传附件
     */
    private void uploadAttachments() {
        // The dialog stays up across the upload and is replaced by the submit message in
        // showAreaFiles.
        showLoadingDialog("正在上传文件");
        // For "00" the optional images decide certificateType and how many files go up; the unit
        // certificate is first in each case, so result index 0 is its file id. Example: a
        // legal-rep image but no letter gives type "02" and uploads unit, then legal-rep.
        if ("00".equals(orgType)) {
            // Same emptiness test that onClick applies to each slot.
            boolean hasCertificate = legalRepCertificateImage != null && !StringUtils.isEmpty(legalRepCertificateImage.getCompressPath());
            boolean hasLetter = entrustLetterImage != null && !StringUtils.isEmpty(entrustLetterImage.getCompressPath());
            if (hasCertificate && hasLetter) {
                certificateType = "04";
                presenter.uploadFiles(unitCertificateImage.getCompressPath(), legalRepCertificateImage.getCompressPath(), entrustLetterImage.getCompressPath());
            } else if (hasCertificate) {
                certificateType = "02";
                presenter.uploadFiles(unitCertificateImage.getCompressPath(), legalRepCertificateImage.getCompressPath());
            } else if (hasLetter) {
                certificateType = "03";
                presenter.uploadFiles(unitCertificateImage.getCompressPath(), entrustLetterImage.getCompressPath());
            } else {
                certificateType = "01";
                presenter.uploadFiles(unitCertificateImage.getCompressPath());
            }
        } else {
            // onClick has already required all three images for "01"; the order here is letter,
            // unit, legal-rep, which showAreaFiles maps by index.
            presenter.uploadFiles(entrustLetterImage.getCompressPath(), unitCertificateImage.getCompressPath(), legalRepCertificateImage.getCompressPath());
        }
    }

    @Override
    public void showAreaRefresh() {
        // Shown once registration succeeds; confirming routes to the main screen.
        new GXAlertDialog.Builder(appContext)
                .setTitle("提交成功，单位信息正在人工审核中，请耐心等待！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RouterManager.getInstance().build("/main/MainActivity").navigation();
                    }
                }).show();
    }

    @Override
    public void showAreaFiles(List<UploadFileResultBean> fileResultBeen) {
        // Results arrive in the order uploadAttachments sent the files.
        showLoadingDialog("正在提交注册信息");
        // The unit name is normalized only for submission; the confirm dialog showed the raw text.
        String content = normalizeParentheses(EditTextUtils.getText(binding.unitNameEdit));
        if ("00".equals(orgType)) {
            String legalRepId = null, entrustId = null;
            // Indexes follow the upload order: "02" has legal-rep at 1, "03" has the letter at 1,
            // "04" has legal-rep at 1 and letter at 2, and "01" leaves both ids null.
            switch (certificateType) {
                case "01":
                    break;
                case "02":
                    legalRepId = fileResultBeen.get(1).getFileId();
                    break;
                case "03":
                    entrustId = fileResultBeen.get(1).getFileId();
                    break;
                case "04":
                    legalRepId = fileResultBeen.get(1).getFileId();
                    entrustId = fileResultBeen.get(2).getFileId();
                    break;
            }
            // In both branches the sixth to eighth arguments are letter id, unit id and legal-rep
            // id; in the "01" branch upload indexes 0, 1, 2 already match that order.
            presenter.submitInternationalRegister(orgType, content, EditTextUtils.getText(binding.unitNumEdit),
                    EditTextUtils.getText(binding.nameEdit), EditTextUtils.getText(binding.idNumEdit), entrustId,
                    fileResultBeen.get(0).getFileId(), legalRepId, "01",areaCode);
        } else {
            presenter.submitInternationalRegister(orgType, content, EditTextUtils.getText(binding.unitNumEdit),
                    EditTextUtils.getText(binding.nameEdit), EditTextUtils.getText(binding.idNumEdit),
                    fileResultBeen.get(0).getFileId(), fileResultBeen.get(1).getFileId(), fileResultBeen.get(2).getFileId(), "01",areaCode);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches are tried in order; a view id matching none of them is ignored.
        final int viewId = v.getId();
        // The template download route opens only after storage permission is granted.
        if (viewId == R.id.entrust) {
            requestStoragePermission();
        } else if (viewId == R.id.register) {
            if (!EditTextUtils.checkNotEmpty(appContext, binding.unitNameEdit, binding.unitNumEdit,
                    binding.nameEdit, binding.idNumEdit)) {
                return;
            }
            // The unit certificate is required for both orgType values; uploadAttachments
            // dereferences it without a null check.
            if (unitCertificateImage == null || StringUtils.isEmpty(unitCertificateImage.getCompressPath())) {
                showToastMessage("请上传单位信息证明附件");
                return;
            }
            if (TextUtils.isEmpty(areaCode)) {
                dismissLoadingDialog();
                showToastMessage("请选择所在地区");
                return;
            }
            // An entered ID equal to the logged-in user's ID number makes this a "00" registration
            // with the other two images optional; otherwise "01" requires both.
            if (StringUtils.isSameIdNumber(EditTextUtils.getText(binding.idNumEdit),userService.getUserInfo().getIdNumber())) {
                orgType = "00";
            } else {
                orgType = "01";
                if (legalRepCertificateImage == null || StringUtils.isEmpty(legalRepCertificateImage.getCompressPath())) {
                    showToastMessage("请上传法定代表人信息证明附件");
                    return;
                }
                if (entrustLetterImage == null || StringUtils.isEmpty(entrustLetterImage.getCompressPath())) {
                    showToastMessage("请上传授权委托书附件");
                    return;
                }
            }
            //提交注册信息弹窗
            new CheckInputDialog(appContext)
                    .addContentItem(new CheckInputDialog.ShowModel("单位名称", binding.unitNameEdit.getText().toString()),
                            new CheckInputDialog.ShowModel("单位编码(统一社会信用代码)", binding.unitNumEdit.getText().toString()),
                            new CheckInputDialog.ShowModel("法定代表人姓名", binding.nameEdit.getText().toString()),
                            new CheckInputDialog.ShowModel("法定代表人证件号码", binding.idNumEdit.getText().toString()))
                    .setOnConfirmListener(() -> {
                        //上传附件
                        uploadAttachments();
                    })
                    .show();
        } else if (viewId == R.id.tv_area) {
            // The keyboard is hidden so it does not cover the picker.
            showAreaPicker();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else if (viewId == R.id.img_unit_adjunct || viewId == R.id.img_adjunct || viewId == R.id.img_addEntrust) {
            //已有图片时预览，否则选择图片
            if (viewId == R.id.img_unit_adjunct && unitCertificateImage != null && !StringUtils.isEmpty(unitCertificateImage.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, unitCertificateImage, 2001);
            } else if (viewId == R.id.img_adjunct && legalRepCertificateImage != null && !StringUtils.isEmpty(legalRepCertificateImage.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, legalRepCertificateImage, 2002);
            } else if (viewId == R.id.img_addEntrust && entrustLetterImage != null && !StringUtils.isEmpty(entrustLetterImage.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, entrustLetterImage, 2003);
            } else {
                // Remembered so onActivityResult places the picked image in this slot.
                currentImageView = (ImageView) v;
                if (pictureSelectDialog == null) {
                    pictureSelectDialog = new PictureSelectDialog(this, false);
                }
                pictureSelectDialog.show();
            }
        }

    }

    @Override
    public void showAreaOptions(List<AreaListBean> areaListModel) {
        // Caching before reopening lets showAreaPicker build the picker instead of fetching again.
        areaList = areaListModel;
        showAreaPicker();
    }

    @Override
    protected View createContentView() {
        binding = RegistrationInternationalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "非中国大陆企业注册";
    }
}
