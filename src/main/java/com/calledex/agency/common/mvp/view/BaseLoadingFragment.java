/*
 * Fragment counterpart of BaseLoadingActivity. buildView inflates the shared title-bar frame,
 * places a LoadingPage in contentLayout and a title bar without a back button above it. The show
 * methods then switch that page between loading, content and error, and reloading from the page
 * calls initData.
 */
package com.calledex.agency.common.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.ActivityBaseBinding;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.LoadingPage;

import mvp.HostPresenter;

public abstract class BaseLoadingFragment<P extends HostPresenter> extends BaseMvpFragment<P> {
	protected LoadingPage loadingPage;
	private GXTitleBar titleBar;

	protected ActivityBaseBinding binding;

	/**
	 * 显示内容页面
	 */
	public void showContent() {
		if (loadingPage != null) {
			loadingPage.showContentView();
		}
	}

	/**
	 * 显示错误页面
	 *
	 * @param message 加载错误时,显示的描述
	 */
	public void showError(String message) {
		if (loadingPage != null) {
			loadingPage.showErrorView(message);
		}
	}

	public void showListError(String message) {
		showError(message);
	}

	public void showLoading3() {
		if (loadingPage != null) {
			loadingPage.showLoadingView();
		}
	}

	/**
	 * The page's layout comes from getLayoutView2 rather than createContentView, and the root of
	 * the inflated frame is returned as the fragment's view.
	 */
	@Override
	protected View buildView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		binding = ActivityBaseBinding.inflate(getLayoutInflater());
		View contentView = createLoadingView();
		binding.contentLayout.addView(contentView);
		titleBar = createTitleBar();
		if (titleBar != null) {
			binding.titleBarLayout.addView(titleBar);
		}
		return binding.getRootView();
	}

	protected abstract String getTitleText();


	protected View createLoadingView() {
		loadingPage = new LoadingPage(getContext()){
			@Override
			protected View getLayoutView() {
				return getLayoutView2();
			}
			@Override
			protected void onReload() {
				initData();
			}
		};
		return loadingPage;
	}

	/**
	 * Built from the fragment's context field, so that field must be set before buildView runs.
	 */
	public GXTitleBar createTitleBar() {
		GXTitleBar titleBar = new GXTitleBar(context);
		titleBar.setTitleText(getTitleText());
		titleBar.hideBackButton();
		return titleBar;
	}

	public GXTitleBar getTitleBar() {
		return titleBar;
	}
}
