/*
 * Passes the article id and like status unchanged to CountedName's constructor.
 */
package com.seldania.pi.app.event;

import com.seldania.pi.event.CountedName;

public class ArticleLikeEvent extends CountedName {
    public ArticleLikeEvent(String articleId, int likeStatus) {
        super(articleId, likeStatus);
    }
}
