/*
 * Each public method first sets or skips the placeholder, then calls load. load records the view's
 * latest source, decodes on a three-thread pool and posts the result back. The requests map ties a
 * background result to its view: the result is set only if the view's last request still equals
 * its source. The circle variants crop to the centred square and draw it as a disc before posting.
 */
package com.jalvino.msfq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalvino.msfq.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from http URLs or files on a background thread and sets them on the main thread.
 * R.mipmap.img_default is the placeholder. A view reused for another image (list rows) only takes
 * the image it asked for last.
 */
public class ImageLoader {

    /**
     * Separate from the HttpUtils pool, so image loads do not hold up API requests.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    // The source each view asked for last; read and written on the main thread only.
    private static final Map<ImageView, Object> requests = new WeakHashMap<>();

    /**
     * Shows the placeholder until the image is loaded, and when it fails.
     */
    public static void imageLoder(ImageView imageView, String url) {
        imageView.setImageResource(R.mipmap.img_default);
        load(imageView, url, false);
    }

    /**
     * No placeholder while loading or on failure; only a null or empty URL shows it.
     */
    public static void imageLoderNo(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.img_default);
        }
        load(imageView, url, false);
    }

    /**
     * Round crop.
     */
    public static void imageCircleLoder(ImageView imageView, String url) {
        imageView.setImageResource(R.mipmap.img_default);
        load(imageView, url, true);
    }

    public static void imageCircleLoder(ImageView imageView, File file) {
        imageView.setImageResource(R.mipmap.img_default);
        load(imageView, file, true);
    }

    private static void load(final ImageView imageView, final Object source, final boolean circle) {
        // Recorded before the empty check, so even an empty request overrides an earlier one for
        // this view; that earlier result then fails the equals test and is dropped.
        requests.put(imageView, source);
        if (source == null || TextUtils.isEmpty(source.toString())) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // A File is decoded at full size from disk; any other source is taken as a URL
                    // string.
                    bitmap = source instanceof File ? BitmapFactory.decodeFile(((File) source).getPath()) : download((String) source);
                    if (bitmap != null && circle) {
                        bitmap = toCircle(bitmap);
                    }
                } catch (Exception e) {
                    LogUtils.e("ImageLoader", source + ": " + e);
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, where the map is read. equals is used, so the
                        // same URL requested twice for one view still matches.
                        if (result != null && source.equals(requests.get(imageView))) {
                            imageView.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Same connect and read timeouts as HttpUtils.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            HttpUtils.copy(in, bytes);
            in.close();
            byte[] data = bytes.toByteArray();
            // The whole body is buffered first; decodeByteArray returns null for bytes that are
            // not an image, and nothing is then set.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } finally {
            conn.disconnect();
        }
    }

    private static Bitmap toCircle(Bitmap source) {
        // The diameter is the shorter side. For example, a 300 × 200 bitmap gives size 200, and
        // the shader shifts left by 50 so the middle 200 columns are used.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The anti-aliased circle fills only the disc, so the corners stay transparent in the
        // ARGB_8888 output.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
