package com.calledex.agency.my.ui.fragment.activity;

import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * Sends the permission result back to the activity. A grant opens the picture selector.
 */
class AvatarPreviewActivity$PermissionCallback implements PermissionCallback {
        final AvatarPreviewActivity activity;

        AvatarPreviewActivity$PermissionCallback(AvatarPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            activity.showPictureSelector();
        }

        @Override
        public void onDenied() {
            // The hint always names the storage permission, even when only the camera was refused.
            PermissionUtils.showDeniedHint(activity.appContext, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
