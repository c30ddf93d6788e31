/*
 * Listener for hide, show and back navigation events.
 */
package com.seldania.pi.callback2;

public interface NavigationCallback {
    void onHide();

    void onShow();

    void onBack();
}
