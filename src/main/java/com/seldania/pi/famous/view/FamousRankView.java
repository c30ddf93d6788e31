/*
 * Screen contract for a rank screen: it shows the ranked list and a match-history record, on top
 * of base view behavior.
 */
package com.seldania.pi.famous.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.famous.bean.FamousRankInfo;

import java.util.List;

public interface FamousRankView extends BaseView {

    void showRankList(List<FamousRankInfo> list);

    void showMatchHistory(MatchHistoryItemEntity item);
}
