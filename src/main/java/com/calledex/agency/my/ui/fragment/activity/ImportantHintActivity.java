/*
 * Shows the account cancellation notice page in a WebView, with a progress bar while it loads and
 * an error layout when the page cannot be reached. initView runs the steps in a fixed order: show
 * the loading state, configure the WebView's clients and settings, load the page, then attach the
 * confirm button. The confirm button opens PhoneVerificationActivity with bundle_type 2.
 */
package com.calledex.agency.my.ui.fragment.activity;

import agency.my.binding.ImportantHintBinding;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.ErrorLayout;

public class ImportantHintActivity extends BaseLoadingActivity {

    ImportantHintBinding binding;
    WebView webView;
    ProgressBar progressBar;
    ErrorLayout errorLayout;

    private static final String URL = "https://portal.example/dlapp/announcement/logoutRemind.html";

    @Override
    protected View createContentView() {
        binding = ImportantHintBinding.inflate(getLayoutInflater());
        webView = binding.importantWebView;
        progressBar = binding.progressBar;
        errorLayout = binding.errorLayout;
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "注销账号";
    }

    /**
     * Shows the bar on every update and hides it once progress passes 99, which means at 100; for
     * example, 40 leaves it visible at 40.
     */
    private void updateProgress(int newProgress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(newProgress);
        if (newProgress > 99) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page's own load shows the no-network error layout: above M for host
                // lookup failures, on M and below for every reported error.
                if (request.isForMainFrame() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || error.getErrorCode() == ERROR_HOST_LOOKUP)) {
                    errorLayout.setVisibility(View.VISIBLE);
                    //网络未连接
                    errorLayout.setErrorType(1);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the system as an ACTION_VIEW intent, and returning true keeps
                // the WebView from loading them; every other URL returns false and loads in place.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // 网页基本设置
        WebSettings settings = webView.getSettings();
        //是否让 WebView 支持 JavaScript（默认是不支持的）。
        settings.setJavaScriptEnabled(true);//默认否
        //是否从WebView删除接口对象。
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        //是否允许WebView通过 "content://" URL加载内容（默认值是启用）。
        settings.setAllowContentAccess(true);
        //是否启用 JavaScript 本地存储API databaseIDatabase (默认是不启用)
        settings.setDatabaseEnabled(true);
        //是否在WebView 中启用本地DOM存储API (默认是不启用的).
        settings.setDomStorageEnabled(true);
        //设置是否支持缓存，默认是false。
        settings.setAppCacheEnabled(true);
        // Password saving is turned off, together with form data below.
        settings.setSavePassword(false);
        //是否保存表单数据。
        settings.setSaveFormData(false);
        // Honours the page's viewport meta tag; with overview mode, the page is scaled to fit the
        // screen width.
        settings.setUseWideViewPort(true);
        //是否使用概览模式加载页面（默认为否）。
        settings.setLoadWithOverviewMode(true);
        //设置WebView排版中页面内容的缩放百分比。参数：规模
        settings.setTextZoom(100);
        // Uses cached resources while they are still valid, and the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                /**
                 * 设置布局渲染类型
                 * • NARROW_COLUMNS：尝试使所有列的宽度不超过屏幕宽度。
                 *• NORMAL：正常显示不做任何渲染。
                 *• SINGLE_COLUMN：把所有内容放到一个列中。
                 */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    /**
     * Passes bundle_type 2 for PhoneVerificationActivity to read.
     */
    private void onVerifyClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_type", 2);
        startActivityWithOptions(PhoneVerificationActivity.class, true, bundle);
    }

    @Override
    public void initData() {
        webView.loadUrl(URL);
    }

    /**
     * Clients and settings are attached before initData loads the URL, so the first load's
     * progress and errors reach them; listeners come last.
     */
    @Override
    public void initView() {
        showLoading2();
        initWebView();
        initData();
        initListeners();
    }

    @Override
    public void initListeners() {
        binding.confirmButton.setOnClickListener(this::onVerifyClicked);
    }
}
