/*
 * No-argument callback invoked through onDismiss when something is dismissed.
 */
package com.seldania.pi.feature.tarotyear.callback;

public interface DismissCallback {

    void onDismiss();


}
