package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;

import java.util.List;

/**
 * Paged article list contract with its no-content, empty and error states, plus further pages.
 */
public interface ArticleSearchView extends BaseView {
    void showArticles(List<KLArticleInfo> data);

    void showNoContent();

    void showLoadMoreError();

    void showMoreArticles(List<KLArticleInfo> list);

    void showEmpty();

    void showError();
}
