/*
 * Delivers friend lists, split into a refreshed list and more friends, plus one friend's match
 * result.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;

import java.util.List;

public interface FriendListView extends BaseView {

    void showFriendsRefreshed(List<FriendEntity> friendList);

    void showMoreFriends(List<FriendEntity> friends);

    void showFriendMatch(MatchHistoryItemEntity entity);
}
