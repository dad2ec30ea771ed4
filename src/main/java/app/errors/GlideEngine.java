/*
 * Adapts Glide to the photo picker's ImageEngine interface, so every preview, folder cover, grid
 * cell and GIF the picker shows is drawn through Glide. Plain, folder and grid loads go straight
 * into the ImageView. The two long-image overloads share loadLongImage, which fetches a bitmap and
 * shows it in either the normal ImageView or the SubsamplingScaleImageView, depending on its
 * shape. One shared instance is handed out by getInstance.
 */
package app.errors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The photo picker's image loader: every picture it shows is loaded with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Created on the first call and then shared by every later caller.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadLongImage(context, url, imageView, longImageView, callback);
    }

    /**
     * Loads as a Bitmap rather than a Drawable, so the size can be checked before choosing a view.
     * The optional callback is told when loading starts, fails and succeeds.
     */
    private void loadLongImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // With no bitmap, neither view is changed.
                if (resource == null) return;
                if (callback != null) callback.onHideLoading();
                // MediaUtils.isLongImg judges from the width and height whether the picture is
                // long. Exactly one of the two views is left visible, so a previous picture never
                // shows beside the new one.
                boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                if (eqLongImg) {
                    // The long view gets the bitmap already in memory as a cached source rather
                    // than reloading it from the url.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Passes no callback, which the null checks in loadLongImage allow.
        loadLongImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers and grid cells load like any plain image, with no resizing or placeholder
        // of their own.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif keeps the animation instead of decoding only the first frame.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
