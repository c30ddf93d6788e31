/*
 * Holds the FriendEntity given at construction and exposes it only through a getter.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.FriendEntity;

public class FriendRef {


    public FriendRef(FriendEntity resultsBean) {
        this.friend = resultsBean;
    }

    public FriendEntity getFriend() {
        return this.friend;
    }

    private FriendEntity friend;
}
