/*
 * View contract for yearly tarot screens: beyond BaseView, it shows a fortune or an empty state,
 * new or updated records, and card sync completion.
 */
package com.seldania.pi.feature.tarotyear.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;

public interface TarotYearView extends BaseView {
    void showYearFortune(TarotYearFortune fortune);

    void showYearRecord(TarotYearRecordEntity yearRecordEntity);

    void showRecordUpdated(TarotYearRecordEntity fortuneEntity);

    void showEmptyFortune();


    void showCardsSynced();
}
