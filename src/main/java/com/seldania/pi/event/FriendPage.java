/*
 * Bundles one page of FriendEntity results with a total and a page number. The list reference is
 * stored as passed, not copied.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.FriendEntity;

import java.util.List;

public class FriendPage {
    public FriendPage(int total, List<FriendEntity> friendEntities, int page) {
        this.total = total;
        this.friends = friendEntities;
        this.page = page;
    }
    public int page;
    public int total;
    public List<FriendEntity> friends;
}
