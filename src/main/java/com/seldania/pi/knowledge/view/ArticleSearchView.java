package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;

import java.util.List;

/**
 * Search results contract with its own loading, empty and error states, plus further pages.
 */
public interface ArticleSearchView extends BaseView {
    void showArticles(List<KLArticleInfo> data);

    void showSearchLoading();

    void hideSearchLoading();

    void showMoreArticles(List<KLArticleInfo> list);

    void showEmpty();

    void showError();
}
