package gif.decode;

import android.graphics.Bitmap;

import app.cache.policy.Resource;
import bitmap.BitmapResource;
import gifdecoder.GifDecoder;
import load.Options;
import load.ResourceDecoder;
import pool.BitmapPool;

public final class GifBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  private final BitmapPool bitmapPool;

  public GifBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
    // Width, height and options are ignored; the bitmap is whatever frame the decoder currently
    // holds, tied to the pool.
    return BitmapResource.obtain(source.getFrame(), bitmapPool);
  }

  @Override
  public boolean handles(GifDecoder source, Options options) {
    // Accepts every source.
    return true;
  }
}
