/*
 * Receives the result of the camera and storage permission request started from the avatar screen.
 * A grant opens the picture chooser, and a refusal shows a hint naming one permission.
 */
package com.calledex.agency.my.ui.fragment.activity;

import permission.PermissionCallback;
import permission.PermissionUtils;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

class AvatarPreviewActivity$PermissionCallback implements PermissionCallback {
        /**
         * Holds the requesting activity so the callbacks can call it and read its appContext.
         */
        final AvatarPreviewActivity activity;

        AvatarPreviewActivity$PermissionCallback(AvatarPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            // showPictureSelector is public so that this separate class can call it.
            activity.showPictureSelector();
        }

        @Override
        public void onDenied() {
            // The hint names the camera when it was refused, else the storage permission.
            PermissionUtils.showDeniedHint(activity.appContext, ContextCompat.checkSelfPermission(activity.appContext, "android.permission.CAMERA")
                    != PackageManager.PERMISSION_GRANTED
                    ? "android.permission.CAMERA" : "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
