/*
 * Receives the result of the long-press operation dialog for one row and remembers that row's
 * adapter position. Confirming opens a second AlertDialog that asks the user to confirm the
 * deletion. It hands itself to DeleteConfirmCallback so that callback can reach the activity and
 * the position. Retrying or cancelling only clears the row highlight.
 */
package com.seldania.pi.ui.activity.tarot;

import com.seldania.pi.R;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.ui.dialog.AlertDialog;

class DeleteDialogCallback implements ActionCallback {
    final ItemLongClickListener listener;
    final int                   position;

    DeleteDialogCallback(ItemLongClickListener itemLongClickListener, int adapterPosition) {
        this.listener = itemLongClickListener;
        this.position = adapterPosition;
    }

    @Override
    public void onConfirm() {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setMessageRes(R.string.delete_record_confirm);
        builder.setOpenTextRes(R.string.delete);
        builder.setCancelTextRes(R.string.cancel);
        builder.setCallback(new DeleteConfirmCallback(this));
        builder.show(listener.activity.getSupportFragmentManager());
    }

    @Override
    public void onRetry() {
        listener.activity.adapter.selectPosition(-1);
    }

    @Override
    public void onCancel() {
        listener.activity.adapter.selectPosition(-1);
    }
}
