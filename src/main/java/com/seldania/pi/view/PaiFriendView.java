/*
 * Delivers team lists, first shown and then appended, and a match item. Loading is switched on and
 * off through one boolean call.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.paifriend.Team;

import java.util.List;

public interface PaiFriendView extends BaseView {
    void setPaiLoading(boolean loading);

    void showPaiTeams(List<Team> list);
    void appendPaiTeams(List<Team> list);

    void showPaiMatch(MatchHistoryItemEntity entity);
}
