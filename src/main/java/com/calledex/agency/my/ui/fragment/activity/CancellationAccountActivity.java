/*
 * The first step of account cancellation: it shows a notice screen whose next button moves on to
 * the important-hint screen.
 */
package com.calledex.agency.my.ui.fragment.activity;

import android.content.Intent;
import android.view.View;

import com.calledex.agency.common.mvp.view.BaseLoadingActivity;

import agency.my.binding.CancellationAccountBinding;

public class CancellationAccountActivity extends BaseLoadingActivity{

    CancellationAccountBinding binding19;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String getTitleText() {
        return "注销帐号";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        showLoading2();

        binding19.nextButton.setOnClickListener(this::goToImportantHint);
    }

    /**
     * 跳转到重要提示界面
     */
    private void goToImportantHint(View view) {
        startActivity(new Intent(CancellationAccountActivity.this, ImportantHintActivity.class));
        // finish() takes this screen off the back stack, so pressing back from the hint skips it.
        finish();
    }

    @Override
    protected View createContentView() {
        binding19=CancellationAccountBinding.inflate(getLayoutInflater());
        return binding19.getRoot();
    }
}
