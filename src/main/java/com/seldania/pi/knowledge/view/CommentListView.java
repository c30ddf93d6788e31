package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;

import java.util.List;

/**
 * Paged comment list contract with its own loading indicator, empty and error states.
 */
public interface CommentListView extends BaseView{
    void showComments(List<KLCommentInfo> data);

    void showCommentLoading();

    void hideCommentLoading();

    void showMoreComments(List<KLCommentInfo> list);

    void showEmpty();

    void showError();
}
