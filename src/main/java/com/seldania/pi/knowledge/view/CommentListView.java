package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;

import java.util.List;

/**
 * Paged comment list contract with its no-content, empty and error states.
 */
public interface CommentListView extends BaseView{
    void showComments(List<KLCommentInfo> data);

    void showNoContent();

    void showLoadMoreError();

    void showMoreComments(List<KLCommentInfo> list);

    void showEmpty();

    void showError();
}
