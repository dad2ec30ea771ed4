/*
 * Turns a hand-drawn signature bitmap into a transparent PNG file, uploads a file, and saves a
 * personal seal. generateSignature scales the bitmap, makes near-white pixels transparent and
 * writes a PNG on an io thread, then delivers the file path to showSignature on the main thread.
 * uploadSignature sends a path through publicService, and saveSignature calls model.addPersonSeal
 * with values the caller supplies. No state is kept between these calls, so the view must pass
 * each result into the next one.
 */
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

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import seal.view.SealInfoPresenter;
import seal.view.SealInfoView;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class SignaturePresenter extends BasePresenter<SealInfoPresenter, SealInfoView> {

    public SignaturePresenter(SealInfoPresenter model, SealInfoView view) {
        super(model, view);
        // This injection fills the @Autowired publicService field. uploadSignature dereferences
        // that field, so the injection must run before any upload.
        ARouter.getInstance().inject(this);
    }

    @Autowired
    IPublicService publicService;

    public void generateSignature(Bitmap bitmap) {
        // Observable.create runs createSignatureImage once per subscription. subscribeOn(io) keeps
        // the pixel loop and file write off the main thread, and observeOn(mainThread) brings the
        // path back for the view.
        addDisposable(Observable.<String>create(emitter -> createSignatureImage(bitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.showSignature(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        // A fixed message is shown instead of the error's text, because
                        // createSignatureImage replaces every exception with the same Throwable.
                        view.showToast("签名生成失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * fileRelationId, sealType and makeType are forwarded unchanged.
     */
    public void saveSignature(String fileRelationId, String sealType, String makeType) {
        addDisposable(model.addPersonSeal(fileRelationId, sealType, makeType)
                .subscribeWith(new DisposableSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional optional) {
                        // Success only clears the loading state; the Optional response is not read
                        // and nothing else reaches the view.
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
        // showLoading runs before the request starts, and both onNext and onError dismiss it.
        view.showLoading();
        addDisposable(publicService.uploadFile(path)
                .subscribeWith(new DisposableSubscriber<UploadFileResultBean>() {
                    @Override
                    public void onNext(UploadFileResultBean uploadFileResultBean) {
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

    /**
     * Scales the bitmap, clears white pixels, saves a PNG through the view's context, recycles the
     * bitmap and emits the path. Any Exception becomes one generic Throwable. onComplete in
     * finally runs after either outcome; after onError the emitter ignores that later onComplete.
     */
    private void createSignatureImage(Bitmap bitmap, ObservableEmitter<String> emitter) throws Throwable{
        try {
            // The target size is a fixed 300 by 120 whatever the input's aspect ratio, so a 600 by
            // 600 drawing is squashed to 300 by 120.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 300, 120, true);
            // clearWhitePixels edits the bitmap in place and returns it, so whiteFreeBitmap and
            // scaledBitmap are the same object. That is why recycle waits until after the PNG is
            // written.
            Bitmap whiteFreeBitmap = clearWhitePixels(scaledBitmap);
            String filePath = ImageFileUtil.savePngToFile(view.getContext(), whiteFreeBitmap);
            scaledBitmap.recycle();
            emitter.onNext(filePath);
        } catch (Exception e) {
            emitter.onError(new Throwable("签名生成失败"));
        } finally {
            emitter.onComplete();
        }
    }

    // 清除位图中的白色像素
    private static Bitmap clearWhitePixels(Bitmap bitmap) {
        // Visits every pixel with getPixel and setPixel, which is 36,000 pixels for 300 by 120. A
        // pixel is cleared only when red, green and blue all exceed 240. For example, (245, 250,
        // 241) becomes transparent, but (240, 255, 255) is kept because 240 is not above 240. The
        // original alpha is not checked.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                if (red > 240 && green > 240 && blue > 240) {
                    bitmap.setPixel(x, y, Color.argb(0, 255, 255, 255)); // 设置为透明
                }
            }
        }
        return bitmap;
    }
}
