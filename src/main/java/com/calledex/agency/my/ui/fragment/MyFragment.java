/*
 * The "my account" tab screen, showing the signed-in user's name, masked phone, avatar and
 * real-name badge. It reads and writes user data through the injected IUserService and asks
 * MyPresenter to fetch profile and certification data, which return through showUserInfo and
 * showCertification. EventBus events from other screens trigger refreshes here, and showUserInfo
 * posts RefreshHeaderEvent for others. Menu rows open screens by class or by router path, with the
 * top-up and activation-key rows gated on login.
 */
package com.calledex.agency.my.ui.fragment;

import app.common.ImageLoadHelper;
import app.common.PhoneMaskUtil;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.calledex.agency.common.bean.event.PersonalCompleteEvent;
import com.calledex.agency.common.bean.event.RefreshHeaderEvent;
import com.calledex.agency.common.bean.event.RefreshUserInfoEvent;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.BaseMvpFragment;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.activity.PersonInfoActivity;
import com.calledex.agency.my.ui.fragment.activity.SettingActivity;
import com.calledex.agency.my.ui.fragment.activity.UserRecordActivity;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;
import com.calledex.agency.my.ui.fragment.mvp.model.MyModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.MyPresenter;

import agency.my.binding.MyFragmentBinding;

import app.guide.GuideFactory;

import org.greenrobot.eventbus.ThreadMode;

import router.RouterManager;

import contract.MyView;

/**
 * The router registers this fragment under this path, so other modules can reach it without a
 * compile-time dependency.
 */
