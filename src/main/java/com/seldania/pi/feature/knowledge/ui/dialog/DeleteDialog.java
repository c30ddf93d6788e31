package com.seldania.pi.feature.knowledge.ui.dialog;

import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.ui.dialog.DelDialog;

/**
 * Confirmation before a comment is deleted: the delete dialog, answering through an
 * ActionCallback (onConfirm when the user deletes).
 */
public class DeleteDialog extends DelDialog {

    public void setCallback(final ActionCallback callback) {
        setOnDeleteListener(new OnDeleteListener() {
            @Override
            public void onDelete() {
                callback.onConfirm();
            }
        });
    }
}
