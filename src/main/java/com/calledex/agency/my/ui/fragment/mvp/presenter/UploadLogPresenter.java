/*
 * Collects the log files, zips them, uploads the archive and then clears the logs. uploadLogs
 * lists the log directory and zips its files on an io thread. Back on the main thread, it hands
 * the zip to uploadLogFile, which posts it as a multipart part. A successful upload starts
 * deleteLogs on the log directory, while a failed one deletes only the zip. The showLoading call
 * in uploadLogs is matched by a hideLoading call in the zip or upload callbacks.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import com.calledex.agency.my.ui.fragment.mvp.model.UploadLogModel;
import contract.UploadLogView;
import app.errors.ErrorMessages;
import app.log2.AgencyLogs;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.rx.ResultObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.common.ZipUtil;

import java.io.File;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadLogPresenter extends BasePresenter<UploadLogModel, UploadLogView> {
    public UploadLogPresenter(UploadLogModel model, UploadLogView view) {
        super(model, view);
    }

    //压缩日志文件
    private Observable<File> zipLogFiles(File[] logFileList) {
        return Observable.create(emitter -> zipFiles(logFileList, emitter));
    }

    /**
     * Emits the directory itself, not the removed files. Only direct children are deleted, and
     * each delete result is ignored. A non-empty subdirectory stays, because File.delete returns
     * false for it. If listFiles returns null, nothing is deleted, but the directory is still
     * emitted.
     */
    private static void deleteFiles(String filePath, ObservableEmitter<File> fileObservableEmitter) throws Throwable {
        try {
            File file = new File(filePath);
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File managerFile : files) {
                    managerFile.delete();
                }
            }
            fileObservableEmitter.onNext(file);
        } catch (Exception e) {
            // After onError, the emitter drops the onComplete from the finally block, because the
            // stream has already ended.
            fileObservableEmitter.onError(new Throwable("删除文件失败"));
        } finally {
            fileObservableEmitter.onComplete();
        }
    }

    private void zipFiles(File[] logFileList, ObservableEmitter<File> fileObservableEmitter) throws Throwable {
        try {
            // This runs on the io thread and reads view.getContext there. A zip left at this path
            // by an earlier run is deleted before the new archive is written.
            File logZipFile = new File(AgencyLogs.getLogZipPath(view.getContext()));
            if (logZipFile.exists()) {
                logZipFile.delete();
            }
            ZipUtil.zipFiles(Arrays.asList(logFileList), logZipFile);
            fileObservableEmitter.onNext(logZipFile);
        } catch (Exception e) {
            // Any failure in the path lookup or in zipping becomes one fixed error, and the
            // original exception is not passed on.
            fileObservableEmitter.onError(new Throwable("获取文件列表失败"));
        } finally {
            fileObservableEmitter.onComplete();
        }
    }

    private void uploadLogFile(File file) {
        // The whole zip is sent as a single part named "file" under the file's own name, with the
        // media type multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        addDisposable(model.uploadLogFile(body).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.hideLoading();
                view.showMessage("上传成功");
                // Logs are cleared only after the server accepts the upload, so a failed upload
                // keeps them for another try.
                deleteLogs(AgencyLogs.getLogDirectory(view.getContext()));
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
                // On failure only the zip is deleted; the original log files stay.
                file.delete();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void deleteLogs(String path) {
        // Runs deleteFiles on an io thread. All three callbacks are empty, so the view is not told
        // whether deletion worked.
        addDisposable(Observable.create((ObservableEmitter<File> fileObservableEmitter) -> deleteFiles(path, fileObservableEmitter))
                .subscribeOn(Schedulers.io()) // 在子线程中执行Rx任务，不阻塞主线程
                .observeOn(AndroidSchedulers.mainThread())   // 在主线程中完成任务
                .subscribeWith(new ResultObserver<File>() {
                    @Override
                    public void onSuccess(File files) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    public void uploadLogs() {
        // listFiles returns null when the directory is missing and an empty array when it holds no
        // logs. Both cases show a message and return before loading is shown.
        File[] logFileList = new File(AgencyLogs.getLogDirectory(view.getContext())).listFiles();
        if (logFileList == null || logFileList.length == 0) {
            view.showMessage("暂无日志");
            return;
        }
        view.showLoading();
        addDisposable(zipLogFiles(logFileList).subscribeOn(Schedulers.io()) // 在子线程中执行Rx任务，不阻塞主线程
                .observeOn(AndroidSchedulers.mainThread())   // 在主线程中完成任务，因为要操作UI
                .subscribeWith(new ResultObserver<File>() {
                    @Override
                    public void onSuccess(File file) {
                        uploadLogFile(file);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Zipping failed, so no upload ran, and this callback has to hide the
                        // loading shown above.
                        view.hideLoading();
                        view.showMessage("上传失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
