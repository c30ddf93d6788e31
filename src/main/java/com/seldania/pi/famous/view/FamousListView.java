/*
 * Screen contract for the paged famous list: appending and replacing pages, empty and end-of-data
 * states, the load-more toggle, and a match-history record.
 */
package com.seldania.pi.famous.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;

import java.util.List;

public interface FamousListView extends BaseView {

    void showList(List<FamousBaseInfo> list);

    void showEmpty();

    void showMatchHistory(MatchHistoryItemEntity item);

    void showNoMoreData();

    void showRefreshedList(List<FamousBaseInfo> list);

    void hideLoadMore();

    void showLoadMore();
}
