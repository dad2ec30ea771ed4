package app.common;

import android.app.Activity;
import android.os.Bundle;

import com.calledex.agency.common.util.PreviewPhotoVideo;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaPreviewNavigator extends ActivityNavigator {

    private static MediaPreviewNavigator instance;

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static MediaPreviewNavigator getInstance() {
        if (instance == null) {
            synchronized (MediaPreviewNavigator.class){
                if (instance == null) {
                    instance = new MediaPreviewNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * The single item is wrapped in a one-element list under "bundle_object". requestCode 0 opens
     * a view-only preview (no delete button) and waits for no result. Any other code starts it
     * for a result, with delete shown.
     */
    public void previewMedia(Activity activity, LocalMedia localMedia, int requestCode) {
        Bundle bundle = new Bundle();
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        localMedias.add(localMedia);
        bundle.putSerializable("bundle_object", localMedias);
        if (requestCode == 0) {
            bundle.putBoolean("bundle_preview_show_delete", true);
            startActivityWithBundle(activity, PreviewPhotoVideo.class, bundle);
        } else {
            startActivityForResultWithBundle(activity, PreviewPhotoVideo.class, bundle, requestCode);
        }
    }

}
