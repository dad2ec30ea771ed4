/*
 * Reads a GIF input stream fully into memory and passes it as a ByteBuffer to the wrapped
 * ByteBuffer decoder. handles first checks the disableAnimation option, then detects the image
 * type from the stream through the parser list and array pool. decode reads the whole stream and
 * returns null when that read fails.
 */
package gif.decode;

import android.util.Log;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Bridges {@link GifDrawable} to {@link InputStream}s by
 * reading the entire input stream in to a ByteBuffer and then passing that ByteBuffer on to the
 * given ByteBuffer decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  private final List<ImageHeaderParser> parsers;
  private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  private final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
                          ArrayPool arrayPool) {
    this.parsers = parsers;
    this.gifDecoder = gifDecoder;
    this.arrayPool = arrayPool;
  }


  @Override
  public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options)
      throws IOException {
    byte[] data = readStream(source);
    // A null array means the read threw an IOException, so no resource is produced.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }

  @Override
  public boolean handles(InputStream source, Options options)
      throws IOException {
    // The && short-circuits, so when disableAnimation is true the stream header is never parsed.
    return !options.get(GifOptions.disableAnimation)
        && ImageHeaderParserUtils.getType(parsers, source, arrayPool)
        == ImageHeaderParser.ImageType.GIF;
  }

  private static byte[] readStream(InputStream is) {
    // Both the buffer and the chunk start at 16384 bytes, and the buffer grows as needed; a
    // 40000-byte GIF needs at least three reads (16384, 16384, 7232) before -1 ends the loop.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
    try {
      byte[] data = new byte[16384];
      int read;
      while ((read = is.read(data)) != -1) {
        byteArrayOutputStream.write(data, 0, read);
      }
      byteArrayOutputStream.flush();
    } catch (IOException e) {
      // An IOException part-way through discards the bytes already read and returns null; the
      // stream is not closed here.
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }
    return byteArrayOutputStream.toByteArray();
  }
}
