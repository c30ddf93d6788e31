package com.seldania.pi.feature.knowledge.bean;

/**
 * One liked or collected article of the user, with the month it was marked in.
 */
public class KLCollectInfo {

    private String month;
    private KLArticleInfo article;

    public String getMonth() {
        return month;
    }

    public KLArticleInfo getArticle() {
        return article;
    }
}
