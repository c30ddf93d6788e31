/*
 * Delivers system notice items as a first list and appended lists, plus an empty state and a call
 * that hides loading.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;

import java.util.List;

public interface NoticeListView extends BaseView {

    void showNotices(List<NoticeSystemDetailListEntity.Item> notices);

    void appendNotices(List<NoticeSystemDetailListEntity.Item> notices);

    void showNoticeEmpty();

    void hideNoticeLoading();
}
