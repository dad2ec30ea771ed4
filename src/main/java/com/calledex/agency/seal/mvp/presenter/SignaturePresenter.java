package com.calledex.agency.seal.mvp.presenter;

import app.common.ImageFileUtil;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.errors.ErrorMessages;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import g1.a_2;

import kd.b_2;

import ld.i_2;
import ld.j_2;

import seal.view.SealInfoPresenter;
import seal.view.SealInfoView;

public class SignaturePresenter extends BasePresenter<SealInfoPresenter, SealInfoView> {

    public SignaturePresenter(SealInfoPresenter model, SealInfoView view) {
        super(model, view);
        // publicService is null until injection assigns it. The injector class below sets it, so
        // uploadSignature needs injection to have happened.
        a_2.c().e(this);
    }

    @Autowired
    IPublicService publicService;

    public void generateSignature(Bitmap bitmap) {
        // createSignatureImage runs inside the emitter callback. The value delivered is a PNG file
        // path, not Base64 data.
        addDisposable(i_2.c(emitter -> createSignatureImage(bitmap, emitter))
                .o(ae.a_2.b())
                .j(b_2.c())
                .p(new yd.a_2<String>() {
                    @Override
                    public void a(String s) {
                        view.showSignature(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        // A fixed message is shown and the cause in t is not used.
                        view.showToast("签名生成失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * sealName, the Base64 image and defaultSignId are forwarded unchanged.
     */
    public void saveSignature(String sealName, String imageBase64, String defaultSignId) {
        addDisposable(model.saveSealInfo(sealName, imageBase64, defaultSignId)
                .u(new be.a_2<Optional>() {
                    @Override
                    public void a(Optional optional) {
                        // Success calls both dismissLoading and hideLoading.
                        view.dismissLoading();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void uploadSignature(String path){
        // Loading is shown before the request so that both outcomes can dismiss it.
        view.showLoading("正在保存");
        addDisposable(publicService.uploadFile(path)
                .u(new be.a_2<UploadFileResultBean>() {
                    @Override
                    public void a(UploadFileResultBean uploadFileResultBean) {
                        view.dismissLoading();
                        view.showUploadResult(uploadFileResultBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void createSignatureImage(Bitmap bitmap, j_2<String> emitter) throws Throwable{
        try {
            // Always scales to 300x120, whatever the input ratio. A 600x200 (3:1) drawing ends up
            // at 2.5:1. Passing true gives filtered, smoother edges.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 300, 120, true);
            // clearWhitePixels changes scaledBitmap in place and returns the same object. Saving
            // must therefore happen before the recycle below.
            Bitmap whiteFreeBitmap = clearWhitePixels(scaledBitmap);
            // Needs view.getContext() to be non-null while this runs.
            String filePath = ImageFileUtil.savePngToFile(view.getContext(), whiteFreeBitmap);
            scaledBitmap.recycle();
            emitter.a(filePath);
        } catch (Exception e) {
            // Any Exception is replaced by a fixed message, and the original exception is not
            // passed on.
            emitter.onError(new Throwable("签名生成失败"));
        } finally {
            // Runs after both the success and failure paths.
            emitter.onComplete();
        }
    }

    // 清除位图中的白色像素
    private static Bitmap clearWhitePixels(Bitmap bitmap) {
        // Goes through every pixel with getPixel and setPixel. For 300x120 that is 36,000 pixels.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // A pixel counts as white only if all three channels are strictly above 240.
                // (245,250,241) is cleared, but (240,255,255) is kept. The source alpha is not
                // checked.
                if (red > 240 && green > 240 && blue > 240) {
                    bitmap.setPixel(x, y, Color.argb(0, 255, 255, 255)); // 设置为透明
                }
            }
        }
        return bitmap;
    }
}
