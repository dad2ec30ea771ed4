/*
 * Decodes bytes into bitmaps and writes bitmaps as JPEG or PNG files, either into app-specific
 * external folders or into a fixed folder on shared external storage. Each file is named after
 * System.currentTimeMillis(), so two saves to the same folder in one millisecond write the same
 * file. saveJpeg and saveToPictures record their target path in static fields, which
 * getLastImagePath later reads. The PNG savers instead return their path, or an empty string when
 * writing fails.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import app.config.AppConfig;

public class ImageFileUtil {

    /**
     * Resolved once at class load; getImageRootDir builds its folder under this root.
     */
    private static final File externalDir = Environment.getExternalStorageDirectory();

    /**
     * Empty means not yet resolved; getImageRootDir fills it on first use and reuses it for the
     * rest of the process.
     */
    private static String imageRootDir = "";
    private static String signImageDirName = "signImage";
    private static String pictureJpegPath;
    private static String savedJpegPath;

    /**
     * 将二进制数组转换为Bitmap对象
     *
     * @param data 二进制数组
     * @return Bitmap对象
     */
    public static Bitmap decodeBytesToBitmap(byte[] data) {
        // Default options decode at full size. If the bytes are not a decodable image,
        // decodeStream yields null and null is returned.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        InputStream inputStream = new ByteArrayInputStream(data);
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<>(
                BitmapFactory.decodeStream(inputStream, null, opts));
        Bitmap bitmap = bitmapSoftReference.get();
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static void createDirIfMissing(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * AppConfig.saveToGallery picks which path is returned: saveToPictures sets one and saveJpeg
     * the other. It is null until the matching save has run in this process.
     */
    public static String getLastImagePath() {
        if (AppConfig.saveToGallery) return pictureJpegPath;
        return savedJpegPath;
    }

    public static String getImageDir(Context context) {

        // The folder is per user: the value stored under sp_user_id is appended, giving a path of
        // the form <external files>/image/<stored id>.
        String path = context.getExternalFilesDir(null) + File.separator + "image" + File.separator
                + SpUtils.getString(context, "sp_user_id");

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getShareDataDir(Context context) {
        String path = context.getExternalFilesDir(null) + File.separator + "shareData";
        createDirIfMissing(path);
        return path;
    }

    private static String getImageRootDir() {
        if (imageRootDir.equals("")) {
            imageRootDir = externalDir.getAbsolutePath() + "/gxj";
            File rootDir = new File(imageRootDir);
            if (!rootDir.exists()) {
                rootDir.mkdir();
            }
        }
        return imageRootDir;
    }

    /**
     * 保存Bitmap为jpg文件
     *
     * @param bitmap 需要压缩的Bitmap对象
     */
    public static void saveJpeg(Bitmap bitmap) {
        // The path is stored before writing, so getLastImagePath reports it even if compression or
        // writing fails afterwards.
        savedJpegPath = getImageRootDir() + "/" + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream fileOutStr = new FileOutputStream(
                    savedJpegPath)) {
            BufferedOutputStream bufOutStr = new BufferedOutputStream(
                    fileOutStr);
            // JPEG at quality 90; the BufferedOutputStream is flushed and closed here, and the try
            // block then closes the file stream as well.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufOutStr);
            bufOutStr.flush();
            bufOutStr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String savePngToFile(Context context, Bitmap photo) {
        String fileName = "";
        try {
            long filecode = System.currentTimeMillis();

            fileName = getImageDir(context) + File.separator + filecode + ".png";

            File file = new File(fileName);

            ByteArrayOutputStream bStream = new ByteArrayOutputStream();

            // PNG is lossless, so the quality value 100 has no effect; the whole encoded image is
            // held in memory before the single write.
            photo.compress(Bitmap.CompressFormat.PNG, 100, bStream);

            byte[] byteArray = bStream.toByteArray();

            bStream.close();

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(byteArray);
            }

        } catch (Exception e) {
            // Any failure, such as a write error, reaches the caller as an empty string rather
            // than an exception.
            fileName = "";

        }
        return fileName;
    }

    public static void saveToPictures(Context context, Bitmap bitmap) {
        long filename = System.currentTimeMillis();
        try {
            File pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The JPEG goes directly into the pictures folder, not into the signImage subfolder;
            // that subfolder only has to exist or be created for the write to happen.
            pictureJpegPath = pictureDir + "/" + filename + ".jpg";
            File imgSaveDir = new File(pictureDir + "/" + signImageDirName);
            if (imgSaveDir.exists()) {
                File jpegFile = new File(pictureJpegPath);
                try (FileOutputStream fileOutputStream = new FileOutputStream(jpegFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                }
            } else if (imgSaveDir.mkdir()){
                File jpegFile = new File(pictureJpegPath);
                try (FileOutputStream fileOutputStream = new FileOutputStream(jpegFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }


    public static String saveBitmapAsPng(Context context, Bitmap photo) {
        String fileName = "";
        try {

            long filecode = System.currentTimeMillis();
            fileName = getImageDir(context) + File.separator + filecode + ".png";
            File file = new File(fileName);
            // The null check comes after getImageDir, so the user folder is created even when
            // there is no bitmap to save.
            if (photo == null) {
                return "";
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

        } catch (Exception e) {
            // As in savePngToFile, failures return an empty string; this variant streams the PNG
            // straight to the file instead of buffering it in memory.
            fileName = "";

        }
        return fileName;
    }


}
