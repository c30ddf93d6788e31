/*
 * Single-method listener signalled when an operation is done.
 */
package com.seldania.pi.callback2;

public interface DoneCallback {
    void onDone();
}
