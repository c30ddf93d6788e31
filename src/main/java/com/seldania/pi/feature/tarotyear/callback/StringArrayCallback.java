/*
 * Callback delivering an array of names plus one flag string.
 */
package com.seldania.pi.feature.tarotyear.callback;

/**
 * @description :  返回字符串数组的回调
 */
public interface StringArrayCallback {

    void onValuesReady(String[] names, String flag);

}
