/*
 * Middle step of the long-press flow, acting as the listener of the operate dialog that
 * WishingLongClickListener shows. Confirm opens a cancelable delete-confirm dialog wired to
 * DeleteConfirmCallback. Retry and cancel only give the row back its full opacity, which ends the
 * flow with nothing removed.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import com.seldania.pi.R;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;

class OperateDialogCallback implements ActionCallback {

    final WishingLongClickListener longClickListener;

    OperateDialogCallback(WishingLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onConfirm() {
        AlertSingleContentDialog.Builder builder = new AlertSingleContentDialog.Builder();
        builder.setTitleRes(R.string.delete_confirm);
        builder.setCancelTextRes(R.string.button_cancel);
        builder.setOpenTextRes(R.string.button_delete);
        builder.setCancelable(true);
        builder.setCancelOnTouchOutside(true);
        // Passes itself so the confirm callback can reach the same row, entity and adapter.
        builder.setListener(new DeleteConfirmCallback(this));
        builder.show(longClickListener.adapter.fragmentManager);
    }

    @Override
    public void onRetry() {
        longClickListener.holder.itemView.setAlpha(1);
    }

    @Override
    public void onCancel() {
        longClickListener.holder.itemView.setAlpha(1);
    }


}
