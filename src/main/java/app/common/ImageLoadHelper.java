package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import p4.e_2;
import s3.c_2;
import g4.q_2;

public class ImageLoadHelper {

    /**
     * A null context makes the call a no-op. An empty URL shows placeholderRes directly.
     */
    public static void loadWithPlaceholder(Context context, String url, int placeholderRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            c_2.t(context).t(url)
                    .b(new e_2().V(placeholderRes))
                    .v0(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * Unlike the other methods, an empty URL leaves the view's current image unchanged.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            c_2.t(context).t(url).v0(imageView);
        }
    }

    public static void loadRounded(Context context, String url, int placeholderRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // The corner radius is fixed at 10 here.
            c_2.t(context)
                    .t(url)
                    .b(new e_2().V(placeholderRes).g0(new q_2(10)))
                    .v0(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * width, height and radius apply only when a URL is present. An empty URL just shows
     * placeholderRes.
     */
    public static void loadSizedRounded(Context context, String url, int placeholderRes, ImageView imageView, int width, int height, int radius) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            c_2.t(context)
                    .t(url)
                    .b(new e_2().V(placeholderRes)
                            .R(width, height)
                            .i(placeholderRes)
                            .g0(new q_2(radius)))
                    .v0(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

}
