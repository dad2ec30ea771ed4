/*
 * Base screen that builds its layout from a shared frame. onCreate inflates ActivityBaseBinding,
 * sets a white status bar with light-mode icons, adds the subclass's content view to contentLayout
 * and a title bar to titleBarLayout, then calls initView.
 */
package com.calledex.agency.common.mvp.view;

import app.common.StatusBarUtils;
import app.ui.dialog.ActivityBaseBinding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.GXTitleBar;

public abstract class BaseActivity extends AppCompatActivity {
    public GXTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseBinding binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        //设置状态栏
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        //设置状态栏图标颜色
        StatusBarUtils.setStatusBarLightMode(this, true, false);
        // Content is added before the title bar is built, and initView runs only after both are
        // attached.
        View contentView = createContentView();
        binding.contentLayout.addView(contentView);
        titleBar = createTitleBar();
        if (titleBar != null) {
            binding.titleBarLayout.addView(titleBar);
        }
        initView();
    }

    /**
     * Subclasses may override this to return null, which leaves titleBarLayout empty; the title
     * text comes from getTitleText.
     */
    public GXTitleBar createTitleBar() {
        GXTitleBar titleBar = new GXTitleBar(this);
        titleBar.setTitleText(getTitleText());
        return titleBar;
    }

    protected abstract void initView();
    protected abstract View createContentView();
    public GXTitleBar getTitleBar() {
        return titleBar;
    }
    protected abstract String getTitleText();
}
