/*
 * Callback that passes on an item's id string and its list position.
 */
package com.seldania.pi.jifen.callback;

public interface ItemActionListener {
    void onItemAction(String id, int position);
}
