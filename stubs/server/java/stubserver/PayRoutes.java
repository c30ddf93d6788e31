// Part of the stand-in backend (see StubServer): the pay-sign check (ApiUrls PAY_SIGN_CHECK). A
// purchase stays in force: an order counts as paid only after a test's own markOrderPaid(orderId);
// every other order is answered unpaid (data false). The order id comes as "oid" (Xiaomi) or as
// out_trade_no inside the Alipay response sent as "content".
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class PayRoutes {

    static void register(StubServer s) {
        s.route("/pay/1.0/sign/check", r -> {
            r.account();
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
            return s.isOrderPaid(orderId.trim());
        });
    }
}
