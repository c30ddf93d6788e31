/*
 * A long press on a shared-history row highlights the row and opens an operation dialog with
 * delete shown. The dialog callback keeps this listener, so the later dialogs can reach the
 * holder, the row views and the record.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;

import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.dialog.AlertOperateDialog;

/**
 * ShareOperateDialogCallback and ShareDeleteConfirmCallback read these fields. One instance is
 * made per bind, so it refers to the record last bound to the row.
 */
class ShareItemLongClickListener implements View.OnLongClickListener {

    final MatchShareHistoryHolder adapterHolder;
    final MatchHistoryItemEntity entity;
    final MatchShareHistoryHolder.InnerViewHolder viewHolder;

    ShareItemLongClickListener(MatchShareHistoryHolder adapterHolder, MatchShareHistoryHolder.InnerViewHolder viewHolder,
                               MatchHistoryItemEntity entity) {
        this.adapterHolder = adapterHolder;
        this.viewHolder = viewHolder;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View view) {
        viewHolder.mItemLayout.setSelected(true);
        AlertOperateDialog.Builder builder = new AlertOperateDialog.Builder();
        builder.setDeleteVisible(true);
        builder.setListener(new ShareOperateDialogCallback(this));
        builder.show(adapterHolder.fragmentManager);
        // Returning false leaves the long press unconsumed for the framework.
        return false;
    }
}
