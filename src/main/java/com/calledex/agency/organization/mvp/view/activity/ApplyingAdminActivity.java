/*
 * Shows a fixed page for applying to become an administrator, with a tinted status bar and an
 * underlined phone view that opens the dialer when tapped. initView reads the binding field that
 * createContentView fills, so it has to run after the content view is inflated.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.StatusBarUtils;
import app.organization.binding.ApplyingAdminBinding;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.mvp.view.BaseActivity;
import com.calledex.agency.organization.R;

/**
*  申请管理员
*/
@Route(path = "/org/ApplyingAdminActivity")
public class ApplyingAdminActivity extends BaseActivity {

    ApplyingAdminBinding binding;

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        // Underlines the phone text so it reads as something tappable.
        binding.phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.phone.setOnClickListener(this::onCallClick);
    }

    private void onCallClick(View v) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400 - 0000 - 000"));
        // The dialer is started in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ApplyingAdminBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "申请管理员";
    }

}
