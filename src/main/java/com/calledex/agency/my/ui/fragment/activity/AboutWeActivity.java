/*
 * An "about us" screen showing a version label and links that open the user agreement and privacy
 * policy on the shared web screen. It also counts taps on the avatar image, and a long press
 * clears that count.
 */
package com.calledex.agency.my.ui.fragment.activity;

import android.view.View;

import com.calledex.agency.common.mvp.view.BaseLoadingActivity;

import agency.my.binding.AboutWeBinding;

import router.RouterManager;

public class AboutWeActivity extends BaseLoadingActivity{

    /**
     * Goes up by one per avatar tap and back to zero on a long press.
     */
    private int clickCount;
    AboutWeBinding binding18;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        showLoading2();
        //版本号
        binding18.versionText.setText("Version:" + "1.0.0");
        //用户协议
        binding18.agreementText.setOnClickListener(AboutWeActivity::openUserLicense);
        //隐私政策
        binding18.privacyText.setOnClickListener(AboutWeActivity::openPrivacyPolicy);
        binding18.avatarImage.setOnClickListener(this::increaseClickCount);
        // The long-click handler returns true, which marks the long press as consumed so no
        // ordinary click follows it.
        binding18.avatarImage.setOnLongClickListener(this::onBannerLongClick);
    }

    /**
     * Static, yet it takes a View so it matches View.OnClickListener as a method reference.
     */
    private static void openUserLicense(View view) {
        RouterManager.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://portal.example/dlapp/announcement/userLicense.html")
                .withString("title", "用户协议")
                .navigation();
    }

    private static void openPrivacyPolicy(View view) {
        RouterManager.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://portal.example/dlapp/announcement/privacyPolicy.html")
                .withString("title", "隐私政策")
                .navigation();
    }


    private void increaseClickCount(View ignored) {
        clickCount++;
    }

    /**
     * Returns true so the long-click listener can hand this result straight back to the view.
     */
    public boolean resetClickCount() {
        clickCount = 0;
        return true;
    }

    private boolean onBannerLongClick(View ignored) {
        return resetClickCount();
    }

    @Override
    protected View createContentView() {
        // initView reads binding18, which is assigned only here.
        binding18=AboutWeBinding.inflate(getLayoutInflater());
        return binding18.getRoot();
    }
}
