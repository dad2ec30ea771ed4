/*
 * Runs the screen where a signed-in user registers an organization, either as its legal
 * representative or as an administrator acting under a power of attorney. Form input is read and
 * validated here, confirmed in a summary dialog, and then handed to OrgRegisterPresenter, whose
 * results come back through the OrgRegisterView callbacks such as showRegisterCheck,
 * showRegisterFile and showRegisterError. On the legal path checkRegister runs first and
 * submitRegister follows it. On the administrator path the chosen attachment image is uploaded
 * first, and the submission carries the returned file id. Form values are cached in fields during
 * validation so later asynchronous callbacks can reuse them, and the area lists load lazily the
 * first time the picker opens.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.AssetJsonLoader;
import app.common.EditTextUtils;
import app.common.ImageLoader;
import app.common.StringUtils;
import app.common.ToastUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.content.pm.PackageManager;

import app.org.OrgRegisterView;

import app.view.ViewOptionsBuilder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.dialog.CheckInputDialog;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.dialog.PictureSelectDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.bean.CheckOrgRegisterBean;
import com.calledex.agency.organization.mvp.model.OrgRegisterModel;
import com.calledex.agency.organization.mvp.presenter.OrgRegisterPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import router.RouterManager;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionUtils;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.organization.binding.OrgRegisterBinding;
import androidx.core.content.ContextCompat;

@Route(path = "/org/OrgRegisterActivity")
public class OrgRegisterActivity extends BaseLoadingActivity<OrgRegisterPresenter> implements OrgRegisterView,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Created in createContentView and null before it; every view lookup in this class goes
     * through it.
     */
    OrgRegisterBinding viewBinding;
    /**
     * Either "legal" or "admin"; it selects which fields are validated and which submit path runs.
     * initView switches it to "admin" at startup.
     */
    private String userType = "legal";
    private int maxFailCount = 3;
    private int failCount = 0;
    /**
     * Stays true until the user confirms the auth-failed dialog once; after that, administrator
     * submissions upload directly without the prompt.
     */
    private boolean firstSubmit = true;

    /**
     * First item of the latest picker result; uploadLicenseImage reads its path, so it must be set
     * before an administrator submission.
     */
    private LocalMedia selectedMedia;
    private List<LocalMedia> selectedMediaList;

    /**
     * Captured by validateAndConfirm and reused by the presenter callbacks; submitOrgInfo
     * overwrites adminName and adminIdNumber with the account's own values on the legal path.
     */
    private String orgName;
    private String orgCode;
    private String adminName;
    private String adminIdNumber;
    /**
     * Set by showRegisterFile; submitForManualReview reads its file id on the administrator path.
     */
    private UploadFileResultBean uploadResult;
    /**
     * Set only by the area picker; while it is empty, validation stops with a prompt to choose an
     * area.
     */
    private String areaCode;

    /**
     * Filled when initPresenter calls the router's inject; it supplies the signed-in user's real
     * name, id number and phone number.
     */
    @Autowired
    IUserService userService;

    /**
     * True maps to organization type "02" and switches the code label, hint, flow image and title;
     * false maps to "00".
     */
    @Autowired
    boolean isGovOrg;

    /**
     * Completes the lazy load begun in showAreaPicker: the lists are cached and the picker is
     * reopened. The lists are parallel, with cityList indexed by province and areaList by province
     * and then city.
     */
    @Override
    public void showAreaList(List<AreaListBean> provinceList, ArrayList<ArrayList<AreaListBean.CityListBean>> cityList,
                             ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaList) {
        this.provinceList = provinceList;
        this.cityList = cityList;
        this.areaList = areaList;
        showAreaPicker();
    }

    /**
     * Unlike navigateToMain, this navigation passes no callback, so this activity is not finished
     * here.
     */
    @Override
    public void showRegisterDone() {
        //跳转到主页面
        showToastMessage("同步成功");
        RouterManager.getInstance()
                .build("/main/MainActivity")
                .navigation(this);
    }

    /**
     * Receives the result of the administrator upload and submits with type "01" and the returned
     * file id; the result is kept for a possible manual-review resubmission.
     */
    @Override
    public void showRegisterFile(UploadFileResultBean entity) {
        uploadResult = entity;
        String orgType = "01";
        // The initial "01" is always replaced: a government organization gets "02", any other gets
        // "00".
        if (!isGovOrg) {
            orgType = "00";
        } else {
            orgType = "02";
        }
        presenter.submitRegister(orgName, orgCode, adminName, adminIdNumber, "01", entity.getFileId(), orgType, areaCode, null);
    }

    /**
     * When the check reports pull status "01", the user chooses between syncing the organization
     * code returned by the check and continuing. With any other status, legal users go straight to
     * submission, and administrators are shown msg and sent to the main page.
     */
    @Override
    public void showRegisterCheck(CheckOrgRegisterBean entity, String msg) {
        if ("01".equals(entity.getPullStatus())) {
            new GXAlertDialog.Builder(appContext)
                    .setTitle("提示")
                    .setMessage(entity.getMessage())
                    .setPositiveButton("同步单位", (dialog, which) -> {
                        // Syncs by the code from the check result, not the code the user typed.
                        presenter.sync(entity.getOrgCode());
                    })
                    .setNegativeButton("继续提交", (dialog, which) -> {
                        // Continuing as a legal representative submits with type "00" and an empty
                        // file id; an administrator leaves for the main page instead.
                        if (StringUtils.isEqual("legal", userType)) {
                            String orgType = "01";
                            if (!isGovOrg) {
                                orgType = "00";
                            } else {
                                orgType = "02";
                            }
                            presenter.submitRegister(orgName, orgCode, adminName, adminIdNumber, "00", "", orgType, areaCode, null);
                        } else {
                            navigateToMain(msg);
                        }
                    })
                    .show();
        } else {
            if (StringUtils.isEqual("legal", userType)) {
                // A loading indicator is shown before submitting only in this branch; the dialog
                // branch submits without one.
                showDefaultLoading();
                String orgType = "01";
                if (!isGovOrg) {
                    orgType = "00";
                } else {
                    orgType = "02";
                }
                presenter.submitRegister(orgName, orgCode, adminName, adminIdNumber, "00", "", orgType, areaCode, null);
            } else {
                navigateToMain(msg);
            }
        }
    }

    /**
     * Cancel action of the auth-failure dialog: dismisses it, passes an empty url to the preview,
     * and drops the picked list, so validation asks for a new attachment.
     */
    private void clearAnnex(DialogInterface dialog, int which) {
        dialog.dismiss();
        loadAnnexImage("");
        selectedMediaList = null;
    }

    /**
     * Resubmits with a final argument of "01". A legal user sends "00" with a null file id; an
     * administrator sends "01" with the file id of the earlier upload, so uploadResult must
     * already be set.
     */
    private void submitForManualReview(DialogInterface dialog, int which) {
        dialog.dismiss();
        String orgType = "01";
        if (!isGovOrg) {
            orgType = "00";
        } else {
            orgType = "02";
        }
        presenter.submitRegister(orgName, orgCode, adminName, adminIdNumber,
                StringUtils.isEqual("legal", userType) ? "00" : "01",
                StringUtils.isEqual("legal", userType) ? null : uploadResult.getFileId(),
                orgType, areaCode, "01");
    }

    private void dismissConfirmDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Requested from the entrust dialog; camera and storage are asked for together, and the
     * picture chooser opens only when the request is granted.
     */
    private void requestCameraPermission(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.request(this::onCameraPermissionResult,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * When granted, opens the preview screen for the authorization-letter template with a preview
     * url, a share url and a title. When denied, the hint names the camera if that permission is
     * missing and the storage permission otherwise.
     */
    private void onStoragePermissionResult(boolean granted) {
        if (granted) {
            RouterManager.getInstance().build("/org/PreviewSharePdfActivity")
                    .withString("previewUrl",
                            "https://portal.example/dlapp/announcement/letterOfAuthorization.pdf")
                    .withString("shareUrl",
                            "https://portal.example/dlapp/announcement/letterauthfile.doc")
                    .withString("title", "法定代表人授权委托书").navigation();
        } else {
            PermissionUtils.showDeniedHint(this, ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void onCameraPermissionResult(boolean granted) {
        if (granted) {
            showPictureSelectDialog();
        } else {
            PermissionUtils.showDeniedHint(this, Manifest.permission.CAMERA);
        }
    }

    private static void dismissHintDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shared by the entrust text click and the "make now" button of the power-of-attorney dialog.
     */
    private void requestStoragePermission() {
        PermissionUtils.request(this::onStoragePermissionResult, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void onMakeNowClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        requestStoragePermission();
    }

    private static void onAlreadyOwnedClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs when the summary dialog is confirmed; param is the userType captured when validation
     * ran.
     */
    private void onConfirmSubmit(String param) {
        submitRegister(param);
    }

    /**
     * Not cancelable, so the user must either send the registration to manual review or clear the
     * attachment.
     */
    public void showAuthFailure(String message) {
        new GXAlertDialog.Builder(this)
                .setTitle("认证无法通过")
                .setMessage(message)
                .setPositiveButton("转人工审核", (dialog, which) -> submitForManualReview(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> clearAnnex(dialog, which))
                .setCancelable(false)
                .show();
    }

    public void showPictureSelectDialog() {
        new PictureSelectDialog(this, false).show();
    }

    @Override
    public void showRegisterError(String msg) {
        // Every registration error is shown as an authentication failure with those two choices.
        showAuthFailure(msg);
    }

    @Override
    public void showRegisterWarning(String code, String msg) {
        // Code "01" re-runs the registration check with msg passed as the remark; any other code
        // shows msg and leaves for the main page.
        if (StringUtils.isEqual("01", code)) {
            submitOrgInfo(msg);
        } else {
            navigateToMain(msg);
        }
    }

    @Override
    protected View createContentView() {
        // Inflated here, and the root becomes the content view, so viewBinding stays null until
        // this has run.
        viewBinding = OrgRegisterBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                // Both request codes are handled alike, and only the first picked item is used.
                case 1002:
                    selectedMediaList = PictureSelector.obtainMultipleResult(data);
                    if (selectedMediaList.size() > 0) {
                        selectedMedia = selectedMediaList.get(0);
                        // The copied path is preferred when it is non-empty; otherwise the media's
                        // original path is shown.
                        if (!TextUtils.isEmpty(selectedMedia.getAndroidQToPath())) {
                            loadAnnexImage(selectedMedia.getAndroidQToPath());
                        } else {
                            loadAnnexImage(selectedMedia.getPath());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null until showAreaList supplies them; a null provinceList is what triggers loading.
     */
    List<AreaListBean> provinceList;
    ArrayList<ArrayList<AreaListBean.CityListBean>> cityList;
    ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaList;

    /**
     * The first call only asks the presenter for area data; the picker actually opens from
     * showAreaList once the data arrives.
     */
    private void showAreaPicker() {
        if (provinceList == null) {
            presenter.loadAreaData();
            return;
        }
        OptionsPickerView optionsPicker = new ViewOptionsBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // For selections 2, 0, 1, this reads provinceList[2], cityList[2][0] and
                // areaList[2][0][1], and the text shows the three names joined together.
                AreaListBean province = provinceList.get(options1);
                AreaListBean.CityListBean cityBean = cityList.get(options1).get(option2);
                AreaListBean.CityListBean.AreaBean areaBean = areaList.get(options1).get(option2).get(option3);
                // The code is read through the province's nested lists rather than areaList, so
                // both structures must line up at the same indices.
                areaCode = provinceList.get(options1).getCityList().get(option2).getAreaList().get(option3).getCode();

                viewBinding.areaText.setText(province.getName() + cityBean.getName() + areaBean.getName());
            }
        }).setTitleText("区域选择")
                .setDividerColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(20)
                .setOutSideColor(Color.parseColor("#1a000000"))
                .setDecorView(binding.getRootView())
                .build();

        optionsPicker.setPicker(provinceList, cityList, areaList);
        optionsPicker.show();
    }

    private void validateAndConfirm(String userType) {
        // Checks run in order, and the first failure shows a toast and stops. The name is
        // normalized and trimmed, the codes are uppercased and trimmed, and all spaces are removed
        // from the administrator name.
        orgName = EditTextUtils.normalize(EditTextUtils.getText(viewBinding.orgNameEdit).trim());
        orgCode = EditTextUtils.getText(viewBinding.orgCodeEdit).toUpperCase().trim();
        adminName = StringUtils.trimAll(EditTextUtils.getText(viewBinding.nameEdit));
        adminIdNumber = EditTextUtils.getText(viewBinding.idNumberEdit).toUpperCase().trim();

        if (TextUtils.isEmpty(orgName)) {
            showToastResource(R.string.org_please_empty_orgname);
        } else if (TextUtils.isEmpty(orgCode)) {
            // The empty-code message depends on the organization type, matching the code label set
            // in initView.
            if (isGovOrg) {
                showToastResource(R.string.org_please_empty_orgcode_other);
            } else {
                showToastResource(R.string.org_please_empty_orgcode);
            }

        } else if (StringUtils.isEqual("admin", userType) && TextUtils.isEmpty(adminName)) {
            showToastResource(R.string.org_please_empty_admin_name);
        } else if (StringUtils.isEqual("admin", userType) && TextUtils.isEmpty(adminIdNumber)) {
            showToastResource(R.string.org_please_empty_admin_idnumber);
        } else if (StringUtils.isEqual("admin", userType) && !adminIdNumber.matches("\\d{17}[\\dX]")) {
            // Reached when the id fails the pattern of 17 digits followed by a digit or X.
            // Uppercasing first lets a lowercase x pass, so 12345678901234567x becomes ...7X and
            // matches.
            showToastResource(R.string.org_please_error_admin_idnumber);
        } else if (TextUtils.isEmpty(areaCode)) {
            showToastMessage("请选择所在地区");
        } else if (StringUtils.isEqual("admin", userType) &&
                StringUtils.isEqual(adminIdNumber, userService.getUserInfo().getIdNumber())) {
            // An administrator whose id number equals the signed-in user's own is stopped here;
            // the dialog only dismisses, so the entry has to change.
            showLegalConsistencyDialog();
        } else if (!StringUtils.isEqual("admin", userType) ||
                (selectedMediaList != null && selectedMediaList.size() != 0)) {
            // Reached on the legal path, or on the administrator path once at least one attachment
            // is picked. Confirming the summary continues through onConfirmSubmit.
            new CheckInputDialog(this)
                    .addContentItem(new CheckInputDialog.ShowModel("单位名称", orgName),
                            new CheckInputDialog.ShowModel("单位编码(统一社会信用代码)", orgCode),
                            new CheckInputDialog.ShowModel("法定代表人姓名", getLegalName(userType)),
                            new CheckInputDialog.ShowModel("法定代表人证件号码", getAdminIdNumber()))
                    .setOnConfirmListener(() -> onConfirmSubmit(userType))
                    .show();
        } else {
            // Administrator path with no attachment picked.
            showToastMessage("请上传相关附件");
        }
    }

    /**
     * Opened from the tips image; not cancelable, and its only button dismisses it.
     */
    private void showTipsDialog() {
        new GXHintDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(R.string.org_register)
                .setPositiveButton("确定", (dialog, which) -> dismissHintDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Confirming moves on to the camera and storage permission request and then to the picture
     * chooser.
     */
    private void showEntrustDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.org_entrust_title)
                .setMessage(R.string.org_entrust_content)
                .setPositiveButton("确定", (dialog, which) -> requestCameraPermission(dialog, which))
                .setCancelable(true)
                .show();
    }

    private void showLegalConsistencyDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.org_legal_consistency_title)
                .setMessage(R.string.org_legal_consistency_content)
                .setPositiveButton("确定", (dialog, which) -> dismissConfirmDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Shown at startup and whenever the administrator option is checked. "Make now" leads to the
     * storage permission request and the template preview; "already owned" just dismisses.
     */
    private void showPowerOfAttorneyDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.org_power_of_attorney_title)
                .setMessage(R.string.org_power_of_attorney_content)
                .setPositiveButton(R.string.org_make_now, (dialog, which) -> onMakeNowClicked(dialog, which))
                .setNegativeButton(R.string.org_already_owned, (dialog, which) -> onAlreadyOwnedClicked(dialog, which))
                .show();
    }

    /**
     * Depends on selectedMedia set by onActivityResult. The upload result arrives in
     * showRegisterFile, or in showRegisterError on failure.
     */
    private void uploadLicenseImage() {
        showDefaultLoading();
        String imagePath;
        if (!TextUtils.isEmpty(selectedMedia.getAndroidQToPath())) {
            imagePath = selectedMedia.getAndroidQToPath();
        } else {
            imagePath = selectedMedia.getPath();
        }
        presenter.uploadFile(imagePath);
    }

    @Override
    public void initView() {
        showLoading2();
        getTitleBar().setBgColor(R.drawable.org_bg_regist_org_title);
        getTitleBar().applyStyle();
        // The mode is set directly here instead of through onCheckedChanged, so the attorney
        // dialog is shown explicitly below.
        viewBinding.adminButton.setChecked(true);
        userType = "admin";
        viewBinding.adminLayout.setVisibility(View.VISIBLE);
        showPowerOfAttorneyDialog();

        // Limits the code to the 18 characters of a unified social credit code.
        EditTextUtils.setMaxLength(viewBinding.orgCodeEdit, 18);

        getTitleBar().setTitleText("创建企业单位");
        if (isGovOrg) {
            viewBinding.codeHintText.setText("单位编码");
            viewBinding.orgCodeEdit.setHint("请输入单位编码");
            viewBinding.orgFlowImage.setImageResource(R.mipmap.icon_org_flow_register_gov);
            getTitleBar().setTitleText("创建事业单位/其他");
        }
    }


    @Override
    public void initPresenter() {
        // Injection runs before the presenter exists, so userService and isGovOrg are filled
        // before any view logic reads them.
        RouterManager.getInstance().inject(this);
        presenter = new OrgRegisterPresenter(new OrgRegisterModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching to legal hides the administrator fields. Switching to administrator shows them
        // again and repeats the power-of-attorney prompt.
        if (checkedId == R.id.legalButton) {
            userType = "legal";
            viewBinding.adminLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.adminButton) {
            userType = "admin";
            viewBinding.adminLayout.setVisibility(View.VISIBLE);
            showPowerOfAttorneyDialog();
        }
    }

    @Override
    protected String getTitleText() {
        return "注册单位";
    }

    @Override
    protected int getTitleBarColor() {
        return R.color.org_register_status_bar;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void initListener() {
        // The activity is the single click listener, and onClick dispatches on the view id.
        viewBinding.radioGroup.setOnCheckedChangeListener(this);
        viewBinding.registerText.setOnClickListener(this);
        viewBinding.tipsImage.setOnClickListener(this);
        viewBinding.addEntrustImage.setOnClickListener(this);
        viewBinding.entrustText.setOnClickListener(this);
        viewBinding.areaLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.register) {
            validateAndConfirm(userType);
        } else if (viewId == R.id.tips) {
            showTipsDialog();
        } else if (viewId == R.id.addEntrust) {
            showEntrustDialog();
        } else if (viewId == R.id.entrust) {
            requestStoragePermission();
        } else if (viewId == R.id.ll_area) {
            // The soft keyboard is hidden before the area picker is shown.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            showAreaPicker();
        }
    }

    private void loadAnnexImage(String url) {
        // clearAnnex passes an empty string here, and the annex icon is the placeholder.
        ImageLoader.displayImageWithPlaceholder(url, viewBinding.addEntrustImage, R.mipmap.org_icon_annex);
    }

    private String getLegalName(String userType) {
        // The summary shows the typed administrator name, or the account's real name on the legal
        // path.
        return StringUtils.isEqual("admin", userType) ? adminName :
                userService.getUserInfo().getRealName();
    }

    private String getAdminIdNumber() {
        // Reads the userType field, unlike getLegalName, which uses its parameter.
        return StringUtils.isEqual("admin", userType) ? adminIdNumber :
                userService.getUserInfo().getIdNumber();
    }

    private void navigateToMain(String msg) {
        ToastUtils.show(this, msg);
        RouterManager.getInstance()
                .build("/main/MainActivity")
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        //do nothing
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        //do nothing
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        // The activity finishes only when navigation arrives, so it stays open if
                        // the route is lost or interrupted.
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        //do nothing
                    }
                });
    }

    private void submitRegister(String remark) {
        // The remark here is the userType. Legal goes to the registration check; administrator
        // goes to the upload, guarded once by the auth-failed prompt.
        if (StringUtils.isEqual("legal", remark)) {
            submitOrgInfo("");
        } else {
            if (firstSubmit) {
                showAuthFailedDialog();
                return;
            }
            uploadLicenseImage();
        }
    }

    /**
     * 校验失败提示框
     */
    private void showAuthFailedDialog() {
        // Confirming clears firstSubmit before uploading, so this prompt shows once per screen
        // instance; cancelling keeps the flag and uploads nothing.
        new GXAlertDialog.Builder(OrgRegisterActivity.this)
                .setTitle("请仔细核对录入信息与授权委托书信息是否一致")
                .setMessage("认证失败超过3次，您可提交人工审核。人工审核期间，请耐心等待")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        firstSubmit = false;
                        uploadLicenseImage();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void submitOrgInfo(String remark) {
        // On the legal path the account's own name and id become the administrator values, so the
        // check and any later submission carry them.
        if (StringUtils.isEqual("legal", userType)) {
            adminName = userService.getUserInfo().getRealName();
            adminIdNumber = userService.getUserInfo().getIdNumber();
        }
        String orgType = "01";
        if (!isGovOrg) {
            orgType = "00";
        } else {
            orgType = "02";
        }
        // Sends both the signed-in user's identity and the administrator identity. The remark is
        // empty from the legal path or the warning message from showRegisterWarning, and the
        // result returns in showRegisterCheck.
        presenter.checkRegister(orgCode, orgName, userService.getUserInfo().getTelephoneNum(),
                userService.getUserInfo().getRealName(), userService.getUserInfo().getIdNumber(),
                adminName, adminIdNumber, orgType, remark);
    }
}
