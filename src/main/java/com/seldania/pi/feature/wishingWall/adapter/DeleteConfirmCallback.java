/*
 * Last step of the delete flow that a long press in MyWishingAdapter starts: it listens to the
 * delete-confirm dialog, and it reaches the pressed row's view, its entity and the adapter through
 * the OperateDialogCallback and its WishingLongClickListener.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import com.seldania.pi.callback2.SimpleCallback;

class DeleteConfirmCallback extends SimpleCallback {

    /**
     * Link back to the long-click listener, which holds the row's holder, entity and adapter.
     */
    final OperateDialogCallback operateCallback;

    DeleteConfirmCallback(OperateDialogCallback operateCallback) {
        super();
        this.operateCallback = operateCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Undoes the 0.8 dimming that the long press applied to the row.
        operateCallback.longClickListener.holder.itemView.setAlpha(1);
    }

    // Restores the item and forwards the delete request to the adapter's listener.
    @Override
    public void onError() {
        operateCallback.longClickListener.holder.itemView.setAlpha(1);
        if (null != operateCallback.longClickListener.adapter.listener) {
            operateCallback.longClickListener.adapter.listener.onWishDelete(operateCallback.longClickListener.entity.getId());
        }
    }

}
