/*
 * Liked and disliked states that VotePresenter shows after a vote.
 */
package com.seldania.pi.knowledge.view;

import com.seldania.pi.base.BaseView;

public interface VoteView extends BaseView {

    void showLiked();

    void showDisliked();
}
