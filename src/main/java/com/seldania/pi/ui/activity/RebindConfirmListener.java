/*
 * Second confirmation step before rebinding a third-party account that is already bound elsewhere.
 * ThirdAccountActivity.onUnbindSuccess creates it with the platform label, account info and type.
 * Its callback opens a multi-text dialog whose listener, ConfirmedRebindCallback, reads these same
 * fields back to call bindThirdParty.
 */
package com.seldania.pi.ui.activity;

import com.seldania.pi.R;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.ui.dialog.AlertMutilDialog;

class RebindConfirmListener extends SimpleCallback {
    final ThirdAccountActivity activity;
    final String label;
    final ThirdInfo info;
    final int bindType;

    RebindConfirmListener(ThirdAccountActivity activity, String label, ThirdInfo info, int bindType) {
        this.activity = activity;
        this.label = label;
        this.info = info;
        this.bindType = bindType;
    }

    @Override
    public void onError() {
        AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
        builder.setTitleRes(R.string.msg_has_been_bound_know);
        // The platform label, for example QQ, is formatted into the content string.
        builder.setContentText(String.format(activity.getString(R.string.msg_unbind_confirm_content_permanently_delete_small_program_cards), label));
        builder.setDetailText(activity.getString(R.string.msg_make_sure_unbind_rebind));
        builder.setOpenTextRes(R.string.sure);
        builder.setCancelTextRes(R.string.cancel);
        builder.setListener(new ConfirmedRebindCallback(this));
        builder.show(activity.getSupportFragmentManager());
    }
}
