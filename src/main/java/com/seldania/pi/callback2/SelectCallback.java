package com.seldania.pi.callback2;

/**
 * Covers asking for login and selecting an item by its string id.
 */
public interface SelectCallback {
    void onLoginRequired();

    void onItemSelected(String id);
}
