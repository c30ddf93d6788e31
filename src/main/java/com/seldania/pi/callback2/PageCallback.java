/*
 * Single-method listener told the index of a newly selected page.
 */
package com.seldania.pi.callback2;

public interface PageCallback {
    void onPageChanged(int index);
}
