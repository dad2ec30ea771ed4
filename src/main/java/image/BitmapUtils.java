package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Bitmaps from the base64 images the server sends (the slider captcha's picture and block).
 */
public class BitmapUtils {

    /**
     * Accepts the bare base64 text or a data URL ("data:image/png;base64,...").
     */
    public static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap decodeBase64(String base64) {
        return decode(base64);
    }
}
