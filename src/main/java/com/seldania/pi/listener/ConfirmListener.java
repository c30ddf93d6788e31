package com.seldania.pi.listener;

/**
 * Answer of a confirm dialog: the positive or the negative button.
 */
public interface ConfirmListener {

    void onConfirm();

    void onCancel();
}
