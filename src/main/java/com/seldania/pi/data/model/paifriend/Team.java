/*
 * Pairs a view type, title and master code with a FriendEntity, all set by the constructor and
 * left public and mutable.
 */
package com.seldania.pi.data.model.paifriend;

import com.seldania.pi.data.model.FriendEntity;

public class Team {
    /**
     * viewType is meant to take one of these three constants, but the constructor stores any int
     * without checking it.
     */
    public static final int TYPE_SELF = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_CHILD = 3;

    public int viewType;
    public String title;
    public int masterCode;
    public FriendEntity entity;

    public Team(int viewType, String title, int masterCode, FriendEntity entity) {
        this.viewType = viewType;
        this.title = title;
        this.masterCode = masterCode;
        this.entity = entity;
    }
}
