/*
 * A long press on an added-history row highlights the row and opens an operation dialog with
 * delete shown. The dialog callback keeps this listener, so the later dialogs can reach the
 * holder, the row views and the record.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;

import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.dialog.AlertOperateDialog;

/**
 * AddOperateDialogCallback and AddDeleteConfirmCallback read these fields. A new instance is made
 * on every bind, so it always refers to the record last bound to the row.
 */
class AddItemLongClickListener implements View.OnLongClickListener {

    final MatchAddHistoryHolder adapterHolder;
    final MatchHistoryItemEntity entity;
    final MatchAddHistoryHolder.InnerViewHolder viewHolder;

    AddItemLongClickListener(MatchAddHistoryHolder adapterHolder, MatchAddHistoryHolder.InnerViewHolder viewHolder,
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
        builder.setListener(new AddOperateDialogCallback(this));
        builder.show(adapterHolder.fragmentManager);
        // Returning false tells the framework the long press was not consumed.
        return false;
    }
}
