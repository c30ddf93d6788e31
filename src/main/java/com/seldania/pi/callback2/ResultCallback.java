/*
 * Listener that receives a result string on accept or reject.
 */
package com.seldania.pi.callback2;

public interface ResultCallback {
    void onAccept(String result);

    void onReject(String result);
}
