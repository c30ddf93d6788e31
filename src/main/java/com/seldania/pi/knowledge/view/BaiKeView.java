/*
 * Screen contract for BaiKeInfo entries, which can be shown or appended, plus a title, an article
 * list, related articles and an empty state.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;

import java.util.List;

public interface BaiKeView extends BaseView {
    void showArticleList(List<KLArticleInfo> data);

    void showEmptyState();

    void showBaiKeList(List<BaiKeInfo> data);

    void appendBaiKeList(List<BaiKeInfo> data);

    void showTitle(String title);

    void showRelatedArticles(List<KLArticleInfo> readMore);
}
