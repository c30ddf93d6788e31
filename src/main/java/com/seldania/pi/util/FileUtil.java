/*
 * Saves bitmaps as JPEG files and resolves app and shared-storage directories for them.
 * bitmapToPath writes a uniquely named file into the directory from getDownloadFilePath.
 * convertToLocalPath instead overwrites one fixed file under the shared download folder. The other
 * methods only pick a directory and create it where absent. Failures come back as return values,
 * not exceptions.
 */
package com.seldania.pi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * FileUtil
 */

public class FileUtil {

    /**
     * Returns the new file's absolute path, or "" if no directory is available or writing fails;
     * each file is named with the current time in milliseconds plus .jpg.
     */
    public static String bitmapToPath(Context context, Bitmap bitmap) {
        File path = getDownloadFilePath(context);
        if (path == null) {
            return "";
        }
        if (!path.exists()) {
            path.mkdirs();
        }
        boolean result = false;
        String cameraPath = "";
        try {
            File fileName = new File(path, System.currentTimeMillis() + ".jpg");
            cameraPath = fileName.getAbsolutePath();
            FileOutputStream outStream = new FileOutputStream(fileName);
            try {
                // Quality 100 is the highest JPEG quality; the stream is closed in the finally
                // block even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
            } finally {
                outStream.close();
            }
            // Set only after the stream closes without error, so a failed close also yields "".
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result) {
            return cameraPath;
        } else {
            return "";
        }
    }

    /**
     * Every call resolves to the same download/pic.jpg path on shared external storage; the
     * context argument is not read.
     */
    private static File cacheFile(Context context) {
        File cache = null;
        try {
            cache = new File(Environment.getExternalStorageDirectory() +
                    File.separator + "download"   + File.separator+"pic.jpg");

        } catch (Exception e) {

        }
        return cache;
    }



    /**
     * Each call overwrites that single file, so a path returned earlier then points at the newest
     * bitmap. Returns null, not "", on any failure, including a missing download folder.
     */
    public static String convertToLocalPath(Context context, Bitmap bitmap) {
        File pictureFile = null;
        try {
            pictureFile = cacheFile(context);

            FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return pictureFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }


    public static File getDownloadFilePath(Context context) {
        File cachePath;
        try {
            // Uses the app's external files directory when storage is mounted or built in, and the
            // internal cache directory otherwise. A null from getExternalFilesDir is returned as
            // is.
            if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
                cachePath = context.getExternalFilesDir(null);
            } else {
                cachePath = context.getCacheDir();
            }
        } catch (Exception e) {
            return null;
        }
        if (cachePath != null) {
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }

        }
        return cachePath;
    }

    public static File getTempImageFilePath(Context context) {
        File cachePath;
        try {
            if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
                // Makes the same choice as getDownloadFilePath, but uses the Pictures subdirectory
                // of the app's external files.
                cachePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                cachePath = context.getCacheDir();
            }
        } catch (Exception e) {
            return null;
        }
        if (cachePath != null) {
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }
        }
        return cachePath;
    }

    public static File getGalleryPath() {
        // Points at DCIM/Camera on shared external storage, outside the app's own folders, and
        // creates it when absent.
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File galleryPath = new File(dirPath);
        if (!galleryPath.exists()) {
            galleryPath.mkdirs();
        }
        return galleryPath;
    }

}
