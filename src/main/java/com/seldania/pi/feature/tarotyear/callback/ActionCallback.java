/*
 * Callback pair with onStart and onStop notifications for an action.
 */
package com.seldania.pi.feature.tarotyear.callback;

public interface ActionCallback {

    void onStart();

    void onStop();


}
