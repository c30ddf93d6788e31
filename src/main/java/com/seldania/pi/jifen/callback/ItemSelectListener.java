/*
 * Callback, handed by JifenAdapter to its holders, that reports an item's id and position.
 */
package com.seldania.pi.jifen.callback;

public interface ItemSelectListener {
    void onItemSelect(String id, int position);
}
