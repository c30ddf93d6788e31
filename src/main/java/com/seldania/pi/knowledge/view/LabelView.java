package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;

import java.util.List;

/**
 * Label screen: the label list plus a paged article list with no-content, no-network, empty and
 * error states.
 */
public interface LabelView extends BaseView {
    void  showNoContent();
    void  showNoNetwork();

    void showEmpty();

    void showArticles(List<KLArticleInfo> data);

    void showMoreArticles(List<KLArticleInfo> list);

    void showError();

    void showLabels(List<KLLabelModel> labels);
}
