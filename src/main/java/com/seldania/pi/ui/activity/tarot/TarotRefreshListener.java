/*
 * Single-method callback invoked when a refresh is requested.
 */
package com.seldania.pi.ui.activity.tarot;

public interface TarotRefreshListener {
    void onRefresh();
}
