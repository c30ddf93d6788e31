/*
 * Listener notified of a back action or a close action.
 */
package com.seldania.pi.callback2;

public interface BackCallback {
    void onBack();

    void onClose();
}
