package com.seldania.pi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.seldania.pi.R;
import com.seldania.utils.ToastUtil;

import java.io.ByteArrayOutputStream;

/**
 * Share and save images: snapshots, merging, cropping, scaling and saving to the gallery.
 */
public class BitmapUtil {

    /**
     * PNG bytes of the bitmap (share thumbnails); recycles it when asked to.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The drawable drawn at width x height, as PNG bytes.
     */
    public static byte[] drawableToByte(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmapToByteArray(bitmap, true);
    }

    /**
     * The image on a white background, so transparent parts do not turn black in a JPEG share.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * The top-left width x height part of the bitmap.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createBitmap(bitmap, 0, 0, Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()));
    }

    /**
     * The screenshot without the navigation bar at its bottom; null when nothing would be left.
     */
    public static Bitmap cropScreenshotNavBitmap(Bitmap screenshot, int navBarHeight) {
        int height = screenshot.getHeight() - navBarHeight;
        if (height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(screenshot, 0, 0, screenshot.getWidth(), height);
    }

    /**
     * Scales the bitmap down until its JPEG is at most maxSizeKb kilobytes; a smaller one is
     * returned as it is.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double sizeKb = out.size() / 1024.0;
        if (sizeKb <= maxSizeKb) {
            return bitmap;
        }
        double scale = Math.sqrt(sizeKb / maxSizeKb);
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * top above bottom in one image as wide as the wider of the two; null when either is missing.
     */
    public static Bitmap mergeBitmap(Bitmap top, Bitmap bottom) {
        if (top == null || bottom == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }

    /**
     * The whole content of a scroll view, also the part scrolled out of sight, on white; null
     * when it has not been laid out.
     */
    public static Bitmap shotScrollView(ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Adds the image to the gallery under title and description and tells the user the outcome.
     */
    public static void saveToGallery(Context context, Bitmap bitmap, String title, String description) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description);
        }
        ToastUtil.show(context, uri != null ? R.string.tips_save_gallery_success : R.string.save_image_failed);
    }

    /**
     * saveToGallery for encoded image bytes, e.g. an image of a web page.
     */
    public static void saveByteToGallery(Context context, byte[] bytes, String title, String description) {
        saveToGallery(context, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), title, description);
    }
}
