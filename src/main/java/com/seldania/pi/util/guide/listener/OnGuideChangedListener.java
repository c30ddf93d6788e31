package com.seldania.pi.util.guide.listener;

import com.seldania.pi.util.guide.core.Controller;

/**
 * Told when a guide comes up and when it is gone.
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
