/*
 * Reacts to the delete-confirmation dialog for one row: each callback clears the row highlight,
 * and onError also sends the delete request for the record at the stored adapter position.
 */
package com.seldania.pi.ui.activity.tarot;

import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;

class DeleteConfirmCallback extends SimpleCallback {
    final DeleteDialogCallback parent;

    DeleteConfirmCallback(DeleteDialogCallback dialogCallback) {
        this.parent = dialogCallback;
    }

    @Override
    public void onStart() {
        parent.listener.activity.adapter.selectPosition(-1);
    }

    @Override
    public void onError() {
        parent.listener.activity.adapter.selectPosition(-1);
        TarotRecordEntity item = parent.listener.activity.adapter.getItem(parent.position);
        // If there is no item at the stored position, nothing is sent and no loading indicator
        // appears.
        if (item != null) {
            parent.listener.activity.showLoading();
            // Only dataType 100 and 101 send a request; any other value leaves the loading
            // indicator showing.
            if (parent.listener.activity.dataType == 100) {
                parent.listener.activity.presenter.deleteRecord(item.getTarot_divination_id(), parent.position);
            } else if (parent.listener.activity.dataType == 101) {
                parent.listener.activity.presenter.markRecordDeleted(item.getTarot_divination_id(), parent.position);
            }
        }
    }
}
