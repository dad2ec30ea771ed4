/*
 * Activity base that wraps its content in a LoadingPage so a screen can switch between loading,
 * content, error and empty states. It replaces BaseMvpActivity's initContentView with the shared
 * title-bar frame. Retries from the page go through onRetry to initData, so a reload runs the data
 * request again.
 */
package com.calledex.agency.common.mvp.view;

import android.view.View;

import app.ui.dialog.ActivityBaseBinding;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.LoadingPage;

import mvp.HostPresenter;

public abstract class BaseLoadingActivity<P extends HostPresenter> extends BaseMvpActivity<P>{
    protected LoadingPage loadingPage;
    private GXTitleBar titleBar;
    protected ActivityBaseBinding binding;

    /**
     * Called from onCreate after initPresenter and before initView, so a subclass's initView can
     * rely on binding and the loading page existing.
     */
    @Override
    protected void initContentView() {
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        View contentView = createLoadingView();
        binding.contentLayout.addView(contentView);
        titleBar = createTitleBar();
        if (titleBar != null) {
            binding.titleBarLayout.addView(titleBar);
        }
    }

    protected abstract String getTitleText();

    public GXTitleBar getTitleBar() {
        return titleBar;
    }


    public GXTitleBar createTitleBar() {
        GXTitleBar titleBar = new GXTitleBar(this);
        titleBar.setTitleText(getTitleText());
        return titleBar;
    }

    /**
     * The page gets the subclass's layout through createContentView; LoadHelperActivity overrides
     * this method and supplies its own page.
     */
    protected View createLoadingView() {
        loadingPage = new LoadingPage(this){
            @Override
            protected View getLayoutView() {
                return createContentView();
            }
            @Override
            protected void onReload() {
                onRetry();
            }
        };
        return loadingPage;
    }

    public void showContent() {
        if (loadingPage != null) {
            loadingPage.showContentView();
        }
    }

    protected void onRetry() {
        initData();
    }

    /**
     * Ignored while no loading page exists; LoadHelperActivity overrides this to handle list
     * pages.
     */
    public void showError2(String msg) {
        if (loadingPage != null) {
            loadingPage.showErrorView(msg);
        }
    }

    /**
     * A presenter's error goes to the loading page, or to a list's page logic in LoadHelperActivity.
     */
    @Override
    public void showError(String msg) {
        showError2(msg);
    }

    public void showListError(String msg) {
        showError2(msg);
    }

    public void showLoading2() {
        if (loadingPage != null) {
            loadingPage.showLoadingView();
        }
    }

    /**
     * 显示空界面
     */
    protected void showEmptyState(int icon,int msg) {
        // Unlike the show methods above, this assumes loadingPage is already set.
        loadingPage.showEmptyView(icon,msg);
    }

    protected void showEmptyMessage(int resourceId,String string) {
        loadingPage.showEmptyTip(resourceId,string);
    }


}
