/*
 * Delivers one match history item, with loading, empty and error-message states.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;

public interface MatchHistoryView extends BaseView {

    void showMatchLoading();

    void showMatchError(String errMsg);

    void showMatchEmpty();

    void showMatchHistory(MatchHistoryItemEntity entity);
}
