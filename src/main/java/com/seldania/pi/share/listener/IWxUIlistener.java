/*
 * Three-outcome callback: completion with an untyped result, failure with this package's UiError,
 * or cancel.
 */
package com.seldania.pi.share.listener;

import com.seldania.pi.share.config.UiError;

public interface IWxUIlistener {
    void onComplete(Object obj);

    void onError(UiError uiError);

    void onCancel();
}
