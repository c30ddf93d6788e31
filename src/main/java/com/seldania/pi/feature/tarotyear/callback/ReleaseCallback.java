package com.seldania.pi.feature.tarotyear.callback;

/**
 * @description : 释放占据引用的接口
 */
public interface ReleaseCallback {

    /**
     * 释放占据引用的接口
     */
    void onRelease();
}
