/*
 * Groups the parts of one home response into a single holder: a List of KLCodeLeadingInfo, a
 * KLList of KLArticleInfo, one KLGoodsReportInfo and an int status. Getters return the stored
 * references, not copies, so changes made through a returned list show up in this object.
 */
package com.seldania.pi.feature.knowledge.bean;

import java.util.List;

public class KLHomeInfo {

    private List<KLCodeLeadingInfo> code_reading_list;

    private KLList<KLArticleInfo> code_knowledge_list;

    private KLGoodsReportInfo goods_report_model;

    /**
     * Reads 0 when never set; this class gives no meaning to particular values.
     */
    private int unlock_status;

    public KLList<KLArticleInfo> getCode_knowledge_list() {
        return code_knowledge_list;
    }

    public List<KLCodeLeadingInfo> getCode_reading_list() {
        return code_reading_list;
    }

    public KLGoodsReportInfo getGoods_report_model() {
        return goods_report_model;
    }

    public int getUnlock_status() {
        return unlock_status;
    }

    public void setCode_knowledge_list(KLList<KLArticleInfo> code_knowledge_list) {
        this.code_knowledge_list = code_knowledge_list;
    }

    public void setCode_reading_list(List<KLCodeLeadingInfo> code_reading_list) {
        this.code_reading_list = code_reading_list;
    }

    public void setGoods_report_model(KLGoodsReportInfo goods_report_model) {
        this.goods_report_model = goods_report_model;
    }

    public void setUnlock_status(int unlock_status) {
        this.unlock_status = unlock_status;
    }
}
