/*
 * Pairs an int index with a FriendEntity, both fixed at construction and readable only through
 * getters. The index is stored as passed, without range checks.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.FriendEntity;

public class FriendIndex {


    public FriendIndex(int index, FriendEntity resultsBean) {
        this.index = index;
        this.friend = resultsBean;
    }

    public FriendEntity getFriend() {
        return this.friend;
    }
    public int getIndex() {
        return this.index;
    }

    private int index;
    private FriendEntity friend;
}
