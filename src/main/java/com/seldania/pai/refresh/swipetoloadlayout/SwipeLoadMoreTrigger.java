/*
 * Single-callback contract through which a footer view reacts to load-more.
 */
package com.seldania.pai.refresh.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    /**
     * 加载更多
     */
    void onLoadMore();
}
