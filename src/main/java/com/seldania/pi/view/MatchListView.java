/*
 * Declares callbacks for a match list. Lists arrive through show and append or through refreshed
 * and more, all as an ArrayList of match items. There is also an empty state, a call that hides
 * loading, and famous matches.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.share.ShareInfoEntity;

import java.util.ArrayList;
import java.util.List;

public interface MatchListView extends BaseView {

    void showMatchList(ArrayList<MatchHistoryItemEntity> list);

    void appendMatchList(ArrayList<MatchHistoryItemEntity> list);

    void showFamousMatches(List<FamousBaseInfo> famousList);

    void showMatchItem(MatchHistoryItemEntity entity);

    void showMatchListRefreshed(ArrayList<MatchHistoryItemEntity> list);

    void showMatchListMore(ArrayList<MatchHistoryItemEntity> list);

    void showMatchListEmpty();

    void hideMatchLoading();

    void showMatchDetail(MatchHistoryItemEntity entity);

    /**
     * Identity and share info arrive through separate calls of their own.
     */
    void showIdentity(MyIdentityEntity entity);

    void showShareInfo(ShareInfoEntity entity);
}
