/*
 * Shows a single web page in a WebView under a title bar. onCreate injects url and title from the
 * intent, inflates the binding, colours the status bar, sets the title, and then configures the
 * WebView and loads url. WebView callbacks drive the progress bar and show the error layout when
 * the page itself fails. They also refuse pages with certificate errors and send tel: links to an
 * ACTION_VIEW intent.
 */
package com.calledex.agency.service.mvp.view.activity;

import app.common.StatusBarUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.PublicWebViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.R;

import router.RouterManager;

@Route(path = "/public/PublicWebActivity")
public class PublicWebActivity extends Activity {

    /**
     * Filled from the "url" extra by the injector in onCreate; initWebView loads it as the page.
     */
    @Autowired String url;
    /**
     * Filled from the "title" extra; initTitle uses an int resource extra instead when this is
     * null or empty.
     */
    @Autowired String title;

    PublicWebViewBinding binding;

    /**
     * Each callback makes the bar visible again, and only progress above 99 hides it. For example,
     * 40 shows the bar at 40, while 100 shows it and hides it at once.
     */
    private void updateProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Progress is forwarded to updateProgress; the received page title is ignored, so the
        // title bar keeps what initTitle set.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // No view is touched once the activity is destroyed. Only the page's own load shows
                // the error layout: on API 23 and below for every error, later only for code -2.
                if (isDestroyed()) {
                    return;
                }
                // 处理网页加载失败时
                if (request.isForMainFrame() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || error.getErrorCode() == -2)) {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorLayout.setErrorType(1);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Sends request-based interception to the string overload below, which returns
                // null, so the WebView fetches every resource itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to an ACTION_VIEW intent, and returning true stops the WebView
                // loading them; any other url returns false and loads in place.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

        });
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Drops any JavaScript interface registered under this name before a page can run script.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setAllowContentAccess(true);
        //开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // 设置WebView是否保存密码
        settings.setSavePassword(false);
        settings.setSaveFormData(false);//保存表单数据
        // Wide viewport plus overview mode lays the page out to the WebView's width.
        settings.setUseWideViewPort(true);// 调整到适应webview
        settings.setLoadWithOverviewMode(true);
        // Fixes text at 100% so the system font size does not rescale the page.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Loading comes last so both clients and every setting apply to the first load.
        binding.webView.loadUrl(url);
    }

    /**
     * A non-empty title wins. Otherwise the int extra "web_title_int" is used, defaulting to
     * R.string.svg when the intent lacks it.
     */
    protected void initTitle() {
        if (title != null && !title.equals("")) {
            binding.titleBar.setTitleText(title);
        } else {
            int webTitle = getIntent().getIntExtra("web_title_int", R.string.svg);
            binding.titleBar.setTitleText(webTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: initTitle and initWebView read url and title, which this fills.
        RouterManager.getInstance().inject(this);
        // The binding must exist before setContentView and before any callback touches binding
        // views.
        binding = PublicWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        StatusBarUtils.setStatusBarLightMode(this, true, false);
        initTitle();
        initWebView();
    }

}
