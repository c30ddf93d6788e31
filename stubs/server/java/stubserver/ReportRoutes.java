// Part of the stand-in backend (see StubServer): the paid reports. The server sells the reports
// below (StubServer.goods, priced and bought through PayRoutes) and keeps what each account bought
// (Account.reports). A report is asked for a person (friend_id; none: the account itself) or two
// (one_people_id, second_people_id), found by PeopleRoutes.person; it answers locked (is_locked 1:
// the preview parts, the others holding only the hint that unlocking shows them) until
// the account bought that report for those people, then whole with the purchase's record id. Its
// text is plain content made from the people's own data (name, birthday, the numbers of the
// birthday triangle, ChronicleRoutes.lifeNumbers), filled into the fields each report's entity
// reads (SHAPES). Also: the two-person and parent-child guides, the "more reports" links, the
// look-back lists by year, the bought-report lists and their deletion, and share links.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportRoutes {

    /**
     * Field lists, by shape: "name" is a text, "name:t" an entry of the shape t ("ls" three texts,
     * "lls" lists of texts, "li" twelve month values, "n" a level 1..5, "sc" a score 1..12, "el" an
     * element, "ger" -2..2, "life" the birthday triangle), "name:[t]" three entries of the shape t.
     * A leading "+" marks a part whose text only a bought report holds.
     */
    private static final Map<String, String> SHAPES = new HashMap<>();
    private static final String[] ELEMENTS = {"金", "木", "水", "火", "土"};
    private static final String[] KEYWORDS = {"稳健", "进取", "贵人", "积累", "转机", "专注", "坦诚", "耐心", "突破"};

    static {
        SHAPES.put("c", "title paragraph");
        SHAPES.put("p", "title content:ls");
        SHAPES.put("px", "title content:[p]");
        SHAPES.put("tp", "title para:ls");
        SHAPES.put("co", "title keyword paragraph");
        SHAPES.put("lv", "title level:n content:ls");
        SHAPES.put("fi", "title keyword level:n content:ls");
        SHAPES.put("si", "title keyword description");
        SHAPES.put("jl", "title level:n description");
        SHAPES.put("ad", "title keyword content:ls");
        SHAPES.put("u", "title life_number:life report_about:ls report_source:ls unlock_prompt report_overview:ls triangle_des");
        SHAPES.put("year", "lead_languages first_part:c last_year_summary:c +current_year_summary:c personal_summary_title"
                + " +personal_summary:[c]");
        SHAPES.put("big", "lead_languages fortune_title +fortune_content:[co] analysis_title +analysis_content +environment:c");
        SHAPES.put("character", "lead_languages locked_content:u advantage_title emotion_title +character:c +worth_sense:c"
                + " +career:c +old_age_life:c +fleet_time_description:c +life_goal:c +life_topic:c +advantage:[c] +emotion:[c]");
        SHAPES.put("emotion", "lead_languages:ls locked_content:u +love_sense:p +most_suitable:p +emotion_feature:p +emotion_model:p");
        SHAPES.put("exclusive", "lead_languages:ls locked_content:u +meet_love:px +ideal_condition:px +performance:px +suggestion:px");
        SHAPES.put("cause", "lead_languages:ls locked_content:u communication:sc learning:sc resistance:sc creative:sc"
                + " cohesion:sc qr_code max_title_one max_title_two +inborn_advantages:p +weakness:p +adjustment_direction:p"
                + " +feature_expression:p");
        SHAPES.put("ry", "concept_title concept_content:ls concept_focus:ls review_of19_title review_of19_content:ls review_title"
                + " review_content:ls fortune_title triangle_des leader_language_of20:ls leader_language:ls report_verview:ls"
                + " month_luck_values:li attention_month:lls unlock_prompt +liu_nian_summary:ls luck_check_title"
                + " +liu_nian_secret:[lv] prompt_luck_title luck_info_title");
        SHAPES.put("luck", "triangle_des report_title life_number_des unlock_prompt leader_language1:ls leader_language2:ls"
                + " leader_language3:ls fortune_report_overview:ls your_summary_title +liu_nian_summary:ls +inborn_fortune:fi"
                + " +fortune_chage:fi fortune_info_title +fortune_info:[fi] suggestion_title +suggestion_leader:ls +suggestion:[si]");
        SHAPES.put("work", "triangle_des report_title life_number_des unlock_prompt leader_language1:ls leader_language2:ls"
                + " leader_language3:ls fortune_report_overview:ls your_summary_title +liu_nian_summary:ls +job_lucy:jl"
                + " +advantage:ad +disadvantage:ad career_prompt_title +prompt_leader:ad +prompt_suggestion:ad job_hop_title"
                + " +job_hop_leader:jl +jop_hop_content:jl +job_hop_suggestion:ad startup_title +startup_leader:ad"
                + " +startup_suggestion:ad family_help_title +family_help_content:ls");
        SHAPES.put("prt", "lead_languages:ls to_parents:p +talent:px +writeToParents:px +communicate:px +childcare:px +relation:px");
        SHAPES.put("mini", "report_copywriting connect_str +keyword +content");
        SHAPES.put("double", "definition:def emotion_mode:em +relation_mode:rm +relation_suggest:rs");
        SHAPES.put("def", "title compare:cmp describe:tp");
        SHAPES.put("cmp", "title one_life_number:life another_life_number:life");
        SHAPES.put("em", "title relation_ques:tp paying_way:pw external:tp emotion:es");
        SHAPES.put("pw", "title para:ls one_five_elements:el another_five_elements:el ger:ger");
        SHAPES.put("es", "title para:ls one_emotion one_emotion_pic:n another_emotion another_emotion_pic:n");
        SHAPES.put("rm", "title relations:[tp]");
        SHAPES.put("rs", "title common_suggestion:[tp] personal_suggestion:[tp] overall_suggestion:tp");
        SHAPES.put("guide", "report_about:ls report_source:ls report_overview:ls three_aspect_des:lls unlock_prompt year_guide_language");
    }

    private static void goods(StubServer s, String id, String name, String type, int price, String shape, String copy) {
        s.goods.put(id, StubServer.obj("id", id, "name", name, "report_type", type, "price", price, "shape", shape,
                "full_category_path", "report/" + type, "report_copywriting", copy));
    }

    static void register(StubServer s) {
        goods(s, "10", "性格深度剖析", "3001", 2990, "character", "看清天赋与性格的来处");
        goods(s, "11", "个人流年运势", "4001", 2990, "year", "一年的起伏与机会");
        goods(s, "12", "个人财运解析", "5001", 2990, "big", "财富从哪里来");
        goods(s, "13", "个人事业解析", "6001", 2990, "big", "事业方向与节奏");
        goods(s, "14", "个人工作解析", "7001", 2990, "big", "工作中的长处与短板");
        goods(s, "15", "因果发展报告", "8001", 2990, "cause", "五种能力的强弱");
        goods(s, "pea001", "个人情感剖析", "pea", 2990, "emotion", "你在感情里的样子");
        goods(s, "pde001", "专属恋爱指南", "pde", 2990, "exclusive", "遇见对的人");
        for (String year : new String[] {"2020", "2021", "2022"}) {
            goods(s, "11-" + year, year + "全年运势大揭秘", "4001", 1990, "ry", year + "年每月运势");
            goods(s, "12-" + year, year + "年个人财富解析", "5001", 1990, "luck", year + "年财富指南");
            goods(s, "14-" + year, year + "年个人工作解析", "7001", 1990, "work", year + "年事业指南");
            goods(s, year + "-cf", year + "财运提升", "mini", 990, "mini", year + "年财运小报告");
            goods(s, year + "-jt", year + "家庭生财", "mini", 990, "mini", year + "年家庭财运小报告");
        }
        goods(s, "rml001", "恋人相处指南", "rml", 3990, "double", "两个人怎样好好相处");
        goods(s, "rms001", "夫妻关系读心", "rms", 3990, "double", "读懂另一半");
        goods(s, "prt001", "亲子关系报告", "prt", 2990, "prt", "0-12岁孩子的天赋与教养");

        s.route("/report/1.0/info/get", r -> report(s, r));
        s.route("/report/2.0/info/get", r -> report(s, r));
        s.route("/report/3.0/info/get", r -> report(s, r));
        s.route("/report/1.1/2020_fortune_mini", r -> report(s, r));
        s.route("/report/1.1/2021_fortune_mini", r -> report(s, r));
        s.route("/report/2.0/fortune_mini", r -> report(s, r));
        s.route("/report/1.0/relationship/get", r -> doubleReport(s, r));
        s.routePrefix("/public/report/2.0/guide_language/", r -> {
            JSONObject goods = goodsOf(s, r.rest);
            JSONObject guide = fill(s, "guide", null, goods, true);
            guide.put("report_name", goods.getString("name"));
            guide.put("year_guide_language", "添加孩子的生日，立即获取" + goods.getString("name"));
            return guide;
        });
        s.routePrefix("/public/report/1.7/link/", r -> {
            JSONArray links = new JSONArray();
            for (JSONObject goods : s.goods.values()) {
                if (links.size() < 4 && goods.getString("full_category_path").startsWith("report/")
                        && !"mini".equals(goods.getString("shape")) && !goods.getString("id").equals(r.rest)) {
                    links.add(link(s, goods));
                }
            }
            return links;
        });
        s.routePrefix("/user/1.8/user_report/", r -> bought(s, r.account(), "2".equals(r.rest)));
        s.route("/user/1.0/user_report/delete", r -> {
            Account account = r.account();
            if (!account.reports.removeIf(record -> record.getString("id").equals(r.param("user_report_record_id")))) {
                throw new Fail("报告不存在");
            }
            return null;
        });
        // A locked report has no record: its share link is the app's own share page.
        s.route("/purchased_report_share/1.0/link/get", r -> {
            Account account = r.account();
            if (StubServer.empty(r.param("user_report_record_id"))) return ShareRoutes.shareInfo(s, account, "report");
            JSONObject record = record(account, r.param("user_report_record_id"));
            if (record == null) throw new Fail("报告不存在");
            String page = "report_" + record.getString("id") + ".html";
            s.setPage(page, record.getString("report_name"), record.getString("one_nick_name") + "的" + record.getString("report_name"));
            String title = record.getString("one_nick_name") + "的" + record.getString("report_name");
            return StubServer.obj("weixin_link", s.pageUrl(page), "weixin_title", title, "weixin_description", title,
                    "sina_link", s.pageUrl(page), "sina_title", title, "sina_description", title, "qq_link", s.pageUrl(page),
                    "qq_title", title, "qq_description", title, "weixin_share_img", "");
        });
    }

    /** A personal report or a mini report, locked until bought for that person. */
    private static Object report(StubServer s, Req r) {
        Account account = r.account();
        JSONObject goods = goodsOf(s, r.param("report_id"));
        String kind = goods.getString("shape");
        if (kind.equals("double")) throw new Fail("商品不存在");
        JSONObject record = record(account, r.param("user_report_record_id"));
        String friendId = record != null ? record.getString("one_friend_id") : r.param("friend_id");
        JSONObject person = PeopleRoutes.person(s, account, friendId);
        if (record == null) record = find(account, goods.getString("id"), person.getString("id"), null);
        JSONObject report = fill(s, kind, person, goods, record == null);
        JSONObject life = ChronicleRoutes.lifeNumbers(person.getString("birthday"));
        report.putAll(StubServer.obj("id", goods.getString("id"), "report_name", goods.getString("name"),
                "report_type", goods.getString("report_type"), "nickname", person.getString("name"), "note", note(person),
                "birthday", person.getString("birthday"), "origin", person.getIntValue("origin"), "master_code", life.getIntValue("o"),
                "liu_nian_master_code", ChronicleRoutes.runningYear(person, year(goods)), "life_number", life,
                "is_locked", record == null ? 1 : 0, "user_report_record_id", record == null ? null : record.getString("id"),
                "article_id", "", "fleet_time", person.getString("name") + "的" + goods.getString("name"),
                "surplus_text_description", record == null ? "解锁后还有约3000字的详细解读" : "",
                "special_text_map", new JSONObject(), "report_price", price(account, goods)));
        return report;
    }

    private static Object doubleReport(StubServer s, Req r) {
        Account account = r.account();
        JSONObject goods = goodsOf(s, r.param("goods_report_id"));
        if (!goods.getString("shape").equals("double")) throw new Fail("商品不存在");
        JSONObject record = record(account, r.param("user_report_record_id"));
        JSONObject one = PeopleRoutes.person(s, account, record != null ? record.getString("one_friend_id") : r.param("one_people_id"));
        JSONObject two = PeopleRoutes.person(s, account, record != null ? record.getString("second_friend_id") : r.param("second_people_id"));
        if (record == null) record = find(account, goods.getString("id"), one.getString("id"), two.getString("id"));
        JSONObject report = fill(s, "double", one, goods, record == null);
        JSONObject definition = report.getJSONObject("definition");
        definition.getJSONObject("compare").put("another_life_number", ChronicleRoutes.lifeNumbers(two.getString("birthday")));
        for (JSONObject p : new JSONObject[] {one, two}) {
            String key = p == one ? "one" : "second";
            report.putAll(StubServer.obj(key + "_people_name", p.getString("name"), key + "_people_note", note(p),
                    key + "_people_birthday", p.getString("birthday"), key + "_people_avatar", p.getString("avatar"),
                    key + "_people_sex", p.getIntValue("sex"), key + "_origin", p.getIntValue("origin"),
                    key + "_master_code", String.valueOf(ChronicleRoutes.lifeNumbers(p.getString("birthday")).getIntValue("o"))));
        }
        report.putAll(StubServer.obj("goods_report_id", goods.getString("id"), "goods_report_name", goods.getString("name"),
                "is_locked", record == null ? 1 : 0, "user_report_record_id", record == null ? null : record.getString("id"),
                "article_id", "", "special_text_map", new JSONObject(),
                "surplus_text_description", record == null ? "解锁后查看相处模式与相处建议" : ""));
        return report;
    }

    /**
     * Called by the buy paths once the price is paid: a report goods becomes the account's for the
     * people the request names (friend_id, or one_people_id and second_people_id). False for goods
     * that are no report.
     */
    static boolean bought(StubServer s, Account account, Req r, JSONObject goods) {
        String shape = goods.getString("shape");
        if (shape == null) return false;
        JSONObject one = PeopleRoutes.person(s, account, shape.equals("double") ? r.param("one_people_id") : r.param("friend_id"));
        JSONObject two = shape.equals("double") ? PeopleRoutes.person(s, account, r.param("second_people_id")) : null;
        addReport(s, account, goods.getString("id"), one, two);
        return true;
    }

    /** Records a bought report and answers its user_report_record_id (a test may call it too). */
    public static String addReport(StubServer s, Account account, String goodsId, JSONObject one, JSONObject two) {
        synchronized (s) {
            JSONObject goods = goodsOf(s, goodsId);
            JSONObject record = StubServer.obj("id", s.newId(), "goods_report_id", goodsId, "report_name", goods.getString("name"),
                    "report_type", goods.getString("report_type"), "buy_time", StubServer.now());
            for (JSONObject p : new JSONObject[] {one, two}) {
                if (p == null) continue;
                String key = p == one ? "one" : "second";
                record.putAll(StubServer.obj(key + "_friend_id", p.getString("id"), key + "_nick_name", p.getString("name"),
                        key + "_birthday", p.getString("birthday"), key + "_origin", p == one ? p.getIntValue("origin") : p.getString("origin"),
                        key + "_note", note(p),
                        key + "_master_code", String.valueOf(ChronicleRoutes.lifeNumbers(p.getString("birthday")).getIntValue("o"))));
            }
            account.reports.add(record);
            return record.getString("id");
        }
    }

    /** The bought lists: deep reports grouped by goods (type 1), or the mini reports by year (type 2). */
    private static Object bought(StubServer s, Account account, boolean mini) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject record : account.reports) {
            JSONObject goods = s.goods.get(record.getString("goods_report_id"));
            if (mini != "mini".equals(goods.getString("shape"))) continue;
            String key = mini ? goods.getString("id").substring(0, 4) : goods.getString("id");
            JSONObject group = groups.computeIfAbsent(key, k -> StubServer.obj("id", goods.getString("id"),
                    "report_name", mini ? k + "年财运指南" : goods.getString("name"), "report_type", goods.getString("report_type"),
                    "sort", groups.size() + 1, "report_img_url", "", "report_copywriting", goods.getString("report_copywriting"),
                    "info_list", new JSONArray()));
            group.getJSONArray("info_list").add(record);
        }
        JSONObject lists = StubServer.obj("user_big_report_list", new JSONArray(), "user_fortune_report_list", new JSONArray(),
                "user2020_fortune_report_list", new JSONArray(), "user2021_fortune_report_list", new JSONArray(),
                "user2022_fortune_report_list", new JSONArray());
        for (Map.Entry<String, JSONObject> group : groups.entrySet()) {
            lists.getJSONArray(mini ? "user" + group.getKey() + "_fortune_report_list" : "user_big_report_list").add(group.getValue());
        }
        return lists;
    }

    /** The look-back of a year (HomeReportAllEntity): its deep reports and its mini reports. */
    static JSONObject history(StubServer s, String year) {
        JSONArray deep = new JSONArray();
        JSONArray mini = new JSONArray();
        for (JSONObject goods : s.goods.values()) {
            String id = goods.getString("id");
            boolean ofYear = year.equals("2019") ? id.matches("1[1-4]") : id.contains(year);
            if (ofYear && goods.getString("full_category_path").startsWith("report/")) {
                ("mini".equals(goods.getString("shape")) ? mini : deep).add(StubServer.obj("id", id,
                        "report_name", goods.getString("name"), "report_type", goods.getString("report_type"),
                        "report_img_url", "", "report_small_img_url", "", "report_copywriting",
                        goods.getString("report_copywriting"), "report_switch", 1));
            }
        }
        JSONArray categories = new JSONArray();
        if (!deep.isEmpty()) categories.add(StubServer.obj("id", "history_" + year + "_1", "img", "", "name", year + "年度报告",
                "goods_report_info_set", deep));
        if (!mini.isEmpty()) categories.add(StubServer.obj("id", "history_" + year + "_2", "img", "", "name", year + "年财运指南",
                "goods_report_info_set", mini));
        return StubServer.obj("home_category_list", categories);
    }

    // ---------------------------------------------------------------- content

    /**
     * The fields of the shape, each filled from the person (null: from the goods alone); in a locked
     * report the "+" parts hold only the hint that unlocking shows them.
     */
    private static JSONObject fill(StubServer s, String shape, JSONObject person, JSONObject goods, boolean locked) {
        return fill(s, shape, person, goods, locked ? 1 : 0);
    }

    /** mode 0: whole, 1: locked, 2: a part of a locked report (all hidden). */
    private static JSONObject fill(StubServer s, String shape, JSONObject person, JSONObject goods, int mode) {
        JSONObject out = new JSONObject(true);
        int[] n = {0};
        for (String field : SHAPES.get(shape).split(" ")) {
            boolean hidden = mode == 2 || mode == 1 && field.startsWith("+");
            String[] nameType = field.replace("+", "").split(":");
            out.put(nameType[0], value(s, nameType[0], nameType.length > 1 ? nameType[1] : "", hidden ? null : person, goods, n, hidden));
        }
        return out;
    }

    private static Object value(StubServer s, String name, String type, JSONObject person, JSONObject goods, int[] n, boolean hidden) {
        int seed = person == null ? goods.getString("name").length() : person.getString("birthday").hashCode() & 0xffff;
        n[0]++;
        switch (type) {
            case "":
                return hidden ? "解锁后查看完整内容" : text(name, person, goods, n[0]);
            case "ls":
            case "li":
            case "lls": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < (type.equals("li") ? 12 : hidden ? 1 : 3); i++) {
                    list.add(type.equals("li") ? (seed + i * 7) % 5 + 1 : type.equals("ls") ? value(s, name, "", person, goods, n, hidden)
                            : value(s, name, "ls", person, goods, n, hidden));
                }
                return list;
            }
            case "n":
                return (seed + n[0]) % 5 + 1;
            case "sc":
                return String.valueOf((seed + n[0] * 5) % 12 + 1);
            case "el":
                return ELEMENTS[(seed + n[0]) % ELEMENTS.length];
            case "ger":
                return (seed + n[0]) % 5 - 2;
            case "life":
                return ChronicleRoutes.lifeNumbers(person == null ? "19900101" : person.getString("birthday"));
            default:
                if (type.startsWith("[")) {
                    JSONArray list = new JSONArray();
                    for (int i = 0; i < (hidden ? 1 : 3); i++) list.add(fill(s, type.substring(1, type.length() - 1), person, goods, hidden ? 2 : 0));
                    return list;
                }
                return fill(s, type, person, goods, hidden ? 2 : 0);
        }
    }

    /** A title or keyword is short; other text names the person, the birthday and the report. */
    private static String text(String name, JSONObject person, JSONObject goods, int n) {
        if (name.equals("keyword") || name.endsWith("_emotion")) return KEYWORDS[n % KEYWORDS.length];
        if (name.contains("title")) return goods.getString("name") + "·" + n;
        if (person == null) return goods.getString("name") + "：" + goods.getString("report_copywriting") + "（" + n + "）";
        String birthday = person.getString("birthday");
        return person.getString("name") + "生于" + birthday.substring(0, 4) + "年" + birthday.substring(4, 6) + "月"
                + birthday.substring(6) + "日，主命数" + ChronicleRoutes.lifeNumbers(birthday).getIntValue("o") + "。"
                + goods.getString("name") + "第" + n + "段：" + KEYWORDS[n % KEYWORDS.length] + "是你这一部分的关键。";
    }

    // ---------------------------------------------------------------- records

    private static JSONObject goodsOf(StubServer s, String id) {
        JSONObject goods = StubServer.empty(id) ? null : s.goods.get(id.trim());
        if (goods == null || goods.getString("shape") == null) throw new Fail("报告不存在");
        return goods;
    }

    /** The account's record with this user_report_record_id, or null. */
    private static JSONObject record(Account account, String id) {
        for (JSONObject record : account.reports) {
            if (record.getString("id").equals(id)) return record;
        }
        return null;
    }

    /** The account's record of this report for these people, or null. */
    private static JSONObject find(Account account, String goodsId, String one, String two) {
        for (JSONObject record : account.reports) {
            if (record.getString("goods_report_id").equals(goodsId) && one.equals(record.getString("one_friend_id"))
                    && (two == null || two.equals(record.getString("second_friend_id")))) return record;
        }
        return null;
    }

    /** The name the account gave the person, when it differs from the person's own. */
    private static String note(JSONObject person) {
        String note = person.getString("note");
        return note == null || note.equals(person.getString("name")) ? "" : note;
    }

    private static JSONObject price(Account account, JSONObject goods) {
        return StubServer.obj("price", goods.getIntValue("price"), "origin_price", goods.getIntValue("price"),
                "pi_self", account.points, "de_er_ta_self", account.coins, "description", goods.getString("name"));
    }

    private static JSONObject link(StubServer s, JSONObject goods) {
        int bought = 0;
        for (Account account : s.accounts.values()) {
            for (JSONObject record : account.reports) {
                if (record.getString("goods_report_id").equals(goods.getString("id"))) bought++;
            }
        }
        return StubServer.obj("id", goods.getString("id"), "report_name", goods.getString("name"),
                "report_type", goods.getString("report_type"), "report_copywriting", goods.getString("report_copywriting"),
                "full_category_path", goods.getString("full_category_path"), "origin_commodity_code", goods.getString("id"),
                "purchase_number", bought, "report_img_url", "", "small_report_img_url", "", "card_label", "", "label_id", "");
    }

    private static int year(JSONObject goods) {
        String id = goods.getString("id");
        return id.matches(".*20\\d\\d.*") ? Integer.parseInt(id.replaceAll(".*(20\\d\\d).*", "$1"))
                : Calendar.getInstance().get(Calendar.YEAR);
    }
}
