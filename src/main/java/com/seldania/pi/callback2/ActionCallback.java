/*
 * Listener for confirm, cancel and retry choices on one action.
 */
package com.seldania.pi.callback2;

public interface ActionCallback {
    void onConfirm();

    void onCancel();

    void onRetry();
}
