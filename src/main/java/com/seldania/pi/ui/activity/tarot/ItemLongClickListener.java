/*
 * Starts the delete flow on a long press. It highlights the pressed row in the activity's adapter,
 * then shows an operation dialog with its delete option enabled, wired to a DeleteDialogCallback
 * that carries the pressed position. Later dialog callbacks reach the activity through the
 * activity field.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import com.seldania.pi.ui.dialog.AlertOperateDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;

class ItemLongClickListener implements SwipeItemLongClickListener {
    final TarotReadingRecordActivity activity;

    ItemLongClickListener(TarotReadingRecordActivity tarotReadingRecordActivity) {
        this.activity = tarotReadingRecordActivity;
    }

    @Override
    public void onItemLongClick(View itemView, int position) {
        activity.adapter.selectPosition(position);
        AlertOperateDialog.Builder builder = new AlertOperateDialog.Builder();
        builder.setDeleteVisible(true);
        builder.setListener(new DeleteDialogCallback(this, position));
        builder.show(activity.getSupportFragmentManager());
    }
}
