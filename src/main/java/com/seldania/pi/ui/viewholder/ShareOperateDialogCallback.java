/*
 * Reacts to the operation dialog opened by a long press on a shared-history row. Confirming opens
 * a second dialog that asks to confirm the delete, while retry or cancel just drop the row
 * highlight.
 */
package com.seldania.pi.ui.viewholder;

import com.seldania.pi.R;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;

class ShareOperateDialogCallback implements ActionCallback{

    final ShareItemLongClickListener longClickListener;

    ShareOperateDialogCallback(ShareItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onConfirm() {
        // The follow-up dialog can be dismissed with back or an outside touch. Its result goes to
        // ShareDeleteConfirmCallback, which holds this object to reach the row and the record.
        AlertSingleContentDialog.Builder builder = new AlertSingleContentDialog.Builder();
        builder.setTitleRes(R.string.dialog_title_delete_confirm_v2);
        builder.setCancelTextRes(R.string.dialog_btn_cancel);
        builder.setOpenTextRes(R.string.dialog_btn_delete);
        builder.setCancelable(true);
        builder.setCancelOnTouchOutside(true);
        builder.setListener(new ShareDeleteConfirmCallback(this));
        builder.show(longClickListener.adapterHolder.fragmentManager);
    }

    @Override
    public void onRetry() {
        longClickListener.viewHolder.mItemLayout.setSelected(false);
    }

    @Override
    public void onCancel() {
        longClickListener.viewHolder.mItemLayout.setSelected(false);
    }
}
