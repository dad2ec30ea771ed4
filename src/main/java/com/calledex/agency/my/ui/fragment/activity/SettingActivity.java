/*
 * Runs the settings screen, routing to phone verification, about, account cancellation, log
 * upload, third-party binding and service authorization screens. It also checks for updates,
 * toggles push and logs out. initView injects userService, creates the update manager, caches the
 * user id and sets the push switch from the stored "sp_push_disable" flag; initData shows the
 * version text. Logout goes through a confirmation dialog to presenter.submitSetting. onCodeResult
 * clears the stored user when the result code is 10 or 12.
 */
package com.calledex.agency.my.ui.fragment.activity;

import app.common.SpUtils;
import app.common.ToastUtils;

import agency.my.binding.SettingBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.SettingModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.SettingPresenter;
import com.calledex.agency.update.GXUpdateManager;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;
import com.xuexiang.xupdate.entity.UpdateError;

import contract.SettingView;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView {

    private GXUpdateManager updateManager;
    /**
     * Read once in initView; logout sends this cached value even if the stored user changes later.
     */
    private String userId;

    @Autowired
    IUserService userService;


    SettingBinding binding;

    private void onPhoneVerifyClick(View view) {
        Bundle bundle = new Bundle();
        // Type 1 opens PhoneVerificationActivity in its change-phone mode.
        bundle.putInt("bundle_type", 1);
        startActivity2(PhoneVerificationActivity.class, bundle);
    }

    private void onAboutClick(View view) {
        startActivity3(AboutWeActivity.class);
    }

    private void onUpdateError(UpdateError updateError) {
        // Codes 4000 and 4001 get their own messages; every other error code is reported as
        // already being on the latest version.
        if (updateError.getCode() == 4000) {
            ToastUtils.show(this, "下载更新失败,请重试");
        } else if (updateError.getCode() == 4001) {
            ToastUtils.show(this, "安装新版需要授予文件读写权限，请同意");
        } else {
            ToastUtils.show(this, "当前已是最新版本!");
        }
    }

    private void onCheckUpdateClick(View view) {
        updateManager.update(updateError -> onUpdateError(updateError));
    }

    private void onCancellationClick(View view) {
        startActivity3(CancellationAccountActivity.class);
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onUploadLogClick(View view) {
        startActivity3(UploadLogActivity.class);
    }

    /**
     * Static because it only builds an ARouter route.
     */
    private static void onThirdBindClick(View view) {
        ARouter.getInstance()
                .build("/user/ThirdBindActivity").navigation();
    }

    private void showLogoutDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle(R.string.my_dialog_logout_title)
                .setPositiveButton(R.string.my_sure, (dialog, which) -> {
                    // Only the positive button triggers logout, passing the user id cached in
                    // initView.
                    presenter.submitSetting(userId);
                }, ContextCompat.getColor(this, R.color.red))
                .setNegativeButton(R.string.my_dialog_logout_cancel, null)
                .show();

    }

    @Override
    public void onCodeResult(int code, Object model) {
        // Codes 10 and 12 both end in logout; any other code is ignored.
        if (code == 10) {
            logout();
        } else if (code == 12) {
            logout();
        }
    }

    public void logout() {
        userService.clearUserInfo();
    }

    @Override
    public void initData() {
        // Strips every "release" substring from the version string before display; "1.0.0"
        // contains none and passes through unchanged.
        String version = "1.0.0".replaceAll("release", "");
        binding.version.setText(String.format("%s", version));
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        // The false argument is passed to every update check started from this screen.
        updateManager = new GXUpdateManager(appContext, false);
        userId = userService.getUserInfo().getUserId();
        // The switch is the inverse of the stored disable flag, which defaults to false, so push
        // shows as on until turned off.
        binding.pushSwitch.setChecked(!SpUtils.getBoolean(appContext, "sp_push_disable", false));
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(new SettingModel(), this);
    }

    @Override
    public void bindListeners() {
        binding.security.setOnClickListener(view -> onPhoneVerifyClick(view));

        binding.about.setOnClickListener(view -> onAboutClick(view));

        binding.upgrade.setOnClickListener(view -> onCheckUpdateClick(view));

        binding.cancel.setOnClickListener(view -> onCancellationClick(view));

        binding.logout.setOnClickListener(view -> onLogoutClick(view));
        binding.serviceAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/public/ServiceAuthorizationListActivity").navigation();
            }
        });
        binding.fix.setOnClickListener(view -> onUploadLogClick(view));

        binding.thirdBind.setOnClickListener(view -> onThirdBindClick(view));
        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The stored flag records whether push is disabled
                if (isChecked) {
                    // The flag is written only on success; on failure nothing is stored, so the
                    // flag keeps its previous value while the switch shows the new state.
                    PushAgent.getInstance(appContext).enable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {
                            SpUtils.putBoolean(appContext, "sp_push_disable", false);
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });

                } else {
                    PushAgent.getInstance(appContext).disable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {
                            SpUtils.putBoolean(appContext, "sp_push_disable", true);
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected View createContentView() {
        // Sets binding, which initView, initData and bindListeners all read.
        binding = SettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
