/*
 * Shows the signed-in user's profile and sends each row to its edit or verification screen. The
 * profile covers name, masked ID number, phone, email, validity term, avatar, and certification,
 * face and other-info status. createContentView inflates binding21 and initView injects
 * userService and caches views from it, so the binding must exist before initView runs. initData
 * registers with EventBus and asks the presenter to load by user id, and showPersonInfo stores a
 * non-null UserInfo in the user service and renders it. Edit screens get their starting value as a
 * sticky EditUserInfoEvent. EditRefreshEvent and UpdateIdentityStateEvent each trigger a reload
 * until onDestroy unregisters.
 */
package com.calledex.agency.my.ui.fragment.activity;

import app.common.ImageLoadHelper;
import app.common.PhoneMaskUtil;

import agency.my.binding.PersonInfoBinding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.event.EditRefreshEvent;
import com.calledex.agency.common.bean.event.EditUserInfoEvent;
import com.calledex.agency.common.bean.event.RefreshUserInfoEvent;
import com.calledex.agency.common.bean.event.UpdateIdentityStateEvent;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.PersonInfoModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.PersonInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.PersonInfoView;

@Route(path = "/my/PersonInfoActivity")
public class PersonInfoActivity extends BaseLoadingActivity<PersonInfoPresenter> implements PersonInfoView {
    /**
     * Row views are assigned from binding21 in initView and stay null before it runs.
     */
    TextView realNameView;

    TextView idNumberView;

    TextView termView;

    TextView phoneView;
    TextView emailView;

    RoundAngleImageView avatarView;
    TextView certStatusView;
    TextView faceStatusView;
    ImageView faceArrowView;

    /**
     * Set by ARouter's inject in initView; every load and render reads the user through it.
     */
    @Autowired
    IUserService userService;
    PersonInfoBinding binding21;

    /**
     * Field codes carried in EditUserInfoEvent so EditUserInfoActivity knows which field it edits.
     */
    private int editTermType = 1;
    private int editEmailType = 2;
    private int editIdNumberType = 5;
    private int editRealNameType = 6;
    /**
     * Starts true, so face-row clicks do nothing until showPersonInfo reports the face step as
     * unfinished.
     */
    private boolean faceVerified = true;

    private void onEditTermClick(View view) {
        // Posted sticky so EditUserInfoActivity still receives it when it registers after this
        // post.
        EventBus.getDefault().postSticky(new EditUserInfoEvent(editTermType, termView.getText().toString()));
        startActivity3(EditUserInfoActivity.class);
    }

    private void onEditEmailClick(View view) {
        EventBus.getDefault().postSticky(new EditUserInfoEvent(editEmailType, emailView.getText().toString()));
        startActivity3(EditUserInfoActivity.class);
    }

    private void onEditRealNameClick(View view) {
        EventBus.getDefault().postSticky(new EditUserInfoEvent(editRealNameType, realNameView.getText().toString()));
        startActivity3(EditUserInfoActivity.class);
    }

    private void onEditIdNumberClick(View view) {
        // Takes the ID number from the user service, not the view, because the view holds the
        // masked text set in showPersonInfo.
        EventBus.getDefault().postSticky(new EditUserInfoEvent(editIdNumberType, userService.getUserInfo().getIdNumber()));
        startActivity3(EditUserInfoActivity.class);
    }

    /**
     * Static because it only builds an ARouter route and needs no activity state.
     */
    private static void onIdentityAuthClick(View view) {
        ARouter.getInstance()
                .build("/user/identityAuthenticationActivity").navigation();
    }

