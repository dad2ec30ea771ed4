package gif.decode;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.Option;

/**
 * Options that apply to gifs.
 */
public final class GifOptions {
  /**
   * The decode format used for gifs.
   */
  public static final Option<DecodeFormat> decodeFormat =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  /**
   * A boolean option to disable animation.
   * <p>
   * If a value of {@code true} is set, {@link StreamGifDecoder} does not handle the source.
   * If this is not set, the default is {@code false}.
   * </p>
   */
  public static final Option<Boolean> disableAnimation =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
          false);
}
