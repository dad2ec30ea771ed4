package app.common;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.calledex.agency.common.R;

import p4.e_2;
import s3.c_2;
import g4.q_2;
import app.cache.policy.a_2;

public class ImageLoader {
    /**
     * 图片占位符
     */
    public static int placeholderColor = R.color.app_bg;

    /**
     * A null view is ignored. With a null or empty URL nothing is requested; the view shows the
     * value from requestOptions.t() if it is positive, otherwise placeholderColor.
     */
    private static void loadImage(String imageUrl, ImageView imageView, e_2 requestOptions) {
        if (imageView == null) {
            return;
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            c_2.u(imageView).t(imageUrl).b(requestOptions).v0(imageView);
        } else {
            int holder = requestOptions.t();
            if (holder > 0) {
                imageView.setImageResource(holder);
            } else {
                imageView.setImageResource(placeholderColor);
            }
        }
    }

    @SuppressLint("CheckResult")
    public static e_2 buildRequestOptions(boolean applyRadius, int holderResId, int radius) {
        e_2 opts = new e_2();
        opts.V(holderResId);
        opts.g();
        if (applyRadius) {
            opts.f(a_2.b);
        }
        if (radius > 0) {
            opts.g0(new q_2(radius));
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
        // With radius 0 no q_2 is added, so only the applyRadius option takes effect.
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
