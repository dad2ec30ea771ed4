/*
 * Wraps one XUpdate UpdateManager that POSTs a version check with fixed parameters and hands the
 * reply to CustomUpdateParser and the result to CustomUpdatePrompter. The constructor builds the
 * prompter and manager once, so it must run before isDialogShowing or either update method is
 * used. Each update call first installs a failure listener on the shared XUpdate instance, then
 * starts the check. A download listener keeps isUpdateDoing true between a download's start and
 * its completion or error. That flag and the prompter's showing state together decide whether a
 * new update call is ignored.
 */
package com.calledex.agency.update;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * @Desc 自定义弹窗更新管理
 */
public class GXUpdateManager {
    private Context mContext;
    private UpdateManager updateManager;
    /**
     * Set only by the download listener built in the constructor; it stays false until a download
     * actually starts.
     */
    private boolean isUpdateDoing;
    private CustomUpdatePrompter prompter;

    public boolean isDialogShowing(){
        return prompter.isPromptShowing();
    }

    public void update(OnUpdateFailureListener listener){
        // A call is skipped only when a download is running and its prompt is visible; if either
        // is false, the check runs again.
        if (isUpdateDoing && prompter.isPromptShowing()){
            //当前正在更新,并且弹窗正在显示
            return;
        }
        // The listener is stored on the global XUpdate instance, so the most recent update call
        // decides failure handling for every manager.
        XUpdate.get().setOnUpdateFailureListener(listener);
        updateManager.update();
    }

    public GXUpdateManager(Context context, boolean isShowDialog) {
        this(context, isShowDialog, false);
    }

    public GXUpdateManager(Context context, boolean isShowDialog, boolean isShowProgress) {
        this.mContext = context;
        if (context instanceof AppCompatActivity) {
            // An activity context supplies a FragmentManager for the prompter; any other context
            // falls back to the prompter built without one.
            this.prompter = new CustomUpdatePrompter(((AppCompatActivity) context).getSupportFragmentManager(), isShowDialog, isShowProgress);
        } else {
            this.prompter = new CustomUpdatePrompter(isShowDialog, isShowProgress);
        }

        // Manual mode with a POST request; the parameters below are sent as form fields by the
        // registered HTTP service.
        this.updateManager = XUpdate.newBuild(context)
                .updateUrl(System.getProperty("update.url", "https://update.example:8812/gxapp/app/selectVersion"))
                .isAutoMode(false)
                .isGet(false)
                .param("platform", "Android")
                .param("appId", context.getString(R.string.platformId))
                .param("version", "1.0.0")
                .param("type", "00")
                .updateParser(new CustomUpdateParser(isShowDialog))//设置自定义更新解析器
                .updatePrompter(prompter)
                .promptThemeColor(Color.parseColor("#0087FF"))
                .promptTopResId(R.mipmap.icon_rocket)
                .promptWidthRatio(0.8f)
                .supportBackgroundUpdate(true)
                .setOnFileDownloadListener(new OnFileDownloadListener() {
                    @Override
                    public boolean onCompleted(File file) {
                        // Completion and error both clear the flag, so a failed download does not
                        // block later update calls.
                        isUpdateDoing = false;
                        return false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isUpdateDoing = false;
                    }

                    @Override
                    public void onStart() {
                        isUpdateDoing = true;
                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }
                })
                .build();
    }

    public void update(){
        if (isUpdateDoing && prompter.isPromptShowing()){
            //当前正在更新,并且弹窗正在显示
            return;
        }
        // Toasts use the application context, so the listener does not depend on the activity that
        // started the check.
        final Context appContext = mContext.getApplicationContext();
        XUpdate.get().setOnUpdateFailureListener(error -> {
            // Only codes 4000 and 4001 produce a long toast; every other failure code is ignored
            // silently.
            if (error.getCode() == 4000) {
                Toast.makeText(appContext, "\u4e0b\u8f7d\u66f4\u65b0\u5931\u8d25,\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }
            if (error.getCode() == 4001){
                Toast.makeText(appContext, "\u5b89\u88c5\u65b0\u7248\u9700\u8981\u6388\u4e88\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u8bf7\u540c\u610f", Toast.LENGTH_LONG).show();
            }
        });
        this.updateManager.update();
    }
}
