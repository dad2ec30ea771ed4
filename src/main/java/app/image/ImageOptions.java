package app.image;

import imageconfig.ImageRequestConfig;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

import imagecache.ImageCachePool;

@SuppressWarnings("ClassCanBeRecord")
public final class ImageOptions {

    private final ImageRequestConfig imageConfig;

    private final ImageCachePool bitmapPool;

    private final DecodeFormat decodeFormat;

    /** 主线程Handler */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stores the three arguments as given, without checks; the Handler field binds to the main
     * Looper whichever thread constructs this.
     */
    public ImageOptions(ImageRequestConfig imageConfig, ImageCachePool bitmapPool, DecodeFormat decodeFormat) {
        this.imageConfig = imageConfig;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }
}
