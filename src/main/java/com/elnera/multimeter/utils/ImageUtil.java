/*
 * Static bitmap helpers. One group decodes a photo file at a reduced size, rescales it to fit a
 * box and draws watermark text on it. Another group renders a view onto a white canvas. The save
 * methods all go through writeBitmap, which creates the parent folders, compresses the bitmap into
 * a file and reports success. The public savers return the file path on success and null on
 * failure.
 */
package com.elnera.multimeter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.elnera.multimeter.MyBaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: screenshots of views, scaled copies of photos with the watermark, saving.
 */
public class ImageUtil {
    /**
     * The default box used by the two-argument compressPixel. Photos are only ever shrunk to fit
     * inside it, never enlarged.
     */
    private static final int DEFAULT_WIDTH = 960;
    private static final int DEFAULT_HEIGHT = 540;

    /**
     * Adds 0.5 before truncating, so the result is rounded to the nearest pixel. For example, 10
     * dp at density 2.75 is 27.5 + 0.5, which truncates to 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * compressPixel at 960×540.
     */
    public static Bitmap compressPixel(String filePath, String waterMark) {
        return compressPixel(filePath, waterMark, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    /**
     * The photo scaled down (keeping its shape) to fit width×height, with the watermark text
     * (lines split on line breaks) written at the bottom left. Null when the file is no image.
     */
    public static Bitmap compressPixel(String filePath, String waterMark, int width, int height) {
        if (filePath == null) {
            return null;
        }
        if (filePath.startsWith("file://")) {
            filePath = filePath.substring(7);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size and allocates no pixels. A file that cannot be
        // decoded leaves outWidth and outHeight at or below 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while half the current decoded size still covers the box on both
        // sides. For a 4000×3000 photo and a 960×540 box, the sample goes 1 → 2 → 4 and stops,
        // because 4000/8 = 500 is below 960. The result is a decode of about 1000×750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(filePath, options);
        if (source == null) {
            return null;
        }
        // Capped at 1, so a small photo keeps its size. Continuing the 1000×750 example, the scale
        // is min(0.96, 0.72) = 0.72, which gives 720×540 and keeps the shape.
        float scale = Math.min(1f, Math.min((float) width / source.getWidth(), (float) height / source.getHeight()));
        // Never lets a side fall to 0, which createBitmap would reject.
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, w, h, true), 0, 0, null);
        if (!TextUtils.isEmpty(waterMark)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
            // The text size is one twentieth of the picture height, but never below 12 px. A
            // height of 540 gives 27 px.
            paint.setTextSize(Math.max(12f, h / 20f));
            String[] lines = waterMark.split("\\r?\\n");
            float lineHeight = paint.getTextSize() * 1.2f;
            // Places the first baseline so that the last line's baseline ends up half a text size
            // above the bottom edge. With 3 lines at 27 px (line height 32.4), y = 540 − 64.8 −
            // 13.5 = 461.7.
            float y = h - lineHeight * (lines.length - 1) - paint.getTextSize() / 2;
            for (String line : lines) {
                // Every line starts half a text size in from the left edge.
                canvas.drawText(line, paint.getTextSize() / 2, y, paint);
                y += lineHeight;
            }
        }
        return bitmap;
    }

    /**
     * Saves the bitmap as a new JPEG in dir and returns its path.
     */
    public static String saveBitmapToSD(String dir, Bitmap bitmap) {
        File folder = new File(dir);
        // The result of mkdirs is ignored. If the folder cannot be made, the write below fails and
        // the method returns null.
        folder.mkdirs();
        // Names the file by the current millisecond, so saves made at different times never
        // overwrite each other.
        File file = new File(folder, "img_" + System.currentTimeMillis() + ".jpg");
        return writeBitmap(file.getPath(), bitmap, Bitmap.CompressFormat.JPEG) ? file.getPath() : null;
    }

    /**
     * Saves the bitmap at path, as PNG when the path ends in ".png", else as JPEG.
     */
    public static String saveBitmapToSDwithPath(String path, Bitmap bitmap) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return writeBitmap(path, bitmap, format) ? path : null;
    }

    public static String savePNGBitmapToSD(String path, Bitmap bitmap) {
        return writeBitmap(path, bitmap, Bitmap.CompressFormat.PNG) ? path : null;
    }

    private static boolean writeBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        // A bare file name has no parent folder, so nothing needs creating.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG output. PNG is lossless and ignores it.
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            // An open or write failure is only printed to the stack trace. The false result makes
            // the callers return null.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The view as drawn now, on a white background.
     */
    public static Bitmap viewToBitmap(View view) {
        // A view that has not been laid out yet has zero size. Clamping to 1 keeps createBitmap
        // from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting white first means any transparent parts of the view come out white in the saved
        // image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves a picture of the view (a chart) as a PNG in the cache folder and returns its path.
     */
    public static String viewSaveToImage(View view) {
        // Writes to the app cache folder with a millisecond timestamp, so each chart picture gets
        // a new file.
        String path = MyBaseApplication.getmBaseContext().getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
        return savePNGBitmapToSD(path, viewToBitmap(view));
    }
}
