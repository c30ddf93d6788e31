// Part of the stand-in backend (see StubServer): the paths the app's start calls besides the
// account ones (MainActivity, StartupPresenter, SplashActivity, InReviewChecker, XYConfigUtil):
// common config and its version, channel review state, open-screen and hanging-window ads, click
// records, the new-coupon and unread-coupon checks, the coin and point balances,
// the points-mall flag and the download QR. Each answer comes from the server's state; where
// nothing was stored (no coupon, no popup) the answer is empty.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class StartRoutes {

    static void register(StubServer s) {
        s.route("/public/common_config/1.0/get", r -> s.commonConfig);
        s.route("/public/common_config/1.0/version", r -> s.latestVersion);
        // InReviewChecker: 0 means the app's channel is in review.
        s.route("/public/1.0/channel_app", r -> s.reviewChannels.contains(r.agent().getString("channel")) ? 0 : 1);
        s.route("/public/open_screen_ad/1.1/get", r ->
                s.openScreenAds.isEmpty() ? null : s.openScreenAds.get(s.openScreenAds.size() - 1));
        s.route("/public/hanging_window_ad/1.0/get", r -> s.hangingWindowAds);
        s.routePrefix("/click_record/1.0/add/", r -> {
            r.account();
            if (StubServer.empty(r.rest)) throw new Fail("缺少广告位");
            s.clicks.merge(r.rest, 1, Integer::sum);
            return null;
        });
        s.route("/user/coupon/unread", r -> {
            int unread = 0;
            int usable = 0;
            for (JSONObject coupon : r.account().coupons) {
                if (!coupon.getBooleanValue("viewed")) unread++;
                if (!coupon.getBooleanValue("used")) usable++;
            }
            return StubServer.obj("unread_num", unread, "use_num", usable);
        });
        // The new-coupon popup shows each coupon once.
        s.route("/user/coupon/get/new", r -> {
            for (JSONObject coupon : r.account().coupons) {
                if (!coupon.getBooleanValue("popped")) {
                    coupon.put("popped", true);
                    return coupon;
                }
            }
            return null;
        });
        // The "me" page's balances as the account holds them: coins (in fen) and points (π值).
        s.route("/virtual_coin/1.0/number", r -> {
            Account account = r.account();
            PayRoutes.credit(s, account);
            return account.coins;
        });
        s.route("/accumulated_points/1.0/get", r -> PointsRoutes.settle(s, r.account()).points);
        // Nothing new in the points mall until its items are kept here.
        s.route("/points_mall/newest/is_view", r -> {
            r.account();
            return 0;
        });
        // The wish popup is WishRoutes', the celebrity popup FamousRoutes'.
        s.route("/qr/1.0/share", r -> {
            r.account();
            JSONObject config = s.commonConfig.getJSONObject("config");
            return config == null ? null : config.getString("download_qr");
        });
    }
}
