/*
 * Shows one organization's name, code and logo, and opens pages for changing the logo, license,
 * legal-person ID, administrator and info. initData reads orgId from the intent extras, and
 * onResume reloads the details through the presenter on every return; showOrgDetails then fills
 * the views and keeps orgDetails for the child pages. A picked logo comes back in onActivityResult
 * and is uploaded through the presenter, and onLogoUploaded submits the file id with orgId;
 * showSuccess posts refresh events and reloads. The screen registers with EventBus in initView,
 * unregisters in onDestroy, and closes on MemberRefreshEvent.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.ImageLoadHelper;
import app.common.StringUtils;

import event.LicenseUploadedEvent;
import event.MemberRefreshEvent;
import event.RefreshEvent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.org.OrgDetailsView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.PictureSelectDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.UnitManagerModel;
import com.calledex.agency.organization.mvp.presenter.UnitManagerPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.organization.binding.UnitManagerBinding;

public class UnitManagerActivity extends BaseMvpActivity<UnitManagerPresenter> implements OrgDetailsView {


    /**
     * Injected in initView; onResume and showSuccess read the user id from it.
     */
    @Autowired
    IUserService userService;
    //单位ID
    private String orgId;
    /**
     * Latest loaded details, null until showOrgDetails runs, passed as-is to the license, legal-ID
     * and edit pages.
     */
    private OrgDetailsBean orgDetails;
    UnitManagerBinding binding;

    private void onPhotoClick(View v) {
        showPictureSelector();
    }

    /**
     * Opens the license page with businessType 1 and the current details.
     */
    private void onLicenseClick(View v) {
        ARouter.getInstance().build("/org/OrgLicenseActivity")
                .withInt("businessType",1)
                .withSerializable("orgInfo",orgDetails)
                .navigation();//跳转到执照组织
    }

    private void onLegalIdClick(View v) {
        ARouter.getInstance().build("/org/OrgLegalIdCardActivity")
                .withSerializable("orgInfo",orgDetails)
                .navigation();
    }

    /**
     * Puts orgId into the shared Bundle before starting SelectAdminActivity.
     */
    private void onAdminClick(Bundle bundle, View v) {
        bundle.putString("orgId", orgId);
        startActivity2(SelectAdminActivity.class, bundle); //进入修改管理员页面
    }

    private void onEditInfoClick(Bundle bundle, View v) {
        //编辑信息
        bundle.putSerializable("orgInfo", orgDetails);
        startActivity2(UpdateOrgInfoActivity.class, bundle);
    }

    public void showPictureSelector() {
        PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(this, true);
        pictureSelectDialog.show();
    }

    @Override
    public void initData() {
        // Without extras, orgId stays null and is still passed to the loads.
        if (getIntent().getExtras() != null) {
            orgId = getIntent().getExtras().getString("orgId");
        }
    }

    @Override
    public void initView() {
        // Injection here sets userService before onResume uses it; the isRegistered check stops
        // EventBus from rejecting a second registration.
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new UnitManagerPresenter(new UnitManagerModel(), this);

    }

    @Override
    public void onLogoUploaded(String fileId) {
        // The uploaded logo's file id is submitted together with this organization's id.
        presenter.submitOrgLogo(orgId, fileId);
    }

    @Override
    public void bindClickListeners() {
        // The admin and edit clicks share one Bundle, so after both are used it carries orgId and
        // orgInfo together.
        Bundle bundle = new Bundle();
        binding.rlOrgLogo.setOnClickListener(this::onPhotoClick);
        binding.rlOrgLicense.setOnClickListener(this::onLicenseClick);
        binding.rlOrgLegal.setOnClickListener(this::onLegalIdClick);
        binding.rlOrgManager.setOnClickListener(v -> onAdminClick(bundle, v));
        binding.rlOrgLegalInfo.setOnClickListener(v -> onEditInfoClick(bundle, v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only OK results with request code 1001 or 1002, shows a loader and uploads the
        // first picked item.
        if (resultCode == RESULT_OK && (requestCode == 1001 || requestCode == 1002)) {
            showDefaultLoading();
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

            if (localMedia.size() > 0) {
                LocalMedia media = localMedia.get(0);
                // Uses getAndroidQToPath when it is non-empty, otherwise getPath; for example, an
                // empty Q path falls back to the plain path.
                String compressPath = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                presenter.uploadFile(compressPath);
            }
        }
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume makes edits made in the child pages show on return.
        super.onResume();
        //刷新状态
        presenter.loadOrgDetails(orgId, userService.getUserInfo().getUserId());
    }

    /**
     * Any MemberRefreshEvent, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(MemberRefreshEvent event) {

        finish();
    }

    @Override
    protected View createContentView() {
        binding = UnitManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showSuccess() {
        // RefreshEvent and LicenseUploadedEvent tell other screens about the change; then the
        // details are fetched again.
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new LicenseUploadedEvent());
        presenter.loadOrgDetails(orgId, userService.getUserInfo().getUserId());
    }


    @Override
    public void showOrgDetails(OrgDetailsBean orgDetailsBean) {
        // Kept for the child pages; the manager row is visible only when getIsManager is "01", and
        // the logo falls back to icon_org_logo.
        this.orgDetails = orgDetailsBean;
        binding.tvUnitName.setText(orgDetailsBean.orgName);
        binding.tvUnitCode.setText(orgDetailsBean.orgCode);
        binding.rlOrgManager
                .setVisibility(StringUtils.isEqual("01", orgDetailsBean.getIsManager()) ? View.VISIBLE : View.GONE);

        ImageLoadHelper
                .loadWithPlaceholder(appContext, orgDetailsBean.orginfoPortraitUrl,
                        R.mipmap.icon_org_logo, binding.ivUnitLogo);
    }
}
