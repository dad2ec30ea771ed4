/*
 * Scans a QR code with the camera or from a gallery image and routes the decoded text onward.
 * Camera frames decoded by the embedded CaptureFragment and gallery images decoded through
 * analyzeBitmap both land in the same analyzeCallback. A successful decode hands the text to
 * ScanPresenter.loadQrCode, and a failed one shows a toast and restarts the preview. The
 * QrCodeView methods showQrCode and onQrCodeExpired either open the matching next screen and
 * finish, or resume decoding. captureFragment is only created in initView, so the decode
 * callbacks, gallery results and those view methods all assume initView has already run.
 */
package com.calledex.agency.scan.mvp.view.activity;

import app.common.StringUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.scan.QrCodeView;
import app.scan.ui.CameraActivityBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.scan.R;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.mvp.model.ScanModel;
import com.calledex.agency.scan.mvp.presenter.ScanPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import router.RouterManager;

import java.util.List;

import com.elvishew.xlog.XLog;

import app.config.AppConfig;

import app.errors.GlideEngine;

@Route(path = "/scan/ScanActivity")
public class ScanActivity extends BaseMvpActivity<ScanPresenter> implements QrCodeView {
    private CaptureFragment captureFragment;
    CameraActivityBinding binding;
    /**
     * Live scanning and gallery decoding share this callback, so both sources get the same
     * toast-and-retry on failure and the same presenter call on success.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            XLog.tag("扫码结束").v("无法识别二维码");
            // Without this restart the camera preview would stay stopped after an unreadable code,
            // and no further scanning would happen.
            captureFragment.restartPreviewAndDecode();
            Toast.makeText(getBaseContext(), "无法识别二维码", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            XLog.tag("扫码结束").v("扫码结果" + result);
            // Only the decoded text is passed on; the bitmap is ignored.
            presenter.loadQrCode(result);
        }
    };

    @Override
    protected View createContentView() {
        binding = CameraActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * 使用图库
     */
    private void onGalleryClick(View view) {
        // 102 is the request code that onActivityResult checks to pick up the chosen image.
        openGallery5(102);
    }

    /**
     * 打开相册
     */
    private void openGallery5(int requestCode) {
        XLog.tag("选择相册");
        // The picker is set up for exactly one still image, with no camera option inside it, and
        // the image is cropped to a fixed 1:1 square before it is returned.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .loadImageEngine(GlideEngine.getInstance())
                .compress(false)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .forResult(requestCode);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        XLog.tag("扫码开始");
        binding.titleBar.setBgColor(R.color.scan_transparent);
        binding.titleBar.applyTransparentStyle();
        binding.titleBar.hideDivider();
        binding.titleBar.getRightTextView().setText("相册");
        binding.titleBar.getRightTextView().setOnClickListener(view -> onGalleryClick(view));
        //扫描控件
        captureFragment = new CaptureFragment();
        //替换页面
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The scanner fragment fills the fl_zxing_container slot, and its analyze callback is
        // attached before this transaction is committed.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_zxing_container, captureFragment).commit();
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception exception) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void showQrCode(QrCodeBean qrCodeBean) {
        // Types "01" and "02" open the identity screen and "03" the seal revocation screen. Any
        // other type is told as unrecognised and the scanner decodes again. A null type throws
        // NullPointerException from this string switch.
        switch (qrCodeBean.getQRCodeType()) {
            case "01":
            case "02":
                RouterManager.getInstance().build("/scan/ScanIdentityActivity")
                        .withSerializable("qrCodeBean", qrCodeBean)
                        .navigation();
                // Finishing removes the scanner from the back stack, so pressing back on the next
                // screen does not reopen the camera.
                finish();
                break;
            case "03":
                //    作废印章二维码
                RouterManager.getInstance().build("/scan/ScanRevocationSealActivity")
                        .withSerializable("qrCodeBean", qrCodeBean)
                        .withSerializable("userInfoBean", new ScanUserInfoBean())
                        .navigation();
                finish();
                break;
            default:
                Toast.makeText(getBaseContext(), "无法识别二维码", Toast.LENGTH_LONG).show();
                captureFragment.restartPreviewAndDecode();
                break;
        }
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, and it must exist before any decode
        // succeeds, because onAnalyzeSuccess calls it directly.
        presenter = new ScanPresenter(new ScanModel(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and an empty selection list also
        // does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    String path;
                    // On Android Q builds the selector's Q-specific path is used, and on other
                    // builds the path of the cropped image. If the chosen path is empty, the
                    // failure toast shows and no decode runs.
                    if (AppConfig.isAndroidQ) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getCutPath();
                    }
                    if (StringUtils.isEmpty(path)) {
                        showToastMessage("图片获取失败");
                        return;
                    }
                    // This reuses the live-scan callback. A gallery image that decodes goes to the
                    // presenter, and one that does not gets the same failure toast and preview
                    // restart.
                    captureFragment.analyzeBitmap(path, analyzeCallback);
                }
            }
        }
    }

    @Override
    public void onQrCodeExpired() {
        // An expired code is not reported to the user here; scanning simply resumes so a new code
        // can be read.
        captureFragment.restartPreviewAndDecode();
    }
}
