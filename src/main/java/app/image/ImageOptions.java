/*
 * Holds a Glide memory cache, bitmap pool and decode format given at construction, plus a Handler
 * bound to the main looper.
 */
package app.image;

import com.bumptech.glide.load.engine.cache.MemoryCache;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

@SuppressWarnings("ClassCanBeRecord")
public final class ImageOptions {

    private final MemoryCache imageConfig;

    private final BitmapPool bitmapPool;

    private final DecodeFormat decodeFormat;

    /** 主线程Handler */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each instance also creates its own main-looper Handler, which works even when the
     * constructor runs off the main thread.
     */
    public ImageOptions(MemoryCache imageConfig, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.imageConfig = imageConfig;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }
}
