/*
 * Gathers three parts of a tarot question result: a main list of TarotQuestionDivination, one
 * TarotMultiFortune and a list of TarotYearFortune. The TarotMultiFortune itself wraps another
 * TarotYearFortune list, so year fortunes can appear in two places.
 */
package com.seldania.pi.data.model.tarot;

import java.util.List;

public class TarotQuestion {

    /**
     * 主列表
     */
    private List<TarotQuestionDivination> tarot_divination_list;

    /**
     * 多选项塔罗
     */
    private TarotMultiFortune tarot_multi_select_goods_info;

    /**
     * Sits beside the list inside tarot_multi_select_goods_info, and nothing here ties the two
     * together or removes duplicates.
     */
    private List<TarotYearFortune> tarot_year_fortune_list;

    public List<TarotQuestionDivination> getTarot_divination_list() {
        return tarot_divination_list;
    }

    public TarotMultiFortune getTarot_multi_select_goods_info() {
        return tarot_multi_select_goods_info;
    }

    public List<TarotYearFortune> getTarot_year_fortune_list() {
        return tarot_year_fortune_list;
    }

    public void setTarot_divination_list(List<TarotQuestionDivination> tarot_divination_list) {
        this.tarot_divination_list = tarot_divination_list;
    }

    public void setTarot_multi_select_goods_info(TarotMultiFortune tarot_multi_select_goods_info) {
        this.tarot_multi_select_goods_info = tarot_multi_select_goods_info;
    }

    public void setTarot_year_fortune_list(List<TarotYearFortune> tarot_year_fortune_list) {
        this.tarot_year_fortune_list = tarot_year_fortune_list;
    }
}
