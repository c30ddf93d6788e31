package com.seldania.luban;

import java.io.File;

/**
 * Progress of a compression, on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
