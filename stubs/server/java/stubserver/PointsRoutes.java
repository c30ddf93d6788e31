// Part of the stand-in backend (see StubServer): coins, points, the points mall, coupons and invites.
// Coins: the recharge options (VIRTUAL_COIN_RECHARGE_LIST) and the coin history (VIRTUAL_COIN_LIST) of
// Account.coinRecords, which PayRoutes fills when it credits a paid order or takes a price; coins
// come from paid recharge orders alone. Points: the task list (POINTS_STATUS) and the points history
// (POINTS_RECORD). The tasks the app reports itself (shares, the app-store rating) are ShareRoutes'
// POINTS_ADD; the others are granted here from what the server recorded of them (a complete
// profile, today's energy card, a relation match today, a friend who came through an invite),
// once each, when the account next asks for its points. The mall: the flash exchange, the points
// exchange rules and the coupon packages sold through the checkout (PayRoutes; the package's
// coupons are handed out once it is bought). Coupons: the lists by status, the exchange codes a
// test issues (addExchangeCode), giving one to a friend and inviting a friend. A gift or an invite
// is a link to a page of this server where the friend leaves a phone number (the page's form calls
// /public/coupon/receive); an account with that phone gets the coupon at once, a new one when it
// registers (registered(), called by AccountRoutes), and an invite then earns the inviter the
// points of the invite task. Each coupon takes off less than the price of any goods it fits, so
// a coupon with the points (at most 2 yuan) never brings a price to zero.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PointsRoutes {

    /** The tasks granted from the server's records: type, name, points, times (-1 no limit, 0 once ever, else a day). */
    private static final Object[][] RECORDED_TASKS = {{1, "完善个人资料", 20, 0}, {2, "邀请好友注册", 50, -1},
            {3, "领取今日能量", 5, 1}, {5, "完成一次关系匹配", 10, 1}};

    /** What the mall keeps: its coupons, exchange rules, packages, codes and the gift and invite links. */
    static final class Mall {
        final Map<String, JSONObject> coupons = new LinkedHashMap<>();
        final Map<String, JSONObject> rules = new LinkedHashMap<>();
        final Map<String, JSONObject> packages = new LinkedHashMap<>();
        final Map<String, JSONObject> codes = new LinkedHashMap<>();
        final Map<String, JSONObject> links = new LinkedHashMap<>();
        /** Claims left by a phone that has no account yet: link id, phone. */
        final List<JSONObject> waiting = new ArrayList<>();
    }

    static void register(StubServer s) {
        Mall mall = s.mall;
        coupon(mall, "c1", "报告通用抵扣券", 2, "5", 1, "report/", "购买任意报告抵扣5元");
        coupon(mall, "c2", "性格深度剖析抵扣券", 2, "10", 2, "10", "购买性格深度剖析抵扣10元");
        coupon(mall, "c3", "个人流年运势抵扣券", 2, "5", 2, "11", "购买个人流年运势抵扣5元");
        rule(mall, "r1", "c3", 20, 0);
        rule(mall, "r2", "c2", 60, 0);
        rule(mall, "f1", "c1", 30, 50);
        pack(s, "p1", 1, "个人流年运势抵扣券", "", 3, 990, 1500, "c3");
        pack(s, "p2", 2, "报告组合套餐", "性格与流年，一次备齐", 1, 990, 1500, "c2", "c3");

        s.route("/virtual_coin/1.0/recharge_list", r -> {
            r.account().checkout = null;
            JSONArray list = new JSONArray();
            for (int coins : new int[] {6, 30, 68, 128, 328, 648}) list.add(StubServer.obj("virtual_coin", String.valueOf(coins), "cash", String.valueOf(coins)));
            return list;
        });
        s.route("/virtual_coin/1.1/list", r -> {
            Account account = r.account();
            PayRoutes.credit(s, account);
            return page(r, account.coinRecords);
        });
        s.route("/accumulated_points/1.7/status/get", r -> {
            Account account = settle(s, r.account());
            JSONArray tasks = new JSONArray();
            for (Object[] task : RECORDED_TASKS) tasks.add(task(account, task));
            for (Object[] task : ShareRoutes.SHARE_TASKS) tasks.add(task(account, task));
            tasks.add(StubServer.obj("type", 1004, "title", "π值兑换优惠券", "remark", "去积分商城看看", "pai_num", 0, "remainder", -1));
            return StubServer.obj("surplus", account.points, "accumulated_point_status_list", tasks);
        });
        s.route("/accumulated_points/1.0/record/get", r -> page(r, settle(s, r.account()).pointRecords));

        s.route("/points_mall/flash_exchange/get", r -> {
            Account account = r.account();
            JSONObject rule = mall.rules.get("f1");
            int left = rule.getIntValue("total") - rule.getIntValue("exchanged");
            long end = java.time.Duration.between(java.time.LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).toMillis();
            JSONObject shown = (JSONObject) rule.clone();
            shown.put("status", left > 0 ? 2 : 3);
            JSONObject flash = StubServer.obj("coupon_pojo", mall.coupons.get(rule.getString("coupon")), "points_exchange_rules_object", shown,
                    "expire", "30", "surplus", left, "percent", String.valueOf(100 - left * 100 / rule.getIntValue("total")),
                    "distance_timestamp", end, "receive_status", exchanged(account, "f1") ? 1 : 0);
            // The next sale, tomorrow's, starts when today's ends; its timestamp is the time until then.
            JSONObject nextRule = (JSONObject) rule.clone();
            nextRule.put("status", 1);
            nextRule.put("timestamp", end);
            nextRule.put("time_type_params", LocalDate.now().plusDays(1) + " 00:00:00");
            JSONObject next = StubServer.obj("coupon_pojo", mall.coupons.get(rule.getString("coupon")), "points_exchange_rules_object", nextRule,
                    "expire", "30", "surplus", rule.getIntValue("total"), "percent", "0", "distance_timestamp", end, "receive_status", 0);
            return StubServer.obj("flash_exchange", flash, "flash_exchange_waiting", next, "surplus", account.points);
        });
        s.route("/points_mall/coupon_package_or_points_exchange/get", r -> {
            r.account();
            JSONArray list = new JSONArray();
            if (r.intParam("type", 1) == 1) {
                list.addAll(mall.packages.values());
            } else {
                for (JSONObject rule : mall.rules.values()) {
                    if (rule.getIntValue("total") == 0) {
                        list.add(StubServer.obj("expire", "30", "coupon_pojo", mall.coupons.get(rule.getString("coupon")), "points_exchange_rules_object", rule));
                    }
                }
            }
            return StubServer.obj("total", 1, "list", list);
        });
        s.route("/points_mall/1.1/newest/is_view", r -> {
            r.account();
            return StubServer.obj("points_exchange_is_view", 0, "coupon_package_is_view", 0);
        });
        s.route("/points_mall/exchange", r -> {
            Account account = r.account();
            JSONObject rule = mall.rules.get(r.require("id"));
            if (rule == null) throw new Fail("兑换项不存在");
            boolean flash = rule.getIntValue("total") > 0;
            if (flash && exchanged(account, rule.getString("id"))) throw new Fail("每人限兑一次");
            if (flash && rule.getIntValue("exchanged") >= rule.getIntValue("total")) throw new Fail("已抢完");
            int cost = rule.getIntValue("pai_num");
            if (account.points < cost) throw new Fail("π值不足");
            JSONObject coupon = give(s, account, mall.coupons.get(rule.getString("coupon")));
            coupon.put("rule", rule.getString("id"));
            rule.put("exchanged", rule.getIntValue("exchanged") + 1);
            account.points -= cost;
            pointRecord(s, account, 101, "兑换" + coupon.getString("title"), "-" + cost);
            return StubServer.obj("message", "兑换成功，已放入「我的-优惠券」", "surplus", account.points);
        });

        s.route("/user/coupon/list", r -> {
            Account account = r.account();
            int status = r.intParam("status", 1);
            JSONArray list = new JSONArray();
            for (int i = account.coupons.size() - 1; i >= 0; i--) {
                JSONObject coupon = account.coupons.get(i);
                if (status(coupon) != status) continue;
                String range = StubServer.empty(coupon.getString("report_id")) ? coupon.getString("category_id") : coupon.getString("report_id");
                int type = coupon.getIntValue("type");
                String coin = coupon.getString("coin_price") != null ? coupon.getString("coin_price") : type == 2 ? coupon.getString("minusValue") : "兑换券";
                list.add(StubServer.obj("id", coupon.getString("id"), "coupon_id", coupon.getString("coupon_id"),
                        "coupon_name", coupon.getString("title"), "expound", coupon.getString("content"),
                        "validate_start", coupon.getString("validate_start"), "validate_end", coupon.getString("validate_end"),
                        "type", type, "coin_price", coin,
                        "cash_price", type == 2 ? Double.parseDouble(coupon.getString("minusValue")) : 0, "minus_value", coupon.getString("minusValue"),
                        "use_type", StubServer.empty(coupon.getString("report_id")) ? 1 : 2, "goods_use_range", range == null ? "" : range,
                        "lock_status", coupon.getIntValue("lock_status"), "new_mark", !coupon.getBooleanValue("viewed")));
                coupon.put("viewed", true);
            }
            return list;
        });
        s.route("/user/coupon/lock", r -> lock(held(r), 1));
        s.route("/user/coupon/unlock", r -> lock(held(r), 0));
        s.route("/user/coupon/exchange", r -> {
            Account account = r.account();
            JSONObject code = mall.codes.get(r.require("exchange_code").toUpperCase());
            if (code == null) throw new Fail("兑换码无效");
            if (code.getString("by") != null) throw new Fail("兑换码已被使用");
            code.put("by", account.uid);
            return give(s, account, code).getString("title");
        });
        s.route("/h5/1.0/friend_give_coupon_share_info/get", r -> {
            Account account = r.account();
            String id = r.header("userCouponId");
            JSONObject coupon = null;
            for (JSONObject held : account.coupons) if (held.getString("id").equals(id)) coupon = held;
            if (coupon == null || status(coupon) != 1) throw new Fail("优惠券不可赠送");
            return link(s, account, "gift", coupon, account.profile.getString("nickname") + "送你一张" + coupon.getString("title"));
        });

        s.route("/user/1.0/invite_coupon_and_pattern/get", r -> {
            r.account();
            JSONArray list = new JSONArray();
            for (String id : new String[] {"c2", "c1"}) list.add(mall.coupons.get(id));
            return StubServer.obj("invite_pattern", "好友用手机号领取<font color='#FE775D'>[name]</font>（[type]），注册后你得50π值",
                    "outer_invite_pattern", s.commonConfig.getString("android_outter_invite_pattern"), "coupon_list", list);
        });
        s.route("/h5/2.0/invited_coupon_share_info/get", r -> {
            Account account = r.account();
            JSONObject coupon = mall.coupons.get(r.require("coupon_id"));
            if (coupon == null) throw new Fail("优惠券不存在");
            return link(s, account, "invite", coupon, account.profile.getString("nickname") + "邀请你来π，注册即得" + coupon.getString("name"));
        });
        s.route("/user/1.0/newest_invited_record/get", r -> {
            List<JSONObject> invites = invites(s, r.account());
            String text = "已邀请" + invites.size() + "人，获得" + invites.size() * 50 + "π值";
            return StubServer.obj("pattern", text, "color_pattern", "已邀请<font color='#FFA983'>" + invites.size()
                    + "</font>人，获得<font color='#FFA983'>" + invites.size() * 50 + "</font>π值");
        });
        s.route("/user/1.0/invited_record/get", r -> {
            List<JSONObject> invites = invites(s, r.account());
            JSONObject page = page(r, invites);
            page.put("invited_total", invites.size());
            page.put("total_element", invites.size());
            return page;
        });
        s.route("/public/coupon/receive", r -> {
            receive(s, r.require("link"), r.require("phone"));
            return "领取成功，用这个手机号登录π即可查看";
        });
    }

    // ---------------------------------------------------------------- test hooks

    /** Issues an exchange code (as the operators do) for one of the mall's coupons (c1, c2, c3). */
    public static void addExchangeCode(StubServer s, String code, String couponId) {
        synchronized (s) {
            s.mall.codes.put(code.toUpperCase(), (JSONObject) s.mall.coupons.get(couponId).clone());
        }
    }

    /** What the share page's form does: the friend with this phone claims the coupon of the link (its URL). */
    public static void receive(StubServer s, String linkUrl, String phone) {
        synchronized (s) {
            String id = linkUrl.replaceAll(".*/coupon-(\\d+)\\.html.*", "$1");
            JSONObject link = s.mall.links.get(id);
            if (link == null) throw new Fail("链接已失效");
            Account from = s.account(link.getString("from"));
            Account friend = s.accountByPhone(phone);
            if (friend == from) throw new Fail("不能领取自己分享的券");
            if (link.getString("to") != null) throw new Fail("该券已被领取");
            if (link.getString("kind").equals("gift") && link.getJSONObject("coupon").getIntValue("lock_status") != 1) {
                throw new Fail("赠送已取消");
            }
            if (link.getString("kind").equals("gift") && link.getJSONObject("coupon").getBooleanValue("used")) throw new Fail("该券已被使用");
            if (link.getString("kind").equals("invite") && friend != null) throw new Fail("该手机号已注册，仅限新用户领取");
            link.put("to", phone);
            if (link.getString("kind").equals("gift")) link.getJSONObject("coupon").put("lock_status", 2);
            if (friend != null) deliver(s, link, friend);
            else s.mall.waiting.add(link);
        }
    }

    /** The page URL of the newest gift or invite link (what the share sent the friend). */
    public static String shareLink(StubServer s) {
        synchronized (s) {
            String last = null;
            for (String id : s.mall.links.keySet()) last = id;
            return last == null ? null : s.pageUrl("coupon-" + last + ".html");
        }
    }

    /** A new account: what was claimed for its phone is delivered (AccountRoutes calls this on registering). */
    static void registered(StubServer s, Account account) {
        if (StubServer.empty(account.phone())) return;
        for (JSONObject link : new ArrayList<>(s.mall.waiting)) {
            if (account.phone().equals(link.getString("to"))) {
                s.mall.waiting.remove(link);
                deliver(s, link, account);
            }
        }
    }

    // ---------------------------------------------------------------- records kept for PayRoutes

    /** Records a coin change (number "+6" or "-19.9"); type 1 recharge, 2 spent. */
    static void coinRecord(StubServer s, Account account, int type, String content, String number) {
        account.coinRecords.add(StubServer.obj("id", s.newId(), "type", type, "content", content, "number", number, "time", StubServer.now()));
    }

    /** A price paid at the checkout: the points and coins taken, in the histories. */
    static void spent(StubServer s, Account account, String goodsName, int points, int fen) {
        if (points > 0) pointRecord(s, account, 102, "抵扣" + goodsName, "-" + points);
        if (fen > 0) coinRecord(s, account, 2, "购买" + goodsName, "-" + PayRoutes.yuan(fen));
    }

    /** The goods the checkout prices: a coupon package (goods cp001) by its id, others by goods_id. */
    static String goodsId(Req r) {
        return "cp001".equals(r.param("goods_id")) && !StubServer.empty(r.param("id")) ? "cp001-" + r.param("id") : r.param("goods_id");
    }

    /** After a package was paid (POINTS_MALL_BUY): its coupons, number of each, are the account's. */
    static Object packageBought(StubServer s, Req r, Object answer) {
        JSONObject pack = s.mall.packages.get(r.param("id"));
        if (pack != null) {
            for (String couponId : pack.getJSONArray("coupons").toJavaList(String.class)) {
                for (int i = 0; i < pack.getIntValue("number"); i++) give(s, r.account(), s.mall.coupons.get(couponId));
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    /** A coupon of the mall, in the fields of the app's CouponPojo / InviteCouponEntity. */
    private static void coupon(Mall mall, String id, String name, int type, String minus, int useType, String useParams, String expound) {
        mall.coupons.put(id, StubServer.obj("id", id, "name", name, "type", type, "coupont_type", type == 2 ? "抵扣券" : "兑换券",
                "coupont_type_id", String.valueOf(type), "minus_value", minus, "cash_num", type == 2 ? Integer.parseInt(minus) : 0,
                "use_type", useType, "use_params", useParams, "expound", expound, "valid_time_type", 1, "valid_time_relative", 30));
    }

    /** An exchange rule (PointsExchangeInfo); with a total it is the flash exchange, else an open one. */
    private static void rule(Mall mall, String id, String couponId, int points, int total) {
        JSONObject coupon = mall.coupons.get(couponId);
        mall.rules.put(id, StubServer.obj("id", id, "coupon", couponId, "title", coupon.getString("name"), "remark", coupon.getString("expound"),
                "goods_type", 2, "pai_num", points, "total", total, "status", 2, "exchanged", 0));
    }

    /** A coupon package (JiFenPointCouponInfo, type 1 single, 2 combined) and the goods the checkout sells it as. */
    private static void pack(StubServer s, String id, int type, String name, String description, int number, int price, int origin, String... couponIds) {
        List<String> names = new ArrayList<>();
        for (String couponId : couponIds) names.add(s.mall.coupons.get(couponId).getString("name"));
        JSONObject first = s.mall.coupons.get(couponIds[0]);
        s.mall.packages.put(id, StubServer.obj("id", id, "type", type, "name", name, "package_name", name, "package_description", description,
                "coupon_name", names.get(0), "coupon_name_list", names, "number", number, "time_limit", 30, "goods_id", "cp001",
                "use_type", first.getIntValue("use_type"), "use_params", first.getString("use_params"),
                "price", PayRoutes.yuan(origin), "sell_price", PayRoutes.yuan(price), "coupons", List.of(couponIds)));
        s.goods.put("cp001-" + id, StubServer.obj("id", "cp001-" + id, "name", name, "report_type", "cp001", "price", price,
                "full_category_path", "points_mall/cp001"));
    }

    /** A copy of the mall's coupon, valid from today for 30 days, now the account's (Account.coupons' fields). */
    private static JSONObject give(StubServer s, Account account, JSONObject template) {
        int type = template.getIntValue("type");
        String params = template.getString("use_params");
        boolean report = template.getIntValue("use_type") == 2;
        JSONObject coupon = StubServer.obj("id", s.newId(), "coupon_id", template.getString("id"), "title", template.getString("name"),
                "content", template.getString("expound"), "type", type, "minusValue", template.getString("minus_value"),
                "coin_price", type == 2 ? template.getString("minus_value") : template.getString("coupont_type"),
                "report_id", report ? params : null, "category_id", report || StubServer.empty(params) ? null : params,
                "validate_start", LocalDate.now().toString(), "validate_end", LocalDate.now().plusDays(30).toString(), "used", false);
        account.coupons.add(coupon);
        return coupon;
    }

    /** 1 unused, 2 used or given away, 3 expired. */
    private static int status(JSONObject coupon) {
        if (coupon.getBooleanValue("used") || coupon.getIntValue("lock_status") == 2) return 2;
        String end = coupon.getString("validate_end");
        return !StubServer.empty(end) && end.compareTo(LocalDate.now().toString()) < 0 ? 3 : 1;
    }

    private static JSONObject held(Req r) {
        String id = r.require("id");
        for (JSONObject coupon : r.account().coupons) {
            if (coupon.getString("id").equals(id) && status(coupon) == 1) return coupon;
        }
        throw new Fail("优惠券不可用");
    }

    private static Object lock(JSONObject coupon, int status) {
        coupon.put("lock_status", status);
        return coupon.getString("id");
    }

    /** A share link to a page with a form where the friend leaves a phone number to claim the coupon. */
    private static JSONObject link(StubServer s, Account from, String kind, JSONObject coupon, String title) {
        String id = s.newId();
        s.mall.links.put(id, StubServer.obj("id", id, "kind", kind, "from", from.uid, "coupon", coupon, "time", StubServer.now()));
        String page = "coupon-" + id + ".html";
        s.pages.put(page, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><form action=\"" + s.baseUrl() + "/public/coupon/receive\"><input type=\"hidden\" name=\"link\" value=\""
                + s.pageUrl(page) + "\"><input name=\"phone\" placeholder=\"手机号\"><button>领取</button></form></body></html>");
        String description = "用手机号领取，登录π即可使用";
        return StubServer.obj("weixin_link", s.pageUrl(page), "weixin_title", title, "weixin_description", description,
                "weixin_share_img", s.commonConfig.getString("automatic_screenshot_qr_img"), "sina_link", s.pageUrl(page),
                "sina_title", title, "sina_description", description + " " + s.pageUrl(page),
                "qq_link", s.pageUrl(page), "qq_title", title, "qq_description", description);
    }

    /** The claimed coupon to the friend; an invite is marked joined, which the invite task (settle) rewards. */
    private static void deliver(StubServer s, JSONObject link, Account friend) {
        give(s, friend, link.getString("kind").equals("gift") ? s.mall.coupons.get(link.getJSONObject("coupon").getString("coupon_id"))
                : link.getJSONObject("coupon"));
        if (link.getString("kind").equals("invite")) link.put("joined", StubServer.now());
    }

    /** The invites of the account that brought a friend in, oldest first, as invite records (CouponRecordInfo). */
    private static List<JSONObject> invites(StubServer s, Account account) {
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject link : s.mall.links.values()) {
            if (!link.getString("kind").equals("invite") || !account.uid.equals(link.getString("from")) || link.getString("joined") == null) continue;
            String phone = link.getString("to");
            String shown = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            records.add(StubServer.obj("pattern", "好友" + shown + "已注册，你获得50π值",
                    "color_pattern", "好友" + shown + "已注册，你获得<font color='#FFA983'>50</font>π值"));
        }
        return records;
    }

    /** Grants the recorded tasks that were done and not yet granted. */
    static Account settle(StubServer s, Account account) {
        String today = LocalDate.now().toString();
        JSONObject p = account.profile;
        boolean[] done = {!StubServer.empty(p.getString("nickname")) && p.getIntValue("sex") > 0 && !StubServer.empty(p.getString("birthday")),
                false, account.daily.containsKey("energy " + today), false};
        for (JSONObject match : account.matches) done[3] |= String.valueOf(match.getString("create_time")).startsWith(today);
        for (int i = 0; i < RECORDED_TASKS.length; i++) {
            Object[] task = RECORDED_TASKS[i];
            int type = (int) task[0];
            int due = type == 2 ? invites(s, account).size() - count(account, type, null) : done[i] && remainder(account, task) > 0 ? 1 : 0;
            for (int n = 0; n < due; n++) grant(s, account, type, (String) task[1], (int) task[2]);
        }
        return account;
    }

    private static JSONObject task(Account account, Object[] task) {
        return StubServer.obj("type", task[0], "title", task[1], "remark", ((int) task[3]) > 0 ? "每天" + task[3] + "次" : "",
                "pai_num", task[2], "remainder", remainder(account, task));
    }

    /** How often the task can still be done: -1 no limit; a once-ever task 1 or 0; else what is left today. */
    private static int remainder(Account account, Object[] task) {
        int times = (int) task[3];
        if (times < 0) return -1;
        if (times == 0) return count(account, (int) task[0], null) > 0 ? 0 : 1;
        return Math.max(0, times - count(account, (int) task[0], LocalDate.now().toString()));
    }

    private static int count(Account account, int type, String day) {
        int n = 0;
        for (JSONObject record : account.pointRecords) {
            if (record.getIntValue("type") == type && (day == null || record.getString("time").startsWith(day))) n++;
        }
        return n;
    }

    private static void grant(StubServer s, Account account, int type, String name, int points) {
        account.points += points;
        pointRecord(s, account, type, name, "+" + points);
    }

    private static void pointRecord(StubServer s, Account account, int type, String name, String amount) {
        account.pointRecords.add(StubServer.obj("id", s.newId(), "type_name", name, "time", StubServer.now(), "type", type, "amount", amount));
    }

    private static boolean exchanged(Account account, String ruleId) {
        for (JSONObject coupon : account.coupons) if (ruleId.equals(coupon.getString("rule"))) return true;
        return false;
    }

    /** One page (index from 0, page_size) of the records, newest first: total and list. */
    private static JSONObject page(Req r, List<JSONObject> records) {
        int size = Math.max(1, r.intParam("page_size", 20));
        int from = r.intParam("index", 0) * size;
        JSONArray list = new JSONArray();
        for (int i = records.size() - 1 - from; i >= 0 && list.size() < size; i--) list.add(records.get(i));
        return StubServer.obj("total", records.size(), "list", list);
    }
}
