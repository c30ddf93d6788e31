/*
 * Dialog callback shown when points are short: its onError hook opens the points screen, using the
 * context of the activity that made the check.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.ui.activity.IntegralActivity;

class IntegralRedirectCallback extends SimpleCallback {
    final ExchangeCheckObserver observer;

    IntegralRedirectCallback(ExchangeCheckObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError() {
        IntegralActivity.start(observer.activity.context);
    }
}
