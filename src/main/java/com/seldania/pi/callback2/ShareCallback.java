/*
 * Share listener for success, cancel and error that also supplies the ShareEntity.
 */
package com.seldania.pi.callback2;

import com.seldania.pi.share.ShareEntity;

public interface ShareCallback {
    void success();

    void cancel();

    void onError();

    ShareEntity getShareEntity();
}
