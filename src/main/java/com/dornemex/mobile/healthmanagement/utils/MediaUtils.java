/*
 * Draws an activity's decor view into a bitmap and writes it to a file as PNG. It also appends
 * bitmaps to a shared list while holding that list's lock.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片保存
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Saves what the activity shows as a PNG file; a failure is logged and leaves no file.
     */
    public static void saveImage(Activity activity, File file) {
        View view = activity.getWindow().getDecorView();
        // A view that has not been laid out has size 0, which createBitmap rejects, so each
        // dimension falls back to 1 pixel.
        int width = view.getWidth() > 0 ? view.getWidth() : 1;
        int height = view.getHeight() > 0 ? view.getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.error("MediaUtils", e.getMessage());
            // The file may already exist by the time the exception arrives, so it is removed.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.error("MediaUtils", e.getMessage());
                }
            }
            // Recycled in finally on every path, so the bitmap's pixel memory is released whether
            // or not writing succeeded.
            bitmap.recycle();
        }
    }

    /**
     * Adds the processed bitmap to the list of images.
     */
    @SuppressWarnings("unchecked")
    public static void applyBitmap(List images, Bitmap bitmap) {
        // Locks on the list object itself. Other code that touches the list must synchronize on
        // the same object for the add to be serialized with it.
        synchronized (images) {
            images.add(bitmap);
        }
    }
}
