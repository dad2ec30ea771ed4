package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

/**
 * Bitmaps from the base64 images the server sends (the slider captcha's picture and block), and of views.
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

    /**
     * What the view shows now, drawn into a bitmap of its size (1x1 before it is laid out).
     */
    public static Bitmap fromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
