/*
 * Callback with separate methods for a first and second text.
 */
package com.seldania.pi.feature.tarotyear.callback;

/**
 * @description :  返回两种文本结果的回调
 */
public interface TextCallback {

    void onFirstText(String text);

    void onSecondText(String text);

}
