/*
 * Single-callback contract through which a header view reacts to refreshing.
 */
package com.seldania.pai.refresh.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    /**
     * 刷新中
     */
    void onRefresh();
}
