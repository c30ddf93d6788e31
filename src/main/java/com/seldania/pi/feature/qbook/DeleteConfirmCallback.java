/*
 * Handles the delete-confirm dialog's onError by clearing the row's selected highlight and passing
 * the row's id to the holder's FriendCallback onSearch, which deletes it on the server.
 */
package com.seldania.pi.feature.qbook;

import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.callback2.SimpleCallback;

class DeleteConfirmCallback extends SimpleCallback {
    final OperateCallback operateCallback;

    DeleteConfirmCallback(OperateCallback callback) {
        operateCallback = callback;
    }

    @Override
    public void onError() {
        operateCallback.longClickListener.itemHolder.mItemLayout.setSelected(false);
        FriendCallback callback = operateCallback.longClickListener.outer.callback;
        if (callback != null) {
            callback.onSearch(operateCallback.longClickListener.info.getId());
        }
    }
}
