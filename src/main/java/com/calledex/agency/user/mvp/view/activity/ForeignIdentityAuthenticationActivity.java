/*
 * Screen for identity verification that collects three pictures: card front, card back and a
 * hand-held card photo. Each picture slot is an ImageView whose R.id.image_type tag holds the
 * chosen LocalMedia; onClick, onActivityResult and submitForReview share this tag as their only
 * state, with currentImageView marking the slot being edited. On commit the three compress paths
 * go to presenter.uploadFiles; onFilesUploaded forwards the three file ids to submitIdentity. When
 * type is 1, the stored certification status is loaded first, and the screen may close depending
 * on that status.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.ImageLoadHelper;
import app.common.MediaPreviewNavigator;
import app.common.StringUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.PictureSelectDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.user.R;
import com.calledex.agency.user.mvp.model.ForeignIdentityAuthenticationModel;
import com.calledex.agency.user.mvp.presenter.ForeignIdentityAuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.binding.ForeignIdentityAuthBinding;

import java.util.List;

import app.user.contract.UserInfoView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.user.event.IdentityAuthEvent;
import app.config.AppConfig;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/ForeignIdentityAuthenticationActivity")
public class ForeignIdentityAuthenticationActivity extends BaseLoadingActivity<ForeignIdentityAuthenticationPresenter> implements UserInfoView {

    /**
     * Slot the user last tapped; onActivityResult and the example dialog both read it to know
     * which picture they concern.
     */
    private ImageView currentImageView;
    private PictureSelectDialog pictureSelectDialog;

    @Autowired
    int type;

    @Autowired
    IUserService userService;

    ForeignIdentityAuthBinding binding;

    private final int previewRequestCode = 1;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected View createContentView() {
        binding = ForeignIdentityAuthBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "身份认证";
    }


    /**
     * Called only after onClick has checked that all three tags are set, so the casts and
     * getCompressPath calls have media to read.
     */
    private void submitForReview() {
        showLoadingDialog("正在提交人工审核");
        LocalMedia cardFrontFile = (LocalMedia) binding.ivCardFront.getTag(R.id.image_type);
        LocalMedia cardBackFile = (LocalMedia) binding.ivCardBack.getTag(R.id.image_type);
        LocalMedia handFile = (LocalMedia) binding.ivCardHand.getTag(R.id.image_type);
        presenter.uploadFiles(cardFrontFile.getCompressPath(), cardBackFile.getCompressPath(), handFile.getCompressPath());
    }

    @Override
    public void onIdentitySubmitted() {
        new GXAlertDialog.Builder(appContext)
                .setTitle("认证信息人工审核中，请耐心等待")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> fileResultList) {
        // Expects at least three results in front, back, hand order, the same order the paths were
        // passed to uploadFiles.
        presenter.submitIdentity(fileResultList.get(0).getFileId(), fileResultList.get(1).getFileId(), fileResultList.get(2).getFileId());
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        userService.setUserInfo(userInfo);
        // Status "03" (review pending) and "01" (approved) show a dialog whose button closes the
        // screen; "02" (rejected) shows the audit opinion and leaves the screen open for
        // resubmission; any other value shows nothing.
        switch (userInfo.getCertificationStatus()) {
            case "03":
                new GXAlertDialog.Builder(appContext)
                        .setTitle("认证审核中，请耐心等待")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
                break;
            case "01":
                new GXAlertDialog.Builder(appContext)
                        .setTitle("认证审核成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
                break;
            case "02":
                new GXAlertDialog.Builder(appContext).setTitle("认证审核不通过，请重新提交")
                        .setMessage(userInfo.getAuditOpinion())
                        .setPositiveButton("确定", null).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Only type 1 checks the current status on entry; any other type goes straight to picture
        // collection.
        if (type == 1) {
            showLoadingDialog("检测认证状态...");
            presenter.loadUserInfo();
        }
    }

    @Override
    public void initView() {

        showLoading2();

        // Reads userInfo from userService, so the ARouter injection in initPresenter must already
        // have run; the edit icon is hidden when the status is "01".
        getTitleBar().getRightImageView().setVisibility("01".equals(userService.getUserInfo().getCertificationStatus())?View.INVISIBLE:View.VISIBLE);
        getTitleBar().getRightImageView().setImageResource(R.mipmap.bianji);
    }

    @Override
    public void initPresenter() {
        // Injection has to come before anything that uses type or userService.
        ARouter.getInstance().inject(this);
        presenter = new ForeignIdentityAuthenticationPresenter(new ForeignIdentityAuthenticationModel(),
                this);
    }

    public void showExampleDialog() {
        new SYDialog.Builder(this)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_tips)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog iDialog, View view, int layoutRes) {
                        view.findViewById(R.id.sure).setOnClickListener(v -> {
                            onSureClicked(iDialog, v);
                        });
                        ImageView imageView_example = view.findViewById(R.id.example);
                        // The hand-held slot gets its own sample picture; both card slots share
                        // the generic one.
                        if (currentImageView == binding.ivCardHand) {
                            imageView_example.setImageResource(R.mipmap.icon_hand_example);
                        } else {
                            imageView_example.setImageResource(R.mipmap.icon_example);
                        }
                    }

                    private void onSureClicked(IDialog iDialog, View v) {

                        iDialog.dismiss();
                        // Created once and reused on later taps.
                        if (pictureSelectDialog == null) {
                            pictureSelectDialog = new PictureSelectDialog(ForeignIdentityAuthenticationActivity.this, false);
                        }
                        pictureSelectDialog.show();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setScreenWidthP(0.8f)
                .show();
    }

    @Override
    public void initListener() {
        binding.ivCardFront.setOnClickListener(this);
        binding.ivCardBack.setOnClickListener(this);
        binding.ivCardHand.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity3(StatusAuthenticationActivity.class);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Placeholder matching the slot; it stays 0 if currentImageView is none of the three
            // views.
            int bg = 0;
            if (currentImageView == binding.ivCardFront) {
                bg = R.mipmap.foreign_id_card;
            } else if (currentImageView == binding.ivCardBack) {
                bg = R.mipmap.foreign_id_card_back;
            } else if (currentImageView == binding.ivCardHand) {
                bg = R.mipmap.bg_upload_identity;
            }
            // For the preview result, a RESULT_OK clears the slot's tag, so the slot counts as
            // empty again at commit and its next tap shows the example dialog.
            if (requestCode == 1) {
                // Result of the preview opened with request code 1: clear the chosen picture
                currentImageView.setTag(R.id.image_type, null);
                ImageLoadHelper.loadWithPlaceholder(appContext, "", bg, currentImageView);
            } else if (requestCode == 1001
                    || requestCode == 1002) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection leaves the slot and its tag unchanged.
                if (selectList.size() <= 0) return;

                LocalMedia media = selectList.get(0);

                // The compress path is what the slot displays, what onClick checks before
                // previewing and what submitForReview uploads, so it is set here to the usable
                // file path for the platform.
                if (AppConfig.isAndroidQ) {
                    media.setCompressPath(media.getAndroidQToPath());
                } else {
                    media.setCompressPath(media.getPath());
                }

                // Storing the media in the tag marks this slot as filled for the commit checks.
                currentImageView.setTag(R.id.image_type, media);
                ImageLoadHelper.loadWithPlaceholder(appContext, media.getCompressPath(), bg, currentImageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_card_front || id == R.id.iv_card_back || id == R.id.iv_card_hand) {
            currentImageView = (ImageView) v;
            LocalMedia media = (LocalMedia) currentImageView.getTag(R.id.image_type);
            // A filled slot opens a preview with request code 1, whose result handled in
            // onActivityResult clears the slot; an empty slot shows the example dialog, which
            // leads to picture selection.
            if (media != null && !StringUtils.isEmpty(media.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, media, 1);
            } else {
                showExampleDialog();
            }
        } else if (id == R.id.btn_commit) {
            // Checked in order front, back, hand; the first missing picture shows its toast and
            // stops, so only one message appears per tap.
            LocalMedia cardFront = (LocalMedia) binding.ivCardFront.getTag(R.id.image_type);
            if (cardFront == null) {
                showToastMessage("请上传身份证正面照片");
                return;
            }
            LocalMedia cardBack = (LocalMedia) binding.ivCardBack.getTag(R.id.image_type);
            if (cardBack == null) {
                showToastMessage("请上传身份证反面照片");
                return;
            }
            LocalMedia cardHand = (LocalMedia) binding.ivCardHand.getTag(R.id.image_type);
            if (cardHand == null) {
                showToastMessage("请上传手持证件照片");
                return;
            }
            submitForReview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first so unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread; any IdentityAuthEvent closes
     * the screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(IdentityAuthEvent event) {
        finish();
    }
}
