/*
 * Singleton that fetches the current activity skin, keeps it as JSON in preferences under
 * "activity_skin_data" and applies it. fetchActivitySkin saves a type "00" skin at once and greys
 * the current activity if its period is running. Other types get skinDir/<id>, where res.zip is
 * downloaded unless present and unzipped into resource before the skin is saved. loadSkin later
 * reads the saved skin: within its period it greys the activity or passes the parsed
 * resource/manifest.txt to the callback, and with nothing saved it deletes the skin directory.
 * File work runs on the Rx io scheduler, with results delivered on the main thread.
 */
package app.skin;

import app.common.DateFormatUtil;
import app.common.RxSchedulers;
import app.common.SpUtils;
import app.common.ZipUtil;
import app.http.OkHttpUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.calledex.agency.common.base.BaseApplication;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.skin.bean.ActivitySkinBean;
import com.calledex.agency.skin.bean.SkinManifestBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import okhttp3.Call;

public class ActivitySkinManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ActivitySkinManager instance;
    /**
     * Set to true by loadSkin when it applies the grey skin.
     */
    private boolean fullSkin = false;
    private boolean hasActivity = false;

    /**
     * Deletes the skin directory on an io thread; the outcome, including any error, is ignored.
     */
    private void clearSkinCache(Context context) {
        Observable.<String>create(emitter -> deleteSkinFile(context, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * An existing res.zip is reused without downloading, so each skin id's package is fetched
     * once. The download is tagged with its URL.
     */
    private void downloadResource(final File dir, final ActivitySkinBean skinBean) {
        File zipFile = new File(dir.getPath() + File.separator + "res.zip");
        if (zipFile.exists()) {
            unzipAndSave(dir, skinBean, zipFile);
            return;
        }
        OkHttpUtils.get(skinBean.getActivityResource()).tag(skinBean.getActivityResource()).execute(new FileCallback(dir.getPath(), "res.zip") {
            @Override
            public void onError(boolean b, Call call, Response response, Exception e) {
                super.onError(b, call, response, e);
            }

            @Override
            public void onResponse(boolean b, File file, Request request, Response response) {
                // A failed download never reaches unzipAndSave, so preferences keep whatever skin
                // was saved before.
                if (file != null) {
                    unzipAndSave(dir, skinBean, file);
                }
            }
        });
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two threads that both saw null from creating two instances.
     */
    public static ActivitySkinManager getInstance() {
        if (instance == null) {
            synchronized (ActivitySkinManager.class) {
                if (instance == null) {
                    instance = new ActivitySkinManager();
                }
            }
        }
        return instance;
    }

    /**
     * The callback runs on the main thread, and only when the manifest was read and parsed; on
     * failure it is never called.
     */
    private void loadManifestAsync(final Context context, final ActivitySkinBean skinBean, final SkinLoadCallback callback) {
        Observable.<SkinManifestBean>create(emitter -> ActivitySkinManager.this.readManifest(context, skinBean, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SkinManifestBean>() {
                    @Override
                    public void onNext(SkinManifestBean manifest) {
                        callback.onSkinLoaded(skinBean, manifest);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private static void deleteSkinFile(Context context, ObservableEmitter<String> e) throws Throwable {
        try {
            File file = new File(SkinFileUtils.getSkinDir(context));
            if (file.exists()) {
                deleteRecursively(file);
            }
            // The empty string only signals that deletion finished.
            e.onNext("");
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            e.onComplete();
        }
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty directory.
     * listFiles returns null for a plain file, which ends the recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private void readManifest(Context context, ActivitySkinBean skinBean, ObservableEmitter<SkinManifestBean> e) throws Throwable {
        try {
            File file = new File(SkinFileUtils.getSkinDir(context) + File.separator + skinBean.getId() + File.separator + "resource" + File.separator + "manifest.txt");
            StringBuffer stringBuilder = new StringBuffer();
            String text;
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // Lines are joined without separators. JSON allows no raw line breaks inside strings,
            // so only whitespace between tokens is lost.
            while ((text = reader.readLine()) != null) {
                stringBuilder.append(text);
            }
            reader.close();
            SkinManifestBean manifest = new Gson().fromJson(stringBuilder.toString(),
                    new ManifestType().getType());
            e.onNext(manifest);
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            e.onComplete();
        }
    }

    /**
     * Unpacks the zip into dir/resource only when that directory is empty or cannot be listed, so
     * a directory that already has files counts as unpacked. It then emits the resource path.
     */
    private static void unzipResource(File dir, File zipFile, ObservableEmitter<String> e) throws Throwable {
        try {
            File resDir = new File(dir.getPath() + File.separator + "resource" + File.separator);
            if (!resDir.exists()) {
                // mkdir creates only this last level; dir itself is made by fetchActivitySkin
                // beforehand.
                resDir.mkdir();
            }
            if (resDir.listFiles() == null || resDir.listFiles().length == 0) {
                ZipUtil.unzipFile(zipFile, resDir.getPath());
            }
            e.onNext(resDir.getPath());
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            e.onComplete();
        }
    }

    private void saveSkinData(ActivitySkinBean skinBean) {
        SpUtils.putString(BaseApplication.getCurrentActivity(), "activity_skin_data", new Gson().toJson(skinBean));
    }

    /**
     * Saving waits for the unzip to emit, so the skin is stored only once its resource directory
     * is in place. ActivitySkinDrawableProvider and loadSkin read files from there.
     */
    private void unzipAndSave(File dir, final ActivitySkinBean skinBean, File file) {
        Observable.<String>create(emitter -> unzipResource(dir, file, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String path) {
                        saveSkinData(skinBean);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Resets SkinCompatResources; any exception is printed rather than thrown.
     */
    public void release() {
        try {
            SkinCompatResources.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取皮肤包数据进行加载
     */
    public void fetchActivitySkin() {
        // handleResult changes the stream from HttpResult<ActivitySkinBean> to ActivitySkinBean,
        // so onNext receives the bean itself.
        ZZHttpClient.getInstance().getApiService(ActivitySkinApi.class).fetchSkin()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableSubscriber<ActivitySkinBean>() {
                    @Override
                    public void onNext(ActivitySkinBean skinBean) {
                        // Type "00" is the black-and-white skin, which needs no files. It is only
                        // saved and, within its period, applied to the current activity.
                        if ("00".equals(skinBean.getActivityType())) {
                            saveSkinData(skinBean);
                            if (isWithinPeriod(skinBean.getStartTime(), skinBean.getEndTime())) {
                                applyGrayscale(BaseApplication.getCurrentActivity());
                            }
                        } else {
                            File baseDir = new File(SkinFileUtils.getSkinDir(BaseApplication.getCurrentActivity()));
                            File fileDir = new File(baseDir.getPath() + File.separator + skinBean.getId());
                            // Skin ids that resolve outside the skin directory are ignored; for
                            // example, an id of "../x" makes fileDir a sibling of baseDir.
                            if (!isInsideDir(baseDir, fileDir)) {
                                return;
                            }
                            if (!fileDir.exists()) {
                                fileDir.mkdir();
                            }
                            downloadResource(fileDir, skinBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code "-2" blanks the saved skin, so the next loadSkin finds
                        // nothing and deletes the skin directory. Other errors keep the previous
                        // skin.
                        if (e instanceof ApiException && "-2".equals(((ApiException) e).getCode())) {
                            SpUtils.putString(BaseApplication.getCurrentActivity(), "activity_skin_data", "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Canonical paths resolve ".." and links before comparing. The added separator keeps baseDir
     * itself and look-alike siblings out: with base /a/skin, /a/skin2 fails while /a/skin/5
     * passes.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Both times must use the pattern yyyy-MM-dd HH:mm:ss, and a null or unparseable value returns
     * false. The range check itself is left to DateFormatUtil.isWithinRange on the millisecond
     * values.
     */
    public boolean isWithinPeriod(String startData, String endData) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return DateFormatUtil.isWithinRange(
                    ft.parse(startData).getTime(),
                    ft.parse(endData).getTime());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 加载皮肤主图等
     */
    public void loadSkin(Activity activity, SkinLoadCallback callback) {
        // Empty after a "-2" response or when nothing was ever saved.
        String skinData = SpUtils.getString(activity, "activity_skin_data");
        if (!TextUtils.isEmpty(skinData)) {
            ActivitySkinBean skinBean = new Gson().fromJson(skinData, new TypeToken<ActivitySkinBean>() {
            }.getType());
            // Outside the period nothing is applied, and downloaded files stay on disk.
            if (isWithinPeriod(skinBean.getStartTime(), skinBean.getEndTime())) {
                if ("00".equals(skinBean.getActivityType())) {
                    //黑白灰皮肤
                    getInstance().setFullSkin(true);
                    getInstance().applyGrayscale(activity);
                } else {
                    loadManifestAsync(activity, skinBean, callback);
                }
            }
        } else {
            // With no saved skin, the cached packages are deleted in the background.
            clearSkinCache(activity);
        }
    }

    /**
     * Receives the saved skin together with its parsed manifest, on the main thread.
     */
    public interface SkinLoadCallback {
        /**
         * 加载皮肤成功
         *
         * @param activitySkinData manifest详情
         */
        void onSkinLoaded(ActivitySkinBean activitySkinBean, SkinManifestBean activitySkinData);

    }

    public void setFullSkin(boolean fullSkin) {
        this.fullSkin = fullSkin;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    /**
     * 设置指定Activity页面黑白效果
     */
    public void applyGrayscale(Activity activity) {
        // Does nothing for a null or destroyed activity.
        if (activity != null && !activity.isDestroyed()) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            //设置图像的饱和度
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // Drawing the decor view through a hardware layer with this paint applies the filter
            // to the whole window content, children included.
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
