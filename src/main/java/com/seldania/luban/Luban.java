/*
 * A one-shot compression job. The chained setters fill its fields, and launch does the work from
 * them. launch checks the predicate, calls onStart on the caller's thread, runs compress on a new
 * thread, and posts the result file or the exception to the listener through a main-looper
 * Handler. compress hands back the source itself when it is small enough, and otherwise a new JPEG
 * file; it never writes to the source.
 */
package com.seldania.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture before it is uploaded or shown: decoded at the largest power-of-two
 * reduction that keeps its long side at least 1280 px, then written as a JPEG (quality 60) into
 * the target directory (the cache directory by default). Files under ignoreBy KB are passed on as
 * they are. The work runs on a background thread; the listener hears back on the main thread.
 */
public class Luban {

    private static final int TARGET_LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private String path;
    private String targetDir;
    /**
     * Compared in bytes: the default 100 passes files of up to 102400 bytes through unchanged.
     */
    private int ignoreSizeKb = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreSizeKb = sizeKb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // A rejected path returns before onStart, so the listener hears nothing at all.
        if (predicate != null && !predicate.apply(path)) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            // Not posted: onStart runs at once on the thread that called launch.
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        File source = new File(path);
        if (!source.exists()) {
            throw new IOException("no such file: " + path);
        }
        // The product is taken in long, so a large KB value cannot overflow int.
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode returns no bitmap and only fills outWidth and outHeight. For an
        // undecodable file these stay negative, the sample stays 1, and the full decode below
        // returns null.
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while the halved long side is still at least 1280. A 4000-pixel side
        // gives 2000 at sample 1, so the sample becomes 2; at sample 2 it gives 1000, so it stays
        // 2. A 1280-pixel side keeps sample 1.
        while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + path);
            }
        } finally {
            // Runs even when encoding fails, so the stream is closed and the bitmap's pixels are
            // freed on both paths.
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
