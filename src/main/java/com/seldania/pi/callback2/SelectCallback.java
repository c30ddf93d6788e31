package com.seldania.pi.callback2;

/**
 * Covers refreshing a list and selecting an item by its string id.
 */
public interface SelectCallback {
    void onRefresh2();

    void onItemSelected(String id);
}
