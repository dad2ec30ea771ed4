/*
 * Shows an external service page in a WebView. ServiceAuthManager first confirms authorization, or
 * gets it through a dialog; then the presenter fetches the page URL and calls showPageUrl to load
 * it. Scripts on the page call the JsBridge, exposed as "android", to open downloads, start Alipay
 * or WeChat payment, or share through WeChat. Outcomes go back to the page as javascript: calls to
 * pay_completion, weixi_share_completion or download_file_completion. Alipay results come back
 * from a worker thread through the handler, and WeChat results through the EventBus subscribers.
 * serviceData must be injected in initPresenter before initView reads it.
 */
package com.calledex.agency.service.mvp.view.activity;

import app.common.ImageFileUtil;
import app.common.KeyboardVisibilityHelper;
import app.common.StringUtils;
import app.common.WechatShareHelper;
import app.binding.ExtServiceBinding;
import auth.ServiceAuthManager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.calledex.agency.common.bean.AlipayResult;
import com.calledex.agency.common.bean.event.ShareResultEvent;
import com.calledex.agency.common.bean.event.WxPayResultEvent;
import com.calledex.agency.common.contract.PublicServiceAppListBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.service.bean.ExtPaymentInfo;
import com.calledex.agency.service.bean.ServiceListBean;
import com.calledex.agency.service.mvp.model.ExtServiceModel;
import com.calledex.agency.service.mvp.presenter.ExtServicePresenter;
import com.calledex.agency.service.mvp.view.dialog.ServiceAuthorizationDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import contract.ServiceView;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import com.google.gson.Gson;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

@Route(path = "/public/ExtServiceActivity")
public class ExtServiceActivity extends BaseLoadingActivity<ExtServicePresenter> implements ServiceView {

    /**
     * Filled by ARouter.inject in initPresenter. initView dereferences it without a check, so the
     * activity needs the "serviceData" extra; reloadService alone tolerates null.
     */
    @Autowired
    PublicServiceAppListBean serviceData;

    /**
     * Built in code in initView, not inflated, and added to binding.webContainer; onDestroy
     * removes and destroys it. The notify methods call loadUrl on it without a null check, so they
     * must only run after initView.
     */
    WebView webView;
    /**
     * Set in createContentView, which must run before initView adds the WebView to webContainer.
     */
    ExtServiceBinding binding;

    /**
     * Holds the WebView's pending file chooser callback between chooseFile and onActivityResult;
     * it is reset to null after one delivery, so each callback is answered only once.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Called by the presenter once it has the service URL; it shows the loading state before the
     * load starts.
     */
    @Override
    public void showPageUrl(String url) {
        showLoading2();
        webView.loadUrl(url);
    }

    /**
     * The presenter's failure text s is not passed on; the page always gets the fixed message with
     * status '0'.
     */
    @Override
    public void onShareFailed(String s) {
        notifyShareError("分享失败，请重试");
    }

    /**
     * Retrying goes back through the presenter to fetch the URL again, instead of reloading the
     * WebView's current page.
     */
    @Override
    protected void onRetry() {
        reloadService();
    }

    @Override
    public void shareFile(String filePath, String delTitle) {
        WXFileObject fileObject = new WXFileObject();
        if (isWxSupportFileShare(appContext) && isAboveAndroid7()) {
            fileObject.filePath = getFileUri(appContext, new File(filePath));
        } else {
            fileObject.filePath = filePath;
        }

        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = delTitle;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Always a chat session, whatever scene the page asked for in weixiShareAction.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI wxapi = WXAPIFactory.createWXAPI(appContext, "YOUR_WX_APP_ID");
        wxapi.sendReq(req);

        // Success goes to the page as soon as the request is handed to WeChat, before WeChat
        // answers; the refresh subscriber can report again when a ShareResultEvent arrives.
        notifyShareSuccess();
    }

    /**
     * API level 24 is Android 7.0.
     */
    public boolean isAboveAndroid7() {
        return (Build.VERSION.SDK_INT >= 24);
    }

    @Override
    public void initPresenter() {
        // serviceData is filled here, so every use of it must come after this call.
        ARouter.getInstance().inject(this);
        presenter = new ExtServicePresenter(new ExtServiceModel(), this);
    }