@Route(path = "/my/MyFragment")
public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyView {


    MyFragmentBinding binding;

    /**
     * Null until RouterManager.inject(this) runs in initView; every method that reads user data
     * depends on that.
     */
    @Autowired
    IUserService userService;

    @Autowired
    IUniService uniService;

    private void requestUserInfo() {

        // The certification result comes back through showCertification.
        presenter.loadCertification(userService.getUserInfo().getUserId());
    }

    private void showServiceDialog() {
        // The dialog layout is filled in by bindServiceDialog, and the width value passed is 0.8.
        new SYDialog.Builder(getContext())
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.my_dialog_service)
                .setBuildChildListener(this::bindServiceDialog)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(Float.parseFloat("0.8"))
                .show();
    }

    private void openActivity(Class<?> pClass) {
        Intent mIntent = new Intent();
        mIntent.setClass(getContext(), pClass);
        startActivity(mIntent);
    }

    @Override
    protected View getLayoutView2() {
        // The binding is created here, and every view access below goes through it.
        binding = MyFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // Injection must precede requestUserInfo and refreshUserView, both of which read
        // userService.
        RouterManager.getInstance().inject(this);
        requestUserInfo();

        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out tap on the header does nothing.
                if (userService.isLoggedIn()) {
                    openActivity(PersonInfoActivity.class);
                }
            }
        });
        binding.myKf.setOnClickListener(this::onServiceClick);
        //个人信息
        refreshUserView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new MyPresenter(new MyModel(), this);
    }

    @Override
    public void initListener() {
        // These rows route through the single onClick method below, which branches on view id.
        binding.topupAccount.setOnClickListener(this);
        binding.operationRecord.setOnClickListener(this);
        binding.commonQuestion.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.titleBar.init();
        binding.identityTest.setOnClickListener(this);
        binding.activationKey.setOnClickListener(this);

    }

    /**
     * Subscribe handlers run on the main thread, so they can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(PersonalCompleteEvent event) {
        // Re-runs only the certification query after the personal details are completed.
        requestUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        binding.name.setText(userService.getUserInfo().getRealName());
        // Hides the verification entry on receiving this event, without checking the stored name
        // or ID number.
        binding.identityTest.setVisibility(View.GONE);
        // The fetched profile comes back through showUserInfo, which redraws the views again.
        presenter.fetchUserInfo(userService.getUserInfo().getUserId());
        refreshUserView();
    }

    // 个人信息
    @Override
    public void showUserInfo(UserInfo data) {
        // Stores the fresh profile first, so refreshUserView and the RefreshHeaderEvent
        // subscribers read the updated data.
        userService.setUserInfo(data);
        EventBus.getDefault().post(new RefreshHeaderEvent());
        // Loads the avatar at 170 by 170 with corner value 20, falling back to the default header
        // image.
        ImageLoadHelper.loadSizedRounded(context, data.getHeadPortraitUrl(), R.mipmap.icon_header, binding.header, 170, 170, 20);
        refreshUserView();
    }

    //查询认证状态返回
    @Override
    public void showCertification(UserCertificationBean data) {
        //个人实名认证状态
        if ("01".equals(userService.getUserInfo().getCertificationStatus())) {
            // Only status "01" sets the badge, and no other status changes it back here.
            binding.realNameImage.setImageResource(R.mipmap.real_name);
        }
    }

    // ---------------------- 业务代码 --------------------------------

    private void refreshUserView() {
        // An empty real name shows the "name not set" placeholder instead.
        binding.name.setText(TextUtils.isEmpty(userService.getUserInfo().getRealName()) ? "未设置姓名" : userService.getUserInfo().getRealName());
        binding.phone.setText(PhoneMaskUtil.maskPhone(userService.getUserInfo().getTelephoneNum()));
        ImageLoadHelper.loadSizedRounded(getContext(),
                userService.getUserInfo().getHeadPortraitUrl(),
                R.mipmap.icon_header,
                binding.header,
                170, 170, 20);
        // The verification entry is hidden only when both real name and ID number are present;
        // this method never makes it visible again.
        if (!TextUtils.isEmpty(userService.getUserInfo().getRealName()) && !TextUtils.isEmpty(userService.getUserInfo().getIdNumber())) {
            binding.identityTest.setVisibility(View.GONE);
        }
    }

    /**
     * 引导页
     */
    private void showGuide() {
        // The guide highlights the header layout with a rounded rectangle and draws the
        // guide_edit_user layout over it.
        GuideFactory.forFragment(this)
                .setLabel("guide_user")
                .addGuidePage(GuidePage.newInstance().addHighLight(binding.headerLayout, HighLight.Shape.ROUND_RECTANGLE).setLayoutRes(R.layout.guide_edit_user))
                .show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.topupAccount) {
            // Top-up, like the activation key below, opens only for a logged-in user; settings,
            // records, verification and FAQ do not check.
            if (userService.isLoggedIn()) {
                RouterManager.getInstance().build("/pay/PaymentAccountListActivity").navigation();
            }
        } else if (view.getId() == R.id.setting) {
            openActivity(SettingActivity.class);
        } else if (view.getId() == R.id.operationRecord) {
            openActivity(UserRecordActivity.class);
        } else if (view.getId() == R.id.identityTest) {
            //认证 /user/authentication
            RouterManager.getInstance().build("/user/authentication").navigation();
        } else if (view.getId() == R.id.commonQuestion) {
            // Opens the shared web screen with the FAQ page address and a localized title.
            RouterManager.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/answer.html")
                    .withString("title", getString(R.string.myStr_FAQ))
                    .navigation();
        } else if (view.getId() == R.id.activationKey) {
            if (userService.isLoggedIn()) {
                RouterManager.getInstance().build("/pay/KeyActivity").navigation();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the tab becomes visible again: shows the guide and refetches the profile.
        if (!hidden) {
            showGuide();
            presenter.fetchUserInfo(userService.getUserInfo().getUserId());
        }
    }

    @Override
    public void onResume() {

        super.onResume();
            // Each resume refetches both the profile and the certification status, so changes made
            // on other screens show up on return.
            presenter.fetchUserInfo(userService.getUserInfo().getUserId());
            presenter.loadCertification(userService.getUserInfo().getUserId());

    }

    private void callService(IDialog dialog, View view) {
        dialog.dismiss();
        // ACTION_DIAL opens the dialer with the service number filled in; the user still has to
        // place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + getResources().getString(R.string.customer_service)));
        // Starts the dialer in a new task.
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    /**
     * Called as the dialog's build-child listener with the inflated dialog view, so the lookups
     * here search that view, not the fragment.
     */
    private void bindServiceDialog(IDialog dialog, View view, int layoutId) {
        TextView tvQQ = view.findViewById(R.id.tv_qq);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvQQ.setText(String.format("QQ客服群: %s", getString(R.string.my_customer_qq)));
        tvPhone.setText(R.string.customer_service);
        // The button closes the dialog before dialing.
        view.findViewById(R.id.callService).setOnClickListener(v -> callService(dialog, v));
    }

    private void onServiceClick(View view) {
        showServiceDialog();
    }


}
