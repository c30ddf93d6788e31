/*
 * Long-press handler for one history row: it marks the row layout selected and opens an operate
 * dialog with delete shown, whose OperateCallback reads outer, itemHolder and info from this
 * listener.
 */
package com.seldania.pi.feature.qbook;

import android.view.View;

import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.pi.ui.dialog.AlertOperateDialog;

class ItemLongClickListener implements View.OnLongClickListener {
    final QBookHistoryItemHolder outer;
    final QBookHistoryItemHolder.InnerViewHolder itemHolder;
    final QBookInfo info;

    ItemLongClickListener(QBookHistoryItemHolder outer, QBookHistoryItemHolder.InnerViewHolder itemHolder, QBookInfo info) {
        this.outer = outer;
        this.itemHolder = itemHolder;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        itemHolder.mItemLayout.setSelected(true);
        AlertOperateDialog.Builder deleteDialog = new AlertOperateDialog.Builder();
        deleteDialog.setDeleteVisible(true);
        deleteDialog.setListener(new OperateCallback(this));
        deleteDialog.show(outer.fragmentManager);
        // Returning false reports the long press to Android as not consumed.
        return false;
    }
}
