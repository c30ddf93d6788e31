/*
 * Holds one article with its counters and status flags, three nested models (classification, label
 * and figure), and flat author fields. The approval and collection fields have setters so a caller
 * can change them in place. The month-heading fields are set only through their setters. getLabels
 * turns the two optional nested models into the chip list for display.
 */
package com.seldania.pi.feature.knowledge.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A knowledge article as the server lists it, with its author's card. approval_status and
 * collection_status are 1 when the user has approved / collected it. showMonth and showMonthTxt
 * are set on the client to head a month group in the "my" lists.
 */
public class KLArticleInfo {

    private String id;
    private String title;
    private String content;
    private int type;
    private String date;
    private int read_number;
    /**
     * comment_number and comments_number are two separate fields, and each getter returns only its
     * own value.
     */
    private int comment_number;
    private int approval_number;
    private int approval_status;
    private int collection_status;
    private ClassifyModel classify_model;
    private KLLabelSimpleInfo label_model;
    private FigureModel figure_model;

    /**
     * The author's fields sit flat on the article rather than in a nested object.
     */
    private String user_id;
    private String avatar;
    private String nickname;
    private String master_code;
    private int match_number;
    private int comments_number;

    /**
     * These are false and null on a new instance, so a row heads a month group only after a caller
     * sets them.
     */
    private boolean showMonth;
    private String showMonthTxt;

    /**
     * The chips shown under an article: its classification, then its label, each in its own colour.
     */
    public static List<KLLabelSimpleInfo> getLabels(KLArticleInfo article) {
        // Builds a new list on each call. With both models null the result is empty, never null.
        // Example: classification "A" with colour "C" plus label L gives [chip("A","C"), L].
        List<KLLabelSimpleInfo> labels = new ArrayList<>();
        if (article.getClassify_model() != null) {
            // ClassifyModel is not a KLLabelSimpleInfo, so a new chip is built from its classify
            // text and colour.
            labels.add(new KLLabelSimpleInfo(article.getClassify_model().getClassify(), article.getClassify_model().getColor()));
        }
        if (article.getLabel_model() != null) {
            // The label model is added as is, so the list shares that object with this article.
            labels.add(article.getLabel_model());
        }
        return labels;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getRead_number() {
        return read_number;
    }

    public int getComment_number() {
        return comment_number;
    }

    public int getApproval_number() {
        return approval_number;
    }

    /**
     * The count and the status flag have separate setters, so a caller toggling approval must
     * update both to keep them in agreement.
     */
    public void setApproval_number(int approval_number) {
        this.approval_number = approval_number;
    }

    public int getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public void setCollection_status(int collection_status) {
        this.collection_status = collection_status;
    }

    public ClassifyModel getClassify_model() {
        return classify_model;
    }

    public KLLabelSimpleInfo getLabel_model() {
        return label_model;
    }

    public FigureModel getFigure_model() {
        return figure_model;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMaster_code() {
        return master_code;
    }

    public int getMatch_number() {
        return match_number;
    }

    public int getComments_number() {
        return comments_number;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public String getShowMonthTxt() {
        return showMonthTxt;
    }

    public void setShowMonthTxt(String showMonthTxt) {
        this.showMonthTxt = showMonthTxt;
    }

    /**
     * Nested model holding a classification name and a colour string; getLabels reads both.
     */
    public static class ClassifyModel {
        private String classify;
        private String color;

        public String getClassify() {
            return classify;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Nested model holding a single image string.
     */
    public static class FigureModel {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
