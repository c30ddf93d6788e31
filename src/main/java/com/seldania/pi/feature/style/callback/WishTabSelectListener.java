/*
 * Listener told the position of a newly selected tab.
 */
package com.seldania.pi.feature.style.callback;

public interface WishTabSelectListener {
    void onTabSelected(int position);
}
