/*
 * Callback contract through which a listener is told to load more.
 */
package com.seldania.pai.refresh.swipetoloadlayout;

public interface OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
