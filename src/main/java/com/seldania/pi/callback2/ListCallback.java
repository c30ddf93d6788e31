package com.seldania.pi.callback2;

/**
 * Covers item selection, loading, asking for login and the empty state of a list.
 */
public interface ListCallback {
    void onItemSelected(String id);
    void onLoad();
    void onLoginRequired();
    void onEmpty();
}