    private void onFaceVerifyClick(View view) {
        // Navigates only while face verification is unfinished; once verified, the click is
        // ignored.
        if (!faceVerified) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_Type", "registerVerify");
            ARouter.getInstance()
                    .build("/user/FaceDiscernActivity")
                    .with(bundle).navigation();
        }
    }

    private void onAvatarClick(View view) {
        startActivity3(AvatarPreviewActivity.class);
    }

    private void onPhoneClick(View view) {
        Bundle bundle = new Bundle();
        // Type 1 makes PhoneVerificationActivity run its change-phone flow rather than account
        // cancellation.
        bundle.putInt("bundle_type", 1);
        startActivity2(PhoneVerificationActivity.class, bundle);
    }

    private void onOtherInfoClick(View view) {
        startActivity3(OtherInfoActivity.class);
    }

    @Override
    public void showPersonInfo(UserInfo userInfo) {
        // A fresh result replaces the cached user; a null result falls back to the cached one and
        // renders that instead.
        if (userInfo != null) {
            userService.setUserInfo(userInfo);
        } else {
            userInfo = userService.getUserInfo();
        }
        showLoading2();
        ImageLoadHelper.loadWithPlaceholder(appContext, userService.getUserInfo().getHeadPortraitUrl(), R.mipmap.my_icon_header, avatarView);
        realNameView.setText(userInfo.getRealName());
        idNumberView.setText(PhoneMaskUtil.maskIdNumber(userInfo.getIdNumber()));
        phoneView.setText(userInfo.getTelephoneNum());
        emailView.setText(userInfo.getEmail());
        termView.setText(userInfo.getTermOfValidity());
        // Posted after every render, including reloads triggered by the two subscribers below.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // A certified user can no longer edit name and ID number
        if ("01".equals(userService.getUserInfo().getCertificationStatus())) {
            realNameView.setEnabled(false);
            idNumberView.setEnabled(false);
        } else {
            // Uncertified users get a right arrow on the name and ID rows. setCompoundDrawables
            // draws nothing without bounds, so the drawable's own size is applied first.
            Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_more_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            realNameView.setCompoundDrawables(null, null, drawable, null);
            idNumberView.setCompoundDrawables(null, null, drawable, null);
        }
        // Status "01" shows the upload as done in grey; any other value, including null, shows it
        // as missing in the primary colour.
        if ("01".equals(userInfo.getCertificationStatus())) {
            certStatusView.setText("已上传");
            certStatusView.setTextColor(getResources().getColor(R.color.col_999));
        } else {
            certStatusView.setText("未上传");
            certStatusView.setTextColor(getResources().getColor(R.color.zzColorPrimary));
        }
        // Also updates faceVerified, which decides whether a face-row click navigates, and shows
        // the arrow only when the step is unfinished.
        if ("01".equals(userInfo.getFaceIdentification())) {
            faceStatusView.setText("已完善");
            faceVerified = true;
            faceStatusView.setTextColor(getResources().getColor(R.color.col_999));
            faceArrowView.setVisibility(View.INVISIBLE);
        } else {
            faceVerified = false;
            faceStatusView.setText("未完善");
            faceStatusView.setTextColor(getResources().getColor(R.color.zzColorPrimary));
            faceArrowView.setVisibility(View.VISIBLE);
        }
        // Only ever hides the button; nothing here makes it visible again.
        if ("01".equals(userService.getUserInfo().getIdentityType())) {
            binding21.nextButton.setVisibility(View.INVISIBLE);
        }
        // Other info counts as complete only when both education and academic degree are
        // non-empty.
        if (!TextUtils.isEmpty(userInfo.getEducation()) && !TextUtils.isEmpty(userInfo.getAcademicDegree())) {
            binding21.otherText.setText("已完善");
            binding21.otherText.setTextColor(getResources().getColor(R.color.col_999));
        } else {
            binding21.otherText.setText("未完善");
            binding21.otherText.setTextColor(getResources().getColor(R.color.zzColorPrimary));
        }
    }

    @Override
    public void initData() {
        // EventBus rejects a second registration of the same subscriber, so a repeated initData
        // must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loads by the cached user's id; the reply arrives through showPersonInfo.
        presenter.loadPersonInfo(userService.getUserInfo().getUserId());
    }

    @Override
    public void initView() {
        // Must come before any userService call, since inject is what assigns it.
        ARouter.getInstance().inject(this);
        realNameView = binding21.userName;
        idNumberView = binding21.idNumber;
        termView = binding21.effectiveDate;
        phoneView = binding21.phone;
        emailView = binding21.email;
        avatarView = binding21.avatar;
        certStatusView = binding21.idCardText;
        faceStatusView = binding21.faceText;
        faceArrowView = binding21.faceEnter;
    }

    @Override
    public void initPresenter() {
        presenter = new PersonInfoPresenter(new PersonInfoModel(), this);
    }

    @Override
    public void bindListeners() {
        binding21.effectiveDateLayout.setOnClickListener(view -> onEditTermClick(view));

        binding21.emailLayout.setOnClickListener(view -> onEditEmailClick(view));

        binding21.userName.setOnClickListener(view -> onEditRealNameClick(view));

        binding21.idNumber.setOnClickListener(view -> onEditIdNumberClick(view));

        binding21.idCardLayout.setOnClickListener(view -> onIdentityAuthClick(view));

        binding21.faceLayout.setOnClickListener(view -> onFaceVerifyClick(view));

        binding21.avatarLayout.setOnClickListener(view -> onAvatarClick(view));

        binding21.phoneLayout.setOnClickListener(view -> onPhoneClick(view));

        binding21.otherLayout.setOnClickListener(view -> onOtherInfoClick(view));
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it reloads data that ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EditRefreshEvent event) {
        presenter.loadPersonInfo(userService.getUserInfo().getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(UpdateIdentityStateEvent event) {
        presenter.loadPersonInfo(userService.getUserInfo().getUserId());
    }

    @Override
    protected View createContentView() {
        // Creates binding21, which initView and bindListeners read, so this must run before them.
        binding21 = PersonInfoBinding.inflate(getLayoutInflater());
        return binding21.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "个人信息";
    }
}
