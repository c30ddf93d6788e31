package com.seldania.pi.util.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.seldania.pi.app.App;

import java.io.File;
import java.util.Locale;

/**
 * Size and cleaning of Glide's image caches, for the settings screen.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Size of the disk cache, e.g. "0.00MB" or "12.35MB".
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(App.getContext());
        long bytes = dir == null ? 0 : sizeOf(dir);
        return String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0);
    }

    /**
     * Empties the memory cache and the disk cache. Glide clears memory only on the main thread
     * and the disk only off it, so the disk part runs on the calling thread when that is not the
     * main one and is waited for otherwise.
     */
    public void clearImageAllCache() {
        final Glide glide = Glide.get(App.getContext());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            });
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            glide.clearDiskCache();
        }
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
