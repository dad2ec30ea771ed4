/*
 * Shows one authorized service, with its name, a validity line, its icon and its reminder text,
 * and lets the user revoke the authorization. initPresenter injects the service bean and creates
 * the presenter, and initData fills the views from that bean. The revoke button opens a confirm
 * dialog that asks the presenter to remove the authorization. The presenter reports back through
 * onAuthorizationRemoved, which closes the screen.
 */
package com.calledex.agency.service.mvp.view.activity;

import app.common.ImageLoadHelper;

import android.content.DialogInterface;
import android.view.View;

import app.binding.ServiceAuthDetailBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.service.R;
import com.calledex.agency.service.bean.ServiceListBean;
import com.calledex.agency.service.mvp.model.ServiceAuthModel;
import com.calledex.agency.service.mvp.presenter.ServiceAuthPresenter;

import contract.ServiceAuthView;

import router.RouterManager;

import java.util.List;

/**
 * 服务授权界面
 */
@Route(path = "/public/ServiceDetailActivity")
public class ServiceAuthorizationDetailActivity extends BaseLoadingActivity<ServiceAuthPresenter>
        implements ServiceAuthView {

    /**
     * Comes from the "serviceData" extra; initData reads it, and its id is what revocation sends.
     */
    @Autowired ServiceListBean service;

    ServiceAuthDetailBinding binding;

    @Override
    public void initData() {
        binding.nameView.setText(service.getServiceName());
        // The validity label is filled from getUpdateTime, formatted after the "有效期：" prefix.
        binding.authTimeView.setText(String.format("有效期：%s", service.getUpdateTime()));
        ImageLoadHelper.loadWithPlaceholder(appContext, service.getServiceIconUrl(), R.mipmap.public_icon_app_place_holder, binding.logoView);
        binding.descView.setText(service.getFriendlyRemind());
    }

    @Override
    public void initView() {
        showLoading2();
    }

    @Override
    public void initPresenter() {
        // inject fills service here, so this must run before anything reads service, including
        // initData and the revoke dialog.
        RouterManager.getInstance().inject(this);
        presenter = new ServiceAuthPresenter(new ServiceAuthModel(), this);
    }

    /**
     * This screen shows a single service, so list results from the shared presenter contract are
     * ignored.
     */
    @Override
    public void showServiceList(List<ServiceListBean> serviceListBeans) {

    }

    @Override
    public void initListener() {
        // The button only opens the confirmation dialog; nothing is revoked until the user
        // confirms.
        binding.removeGrantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRevokeDialog();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = ServiceAuthDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "服务授权";
    }

    /**
     * Confirming shows a loading dialog and calls presenter.removeAuthorization with the service id.
     * onAuthorizationRemoved then dismisses the dialog and closes the screen; cancelling does
     * nothing.
     */
    private void showRevokeDialog() {
        new GXAlertDialog.Builder(appContext).setTitle("提示")
                .setMessage("是否解除应用授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDefaultLoading();
                        presenter.removeAuthorization(service.getId());
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onAuthorizationRemoved() {
        dismissLoadingDialog();
        finish();
    }
}
