/*
 * No-argument completion callback with a single onDone method.
 */
package com.seldania.pi.feature.tarotyear.callback;

/**
 * @description :  无参数的接口回调
 */
public interface SimpleCallback {

    void onDone();

}
