/*
 * Shows a welcome screen with five entry buttons and sends each tap to an organization flow by
 * route path. The activity is the click listener for every button, and onClick dispatches on the
 * view id.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.view.View;

import app.organization.binding.OrgGuideBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;

import router.RouterManager;

@Route(path = "/org/OrgGuideActivity")
public class OrgGuideActivity extends BaseLoadingActivity {
    OrgGuideBinding binding;

    @Override
    protected View createContentView() {
        binding = OrgGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "欢迎";
    }

    @Override
    public void initView() {
        showLoading2();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {
        binding.btnCreateOrg.setOnClickListener(this);
        binding.btnJoinOrg.setOnClickListener(this);
        binding.btnForeignOrg.setOnClickListener(this);
        binding.btnGatOrg.setOnClickListener(this);
        binding.btnCreateGov.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, before the routing below.
        super.onClick(v);
        if (v.getId() == R.id.btn_join_org) {
            RouterManager.getInstance().build("/org/OrgSearchActivity").navigation();
        } else if (v.getId() == R.id.btn_create_org) {
            RouterManager.getInstance().build("/org/OrgRegisterActivity").navigation();
        } else if (v.getId() == R.id.btn_foreign_org || v.getId() == R.id.btn_gat_org) {
            RouterManager.getInstance().build("/org/RegistrationInternationalUnitsActivity")
                    .withString("title", v.getId() == R.id.btn_foreign_org ? "创建境外/离岸/外国企业" : "创建港澳台企业")
                    .navigation();
        } else if (v.getId() == R.id.btn_create_gov) {
            // Reuses the ordinary registration route with isGovOrg set to true, so one screen
            // serves both cases. Unlike the other branches, it navigates with appContext.
            RouterManager.getInstance().build("/org/OrgRegisterActivity")
                    .withBoolean("isGovOrg",true).navigation(appContext);
        }
    }
}
