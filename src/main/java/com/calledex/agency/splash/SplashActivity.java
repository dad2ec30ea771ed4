/*
 * Runs the launch flow: on first launch it shows an agreement dialog, and once consent is stored
 * it either opens the welcome guide or routes to the main or login screen by authentication state,
 * then finishes. Two preference keys steer this: "sp_user_protocol" for consent and "open_first"
 * for the guide. Skin loading starts in every case at the end of onCreate.
 */
package com.calledex.agency.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.common.SpUtils;
import app.common.StatusBarUtils;
import app.common.binding.LinearLayoutBinding;
import app.skin.ActivitySkinManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.base.BaseApplication;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.skin.bean.ActivitySkinBean;
import com.calledex.agency.skin.bean.SkinManifestBean;
import com.yalantis.ucrop.R;

import skin.support.SkinCompatManager;

import skin.support.content.res.SkinCompatUserThemeManager;

public class SplashActivity extends Activity {
    private LinearLayoutBinding binding;
    @Autowired
    IUserService userService;

    private void navigateToHome() {
        // Needs userService, which is only set by the ARouter inject call in onCreate.
        String routePath = userService.isAuthenticated() ? "/main/MainActivity" : "/user/LoginActivity";
        ARouter.getInstance().build(routePath).navigation(SplashActivity.this);
    }

    private void openWelcome() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        // The flag is cleared as soon as the guide starts, so later launches go straight to
        // routing even if the guide was left early.
        SpUtils.putBoolean(SplashActivity.this, "open_first", false);
    }

    private void showAgreementDialog() {
        new SYDialog.Builder(SplashActivity.this)
                .setAnimStyle(2131820548)
                .setDialogView(2131492989)
                .setBuildChildListener(this::bindDialogViews)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(0.8f)
                .setScreenHeightP(0.7f)
                .show();
    }

    private static void openUserAgreement(View v) {
        ARouter.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://app.example/dlapp/announcement/userLicense.html")
                .withString("title", "用户协议")
                .navigation();
    }

    private static void openPrivacyPolicy(View v) {
        ARouter.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://app.example/dlapp/announcement/privacyPolicy.html")
                .withString("title", "隐私政策")
                .navigation();
    }

    private void onAgreeClick(IDialog dialog, View v) {
        // Consent is stored before the deferred app setup runs, so the next launch skips the
        // dialog.
        SpUtils.putBoolean(SplashActivity.this, "sp_user_protocol", true);
        BaseApplication.getInstance().initAfterAgreement();
        dialog.dismiss();
        enterApp();
    }

    private void onExitClick(View v) {
        // Nothing is stored on exit, so the dialog appears again on the next launch.
        finish();
    }

    /**
     * Passed to the dialog builder as its child listener; it sets the link texts and message and
     * wires all four click handlers.
     */
    private void bindDialogViews(IDialog dialog, View dialogView, int position) {
        // 设置内容
        TextView content = dialogView.findViewById(R.id.content);
        TextView agreeBtn = dialogView.findViewById(2131297537);
        TextView disAgreeBtn = dialogView.findViewById(2131297426);
        TextView userPrivacy = dialogView.findViewById(2131296339);
        TextView privacyPolicy = dialogView.findViewById(2131297090);

        userPrivacy.setText("示例代理版用户协议");
        privacyPolicy.setText("示例代理版隐私政策");
        content.setText(2131755308);

        userPrivacy.setOnClickListener(SplashActivity::openUserAgreement);
        privacyPolicy.setOnClickListener(SplashActivity::openPrivacyPolicy);
        agreeBtn.setOnClickListener(v -> onAgreeClick(dialog, v));
        disAgreeBtn.setOnClickListener(this::onExitClick);
    }

    private void enterApp() {
        // A missing key counts as a first launch.
        boolean firstOpen = SpUtils.getBoolean(SplashActivity.this, "open_first", true);
        if (firstOpen) {
            openWelcome();
        } else {
            navigateToHome();
        }
        // The splash finishes on both branches, so it does not stay under the next screen.
        SplashActivity.this.finish();
    }

    protected void initSkin() {
        try {
            // Releases any earlier skin state; a failure is only printed, so loading still goes
            // ahead.
            ActivitySkinManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback skips the tabbar or home banner colours when the manifest lacks that
        // section.
        ActivitySkinManager.getInstance().loadSkin(SplashActivity.this, new ActivitySkinManager.SkinLoadCallback() {
            @Override
            public void onSkinLoaded(ActivitySkinBean activitySkinBean, SkinManifestBean skinManifestBean) {
                // Marks that an activity skin is active before the overrides below are applied.
                ActivitySkinManager.getInstance().setHasActivity(true);
                SkinCompatManager.getInstance().loadSkin("", 2147483646);
                if (skinManifestBean.getTabbar() != null) {
                    SkinCompatUserThemeManager.get().addColorState(2131099895, skinManifestBean.getTabbar().getSelTitleColor());
                }
                if (skinManifestBean.getHome() != null && skinManifestBean.getHome().getBanner() != null) {
                    SkinCompatUserThemeManager.get().addColorState(2131099759, skinManifestBean.getHome().getBanner().getNavTitleColor());
                    SkinCompatUserThemeManager.get().addColorState(2131099758,
                            skinManifestBean.getHome().getBanner().getNavSubTitleColor());
                }
                // Applied once, after every colour present in the manifest has been added.
                SkinCompatUserThemeManager.get().apply();
            }
        });
        // Called after loadSkin, so the callback is already registered when fetching starts.
        ActivitySkinManager.getInstance().fetchActivitySkin();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LinearLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparentStatus(SplashActivity.this);
        StatusBarUtils.setStatusBarLightMode(SplashActivity.this, true, true);
        // Must come before enterApp, whose routing reads the injected userService.
        ARouter.getInstance().inject(SplashActivity.this);
        // Only the key's presence is checked, not its stored value.
        boolean isPrivacyAgree = SpUtils.contains(SplashActivity.this, "sp_user_protocol");
        if (isPrivacyAgree) {
            enterApp();
        } else {
            showAgreementDialog();
        }
        // Runs even when enterApp has already called finish above.
        initSkin();
    }
}
