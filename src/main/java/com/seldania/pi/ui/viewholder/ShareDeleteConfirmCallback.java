/*
 * Handles the result of the delete confirmation dialog for a shared-history row by clearing the
 * row highlight and passing the record's id to the holder's FriendCallback.
 */
package com.seldania.pi.ui.viewholder;

import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.callback2.SimpleCallback;

class ShareDeleteConfirmCallback extends SimpleCallback {

    final ShareOperateDialogCallback operateCallback;

    ShareDeleteConfirmCallback(ShareOperateDialogCallback operateCallback) {
        this.operateCallback = operateCallback;
    }

    @Override
    public void onError(){
        // This clears the highlight set in ShareItemLongClickListener.onLongClick. The id is
        // forwarded only when the holder was given a non-null listener.
        operateCallback.longClickListener.viewHolder.mItemLayout.setSelected(false);
        ShareItemLongClickListener longClick = operateCallback.longClickListener;
        FriendCallback callback = longClick.adapterHolder.listener;
        if (callback != null){
            callback.onSearch(longClick.entity.getId());
        }
    }
}
