/*
 * Screen contract for a list of KLCodeLeadingInfo, a has-more flag, and an article list passed
 * together with its pageTotal.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCodeLeadingInfo;

import java.util.List;

public interface CodeLeadingView extends BaseView {

    void setHasMore(boolean hasMore);

    void showLeadingCodes(List<KLCodeLeadingInfo> codeList);

    void showArticles(List<KLArticleInfo> list, int pageTotal);
}
