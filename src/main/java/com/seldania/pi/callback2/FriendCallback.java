/*
 * Listener for a search string and a friend picked at a position.
 */
package com.seldania.pi.callback2;

import com.seldania.pi.data.model.FriendEntity;

public interface FriendCallback {
    void onSearch(String callback);

    void onFriendSelected(FriendEntity friend, int position);
}
