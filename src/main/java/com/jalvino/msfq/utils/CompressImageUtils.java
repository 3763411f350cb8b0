package com.jalvino.msfq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvino.msfq.app.ZnsbApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scaled-down JPEG copies of photos for upload, kept in a temp folder of the app.
 */
public class CompressImageUtils {

    // 最长边
    private static final int MAX_SIDE = 1080;

    private static File getDir() {
        File dir = new File(ZnsbApp.mContext.getCacheDir(), "compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the image at imagePath, its longer side at most MAX_SIDE, to name.jpg in the temp
     * folder and returns that path; the original path when the image can't be read or written.
     */
    public static String createFileWithByte(String imagePath, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return imagePath;
        }
        File file = new File(getDir(), name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            LogUtils.e("CompressImageUtils", e.toString());
            return imagePath;
        } finally {
            bitmap.recycle();
        }
        return file.getPath();
    }

    public static void deletFile() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
