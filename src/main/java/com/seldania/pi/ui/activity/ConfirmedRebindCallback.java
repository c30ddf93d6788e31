/*
 * Final step of the rebind confirmation: shows loading and asks the presenter to bind the account
 * info and type stored in the listener.
 */
package com.seldania.pi.ui.activity;

import com.seldania.pi.callback2.SimpleCallback;

class ConfirmedRebindCallback extends SimpleCallback {
    final RebindConfirmListener listener;

    ConfirmedRebindCallback(RebindConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        listener.activity.showLoading();
        listener.activity.presenter.bindThirdParty(listener.info, listener.bindType);
    }
}
