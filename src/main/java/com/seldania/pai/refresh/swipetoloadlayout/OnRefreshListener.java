/*
 * Callback contract through which a listener is told to refresh.
 */
package com.seldania.pai.refresh.swipetoloadlayout;

public interface OnRefreshListener {
    /**
     * 下拉刷新
     */
    void onRefresh();
}
