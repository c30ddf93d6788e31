/*
 * Carries one response made of a KLCommentInfo, an int exists, a message text and the surplus
 * count, all stored without checks.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLSurplusRespInfo {

    private KLCommentInfo comments;

    /**
     * Kept as an int rather than a boolean. It reads 0 when unset, and this class assigns no
     * meaning to particular values.
     */
    private int exists;

    private String message;

    /**
     * 剩余次数
     */
    private int surplus;

    public KLCommentInfo getComments() {
        return comments;
    }

    public int getExists() {
        return exists;
    }

    public String getMessage() {
        return message;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setComments(KLCommentInfo comments) {
        this.comments = comments;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
