/*
 * Mutable body that pairs a record_id and a goods_id with the user's list of answers.
 */
package com.seldania.pi.data.model.heart;

import java.util.List;

/**
 * Body of a heart-test result request. fastjson writes it by its getters.
 */
public class ResultRequestData {

    private String record_id;
    private String goods_id;
    private List<Integer> user_answers;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public List<Integer> getUser_answers() {
        return user_answers;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in this body. The list may also be null.
     */
    public void setUser_answers(List<Integer> user_answers) {
        this.user_answers = user_answers;
    }
}
