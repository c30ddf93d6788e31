package com.seldania.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for temporary share images and downloads.
 */
public class FileUtil {

    /**
     * A new file path in the app's picture directory (the cache directory without external
     * storage); null when neither is available.
     */
    public static String getTempImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static boolean createFile(String path) {
        return createFile(new File(path));
    }

    /**
     * Creates the file and its missing parent directories; true when it exists afterwards.
     */
    public static boolean createFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Writes the bitmap as a JPEG to path; false when it cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
