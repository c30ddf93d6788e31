// Part of the stand-in backend (see StubServer): payment and the checkout (PurchaseReportActivity).
// PAY_SIGN opens an order for the amount still due (sid, in yuan) and answers what the chosen
// channel needs to start paying: Alipay's order string, WeChat's pay request, or the order id for
// Xiaomi; its subject is the goods the account's checkout last priced (Account.checkout), or 派币充值
// for a recharge. No payment channel reaches this server, so an order counts as paid only after a test's
// own markOrderPaid(orderId); PAY_SIGN_CHECK answers every other order unpaid (data false). The
// amount of a paid order is added once to the account's coin balance (fen), which the checkout
// then spends. The price (REPORT_PRICE, POINTS_MALL_PRICE) and the buy paths (REPORT_BUY,
// REPORT_TAROT_BUY, REPORT_RELATIONSHIP_BUY, POINTS_MALL_BUY) take the goods' price from the
// server's goods (StubServer.goods, or the stored tarot reading's price), less the coupon chosen,
// the points (π值: 10 or 20 for 1 or 2 yuan) and then the coin balance; a balance too small is
// refused. The coupons offered are the account's own, unused, not locked for a gift and valid for
// the goods.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class PayRoutes {

    static void register(StubServer s) {
        s.route("/pay/1.1/sign", r -> sign(s, r));
        s.route("/pay/1.0/sign/check", r -> {
            Account account = r.account();
            String orderId = r.param("oid");
            if (StubServer.empty(orderId) && !StubServer.empty(r.param("content"))) {
                try {
                    JSONObject content = JSON.parseObject(r.param("content"));
                    orderId = content == null ? null : content.getString("out_trade_no");
                } catch (RuntimeException e) {
                    throw new Fail("支付结果不正确");
                }
            }
            if (StubServer.empty(orderId)) throw new Fail("缺少订单号");
            JSONObject order = s.orders.get(orderId.trim());
            if (order == null || !account.uid.equals(order.getString("uid"))) throw new Fail("订单不存在");
            credit(s, account);
            return s.isOrderPaid(orderId.trim());
        });
        s.route("/report/1.0/price", r -> price(s, r, r.account()));
        s.route("/points_mall/1.0/price", r -> price(s, r, r.account()));
        s.route("/user/coupon/list/by/goods", r -> {
            Account account = r.account();
            JSONObject goods = goods(s, r.param("goods_id"), null);
            JSONArray usable = new JSONArray();
            for (JSONObject coupon : account.coupons) {
                if (fits(coupon, goods)) usable.add(StubServer.obj("id", coupon.getString("id"),
                        "coupon_id", coupon.getString("id"), "coupon_name", coupon.getString("title"),
                        "expound", coupon.getString("content"), "validate_end", coupon.getString("validate_end"),
                        "type", coupon.getIntValue("type"), "cash_price", yuan(discount(coupon, goods)),
                        "minus_value", coupon.getString("minusValue"), "validate_start", coupon.getString("validate_start"),
                        "coin_price", coupon.getString("coin_price") != null ? coupon.getString("coin_price") : yuan(discount(coupon, goods))));
            }
            return usable;
        });
        s.route("/report/1.0/buy", r -> buy(s, r, null));
        s.route("/report/1.0/relationship/buy", r -> buy(s, r, null));
        s.route("/points_mall/1.0/buy", r -> PointsRoutes.packageBought(s, r, buy(s, r, null)));
        s.route("/report/1.0/tarot_divination/buy", r -> buy(s, r, s.tarotRecords.get(r.param("tarot_divination_id"))));
    }

    private static Object sign(StubServer s, Req r) {
        Account account = r.account();
        int thirdpart = r.intParam("thirdpart", 0);
        int amount;
        try {
            amount = new BigDecimal(r.require("sid")).movePointRight(2).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail("金额不正确");
        }
        if (amount <= 0) throw new Fail("金额不正确");
        String orderId = s.newId();
        String subject = StubServer.empty(account.checkout) ? "派币充值" : account.checkout;
        s.orders.put(orderId, StubServer.obj("out_trade_no", orderId, "uid", account.uid, "amount", amount,
                "thirdpart", thirdpart, "subject", subject, "credited", false));
        String yuan = yuan(amount);
        String content;
        if (thirdpart == 1) {
            String biz = JSON.toJSONString(StubServer.obj("out_trade_no", orderId, "total_amount", yuan,
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            content = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(StubServer.now(), StandardCharsets.UTF_8) + "&version=1.0&sign=unsigned";
        } else if (thirdpart == 2) {
            content = JSON.toJSONString(StubServer.obj("appid", "wx0000000000000000", "partnerid", "1000000000",
                    "prepayid", "wx" + orderId, "package", "Sign=WXPay", "noncestr", orderId,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
        } else if (thirdpart == 4) {
            content = orderId;
        } else {
            throw new Fail("不支持的支付方式");
        }
        s.log("order " + orderId + ": " + yuan + " yuan, thirdpart " + thirdpart + ", " + subject);
        return StubServer.obj("sid", yuan, "sign_content", content);
    }

    /** Adds the amount of each paid order of the account, once, to its coin balance. */
    static void credit(StubServer s, Account account) {
        for (JSONObject order : s.orders.values()) {
            if (account.uid.equals(order.getString("uid")) && !order.getBooleanValue("credited")
                    && s.isOrderPaid(order.getString("out_trade_no"))) {
                account.coins += order.getIntValue("amount");
                PointsRoutes.coinRecord(s, account, 1, "充值", "+" + yuan(order.getIntValue("amount")));
                order.put("credited", true);
            }
        }
    }

    /** DeltaPriceEntity: the goods' price and what the account holds (points, coins in fen). */
    private static Object price(StubServer s, Req r, Account account) {
        credit(s, account);
        JSONObject tarot = s.tarotRecords.get(r.param("tarot_divination_id"));
        JSONObject goods = goods(s, PointsRoutes.goodsId(r), tarot);
        account.checkout = goods.getString("name");
        JSONObject price = StubServer.obj("price", goods.getIntValue("price"), "origin_price", goods.getIntValue("price"),
                "pi_self", account.points, "de_er_ta_self", account.coins, "description", goods.getString("name"),
                "full_category_path", goods.getString("full_category_path"));
        JSONArray array = new JSONArray();
        for (int cards = 1; cards <= 12; cards++) array.add(cards * goods.getIntValue("price"));
        price.put("price_array", array);
        return price;
    }

    /**
     * Takes the price: the coupon first, then the points the exchange type names, then coins. A
     * coupon that is not the account's or does not fit, too few points or too few coins is refused
     * and nothing is taken. Then the goods are the account's (ReportRoutes, TarotRoutes or
     * addPurchase), and the answer is what is left (DeltaPurchaseSuccessEntity).
     */
    private static Object buy(StubServer s, Req r, JSONObject tarot) {
        Account account = r.account();
        credit(s, account);
        JSONObject goods = goods(s, PointsRoutes.goodsId(r), tarot);
        int due = goods.getIntValue("price");
        if (tarot != null) {
            int parts = TarotRoutes.toOpen(tarot, r.json().getJSONArray("tarot_divination_card_model_list"));
            if (parts == 0) throw new Fail("已购买");
            due *= parts;
        }
        JSONObject coupon = null;
        if (!StubServer.empty(r.param("coupon_id"))) {
            for (JSONObject held : account.coupons) {
                if (r.param("coupon_id").equals(held.getString("id")) && fits(held, goods)) coupon = held;
            }
            if (coupon == null) throw new Fail("优惠券不可用");
            due -= discount(coupon, goods);
        }
        int exchange = r.intParam("exchange_type", 0);
        if (exchange < 0 || exchange > 2) throw new Fail("抵扣方式不正确");
        int points = due > 0 ? 10 * exchange : 0;
        if (account.points < points) throw new Fail("π值不足");
        if (points > 0) due = Math.max(0, due - 100 * exchange);
        if (account.coins < due) throw new Fail("余额不足，请先支付");
        if (tarot != null) {
            TarotRoutes.bought(s, tarot.getString("tarot_divination_id"), r.json().getJSONArray("tarot_divination_card_model_list"));
        } else if (!ReportRoutes.bought(s, account, r, goods)) {
            s.addPurchase(account.uid, goods.getString("id"), StubServer.empty(r.param("record_id")) ? r.param("id") : r.param("record_id"));
        }
        if (coupon != null) coupon.put("used", true);
        account.points -= points;
        account.coins -= due;
        PointsRoutes.spent(s, account, goods.getString("name"), points, due);
        s.log("bought " + goods.getString("id") + " by " + account.uid + ": " + points + " points, " + due + " fen");
        return StubServer.obj("pai", account.points, "account", yuan(account.coins));
    }

    /** The goods by id (StubServer.goods), or the stored tarot reading's goods and price. */
    private static JSONObject goods(StubServer s, String goodsId, JSONObject tarot) {
        if (tarot != null) {
            JSONObject price = tarot.getJSONObject("report_price");
            return StubServer.obj("id", tarot.getString("goods_report_id"), "name", tarot.getString("goods_report_name"),
                    "price", price.getIntValue("price"), "full_category_path", price.getString("full_category_path"));
        }
        JSONObject goods = StubServer.empty(goodsId) ? null : s.goods.get(goodsId.trim());
        if (goods == null) throw new Fail("商品不存在");
        return goods;
    }

    /**
     * An unused deduction (type 2) or exchange (type 4) coupon, neither locked for a gift nor given
     * away (lock_status 1, 2), whose end date has not passed, for this goods (report_id), its
     * category (category_id, a prefix of the goods' full_category_path) or for all goods (neither set).
     */
    private static boolean fits(JSONObject coupon, JSONObject goods) {
        int type = coupon.getIntValue("type");
        if (coupon.getBooleanValue("used") || coupon.getIntValue("lock_status") != 0 || type != 2 && type != 4) return false;
        String end = coupon.getString("validate_end");
        if (!StubServer.empty(end) && end.compareTo(StubServer.now().substring(0, 10)) < 0) return false;
        String report = coupon.getString("report_id");
        String category = coupon.getString("category_id");
        if (!StubServer.empty(report)) return report.equals(goods.getString("id"));
        String path = goods.getString("full_category_path");
        return StubServer.empty(category) || path != null && path.startsWith(category);
    }

    /** In fen: a type 4 coupon takes the whole price, the others their minusValue (yuan). */
    private static int discount(JSONObject coupon, JSONObject goods) {
        if (coupon.getIntValue("type") == 4) return goods.getIntValue("price");
        try {
            return Math.min(goods.getIntValue("price"), new BigDecimal(coupon.getString("minusValue")).movePointRight(2).intValue());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String yuan(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
