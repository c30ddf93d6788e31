/*
 * Overlay hooks: shown, dismissed, a message, and an anchor-based PointF position.
 */
package com.seldania.pi.callback2;

import android.graphics.PointF;
import android.view.View;

public interface OverlayCallback {

    void onDisplay();
    void onDismiss();

    PointF locate(View anchor);

    void onMessage(String content);

}
