package com.seldania.pi.callback2;

/**
 * Covers item selection, loading, refreshing and the empty state of a list.
 */
public interface ListCallback {
    void onItemSelected(String id);
    void onLoad();
    void onRefresh2();
    void onEmpty();
}
