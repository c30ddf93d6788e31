// Stand-in for OkGo 3.x FileCallback (com.lzy.okgo.callback): downloads the body to a file (see
// FileConvert) and reports progress, success and failure on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public abstract class FileCallback implements Callback<File> {
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final FileConvert convert;
    private long lastProgressAt;

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        convert = new FileConvert(destFileDir, destFileName) {
            @Override
            protected void onProgress(Progress progress) {
                long now = System.currentTimeMillis();
                boolean done = progress.currentSize == progress.totalSize;
                if (!done && now - lastProgressAt < PROGRESS_INTERVAL_MS) return;
                lastProgressAt = now;
                final Progress copy = new Progress();
                copy.currentSize = progress.currentSize;
                copy.totalSize = progress.totalSize;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(copy));
            }
        };
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        return convert.convertResponse(response);
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    /**
     * Left empty in this stub, whose failed responses carry no exception, whereas OkGo's
     * AbsCallback prints the exception of the response it is handed.
     */
    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
