/*
 * Turns a seal bitmap into a transparent PNG coloured by seal type, and sends the seal-making
 * requests that follow. startScan runs scanSeal on an RxJava io thread. There, processSealImage
 * counts red and blue pixels to choose a colour type, then binarizes the image with either an
 * OpenCV adaptive Gaussian threshold or a global threshold that maximises between-class variance.
 * recolorSeal then makes near-white pixels transparent and paints the rest, and the result is
 * scaled to a size set by seal type and saved. The remaining methods forward network calls to the
 * model or to the injected publicService and report the outcome to the view.
 */
package com.calledex.agency.seal.mvp.presenter;

import app.common.ImageFileUtil;
import app.errors.ErrorMessages;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.seal.bean.OrgMemberPowersBean;
import com.calledex.agency.seal.bean.SealOCRBean;
import com.calledex.agency.seal.bean.SealTypeEnumBean;

import org.opencv.core.Size;

import router.RouterManager;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import seal.view.SealTypePresenter;
import seal.view.SealTypeView;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MakeSealPresenter extends BasePresenter<SealTypePresenter, SealTypeView> {
    public MakeSealPresenter(SealTypePresenter model, SealTypeView view) {
        super(model, view);
        // Router injection sets the @Autowired publicService below; uploadFile calls that field
        // and would get null without this step.
        RouterManager.getInstance().inject(this);
    }

    /**
     * Package-private, because the injector in this package,
     * MakeSealPresenter$$ARouter$$Autowired, assigns it directly.
     */
    @Autowired
    IPublicService publicService;


    /**
     * Picks one global gray threshold by maximising between-class variance, as in Otsu's method.
     * The search covers only the levels between the mean of the below-average pixels and the mean
     * of the other pixels. Pixels at or above the chosen level become opaque white; darker pixels
     * keep their ARGB value, and recolorSeal then clears or paints them according to type.
     */
    private Bitmap binarizeOtsu(final Bitmap processedBitmap, int type) {

        // grayScale is indexed [x][y], while the rgb array filled by getPixels is row-major, so
        // pixel (x, y) sits at rgb[y * width + x].
        int[][] grayScale = new int[processedBitmap.getWidth()][processedBitmap.getHeight()];
        int[] rgb = new int[processedBitmap.getWidth() * processedBitmap.getHeight()];
        // 下面这两句用于对传递过来的图像进行灰度化
        processedBitmap.getPixels(rgb, 0, processedBitmap.getWidth(), 0, 0,
                processedBitmap.getWidth(), processedBitmap.getHeight());
        long total = 0;
        for (int i = 0; i < processedBitmap.getWidth(); i++) {
            for (int n = 0; n < processedBitmap.getHeight(); n++) {
                int col = rgb[n * processedBitmap.getWidth() + i];
                int r = (col & 0x00ff0000) >> 16;
                int g = (col & 0x0000ff00) >> 8;
                int b = col & 0x000000ff;
                // Weighted gray truncated to int: for example r=200, g=100, b=50 gives 60 + 59 +
                // 5.5 = 124.5, which is stored as 124.
                int gray = (int) (r * 0.3 + g * 0.59 + b * 0.11);
                // Copies the gray level into the red, green and blue bytes with alpha 0; later
                // steps only read the low byte through & 0xff.
                gray = ((gray << 16) + (gray << 8) + gray);
                grayScale[i][n] = gray;
                // The sums are longs, so they hold for any bitmap size.
                total += (gray & 0xff);
            }
        }
        // Mean gray of the whole image, used as the overall mean in the variance formula below.
        int grayAvg = (int) (total / (processedBitmap.getWidth() * processedBitmap
                .getHeight()));
        int start = 255;
        int end = 0;
        long blackpixelvalue = 0;
        long whitepixelvalue = 0;
        int countblackpixel = 0;
        int countwhitepixel = 0;
        // This first split at the mean gives the dark and light class means that bound the range
        // of candidate thresholds.
        for (int i = 0; i < processedBitmap.getWidth(); i++) {
            for (int n = 0; n < processedBitmap.getHeight(); n++) {
                int value = (grayScale[i][n]);
                if ((value & 0xff) < grayAvg) {
                    blackpixelvalue += (value & 0xff);
                    countblackpixel++;
                } else {
                    whitepixelvalue += (value & 0xff);
                    countwhitepixel++;
                }
            }
        }

        int whitepixelAVG = (int) (whitepixelvalue / countwhitepixel);
        int blackpixelAVG = (int) (blackpixelvalue / countblackpixel);
        start = blackpixelAVG;
        end = whitepixelAVG;
        // One weight per candidate level from start to end inclusive: means of 40 and 200 give 161
        // entries, and weight[count] belongs to level start + count.
        float[] weight = new float[end - start + 1];
        for (int i = start, count = 0; i < end + 1; i++, count++) {
            blackpixelvalue = 0;
            whitepixelvalue = 0;
            countblackpixel = 0;
            countwhitepixel = 0;
            for (int m = 0; m < processedBitmap.getWidth(); m++) {
                for (int n = 0; n < processedBitmap.getHeight(); n++) {
                    int value = (grayScale[m][n]);
                    // For candidate i, every level up to and including i counts as dark.
                    if ((value & 0xff) < (i + 1)) {
                        blackpixelvalue += (value & 0xff);
                        countblackpixel++;
                    } else {
                        whitepixelvalue += (value & 0xff);
                        countwhitepixel++;
                    }
                }
            }
            whitepixelAVG = (int) (whitepixelvalue / countwhitepixel);
            blackpixelAVG = (int) (blackpixelvalue / countblackpixel);
            // Between-class variance: the dark share of pixels times (dark mean minus grayAvg)
            // squared, plus the light share times (light mean minus grayAvg) squared, using class
            // means truncated to int.
            weight[count] = countblackpixel
                    / (float) (processedBitmap.getWidth() * processedBitmap
                    .getHeight())
                    * (blackpixelAVG - grayAvg)
                    * (blackpixelAVG - grayAvg)
                    + countwhitepixel
                    / (float) (processedBitmap.getWidth() * processedBitmap
                    .getHeight())
                    * (whitepixelAVG - grayAvg)
                    * (whitepixelAVG - grayAvg);
        }
        float max = weight[0];
        int position = 0;
        // The strict comparison keeps the first maximum, so a tie picks the lowest level.
        for (int i = 1; i < weight.length; i++) {
            if (max < weight[i]) {
                max = weight[i];
                position = i;
            }
        }

        // 达到阈值的像素置为白色，其余保留原色
        for (int i = 0; i < processedBitmap.getWidth(); i++) {
            for (int n = 0; n < processedBitmap.getHeight(); n++) {

                int value = grayScale[i][n];
                // The chosen level is start + position. For example, start 40 with best position
                // 60 gives 100, so gray 100 and above turns white.
                if ((value & 0xff) >= position + start) {
                    rgb[n * processedBitmap.getWidth() + i] = 0xFFFFFFFF;
                }
            }
        }
        Bitmap newbmp = Bitmap.createBitmap(processedBitmap.getWidth(),
                processedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        newbmp.setPixels(rgb, 0, newbmp.getWidth(), 0, 0, newbmp.getWidth(),
                newbmp.getHeight());
        // processedBitmap is passed as the original, so colour type 3 copies the input's own
        // pixels back.
        return recolorSeal(newbmp, processedBitmap, type);
    }


    /**
     * Local thresholding with OpenCV: the bitmap becomes a Mat, cvtColor writes it into m2, m2 is
     * blurred in place, and adaptiveThreshold writes a black-or-white result into m3.
     */
    private Bitmap binarizeGaussian(Bitmap bitmap, int type) {
        Mat src = new Mat();
        org.opencv.android.Utils.bitmapToMat(bitmap, src);
        Mat m = src;
        Mat m2 = new Mat();
        Imgproc.cvtColor(m, m2, 6);
        Mat m3 = new Mat();
        Size size = new Size(5, 5);
        // A sigma of 0 makes OpenCV derive the blur strength from the 5x5 kernel size.
        Imgproc.GaussianBlur(m2, m2, size, 0);
        double blockSize = 171;
        double thresholdValue = 7;
        // A pixel becomes 255 if it is above the Gaussian-weighted mean of its 171x171
        // neighbourhood minus 7, and 0 otherwise. With a local mean of 120, a pixel of 115 (above
        // 113) gives 255 and a pixel of 110 gives 0. OpenCV requires the block size to be odd and
        // greater than 1.
        Imgproc.adaptiveThreshold(m2, m3, 255,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY,
                (int) blockSize, thresholdValue);

        // The bitmap takes m3's size, which equals the input's, so recolorSeal can read the
        // original bitmap at the same coordinates.
        Bitmap bm = Bitmap.createBitmap(m3.cols(), m3.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(m3, bm);
        return recolorSeal(bm, bitmap, type);
    }

    /**
     * 印章识别涂色
     *
     * @param processedBitmap 处理好的图片
     * @param originalBitmap  原图
     * @param type            1=红色，2=蓝色，3=原图颜色
     * @return 着色后的图片
     */
    public static Bitmap recolorSeal(Bitmap processedBitmap, Bitmap originalBitmap, int type) {
        Bitmap newBitmap = Bitmap.createBitmap(processedBitmap.getWidth(), processedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Every offset is 0 and the output has processedBitmap's size, so each pixel maps to the
        // same (x, y). For type 3, originalBitmap must be at least that large.
        int left1 = 0;
        int top1 = 0;
        int left2 = 0;
        int top2 = 0;
        int right1 = processedBitmap.getWidth();
        int bottom1 = processedBitmap.getHeight();
        int right2 = newBitmap.getWidth();
        int bottom2 = newBitmap.getHeight();
        int width2 = right1 - left1;
        int height2 = bottom1 - top1;
        for (int y = 0; y < height2; y++) {
            for (int x = 0; x < width2; x++) {
                int pixel = processedBitmap.getPixel(x + left1, y + top1); // 获取像素值
                int green = Color.green(pixel); // 从像素值中获取颜色值
                int red = Color.red(pixel);
                int blue = Color.blue(pixel);
                int alpha = Color.alpha(pixel);
                // A pixel with all three channels at 250 or more becomes fully transparent, which
                // removes the white background left by binarization.
                if (green >= 250 && red >= 250 && blue >= 250) {
                    pixel = Color.argb(0, red, green, blue);
                } else {
                    // A type with no case, such as the 4 that processSealImage uses for seal type
                    // "11", keeps the processed pixel unchanged.
                    switch (type) {
                        case 1: //红色
                            pixel = Color.RED;
                            break;
                        case 2: //蓝色
                            pixel = Color.BLUE;
                            break;
                        case 3://原图
                            pixel = originalBitmap.getPixel(x + left1, y + top1);
                            break;
                    }
                }
                newBitmap.setPixel(x + left2, y + top2, pixel);
            }
        }

        return newBitmap;
    }


    /**
     * 根据印章类型获取默认的宽高
     */
    private int[] getSealSize(String sealType) {
        // Gives the width and height in pixels of the final scaled seal; for example, "11" gives
        // 300x120. For any other type both values stay 0, which Bitmap.createScaledBitmap rejects,
        // and a null sealType throws in the switch. In both cases scanSeal reports a scan failure.
        int[] size = new int[2];
        switch (sealType) {
            case "11":
                size[0] = 300;
                size[1] = 120;
                break;
            case "12":
            case "24":
                size[0] = 180;
                size[1] = 180;
                break;
            case "22":
            case "21":
            case "23":
                size[0] = 500;
                size[1] = 500;
                break;
        }
        return size;
    }

    /**
     * Runs on the io thread chosen by startScan. Any exception along the way, including a rejected
     * size or a failed save, reaches the emitter as the same generic failure text.
     */
    private void scanSeal(Bitmap bitmap, boolean isGaussian, String sealType, ObservableEmitter emitter) throws Throwable {
        try {
            String filePath = null;
            Bitmap b = processSealImage(bitmap, isGaussian, sealType);

            int[] size = getSealSize(sealType);


            Bitmap newBitmap = Bitmap.createScaledBitmap(b, size[0], size[1], true);
            filePath = ImageFileUtil.savePngToFile(view.getContext(), newBitmap);
            // On success the caller's bitmap is recycled, so it must not be drawn again after a
            // scan.
            bitmap.recycle();
            b.recycle();
            emitter.onNext(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new Throwable("印章扫描失败"));
        } finally {
            // After onError the create emitter is already disposed, so this onComplete has no
            // effect in that case; after onNext it ends the stream.
            emitter.onComplete();
        }


    }

    /**
     * Chooses the colour type for recolorSeal, then binarizes the image. Seal type "11" skips the
     * pixel count and uses 4, a type with no case in recolorSeal, so its binarized pixels are kept
     * as they are.
     */
    public Bitmap processSealImage(Bitmap originalBitmap, boolean isGaussian, String sealType) {
        //判断红色颜色占比
        int redNum = 0;
        int blueNum = 0;
        int colorIndex = 3; // 1=红色，2=蓝色，3=原图
        if (!"11".equals(sealType)) {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            for (int h = 0; h < height; h++) {
                for (int w = 0; w < width; w++) {
                    int color = originalBitmap.getPixel(w, h);
                    float hsv[] = new float[3];
                    Color.colorToHSV(color, hsv);  //hsv[0]∈[0,360]  hsv[1]∈[0,1]  hsv[2]∈[0,1]
                    float h1 = hsv[0] / 2;          //h1∈[0,180]
                    float s = hsv[1] * 255; //s∈[0,255]
                    float v = hsv[2] * 255; //v∈[0,255]
                    // Red hue lies at both ends of the 0 to 180 scale. Because the bounds are
                    // strict, a pixel whose s or v is exactly 255 counts as neither colour.
                    if (((h1 > 0.0f && h1 < 10.0f) || (h1 > 156.0f && h1 < 180.0f)) && s > 43.0f && s < 255.0f && v > 46.0f && v < 255.0f) { // red
                        redNum++;
                    } else if ((h1 > 100.0f && h1 < 124.0f) && s > 43.0f && s < 255.0f && v > 46.0f && v < 255.0f) { //blue
                        blueNum++;
                    }
                }
            }
            // At least 5000 red or blue pixels are needed, and blue wins only when it has strictly
            // more than red. For example, red 6000 and blue 200 give 1, while red 4000 and blue
            // 4999 give 3 because neither reaches 5000.
            if (redNum >= 5000 || blueNum >= 5000) {
                if (blueNum > redNum) {
                    colorIndex = 2;
                } else {
                    colorIndex = 1;
                }
            }
        } else {
            colorIndex = 4;
        }
        if (isGaussian) {
            return binarizeGaussian(originalBitmap, colorIndex);
        } else {
            return binarizeOtsu(originalBitmap, colorIndex);
        }
    }

    /**
     * The tab opens directly when getLegalSealPower is "01"; otherwise the server message and the
     * tab go to showMemberPowers. A failed lookup also opens the tab.
     */
    public void checkSealPower(String orgId, int tab) {
        addDisposable(model.fetchMemberPowers(orgId, tab).subscribeWith(new ResultObserver<OrgMemberPowersBean>() {
            @Override
            public void onSuccess(OrgMemberPowersBean value) {
                view.hideLoading();
                if ("01".equals(value.getLegalSealPower())) {
                    view.showTab(tab);
                } else {
                    view.showMemberPowers(value.getLegalSealPowerMsg(), tab);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showTab(tab);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void startScan(Bitmap bitmap, boolean isGaussian, String sealType, int showType) {
        view.showLoading();

        // The String stream carries the saved PNG path from scanSeal. The work runs on
        // Schedulers.io() and results arrive on the main thread, while showLoading above runs on
        // the caller's thread before subscribing.
        addDisposable(Observable.<String>create(emitter -> scanSeal(bitmap, isGaussian, sealType, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String value) {
                        view.hideLoading();
                        view.showScanResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The view always gets this fixed scan-failure text, not the exception's
                        // message.
                        view.showError("印章扫描失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * This loader and the two below differ only in the model call: all three feed showSealTypes
     * and ignore failures.
     */
    public void loadOrgSealTypes() {
        addDisposable(model.listOrgSealTypes().subscribeWith(new ResultObserver<List<SealTypeEnumBean>>() {
            @Override
            public void onSuccess(List<SealTypeEnumBean> value) {
                view.showSealTypes(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadPersonSealTypes() {
        addDisposable(model.listPersonSealTypes().subscribeWith(new ResultObserver<List<SealTypeEnumBean>>() {
            @Override
            public void onSuccess(List<SealTypeEnumBean> value) {
                view.showSealTypes(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadScanPersonSealTypes() {
        addDisposable(model.scanPersonSealTypes().subscribeWith(new ResultObserver<List<SealTypeEnumBean>>() {
            @Override
            public void onSuccess(List<SealTypeEnumBean> value) {
                view.showSealTypes(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Status "00" passes fileRelationId on and leaves the loading indicator showing. "01" shows the tips
     * with the file. Any other status shows the tips as a toast.
     */
    public void recognizeSeal(String sealType, String fileRelationId, String orgId) {
        addDisposable(model.recognizeSealOcr(sealType, fileRelationId, orgId).subscribeWith(new ResultObserver<SealOCRBean>() {
            @Override
            public void onSuccess(SealOCRBean value) {
                if ("00".equals(value.getOcrStatus())) {
                    view.showOcrResult(fileRelationId);
                } else if ("01".equals(value.getOcrStatus())) {
                    view.hideLoading();
                    view.showSealTypeDetail(value.getTips(), fileRelationId);
                } else {
                    view.hideLoading();
                    view.showToast(value.getTips());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void makeSeal(String orgId, String fileRelationId, String sealType, String makeType) {
        // Success calls only showEmptyView, without hideLoading, while failure hides the indicator
        // and shows the mapped message.
        addDisposable(model.addOrgSeal(orgId, fileRelationId, sealType, makeType).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                view.showEmptyView();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void saveSeal(String fileRelationId, String sealType, String makeType) {
        addDisposable(model.addPersonSeal(fileRelationId, sealType, makeType).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                view.hideLoading();
                view.showSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Goes through the injected publicService instead of the model. Success passes the whole
     * upload result to showUploadResult and does not call hideLoading; only failure does.
     */
    public void uploadFile(String sealTypePath) {
        addDisposable(publicService.uploadFile(sealTypePath).subscribeWith(new ResultObserver<UploadFileResultBean>() {
            @Override
            public void onSuccess(UploadFileResultBean value) {
                view.showUploadResult(value);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
