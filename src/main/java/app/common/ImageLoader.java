package app.common;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.calledex.agency.common.R;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
    /**
     * 图片占位符
     */
    public static int placeholderColor = R.color.app_bg;

    /**
     * A null view is ignored. With a null or empty URL nothing is requested; the view shows the
     * value from requestOptions.getPlaceholderId() if it is positive, otherwise placeholderColor.
     */
    private static void loadImage(String imageUrl, ImageView imageView, RequestOptions requestOptions) {
        if (imageView == null) {
            return;
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView).load(imageUrl).apply(requestOptions).into(imageView);
        } else {
            int holder = requestOptions.getPlaceholderId();
            if (holder > 0) {
                imageView.setImageResource(holder);
            } else {
                imageView.setImageResource(placeholderColor);
            }
        }
    }

    @SuppressLint("CheckResult")
    public static RequestOptions buildRequestOptions(boolean applyRadius, int holderResId, int radius) {
        RequestOptions opts = new RequestOptions();
        opts.placeholder(holderResId);
        opts.dontAnimate();
        if (applyRadius) {
            opts.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (radius > 0) {
            opts.transform(new RoundedCorners(radius));
        }
        return opts;
    }

    /**
     * 加载普通图片，占位符背景
     *
     * @param imageUrl  图片Url
     * @param imageView ImageView对象
     */
    public static void displayImage(String imageUrl, ImageView imageView) {
        // Uses the app background color as the placeholder.
        ImageLoader.displayImageWithPlaceholder(imageUrl, imageView, R.color.app_bg);
    }

    /**
     * 加载普通图片
     *
     * @param imageUrl       图片Url
     * @param imageView      ImageView对象
     * @param placeHolderRes 占位符图片资源 R.mipmap
     */
    public static void displayImageWithPlaceholder(String imageUrl, ImageView imageView, int placeHolderRes) {
        ImageLoader.loadImage(imageUrl, imageView, ImageLoader.buildRequestOptions(false, placeHolderRes, 0));
    }

    /**
     * 加载圆角图片，圆角大小为 0
     *
     * @param imageUrl       图片Url
     * @param imageView      ImageView对象
     * @param placeHolderRes 占位符图片资源 R.mipmap
     */
    public static void displayRoundedImageDefault(String imageUrl, ImageView imageView, int placeHolderRes) {
        // With radius 0 no RoundedCorners is added, so only the applyRadius option takes effect.
        displayRoundedImage(imageUrl, imageView, placeHolderRes, 0);
    }

    /**
     * 加载圆角图片
     *
     * @param imageUrl       图片Url
     * @param imageView      ImageView对象
     * @param placeHolderRes 占位符图片资源 R.mipmap
     * @param radius         圆角大小
     */
    public static void displayRoundedImage(String imageUrl, ImageView imageView, int placeHolderRes, int radius) {
        ImageLoader.loadImage(imageUrl, imageView, ImageLoader.buildRequestOptions(true, placeHolderRes, radius));
    }
}
