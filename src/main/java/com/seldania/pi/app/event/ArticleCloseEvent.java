/*
 * Empty subclass of RefreshArticleRecommendEvent; its type alone is the whole message.
 */
package com.seldania.pi.app.event;

import com.seldania.pi.common.event.RefreshArticleRecommendEvent;

public class ArticleCloseEvent extends RefreshArticleRecommendEvent {
}
