// Stand-in for OkGo 3.x FileConvert (com.lzy.okgo.convert): writes a successful response body to a
// file in a folder (the public Download folder unless one is given) and reports progress.
package com.lzy.okgo.convert;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class FileConvert implements Converter<File> {
    private final String folder;
    private final String fileName;

    public FileConvert() {
        this(null, null);
    }

    public FileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    /** Called on the download thread after each chunk; FileCallback passes it on. */
    protected void onProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        try {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body");
            File dir = TextUtils.isEmpty(folder)
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : new File(folder);
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            // The default name comes only from the last URL path segment here, whereas OkGo first
            // looks at the response's Content-Disposition header.
            File file = new File(dir, TextUtils.isEmpty(fileName) ? nameFromUrl(response) : fileName);
            Progress progress = new Progress();
            progress.totalSize = body.contentLength();
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    onProgress(progress);
                }
            }
            return file;
        } finally {
            response.close();
        }
    }

    private static String nameFromUrl(okhttp3.Response response) {
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }
}
