/*
 * Callback that reports progress as an index out of a total count.
 */
package com.seldania.pi.progress;

public interface ProgressListener {

    public void onProgress(
            int index,
            int total);
}
