/*
 * A full-screen avatar preview where the user can replace their profile photo. It shows the cached
 * avatar, asks for camera and storage access before opening a picture chooser, and takes the first
 * picked image from onActivityResult. The presenter uploads it and saves the returned address, and
 * after a successful save the screen reloads the profile and posts refresh events for other
 * screens.
 */
package com.calledex.agency.my.ui.fragment.activity;

import app.common.ImageLoadHelper;
import app.common.StatusBarUtils;
import app.common.ToastUtils;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import permission.PermissionRequest;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.event.EditRefreshEvent;
import com.calledex.agency.common.bean.event.RefreshUserInfoEvent;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.dialog.PictureSelectDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.AvatarPreviewModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.AvatarPreviewPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import agency.my.binding.AvatarPreviewBinding;

import app.config.AppConfig;

import contract.AvatarPreviewView;

import router.RouterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatar flow: permission, then picker, then uploadAvatar, showAvatarUploaded, submitAvatar,
 * onSaveSuccess, and finally loadUserInfo.
 */
public class AvatarPreviewActivity extends BaseMvpActivity<AvatarPreviewPresenter> implements AvatarPreviewView {
    AvatarPreviewBinding binding;
    /**
     * Holds the latest picker result; only its first entry is used.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    @Autowired
    IUserService userService;

    @Override
    public void initPresenter() {
        // userService must be injected before initView reads the cached avatar address.
        RouterManager.getInstance().inject(this);
        presenter = new AvatarPreviewPresenter(new AvatarPreviewModel(), this);

    }

    @Override
    public void initListener() {

        binding.rightImage.setOnClickListener(this::onChooseAvatarClick);
        binding.leftButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.showSuccess(AvatarPreviewActivity.this);
        // The reloaded profile arrives in showUserInfo, which stores it and redraws the preview.
        presenter.loadUserInfo();
        // MyFragment subscribes to RefreshUserInfoEvent and redraws its header from the stored
        // user info.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        EventBus.getDefault().post(new EditRefreshEvent());
    }

    @Override
    public void showAvatarUploaded(String url) {
        // The upload returns an image address, which is saved to the profile in a second request.
        presenter.submitAvatar(url);
    }

    @Override
    public void showUserInfo(UserInfo data) {
        userService.setUserInfo(data);
        ImageLoadHelper.loadWithPlaceholder(appContext, data.getHeadPortraitUrl(), R.mipmap.icon_header, binding.avatarPhoto);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        RouterManager.getInstance().inject(this);
        ImageLoadHelper.loadWithPlaceholder(appContext, userService.getUserInfo().getHeadPortraitUrl(), R.mipmap.icon_header, binding.avatarPhoto);
        binding.avatarPhoto.enable();
        // The activity is full screen, so the top margin is set to the status bar height to keep
        // the content below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(appContext);
    }

    private void onChooseAvatarClick(View view) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        // The chooser opens only when the callback reports both permissions granted.
        permissionRequest.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .start(new AvatarPreviewActivity$PermissionCallback(this));
    }

    /**
     * 显示相册选择图片
     */
    public void showPictureSelector() {
        new PictureSelectDialog(AvatarPreviewActivity.this, true).show();
    }

    private void onCloseClick(View view) {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return without any upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // 图片选择结果回调
                showDefaultLoading();
                // Only the first picked item is uploaded, and an empty list uploads nothing.
                mediaList = PictureSelector.obtainMultipleResult(data);
                if (mediaList.size() > 0) {
                    LocalMedia file = mediaList.get(0);
                    // Request 1001 chooses the path from the AppConfig.isAndroidQ flag.
                    String photoPath = AppConfig.isAndroidQ ? file.getAndroidQToPath() : file.getCutPath();
                    presenter.uploadAvatar(photoPath);
                }
            } else if (requestCode == 1002) {
                showDefaultLoading();
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                if (obtainMultipleResult.size() > 0) {
                    LocalMedia localMedia = obtainMultipleResult.get(0);
                    // Request 1002 prefers the Android Q path whenever it is non-empty and
                    // otherwise uses the cropped path.
                    String cutPath = !TextUtils.isEmpty(localMedia.getAndroidQToPath())
                            ? localMedia.getAndroidQToPath() : localMedia.getCutPath();
                    presenter.uploadAvatar(cutPath);
                }
            }
        }
    }


    @Override
    protected View createContentView() {
        binding = AvatarPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        // Returning false keeps dark status-bar mode off over this full-screen preview.
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
