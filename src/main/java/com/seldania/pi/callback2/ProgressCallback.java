/*
 * Reports a percentage of progress together with its split name.
 */
package com.seldania.pi.callback2;

public interface ProgressCallback {
    void onProgress(String splitName, int percent);
}
