/*
 * Callbacks fired when a friend request is accepted or rejected, each given the friend entity.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.FriendEntity;

public interface FriendRequestView extends BaseView {

    void onFriendAccepted(FriendEntity friendEntity);

    void onFriendRejected(FriendEntity friendEntity);
}
