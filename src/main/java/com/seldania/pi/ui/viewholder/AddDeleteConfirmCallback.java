/*
 * Handles the result of the delete confirmation dialog for an added-history row by clearing the
 * row highlight and passing the record's id to the holder's FriendCallback.
 */
package com.seldania.pi.ui.viewholder;

import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.callback2.SimpleCallback;

class AddDeleteConfirmCallback extends SimpleCallback {

    final AddOperateDialogCallback operateCallback;

    AddDeleteConfirmCallback(AddOperateDialogCallback operateCallback) {
        this.operateCallback = operateCallback;
    }

    @Override
    public void onError(){
        // The highlight set in AddItemLongClickListener.onLongClick is cleared first. The holder's
        // listener may be null, so the id is forwarded only when one was supplied.
        operateCallback.longClickListener.viewHolder.mItemLayout.setSelected(false);
        AddItemLongClickListener longClick = operateCallback.longClickListener;
        FriendCallback callback = longClick.adapterHolder.listener;
        if (callback != null){
            callback.onSearch(longClick.entity.getId());
        }
    }
}
