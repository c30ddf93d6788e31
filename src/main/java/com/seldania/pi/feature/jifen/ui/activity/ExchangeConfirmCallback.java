/*
 * Dialog callback that submits the exchange, with the item id and refresh flag captured by the
 * balance check, when its onError hook fires.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import com.seldania.pi.callback2.SimpleCallback;

class ExchangeConfirmCallback extends SimpleCallback {
    final ExchangeCheckObserver observer;

    ExchangeConfirmCallback(ExchangeCheckObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError() {
        // The exchange is only sent from here, after the balance check has passed.
        observer.activity.exchangeCoupon(observer.exchangeId, observer.refreshList);
    }
}
