/*
 * Shows a non-cancellable dialog with a running frame animation, a title, content text and an exit
 * label; the view binding created in getDialogView is what setLoadingText and the click handling
 * work through.
 */
package com.calledex.agency.scan.mvp.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.scan.R;

import app.scan.ui.LoadingDialogBinding;

/**
 * 加载/错误显示框
 */
public class ScanLoadingDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Assigned only in getDialogView, so setLoadingText and initDialog fail with a null binding if
     * called before that.
     */
    LoadingDialogBinding binding;

    public ScanLoadingDialog(Context context) {
        super(context);
    }

    public void setLoadingText(String title, String content, String exitText) {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvExit.setText(exitText);
    }

    @Override
    protected View getDialogView() {
        binding = LoadingDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The cast needs loadingImage to hold an AnimationDrawable; any other drawable throws
        // ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) binding.loadingImage.getDrawable();
        drawable.start();
        binding.tvTitle.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title) {
        } else if (id == R.id.tv_exit) {
            exit();
        }
    }

    public void exit() {
    }

}
