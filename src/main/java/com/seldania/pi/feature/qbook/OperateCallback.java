/*
 * Reacts to the row's operate dialog. onConfirm opens a second, cancelable confirmation dialog
 * whose DeleteConfirmCallback performs the delete, while onRetry and onCancel only clear the row's
 * selected state set on long press.
 */
package com.seldania.pi.feature.qbook;

import com.seldania.pi.R;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;

class OperateCallback implements ActionCallback {
    final ItemLongClickListener longClickListener;

    OperateCallback(ItemLongClickListener clickListener) {
        this.longClickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        // The row stays selected while this second dialog is open; DeleteConfirmCallback clears
        // it.
        AlertSingleContentDialog.Builder confirmDialog = new AlertSingleContentDialog.Builder();
        confirmDialog.setTitleRes(R.string.chat_tip_cancel_share_friend);
        confirmDialog.setCancelTextRes(R.string.cancel);
        confirmDialog.setOpenTextRes(R.string.confirm_cancel_share);
        confirmDialog.setCancelable(true);
        confirmDialog.setCancelOnTouchOutside(true);
        confirmDialog.setListener(new DeleteConfirmCallback(this));
        // Shown with the holder's fragmentManager, like the first dialog.
        confirmDialog.show(longClickListener.outer.fragmentManager);
    }

    @Override
    public void onRetry() {
        longClickListener.itemHolder.mItemLayout.setSelected(false);
    }

    @Override
    public void onCancel() {
        longClickListener.itemHolder.mItemLayout.setSelected(false);
    }
}
