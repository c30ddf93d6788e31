/*
 * Collects the parameters of one purchase request. These include the goods and its type and
 * category, the chosen payment method, optional coupon, friend, record and tarot divination ids,
 * and the cards picked for display. All fields are public and unchecked, so a caller sets only
 * what its purchase needs and the rest stay null or 0.
 */
package com.seldania.pi.data.model;

import com.seldania.pi.data.model.tarot.DivinationCardModel;

import java.util.List;

public class PurchaseParams {
    public String goods_id;                                         //商品的id
    public String exchange_type;                                    //选择的支付方式
    public String coupon_id;
    public String friend_id;
    public String record_id;
    public String tarot_divination_id;                              // 塔罗牌专属id
    public String goods_type;                                       // 商品的类型
    public String classify;									        // 商品分类
    public int multi_type;
    /**
     * Amounts are kept as Strings, so comparing them numerically needs parsing first.
     */
    public String good_paid_amount;									// 用于比较金额（付款）的参数
    public String good_total_amount;									// 用于比较金额的参数
    public List<DivinationCardModel> tarot_divination_card_model_list;//用于界面展示的卡牌
}