    /**
     * Builds a fresh IWXAPI and compares the installed WeChat's supported API level with a fixed
     * minimum; shareFile uses the answer to choose between a content URI and a raw path.
     */
    public boolean isWxSupportFileShare(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return wxapi.getWXAppSupportAPI() >= 0x27000D00;
    }



    /**
     * Created on the thread that builds the activity, the main thread, so payment results posted
     * from payWithAlipay's worker thread are handled where the WebView may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: { //支付宝消息
                    // AlipayResult parses the raw string that PayTask.pay returned; only its
                    // status string picks the branch.
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    switch (resultStatus) {
                        case "9000"://支付成功
                            notifyPaySuccess();
                            break;
                        case "8000"://支付结果确认中
                        // 6004 shares the pending message with 8000.
                        case "6004":
                            notifyPayError("订单正在处理中，请稍后查看支付结果");
                            break;
                        // 6001 goes to the page as a cancel, with status '2'.
                        case "6001":
                            notifyPayCancel();
                            break;
                        default://支付失败
                            notifyPayError("其他错误");
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * loadServiceInfo starts before the WebView exists. Its callbacks end in showPageUrl, which
     * needs webView, so they rely on arriving after this method returns.
     */
    @Override
    public void initView() {
        getTitleBar().setTitleText(serviceData.getServiceName());
        loadServiceInfo();
        webView = new WebView(appContext);
        // -1 is MATCH_PARENT for both width and height, so the WebView fills the container.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-1,
                -1);
        binding.webContainer.addView(webView, flp);
        setupWebView();
        getTitleBar().getAppBarView().setVisibility(View.VISIBLE);
    }

    @Override
    protected View createContentView() {
        binding = ExtServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        // Returning null leaves the initial title unset here; initView sets it from serviceData,
        // and onReceivedTitle later replaces it with the page title.
        return null;
    }


    @Override
    public void initListener() {
        KeyboardVisibilityHelper.register(this, new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden(int height) {
                // Clears focus from the focused view, such as the WebView, when the soft keyboard
                // closes.
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });
        // The close button ends the activity at once, whatever the WebView history; only the back
        // key walks the history first.
        getTitleBar().getAppBarClose().setOnClickListener(v -> finish());
    }



    /**
     * There are three outcomes. If authorization is needed, a dialog is shown. If the service is
     * already authorized, the page URL is fetched. On an error, a toast is shown and the activity
     * finishes, except for an ApiException with code "5000", which is ignored and leaves the
     * activity open with no page loaded.
     */
    private void loadServiceInfo() {
        ServiceAuthManager.getInstance().loadServiceInfo(serviceData, new ServiceAuthManager.AuthCallback() {
            // Accepting in the dialog starts authorizeService, which dismisses the dialog only on
            // success; declining closes the activity.
            private void handleAuthorizeResult(boolean authResult, Dialog dialog) {
                if (authResult) {
                    authorizeService(dialog);
                } else {
                    finish();
                }
            }

            @Override
            public void onNeedAuthorize(ServiceListBean data) {
                // Skips the dialog when the activity was destroyed before this callback arrived.
                if (isDestroyed()) {
                    return;
                }
                new ServiceAuthorizationDialog(appContext)
                        .bindServiceInfo(data)
                        .setAuthorizeListener((authResult, dialog) -> handleAuthorizeResult(authResult, dialog))
                        .show();
            }

            @Override
            public void onAuthorized(ServiceListBean data) {
                reloadService();
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException && !"5000".equals(((ApiException) t).getCode())) {
                    showToastMessage(t.getMessage());
                    finish();
                } else if (!(t instanceof ApiException)) {
                    showToastMessage("网络异常，请稍后重试");
                    finish();
                }
            }
        });
    }



    @Override
    public void initData() {

    }


    /**
     * Wires the chrome client for progress, title, alerts and the file chooser. It also wires the
     * view client for the back arrow, the error view, SSL and external URL schemes, the settings,
     * the JS bridge and the download listener.
     */
    private void setupWebView() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the service name stays in the title bar.
                if (!TextUtils.isEmpty(title)) {
                    getTitleBar().setTitleText(title);
                }
            }

            // Shows the JS alert in a GXAlertDialog. Returning true tells the WebView the alert is
            // handled, and the page's script stays blocked until confirm or cancel is called from
            // a button.
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {
                GXAlertDialog.Builder builder =
                        new GXAlertDialog.Builder(appContext);
                builder.setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                });
                builder.show();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that filePathCallback will be called later,
                // in onActivityResult; fileChooserParams is ignored.
                chooseFile(filePathCallback);
                return true;
            }

            private void chooseFile(ValueCallback<Uri[]> filePathCallback) {
                ExtServiceActivity.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf","image/*"});
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "文件选择");
                startActivityForResult(chooserIntent,10001);
            }

        });

        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Shows the title bar's back arrow only while the WebView has history to go back to.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webView.canGoBack()) {
                    getTitleBar().showBack();
                } else {
                    getTitleBar().hideBack();
                }
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is only delivered on API 23 and later, so the SDK check matches
                // just API 23, where any main-frame error shows the error view. On later versions
                // only ERROR_HOST_LOOKUP does; subresource errors never do.
                if (request.isForMainFrame() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || error.getErrorCode() == ERROR_HOST_LOOKUP)) {
                    showError2("加载失败");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Turns the request into its URL string and defers to the String overload, which
            // returns null, so every request loads from the network as usual.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String url =uri.toString();
                return shouldInterceptRequest(view,url);
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:") || url.startsWith("weixin:") || url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The base implementation calls the String overload above, so the scheme handling
                // also applies when the WebView uses this request-based callback.
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        WebSettings websettings = webView.getSettings();
        websettings.setAppCacheEnabled(true);
        // Keeps the app cache in the activity's cache directory.
        websettings.setAppCachePath(getCacheDir().getAbsolutePath());
        // 设置与js交互的权限
        websettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启DOM storage API 功能缓存DOM结构
        websettings.setDomStorageEnabled(true);
        websettings.setSupportZoom(false);
        // Lays pages out with their viewport meta width and, with overview mode, zooms out to fit
        // the screen width.
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT uses cached responses as the HTTP cache headers allow.
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setDatabaseEnabled(true);
        websettings.setAllowFileAccess(true);
        websettings.setAppCacheEnabled(true);// 是否使用缓存
        websettings.setDefaultTextEncodingName("UTF-8");// 设置编码格式
        websettings.setBuiltInZoomControls(false);
        websettings.setSupportZoom(false);
        websettings.setBlockNetworkImage(false);
        // 高速加载
        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置JS接口
        JsBridge jsBridge = new JsBridge();
        // Scripts reach the bridge as window.android, and only the methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(jsBridge, "android");

        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // Downloads are not saved by the app; the URL is handed to any app that can view it. If no
        // app can, startActivity throws and the exception is swallowed, so nothing happens.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Every progress update shows the bar again; it is hidden once progress passes 99. For
     * example, 99 stays visible and 100 hides it.
     */
    private void updateProgress(int newProgress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(newProgress);
        if (newProgress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads imgUrl through Glide. For type "00" the bitmap becomes the thumbnail of a webpage
     * share, or the share goes out with no thumbnail if loading fails. For other types the bitmap
     * is shared as an image, and a load failure only dismisses the loading dialog without telling
     * the page.
     */
    private void shareImageFromUrl(String delTitle, String url, String content, String imgUrl, String type, int scene) {
        showDefaultLoading();
        Glide.with(appContext).load(imgUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if ("00".equals(type)) {
                            WechatShareHelper.getInstance().shareWebpage(appContext, null, scene, url, delTitle, content);
                        } else {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Draws the drawable into a bitmap of its own size. A non-opaque image
                        // uses ARGB_8888 to keep its alpha; an opaque one uses RGB_565 at two
                        // bytes a pixel, so 200×100 takes 40,000 bytes instead of 80,000.
                        Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(),
                                resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        resource.draw(canvas);
                        dismissLoadingDialog();

                        if ("00".equals(type)) {
                            WechatShareHelper.getInstance().shareWebpage(appContext, bitmap, scene, url, delTitle, content);
                        } else {
                            WechatShareHelper.getInstance().shareImage(appContext, bitmap, scene);
                        }
                    }
                });
    }

    /**
     * The presenter does the download into the app's share directory under the name from
     * resolveFileName.
     */
    private void downloadAndShareFile(String delTitle, String suffix, String url) {
        String dir = ImageFileUtil.getShareDataDir(appContext);
        String name = resolveFileName(delTitle, suffix, url);
        presenter.downloadFile(url, dir, name);
    }

    private String resolveFileName(String delTitle, String suffix, String url) {
        String fileName;
        if (!TextUtils.isEmpty(delTitle)) {
            if (!delTitle.endsWith(suffix) && !TextUtils.isEmpty(suffix)) {
                fileName = delTitle + "." + suffix;
            } else {
                fileName = delTitle;
            }
        } else {
            int index = url.lastIndexOf('/');
            if (index != -1) {
                fileName = url.substring(index + 1);
            } else {
                fileName = url;
            }
        }
        return toFileName(fileName);
    }

    /**
     * Turns "/" and "\" into "_" so the name cannot add directory levels: "a/b" becomes "a_b". A
     * name of exactly "." or ".." becomes "_" or "__".
     */
    private String toFileName(String name) {
        String fileName = name.replace('/', '_').replace('\\', '_');
        if (".".equals(fileName) || "..".equals(fileName)) {
            fileName = fileName.replace('.', '_');
        }
        return fileName;
    }

    /**
     * On success it dismisses the authorization dialog and fetches the page URL. On an error it
     * only shows a toast and does not dismiss the dialog here. Both paths do nothing if the
     * activity is already destroyed.
     */
    private void authorizeService(Dialog dialog) {
        ServiceAuthManager.getInstance().authorize(serviceData, new ServiceAuthManager.AuthResultCallback() {
            @Override
            public void onSuccess() {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                reloadService();
            }

            @Override
            public void onError(Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                showToastMessage(t.getMessage());
            }
        });
    }

    /**
     * The WebView calls these methods on its own background thread, not the main thread, so each
     * one posts its work with runOnUiThread before it touches webView or starts activities.
     */
    private class JsBridge {

        /**
         * 下载文件
         */
        @JavascriptInterface
        public void downloadFile(String jsonStr) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String fileUrl = jsonObject.optString("fileUrl");
                        if (!TextUtils.isEmpty(fileUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                            startActivity(intent);
                        } else {
                            webView.loadUrl("javascript:download_file_completion('0','下载失败，下载地址为空')");
                        }
                    } catch (Exception e) {
                        webView.loadUrl("javascript:download_file_completion('0','下载失败，数据格式错误')");
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void payAction(String jsonStr) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A JSON null input makes Gson return null, and the resulting
                        // NullPointerException is caught below as a parameter error.
                        ExtPaymentInfo paymentInfo = (ExtPaymentInfo) new Gson().fromJson(jsonStr, new TypeToken<ExtPaymentInfo>() {
                        }.getType());

                        // Only payMode "01" goes to Alipay, with the order number as the order
                        // string; every other value, null included, goes to WeChat.
                        if (StringUtils.isEqual("01", paymentInfo.getPayMode())) {//支付宝
                            payWithAlipay(paymentInfo.getOrderNo());
                        } else {//微信
                            IWXAPI api = WXAPIFactory.createWXAPI(appContext, "YOUR_WX_APP_ID");

                            if (!api.isWXAppInstalled()) {
                                notifyPayError("您未安装微信");
                                return;
                            }
                            // The WeChat result comes back later as a WxPayResultEvent handled by
                            // onPayResult.
                            WechatShareHelper.getInstance().payWithWechat(appContext, paymentInfo.getOrderNo(), "YOUR_WX_APP_ID");
                        }
                    } catch (Exception e) {
                        notifyPayError("支付失败，参数异常");
                        e.printStackTrace();
                    }
                }
            });
        }


        /**
         * 微信分享
         */
        @JavascriptInterface
        public void weixiShareAction(String jsonStr) {
            // Fields missing from the JSON default to "". shareType "00" picks a chat session and
            // anything else picks the timeline. Type "00" with no imgUrl shares a webpage with no
            // thumbnail. Type "00" with an image, or type "01", goes through shareImageFromUrl.
            // Type "02" downloads the file first; for example, title "a" with fileExtension "pdf"
            // is saved as "a.pdf". For type "02" the scene is not used.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        IWXAPI api = WXAPIFactory.createWXAPI(appContext, "YOUR_WX_APP_ID");
                        if (!api.isWXAppInstalled()) {
                            notifyShareError("您未安装微信");
                            return;
                        }

                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String delTitle = jsonObject.optString("title", "");
                        String url = jsonObject.optString("url", "");
                        String content = jsonObject.optString("content", "");
                        String imgUrl = jsonObject.optString("imgUrl", "");
                        String type = jsonObject.optString("type", "");
                        String shareType = jsonObject.optString("shareType", "");
                        String suffix = jsonObject.optString("fileExtension", "");
                        int scene = "00".equals(shareType) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                        if ("00".equals(type) && TextUtils.isEmpty(imgUrl)) {
                            //分享网页
                            WechatShareHelper.getInstance().shareWebpage(appContext, null, scene, url, delTitle, content);
                        } else if ("00".equals(type) || "01".equals(type)) {
                            //图片分享
                            shareImageFromUrl(delTitle, url, content, imgUrl, type, scene);
                        } else if ("02".equals(type)) {
                            //文件形式分享 下载后分享
                            downloadAndShareFile(delTitle, suffix, url);
                        } else {
                            notifyShareError("分享失败，不支持该类型");
                        }
                    } catch (Exception e) {
                        notifyShareError("分享失败，参数异常");
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Asks the presenter for the page URL from the service id, type and URL, which later comes
     * back through showPageUrl; with null serviceData nothing happens.
     */
    private void reloadService() {
        if (serviceData != null) {
            presenter.loadServiceUrl(serviceData.getId(), serviceData.getServiceType(), serviceData.getServiceUrl());
        }
    }

    protected void notifyShareSuccess() {
        // Status '1' means success and '0' failure, for both share callbacks.
        webView.loadUrl("javascript:weixi_share_completion('1','分享成功')");
    }

    protected void notifyShareError(String errMsg) {
        webView.loadUrl("javascript:weixi_share_completion('0','" + errMsg + "')");
    }


    /**
     * The only what value the handler acts on; other messages are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;    // 支付宝支付结果消息标志

    //支付
    private void payWithAlipay(String orderInfo){
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The true
        // argument asks the SDK to show its own loading UI, and the raw result string is handed to
        // the handler as a message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ExtServiceActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Payment status '2' means cancelled, '1' succeeded and '0' failed.
     */
    private void notifyPayCancel() {
        webView.loadUrl("javascript:pay_completion('2','取消支付')");
    }

    private void notifyPayError(String errMsg) {
        webView.loadUrl("javascript:pay_completion('0','" + errMsg + "')");
    }

    private void notifyPaySuccess() {
        webView.loadUrl("javascript:pay_completion('1','支付成功')");
    }

    /**
     * Only request 10001, from chooseFile, is handled. A cancelled pick or missing data sends an
     * empty array, which tells the WebView the choice was cancelled so the page can open the
     * chooser again. Only data.getData() is read, so a single file is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (filePathCallback != null) {
                Uri uri = (data == null || resultCode != RESULT_OK ? null : data.getData());
                if (uri != null) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{});
                }
                filePathCallback = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its container before destroy; super.onDestroy runs
            // last.
            binding.webContainer.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Back first steps through the WebView history. With no history left, it finishes the
     * activity. It returns false after finish and for every other key, leaving them to default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(WxPayResultEvent event) {
        if (event.isSuccess) {
            notifyPaySuccess();
        } else if (event.mWxCode != 0) {
            notifyPayCancel();
        } else {
            notifyPayError("支付失败");
        }
    }

    /**
     * Wraps an existing file in a FileProvider content URI under the given authority and grants
     * read access to the package com.tencent.mm so it can open it; a null or missing file returns
     * null.
     */
    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            Uri imageUri = FileProvider.getUriForFile(context, "com.example.portal.fileProvider", file);
            context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return imageUri.toString();
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShareResultEvent event) {
        if (event.getCode() == 0) {
            notifyShareSuccess();
        } else {
            notifyShareError("分享失败");
        }
    }



}
