/*
 * Turns a Glide GifDecoder into single Bitmap frames for Glide's decode pipeline. Each decode call
 * advances the decoder with getNextFrame and wraps that frame in a BitmapResource tied to the
 * shared BitmapPool. The requested width, height and options are not used.
 */
package gif.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  private final BitmapPool bitmapPool;

  public GifBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
    // BitmapResource.obtain returns null when getNextFrame yields no frame, so a failed frame
    // surfaces as a null resource.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(GifDecoder source, Options options) {
    // Accepts every GifDecoder whatever the options, so this decoder never declines a source.
    return true;
  }
}
