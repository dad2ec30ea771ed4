/*
 * Handles the confirm button of the upload-log dialog. It shows the activity's loading dialog,
 * then starts the upload through the activity's presenter.
 */
package com.calledex.agency.my.ui.fragment.activity;

import android.content.DialogInterface;

import com.calledex.agency.my.ui.fragment.mvp.presenter.UploadLogPresenter;

class UploadLogConfirmListener implements DialogInterface.OnClickListener {
    /**
     * This is the activity that built the listener, used to reach its dialog helper and presenter.
     */
    final UploadLogActivity activity;

    UploadLogConfirmListener(UploadLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoadingDialog("正在上传");
        // This cast holds because UploadLogActivity.initPresenter assigns an UploadLogPresenter.
        UploadLogPresenter presenter = (UploadLogPresenter) this.activity.presenter;
        presenter.uploadLogs();
    }
}
