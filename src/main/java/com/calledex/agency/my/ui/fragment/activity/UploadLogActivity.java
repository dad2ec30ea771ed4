/*
 * Shows a log-upload screen whose only bound control, binding.fix, opens a confirmation dialog.
 * The positive button hands off to UploadLogConfirmListener, which shows a loading dialog and asks
 * the presenter to upload the logs. bindListeners reads binding.fix, so it works only after
 * createContentView has set binding.
 */
package com.calledex.agency.my.ui.fragment.activity;

import android.view.View;

import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.my.ui.fragment.mvp.model.UploadLogModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.UploadLogPresenter;

import agency.my.binding.UploadLogBinding;

import contract.UploadLogView;

public class UploadLogActivity extends BaseMvpActivity<UploadLogPresenter> implements UploadLogView {
    private UploadLogBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected View createContentView() {
        binding = UploadLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        // Each screen gets a fresh model. UploadLogConfirmListener casts presenter back to
        // UploadLogPresenter, so changing the type built here breaks that cast.
        presenter = new UploadLogPresenter(new UploadLogModel(), this);
    }

    @Override
    public void bindListeners() {
        binding.fix.setOnClickListener(this::showUploadConfirmDialog);
    }

    /**
     * The View argument is ignored. The method only has this signature so the method reference in
     * bindListeners fits View.OnClickListener.
     */
    private void showUploadConfirmDialog(View view) {
        new GXHintDialog.Builder(appContext).setTitle("提示")
                .setMessage("日志包含示例应用的故障记录、技术数据以及其他必要的系统信息，不包含您的个人信息等隐私信息")
                .setPositiveButton("确定上传", new UploadLogConfirmListener(this))
                .setNegativeButton("取消", null)
                .show();
    }
}
