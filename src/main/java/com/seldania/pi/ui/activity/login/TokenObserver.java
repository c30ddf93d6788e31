/*
 * Network observer base whose subclasses must also handle a received token entity.
 */
package com.seldania.pi.ui.activity.login;

import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.net.NObserver;

public abstract class TokenObserver<T> extends NObserver<T> {
    public abstract void onTokenReceived(TokenEntity entity);
}
