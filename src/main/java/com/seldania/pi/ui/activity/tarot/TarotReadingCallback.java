/*
 * Callback that either starts a tarot reading with goods id, report data, record and name input,
 * or reports a chosen goods id.
 */
package com.seldania.pi.ui.activity.tarot;

import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;

public interface TarotReadingCallback {
    void onReadingStarted(String goodsId, UserSimpleReportDataEntity userSimpleReportDataEntity, TarotRecordEntity entity, InputNameModel inputNameModel);
    void onGoodsSelected(String goodsId);
}
