/*
 * Handles the point-balance reply that comes before an exchange and chooses what the user sees
 * next. The balance is compared with the item's cost. If it is short, a dialog offers a route to
 * earn points through IntegralRedirectCallback. If it is enough, a dialog shows the cost and the
 * balance and confirms through ExchangeConfirmCallback. Its fields are package-private so that
 * both callbacks can read the activity, the item id and the refresh flag. Each subscription is
 * registered with the activity, and the loading indicator is dismissed on success and on error.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

class ExchangeCheckObserver extends NObserver<Integer> {
    final JiFenActivity activity;
    final int requiredPoints;
    final String exchangeId;
    final boolean refreshList;

    ExchangeCheckObserver(JiFenActivity activity, int requiredPoints, String exchangeId, boolean refreshList) {
        this.activity = activity;
        this.requiredPoints = requiredPoints;
        this.exchangeId = exchangeId;
        this.refreshList = refreshList;
    }

    @Override
    public void onNext(Integer remainingPoints) {
        activity.dismissLoading();

        // A null balance is treated as a failed check: only a retry toast is shown and no dialog
        // opens.
        if (remainingPoints != null) {
            // Equal counts as enough. With a cost of 500, a balance of 300 opens the shortfall
            // dialog, while a balance of 500 opens the confirmation dialog.
            if (remainingPoints < requiredPoints) {
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage("π值不足");
                builder.setOpenText("获取π值");
                builder.setCancelText("取消");
                builder.setCallback(new IntegralRedirectCallback(this));
                builder.show(activity.getSupportFragmentManager());
            } else {
                // The cost and the balance go on separate lines, for example a cost of 500 and a
                // balance of 800 give two lines showing 500 and 800.
                String msg = "兑换需" + requiredPoints + "π值\n当前余额" + remainingPoints + "π值";
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage(msg);
                builder.setOpenText("确定");
                builder.setCancelText("取消");
                builder.setCallback(new ExchangeConfirmCallback(this));
                builder.show(activity.getSupportFragmentManager());
            }
        } else {
            ToastUtil.showCenter(activity.context, "兑换失败，请重试");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.dismissLoading();
        ToastUtil.showCenter(activity.context, "兑换失败，请重试");
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The activity holds this subscription so it can be released together with the screen's
        // other requests.
        activity.addDisposable(d);
    }
}
