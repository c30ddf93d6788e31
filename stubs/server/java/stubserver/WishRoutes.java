// Part of the stand-in backend (see StubServer): the wishing wall (WishingWallApi). The server keeps the
// wishes posted (/add), and the lights, blessings and blessing words given to them, and answers each
// list from them: the wall (/get, /count) by type, fulfilment status (1 open, 2 fulfilled), the
// author's sex, age and master code; the marquee (/rotation) from the newest wishes and blessings; a
// type's label (/type/get/N) with its counts; one wish as the asking account sees it (its own light,
// the points, coins and blessing it gave); the account's wishes and blessings; a wish's blessers ranked
// by what they gave (/blessing_record/get). view_status 2 is public, 1 hides the author's name, 0
// keeps the wish to its author. A new wish starts with 30 blessing (521 when posted on the author's
// birthday); a light gives 30 once; a blessing gives 10 per π值 point and 1 per coin fen, at most 30
// points and 500 fen per account and wish, taken from the account's points and coin balance (a paid
// order's amount is credited first, PayRoutes). The popup (/popup) tells of the account's birthday
// (once that day) and of an own open wish whose fulfil time has come (once per wish).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class WishRoutes {

    static final String[] TYPES = {"", "守护爱情", "飞黄腾达", "招财进宝", "求事吉顺", "出入平安", "健康长寿", "生产平安", "扫除霉运"};
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Map<StubServer, WishRoutes> WALLS = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer s;
    /** The wishes, oldest first: id, user_id, no, type, content, view_status, status, good_wish_value, create_time, notice_time. */
    private final List<JSONObject> wishes = new ArrayList<>();
    /** Lights and blessings, oldest first: id, wish_id, user_id, light, score_number, coin (fen), value, words, words_view_status. */
    private final List<JSONObject> blessings = new ArrayList<>();

    private WishRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        WishRoutes w = new WishRoutes(s);
        WALLS.put(s, w);
        s.route("/wishing_wall/1.0/add", r -> w.add(r));
        s.route("/wishing_wall/1.0/get", r -> {
            Account account = r.account();
            return PeopleRoutes.page(w.views(w.wall(r, account), account), r.intParam("index", 0), r.intParam("page_size", 10));
        });
        s.route("/wishing_wall/1.0/count", r -> w.wall(r, r.account()).size());
        s.route("/wishing_wall/1.0/rotation", r -> w.rotation(r.account(), r.intParam("type", 0)));
        s.routePrefix("/wishing_wall/1.0/type/get/", r -> {
            r.account();
            int type;
            try {
                type = Integer.parseInt(r.rest);
            } catch (NumberFormatException e) {
                throw new Fail("心愿类型不存在");
            }
            if (type < 1 || type >= TYPES.length) throw new Fail("心愿类型不存在");
            return w.label(type);
        });
        s.route("/wishing_wall/1.0/one/get", r -> {
            Account account = r.account();
            return w.view(w.visible(r.require("id"), account), account);
        });
        s.route("/wishing_wall/1.0/light", r -> w.light(r));
        s.route("/wishing_wall/1.0/blessing", r -> w.bless(r));
        s.route("/wishing_wall/1.0/blessing_words", r -> {
            Account account = r.account();
            JSONObject record = w.find(w.blessings, r.require("blessing_record_id"));
            if (record == null || !account.uid.equals(record.getString("user_id"))) throw new Fail("祝福记录不存在");
            record.put("words", r.require("content"));
            record.put("words_view_status", "1".equals(r.param("words_view_status")) ? 1 : 0);
            return StubServer.obj("code", 200, "view_message", "祝福语已送出");
        });
        s.route("/wishing_wall/1.0/blessing_record/get", r -> {
            Account account = r.account();
            return PeopleRoutes.page(w.blessers(w.visible(r.require("id"), account), account),
                    r.intParam("index", 0), r.intParam("page_size", 5));
        });
        s.route("/wishing_wall/1.0/fulfill", r -> {
            JSONObject wish = w.own(r);
            if (wish.getIntValue("status") == 2) throw new Fail("这个心愿已经还愿了");
            wish.put("status", 2);
            return "success";
        });
        s.route("/wishing_wall/1.0/delete", r -> {
            JSONObject wish = w.own(r);
            w.wishes.remove(wish);
            w.blessings.removeIf(b -> wish.getString("id").equals(b.getString("wish_id")));
            return "success";
        });
        s.route("/wishing_wall/1.0/share", r -> w.share(w.visible(r.require("id"), r.account())));
        s.route("/wishing_wall/1.0/mine_wish/get", r -> {
            Account account = r.account();
            int type = r.intParam("type", 0);
            int status = r.intParam("status", 0);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject wish : w.wishes) {
                if (account.uid.equals(wish.getString("user_id")) && (type == 0 || wish.getIntValue("type") == type)
                        && (status == 0 || wish.getIntValue("status") == status)) mine.add(0, wish);
            }
            return PeopleRoutes.page(w.views(mine, account), r.intParam("index", 0), r.intParam("page_size", 10));
        });
        s.route("/wishing_wall/1.0/mine_wish/count", r -> {
            Account account = r.account();
            int count = 0;
            for (JSONObject wish : w.wishes) if (account.uid.equals(wish.getString("user_id"))) count++;
            return count;
        });
        s.route("/wishing_wall/1.0/mine_blessing/get", r -> {
            Account account = r.account();
            List<JSONObject> blessed = new ArrayList<>();
            for (int i = w.blessings.size() - 1; i >= 0; i--) {
                JSONObject record = w.blessings.get(i);
                JSONObject wish = w.find(w.wishes, record.getString("wish_id"));
                if (account.uid.equals(record.getString("user_id")) && !blessed.contains(wish)) blessed.add(wish);
            }
            List<JSONObject> views = w.views(blessed, account);
            for (JSONObject view : views) view.put("blessing_words", w.words(view.getString("id"), account.uid));
            return PeopleRoutes.page(views, r.intParam("index", 0), r.intParam("page_size", 10));
        });
        s.route("/wishing_wall/1.0/popup", r -> w.popup(r.account()));
    }

    // ---------------------------------------------------------------- test hooks

    /** Posts a wish for the author as /add would (fulfilTime "yyyy-MM-dd HH:mm" or null). */
    public static JSONObject addWish(StubServer s, Account author, int type, String content, int viewStatus, String fulfilTime) {
        synchronized (s) {
            return WALLS.get(s).post(author, type, content, viewStatus, fulfilTime);
        }
    }

    /** The stored wish with this id (its fields as the server keeps them), or null. */
    public static JSONObject wish(StubServer s, String id) {
        synchronized (s) {
            WishRoutes w = WALLS.get(s);
            return w.find(w.wishes, id);
        }
    }

    /** The lights and blessings given to the wish, oldest first. */
    public static List<JSONObject> blessingsOf(StubServer s, String wishId) {
        synchronized (s) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject b : WALLS.get(s).blessings) if (wishId.equals(b.getString("wish_id"))) found.add(b);
            return found;
        }
    }

    // ---------------------------------------------------------------- wishes

    private Object add(Req r) {
        Account account = r.account();
        if (account.userType() == Account.GUEST) throw new Fail("请先登录");
        int type = r.intParam("type", 0);
        if (type < 1 || type >= TYPES.length) throw new Fail("请选择心愿类型");
        if (StubServer.empty(r.param("content"))) throw new Fail("请写下你的心愿");
        int viewStatus = r.intParam("view_status", 2);
        if (viewStatus < 0 || viewStatus > 2) throw new Fail("公开方式不正确");
        String fulfilTime = r.param("fulfill_time");
        if (!StubServer.empty(fulfilTime)) {
            try {
                LocalDateTime.parse(fulfilTime.trim(), MINUTES);
            } catch (DateTimeParseException e) {
                throw new Fail("还愿时间不正确");
            }
        }
        return view(post(account, type, r.param("content").trim(), viewStatus, fulfilTime), account);
    }

    private JSONObject post(Account author, int type, String content, int viewStatus, String fulfilTime) {
        String birthday = author.profile.getString("birthday");
        boolean onBirthday = Account.parseBirthday(birthday) != null
                && birthday.substring(4).equals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMdd")));
        JSONObject wish = StubServer.obj("id", s.newId(), "user_id", author.uid, "no", wishes.size() + 1, "type", type,
                "content", content, "view_status", viewStatus, "status", 1, "good_wish_value", onBirthday ? 521 : 30,
                "create_time", StubServer.now(), "notice_time", StubServer.empty(fulfilTime) ? "" : fulfilTime.trim());
        wishes.add(wish);
        return wish;
    }

    /** The wish by id as this account may see it: its own, or another's that is not kept private. */
    private JSONObject visible(String id, Account account) {
        JSONObject wish = find(wishes, id);
        if (wish == null || wish.getIntValue("view_status") == 0 && !account.uid.equals(wish.getString("user_id"))) {
            throw new Fail("心愿不存在");
        }
        return wish;
    }

    private JSONObject own(Req r) {
        Account account = r.account();
        JSONObject wish = find(wishes, r.require("id"));
        if (wish == null || !account.uid.equals(wish.getString("user_id"))) throw new Fail("心愿不存在");
        return wish;
    }

    /** The wall's wishes, newest first, that the request's filters let through. */
    private List<JSONObject> wall(Req r, Account account) {
        int type = r.intParam("type", 0);
        int status = r.intParam("status", 0);
        int sex = r.intParam("sex", 0);
        int minAge = r.intParam("min_age", 0);
        int maxAge = r.intParam("max_age", Integer.MAX_VALUE);
        JSONArray codes = r.json().getJSONArray("master_code_list");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject wish : wishes) {
            JSONObject author = author(wish).profile;
            int age = Account.age(author.getString("birthday"));
            String code = String.valueOf(PeopleRoutes.masterCode(author.getString("birthday")));
            if (wish.getIntValue("view_status") != 0 && (type == 0 || wish.getIntValue("type") == type)
                    && (status == 0 || wish.getIntValue("status") == status) && (sex == 0 || author.getIntValue("sex") == sex)
                    && age >= minAge && age <= maxAge && (codes == null || codes.contains(code))) found.add(0, wish);
        }
        return found;
    }

    private List<JSONObject> views(List<JSONObject> list, Account viewer) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject wish : list) views.add(view(wish, viewer));
        return views;
    }

    /** WishingEntity: the wish with its author, type and what the viewer gave it. */
    private JSONObject view(JSONObject wish, Account viewer) {
        JSONObject view = new JSONObject(true);
        view.putAll(wish);
        view.remove("noticed");
        JSONObject author = author(wish).profile;
        boolean hidden = wish.getIntValue("view_status") == 1 && !viewer.uid.equals(wish.getString("user_id"));
        view.put("nickname", hidden ? "匿名用户" : author.getString("nickname"));
        view.put("avatar", hidden ? "" : author.getString("avatar"));
        view.put("master_code", PeopleRoutes.masterCode(author.getString("birthday")));
        int type = wish.getIntValue("type");
        view.put("type_name", TYPES[type]);
        view.put("wishing_wall_type", label(type));
        int points = 0;
        int fen = 0;
        int total = 0;
        for (JSONObject b : blessings) {
            if (b.getString("wish_id").equals(wish.getString("id")) && b.getString("user_id").equals(viewer.uid)) {
                if (b.getBooleanValue("light")) view.put("light", 1);
                points += b.getIntValue("score_number");
                fen += b.getIntValue("coin");
                total += b.getIntValue("value");
            }
        }
        view.put("score_number", points);
        view.put("virtual_coin", PayRoutes.yuan(fen));
        view.put("total", total);
        String notice = wish.getString("notice_time");
        if (wish.getIntValue("status") == 1 && !StubServer.empty(notice)) {
            long hours = Duration.between(LocalDateTime.now(), LocalDateTime.parse(notice, MINUTES)).toHours();
            if (hours > 0) {
                view.put("distance", (hours + 23) / 24);
                view.put("distance_pattern", "距还愿还有@" + (hours + 23) / 24 + "@天");
            }
        }
        return view;
    }

    /** WishingTagLabelEntity of a type: its name and what the wall holds of it. */
    private JSONObject label(int type) {
        int count = 0;
        int value = 0;
        for (JSONObject wish : wishes) {
            if (wish.getIntValue("type") == type && wish.getIntValue("view_status") != 0) {
                count++;
                value += wish.getIntValue("good_wish_value");
            }
        }
        return StubServer.obj("icon_name", TYPES[type], "description", "已有" + count + "个心愿，收到" + value + "祝福");
    }

    /** The newest ten events of the wall (posts and blessings) for the marquee, of one type or all (0). */
    private List<String> rotation(Account account, int type) {
        List<String> lines = new ArrayList<>();
        int b = blessings.size() - 1;
        int w = wishes.size() - 1;
        while (lines.size() < 10 && (b >= 0 || w >= 0)) {
            boolean blessing = w < 0 || b >= 0 && blessings.get(b).getLongValue("id") > wishes.get(w).getLongValue("id");
            JSONObject wish = blessing ? find(wishes, blessings.get(b).getString("wish_id")) : wishes.get(w);
            if (wish.getIntValue("view_status") != 0 && (type == 0 || wish.getIntValue("type") == type)) {
                String author = view(wish, account).getString("nickname");
                if (blessing) {
                    JSONObject record = blessings.get(b);
                    lines.add(s.accounts.get(record.getString("user_id")).profile.getString("nickname") + " 为" + author
                            + "的心愿送出" + record.getIntValue("value") + "祝福");
                } else {
                    lines.add(author + " 许下了「" + TYPES[wish.getIntValue("type")] + "」心愿");
                }
            }
            if (blessing) b--;
            else w--;
        }
        return lines;
    }

    // ---------------------------------------------------------------- lights and blessings

    private Object light(Req r) {
        Account account = r.account();
        JSONObject wish = visible(r.require("id"), account);
        for (JSONObject b : blessings) {
            if (b.getBooleanValue("light") && b.getString("wish_id").equals(wish.getString("id"))
                    && b.getString("user_id").equals(account.uid)) throw new Fail("你已经点亮过这个心愿了");
        }
        JSONObject record = give(wish, account, 0, 0);
        record.put("light", true);
        return StubServer.obj("code", 200, "blessing_record_id", record.getString("id"), "view_blessing_words", 0,
                "view_message", "点亮成功，送出" + record.getIntValue("value") + "祝福");
    }

    private Object bless(Req r) {
        Account account = r.account();
        JSONObject wish = visible(r.require("id"), account);
        int points = r.intParam("score_number", 0);
        int fen;
        try {
            fen = StubServer.empty(r.param("virtual_coin")) ? 0 : new BigDecimal(r.param("virtual_coin").trim()).movePointRight(2).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail("派币数量不正确");
        }
        if (points < 0 || fen < 0 || points == 0 && fen == 0) throw new Fail("请选择祝福值");
        JSONObject given = view(wish, account);
        if (given.getIntValue("score_number") + points > 30) throw new Fail("π值祝福已达上限");
        if (new BigDecimal(given.getString("virtual_coin")).movePointRight(2).intValue() + fen > 500) throw new Fail("派币祝福已达上限");
        PayRoutes.credit(s, account);
        if (account.points < points) throw new Fail("π值不足");
        if (account.coins < fen) throw new Fail("派币余额不足");
        account.points -= points;
        account.coins -= fen;
        PointsRoutes.spent(s, account, "心愿祝福", points, fen);
        JSONObject record = give(wish, account, points, fen);
        s.log("blessing " + record.getString("id") + " for wish " + wish.getString("id") + ": " + points + " points, " + fen + " fen");
        return StubServer.obj("code", 200, "blessing_record_id", record.getString("id"), "view_blessing_words", 1,
                "view_message", "送出" + record.getIntValue("value") + "祝福，写一句祝福语吧");
    }

    /** Records what the account gave the wish (a light is worth 30) and adds its value to the wish. */
    private JSONObject give(JSONObject wish, Account account, int points, int fen) {
        int value = points == 0 && fen == 0 ? 30 : points * 10 + fen;
        JSONObject record = StubServer.obj("id", s.newId(), "wish_id", wish.getString("id"), "user_id", account.uid,
                "light", false, "score_number", points, "coin", fen, "value", value, "words", null, "words_view_status", 0,
                "create_time", StubServer.now());
        blessings.add(record);
        wish.put("good_wish_value", wish.getIntValue("good_wish_value") + value);
        return record;
    }

    /** The words the account last wrote to the wish, or null. */
    private String words(String wishId, String uid) {
        String words = null;
        for (JSONObject b : blessings) {
            if (b.getString("wish_id").equals(wishId) && b.getString("user_id").equals(uid) && b.getString("words") != null) {
                words = b.getString("words");
            }
        }
        return words;
    }

    /**
     * One row per blesser, most given first: value, the last words the viewer may read (public ones,
     * or any to the wish's author and to the blesser), master code (type 4 when the blesser has one).
     */
    private List<JSONObject> blessers(JSONObject wish, Account viewer) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        boolean author = viewer.uid.equals(wish.getString("user_id"));
        for (JSONObject b : blessings) {
            if (!b.getString("wish_id").equals(wish.getString("id"))) continue;
            JSONObject blesser = s.accounts.get(b.getString("user_id")).profile;
            int code = PeopleRoutes.masterCode(blesser.getString("birthday"));
            JSONObject row = rows.computeIfAbsent(b.getString("user_id"), uid -> StubServer.obj("user_id", uid,
                    "nickname", blesser.getString("nickname"), "avatar", blesser.getString("avatar"),
                    "master_code", code, "type", code > 0 ? 4 : 0, "view_status", 2, "value", 0));
            row.put("id", b.getString("id"));
            row.put("value", row.getIntValue("value") + b.getIntValue("value"));
            if (b.getString("words") != null && (b.getIntValue("words_view_status") == 0 || author || b.getString("user_id").equals(viewer.uid))) {
                row.put("blessing_words", b.getString("words"));
            }
        }
        List<JSONObject> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingInt((JSONObject row) -> -row.getIntValue("value")));
        return list;
    }

    // ---------------------------------------------------------------- share and popup

    private Object share(JSONObject wish) {
        String page = "wish-" + wish.getString("id") + ".html";
        String title = TYPES[wish.getIntValue("type")] + "的心愿，等你送上祝福";
        String text = wish.getString("content");
        s.setPage(page, title, text);
        String img = s.commonConfig.getString("automatic_screenshot_qr_img");
        return StubServer.obj("weixin_link", s.pageUrl(page), "weixin_title", title, "weixin_description", text,
                "weixin_share_img", img, "sina_link", s.pageUrl(page), "sina_title", title,
                "sina_description", text + " " + s.pageUrl(page), "qq_link", s.pageUrl(page), "qq_title", title, "qq_description", text);
    }

    /** WishPopEntity: the birthday notice (once on that day) and the first own open wish due, once. */
    private Object popup(Account account) {
        String birthday = account.profile.getString("birthday");
        LocalDate today = LocalDate.now();
        JSONObject birthdayNotice = null;
        if (Account.parseBirthday(birthday) != null && birthday.substring(4).equals(today.format(DateTimeFormatter.ofPattern("MMdd")))
                && account.daily.put("birthday wish " + today, new JSONObject()) == null) {
            birthdayNotice = StubServer.obj("content", account.profile.getString("nickname") + "，生日快乐！许下一个生日愿望吧", "wish_id", "");
        }
        JSONObject backNotice = null;
        for (JSONObject wish : wishes) {
            String notice = wish.getString("notice_time");
            if (backNotice == null && account.uid.equals(wish.getString("user_id")) && wish.getIntValue("status") == 1
                    && !StubServer.empty(notice) && !LocalDateTime.parse(notice, MINUTES).isAfter(LocalDateTime.now())
                    && !wish.getBooleanValue("noticed")) {
                wish.put("noticed", true);
                backNotice = StubServer.obj("content", "你许下的心愿「" + wish.getString("content") + "」到了还愿的时间，去看看吧",
                        "wish_id", wish.getString("id"));
            }
        }
        return StubServer.obj("back_wish_notice", backNotice, "birthday_notice", birthdayNotice);
    }

    private Account author(JSONObject wish) {
        return s.accounts.get(wish.getString("user_id"));
    }

    private JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject each : list) if (each.getString("id").equals(id == null ? null : id.trim())) return each;
        return null;
    }
}
