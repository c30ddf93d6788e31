/*
 * Callbacks through which ArticleDetailPresenter updates the article detail screen.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;

import java.util.List;

public interface ArticleDetailView extends BaseView {

    void showArticle(KLArticleInfo infoParam);

    void setCommentCount(int count);

    /**
     * showCommentList replaces the shown comments on a refresh, and appendCommentList adds the
     * next page.
     */
    void showCommentList(List<KLCommentInfo> list);

    void appendCommentList(List<KLCommentInfo> list);

    void showNoMore();

    void showHasMore();

    void showLoadError();

    void appendComment(KLCommentInfo item);

    /**
     * Receives the placeholder KLCommentInfo(1) when a refreshed comment list is null, empty or
     * fails.
     */
    void showEmptyComment(KLCommentInfo item);

    /**
     * Receives a comment that has already been changed in place.
     */
    void updateComment(KLCommentInfo target);

    void showNewReply(KLCommentInfo item);

    void clearInputBox();

    void showMatchResult(MatchHistoryItemEntity entity);
}
