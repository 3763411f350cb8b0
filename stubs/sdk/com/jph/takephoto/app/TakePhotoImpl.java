/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * a small working replacement. A pick goes out as a gallery or camera intent for result; the
 * result is decoded, cropped centred to the CropOptions' output size, compressed within the
 * CompressConfig limits into the output uri's file, and handed to the listener.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_GALLERY = 1001;
    private static final int RC_CAPTURE = 1002;
    private static final String STATE = "takephoto_";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, RC_GALLERY);
    }

    /** The camera writes to outPutUri; the cropped, compressed result later replaces it. */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, RC_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有可用的应用");
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, while the library shows a progress dialog during
        // compression; this stub compresses without one.
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable(STATE + "outPutUri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable(STATE + "cropOptions");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(STATE + "compressConfig");
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable(STATE + "takePhotoOptions");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE + "outPutUri", outPutUri);
        outState.putSerializable(STATE + "cropOptions", cropOptions);
        outState.putSerializable(STATE + "compressConfig", compressConfig);
        outState.putSerializable(STATE + "takePhotoOptions", takePhotoOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_GALLERY && requestCode != RC_CAPTURE) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == RC_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        if (resultCode != Activity.RESULT_OK || source == null || outPutUri == null) {
            listener.takeFail(TResult.of(null), "没有获取到图片");
            return;
        }
        try {
            File out = new File(outPutUri.getPath());
            Bitmap bitmap = crop(decode(source));
            compressTo(bitmap, out);
            // The result carries only the compressed path; the library's TImage also reports the
            // original path, which this stub never keeps.
            listener.takeSuccess(TResult.of(new TImage(out.getPath())));
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(null), "图片处理失败：" + e.getMessage());
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("无法读取 " + uri);
        return in;
    }

    private Bitmap decode(Uri uri) throws IOException {
        // Sampled down while still at least as large as the crop and compress sizes need.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = open(uri);
        try {
            BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
        int need = Math.max(cropOptions == null ? 0 : Math.max(cropOptions.getOutputX(), cropOptions.getOutputY()),
                compressConfig == null ? 0 : compressConfig.getMaxPixel());
        opts.inSampleSize = 1;
        while (need > 0 && Math.min(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= need) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        in = open(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
        if (bitmap == null) throw new IOException("无法解码 " + uri);
        int degrees = takePhotoOptions != null && takePhotoOptions.isCorrectImage() && "file".equals(uri.getScheme())
                ? exifDegrees(uri.getPath()) : 0;
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int exifDegrees(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    /** The largest centred part with the output's aspect, scaled to outputX by outputY. */
    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null || cropOptions.getOutputX() <= 0 || cropOptions.getOutputY() <= 0) return bitmap;
        int ox = cropOptions.getOutputX();
        int oy = cropOptions.getOutputY();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = Math.max(1, w * oy / ox);
        if (ch > h) {
            ch = h;
            cw = Math.max(1, h * ox / oy);
        }
        Bitmap part = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(part, ox, oy, true);
    }

    private void compressTo(Bitmap bitmap, File out) throws IOException {
        int maxPixel = compressConfig == null ? 0 : compressConfig.getMaxPixel();
        int maxSize = compressConfig == null ? 0 : compressConfig.getMaxSize();
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longest > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / longest),
                    Math.max(1, bitmap.getHeight() * maxPixel / longest), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
    }
}
