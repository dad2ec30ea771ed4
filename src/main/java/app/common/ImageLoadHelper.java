/*
 * Loads images from URLs into ImageViews with Glide, optionally with a placeholder, rounded
 * corners and a fixed size. Every method returns without touching the view when the context is
 * null. With a null or empty URL, the methods that take a placeholder set it directly without
 * starting a request.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoadHelper {

    public static void loadWithPlaceholder(Context context, String url, int placeholderRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // There is no placeholder here, so an empty URL leaves whatever the view already
            // shows.
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadRounded(Context context, String url, int placeholderRes, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // The corner radius is fixed at 10, measured in pixels as RoundedCorners takes it.
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholderRes).transform(new RoundedCorners(10)))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    public static void loadSizedRounded(Context context, String url, int placeholderRes, ImageView imageView, int width, int height, int radius) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // override makes Glide decode the image at width by height pixels, and error shows the
            // placeholder again when the load fails.
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholderRes)
                            .override(width, height)
                            .error(placeholderRes)
                            .transform(new RoundedCorners(radius)))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

}
