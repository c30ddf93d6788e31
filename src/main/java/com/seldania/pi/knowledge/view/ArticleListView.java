/*
 * Screen contract for an article list: a first page, further pages, and its no-data, empty, error
 * and load-more-error states.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;

import java.util.List;

public interface ArticleListView extends BaseView {
    void showArticles(List<KLArticleInfo> data);

    void showNoData();

    void showLoadMoreError();

    void showMoreArticles(List<KLArticleInfo> list);

    void showEmpty();

    void showError();
}
