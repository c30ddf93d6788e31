// Stand-in for OkGo 3.x Progress (com.lzy.okgo.model): bytes written so far of a download.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize = -1;
}
