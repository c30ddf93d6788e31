// Part of the stand-in backend (see StubServer): the people of an account and what is worked out
// from them. The people (mine_friend: added ones, origin 1, and those met through a relation
// match, origin 2) and the pinned common people are kept on the Account; person() finds the
// account itself, another account, one of its people or a celebrity (FamousRoutes) by id, for the
// other routes too.
// What the real backend computes is made here from the people's own birthdays: the life numbers
// (ChronicleRoutes.lifeNumbers, the master code is their o), the decode report (USER_REPORTER,
// basic_report) and the identity card (USER_CARD) in plain words per number, and a relation match
// (RELATIONSHIP_CALCULATE) scored from how close the two people's numbers are; each match is kept
// as a record of the account (RELATIONSHIP_QUERY / INFO / RANKING / DELETE).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PeopleRoutes {

    static final String[] ELEMENTS = {"金", "木", "水", "火", "土"};
    static final String[] CODE_WORDS = {"", "独立果断，敢为人先", "温和体贴，善于合作", "乐观开朗，爱表达", "踏实稳重，守规矩",
            "热爱自由，好奇心强", "有责任心，重感情", "爱思考，追求真相", "有魄力，重成就", "有理想，乐于助人"};
    /** The kinds of match history (RELATIONSHIP_QUERY origin): 1 added people, 2 matched people, 3 celebrities, 4 groups. */
    static final String[] RELATIONS = {"", "朋友", "π友", "名人", "群组"};

    static void register(StubServer s) {
        s.route("/mine_friend/1.0/get", r -> {
            Account account = r.account();
            int origin = r.intParam("origin", 1);
            // The added list comes oldest first, the matched one newest first (the lists' "latest" sort reads them so).
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject person : account.people) {
                if (person.getIntValue("origin") == origin) mine.add(origin == 2 ? 0 : mine.size(), view(account, person));
            }
            return page(mine, r.intParam("index", 0), r.intParam("page_size", 20));
        });
        s.route("/mine_friend/1.0/add", r -> {
            Account account = r.account();
            JSONObject person = StubServer.obj("id", s.newId(), "origin", 1, "origin_id", "", "avatar", "",
                    "create_time", StubServer.now(), "is_first_add", account.people.isEmpty() ? 1 : 0);
            fill(s, r, person);
            account.people.add(person);
            return view(account, person);
        });
        s.route("/mine_friend/1.0/update", r -> {
            Account account = r.account();
            JSONObject person = friend(account, r.require("id"));
            fill(s, r, person);
            return view(account, person);
        });
        s.route("/mine_friend/1.0/delete", r -> {
            Account account = r.account();
            JSONObject person = friend(account, r.require("id"));
            account.people.remove(person);
            for (List<String> ids : account.commonPeople.values()) ids.remove(person.getString("id"));
            return person.getString("id");
        });

        s.route("/mine_friend/1.1/in_common_use/get", r -> {
            Account account = r.account();
            List<JSONObject> pinned = new ArrayList<>();
            for (String id : common(account, r)) pinned.add(view(account, person(s, account, id)));
            return page(pinned, r.intParam("index", 0), r.intParam("page_size", 20));
        });
        s.route("/mine_friend/1.1/in_common_use/add", r -> {
            Account account = r.account();
            List<String> common = common(account, r);
            String id = person(s, account, r.require("id")).getString("id");
            if (common.contains(id)) throw new Fail("已经添加过了");
            common.add(id);
            return id;
        });
        s.route("/mine_friend/1.1/in_common_use/delete", r -> {
            Account account = r.account();
            if (!common(account, r).remove(r.require("id"))) throw new Fail("不在常用列表中");
            return r.param("id");
        });
        s.route("/mine_friend/1.1/in_common_use_sort/update", r -> {
            Account account = r.account();
            List<String> common = common(account, r);
            List<String> order = r.json().getJSONArray("ids") == null ? null : r.json().getJSONArray("ids").toJavaList(String.class);
            if (order == null || order.size() != common.size() || !order.containsAll(common)) throw new Fail("排序的人不对");
            common.clear();
            common.addAll(order);
            return "success";
        });

        s.route("/user/1.0/reporter", r -> report(s, r.account(), r.param("friend_id")));
        s.route("/code_knowledge_manual/1.0/basic_report", r -> {
            // Another user's id (a commenter's or author's decode, KLHisDecodeActivity) gives that user's own report.
            Account me = r.account();
            Account other = StubServer.empty(r.param("user_id")) ? null : s.account(r.param("user_id").trim());
            JSONObject report = other == null ? report(s, me, r.param("user_id")) : report(s, other, null);
            report.put("unlock_status", KnowledgeRoutes.unlocked(s, me) ? 1 : 0);
            return report;
        });
        s.route("/user/1.0/card", r -> card(person(s, r.account(), null)));
        // A celebrity looked at (or a person's id) becomes one of the account's people to decode or match.
        s.route("/report/1.0/add_celebrity_or_user_and_get", r -> {
            Account account = r.account();
            JSONObject person = person(s, account, r.require("friend_id"));
            return view(account, person.getIntValue("origin") == 3 ? meet(s, account, person) : person);
        });

        s.route("/relationship/2.1/calculate", r -> calculate(s, r.account(), r.param("first_people"), r.require("second_people")));
        s.route("/relationship/1.2/info", r -> {
            Account account = r.account();
            JSONObject record = record(account, r.param("record_id"));
            if (record == null) {
                JSONObject person = person(s, account, r.require("friend_id"));
                for (JSONObject each : account.matches) {
                    if (person.getString("id").equals(each.getString("second_people_id"))) record = each;
                }
            }
            if (record == null) throw new Fail("匹配记录不存在");
            return record;
        });
        s.route("/relationship/1.1/query", r -> {
            Account account = r.account();
            int origin = r.intParam("origin", 1);
            List<JSONObject> kept = new ArrayList<>();
            for (int i = account.matches.size() - 1; i >= 0; i--) {
                if (account.matches.get(i).getIntValue("origin") == origin) kept.add(account.matches.get(i));
            }
            return page(kept, r.intParam("index", 0), r.intParam("page_size", 20));
        });
        // origin 0: the people matched best with me; 3: the celebrities whose numbers are most like mine.
        s.route("/relationship/1.2/ranking", r -> {
            Account account = r.account();
            JSONObject me = person(s, account, null);
            List<JSONObject> ranked = new ArrayList<>();
            if (r.intParam("origin", 0) == 3) {
                for (JSONObject celebrity : s.celebrities) ranked.add(ranked(match(s, account, me, FamousRoutes.person(celebrity), 3), "similarity_v1"));
                ranked.sort(Comparator.comparingInt((JSONObject m) -> -m.getIntValue("similarity_v1")));
            } else {
                for (JSONObject record : account.matches) {
                    if (me.getString("id").equals(record.getString("first_people_id"))) ranked.add(ranked(record, null));
                }
                ranked.sort(Comparator.comparingInt((JSONObject m) -> -m.getJSONObject("record_info").getIntValue("match_value")));
            }
            JSONObject page = page(ranked, r.intParam("index", 0), r.intParam("page_size", 10));
            return page.getJSONArray("list");
        });
        s.routePrefix("/relationship/1.0/delete/", r -> {
            Account account = r.account();
            JSONObject record = record(account, r.rest);
            if (record == null) throw new Fail("匹配记录不存在");
            account.matches.remove(record);
            return record.getString("id");
        });
    }

    // ---------------------------------------------------------------- people

    /** The page of index (from 0) and size, as MyFriendEntity / MatchHistoryEntity take it. */
    static JSONObject page(List<JSONObject> all, int index, int size) {
        int from = Math.min(all.size(), Math.max(0, index) * Math.max(1, size));
        return StubServer.obj("total", all.size(), "total_element", all.size(),
                "list", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))))));
    }

    /** Takes the person's fields from the request (name, sex, birthday...) and an uploaded avatar. */
    private static void fill(StubServer s, Req r, JSONObject person) {
        String name = r.param("name") != null ? r.param("name") : r.param("note");
        if (StubServer.empty(name) && StubServer.empty(person.getString("name"))) throw new Fail("请输入名字");
        if (!StubServer.empty(name)) {
            person.put("name", name.trim());
            person.put("note", name.trim());
        }
        String birthday = r.param("birthday") != null ? r.param("birthday").trim() : person.getString("birthday");
        if (Account.parseBirthday(birthday) == null) throw new Fail("生日不正确");
        person.put("birthday", birthday);
        person.put("sex", r.intParam("sex", person.getIntValue("sex")));
        person.put("relationship_type", r.intParam("relationship_type", person.getIntValue("relationship_type")));
        for (String field : new String[] {"other_relation", "born_time", "born_area", "time_zone"}) {
            if (r.param(field) != null) person.put(field, r.param(field).trim());
        }
        if (r.param("born_latitude") != null) person.put("born_latitude", Double.parseDouble(r.param("born_latitude")));
        if (r.param("born_longitude") != null) person.put("born_longitude", Double.parseDouble(r.param("born_longitude")));
        if (r.file("file") != null) person.put("avatar", s.storeUpload(r.file("file")));
    }

    /**
     * The FriendEntity answer: the person plus its master code and the words for it, and whether it
     * is pinned for the lucky colour (in_common_use_status, with the kind of colours on the home
     * page, lucky_color_title_type) and for the running notes (common_use_status).
     */
    static JSONObject view(Account account, JSONObject person) {
        JSONObject view = new JSONObject(true);
        view.putAll(person);
        String id = person.getString("id");
        view.put("master_code", masterCode(person.getString("birthday")));
        view.put("master_code_description", codeText(view.getIntValue("master_code")));
        view.put("in_common_use_status", account.commonPeople.getOrDefault(1, Collections.emptyList()).contains(id) ? 1 : 0);
        view.put("common_use_status", account.commonPeople.getOrDefault(2, Collections.emptyList()).contains(id) ? 1 : 0);
        JSONObject home = account.daily.get("lucky_color home");
        view.put("lucky_color_title_type", home != null && id.equals(home.getString("id")) ? home.getIntValue("type") : 0);
        return view;
    }

    private static JSONObject friend(Account account, String id) {
        for (JSONObject person : account.people) {
            if (person.getString("id").equals(id == null ? null : id.trim())) return person;
        }
        throw new Fail("好友不存在");
    }

    /**
     * A person by id as a FriendEntity record: the account itself (no id, "0"... any id that is not
     * someone else's is refused; an empty id or the uid is the account), another account by its uid
     * (an author, a commenter: a π友, origin 2), one of its people, or a celebrity (origin 3). A
     * person without a birthday can't be worked out.
     */
    public static JSONObject person(StubServer s, Account account, String id) {
        JSONObject person;
        Account user = StubServer.empty(id) ? account : s.account(id.trim());
        if (user != null) {
            JSONObject p = user.profile;
            person = StubServer.obj("id", user.uid, "name", p.getString("nickname"), "note", p.getString("nickname"),
                    "avatar", p.getString("avatar"), "sex", p.getIntValue("sex"), "birthday", p.getString("birthday"),
                    "born_time", p.getString("birth_time"), "born_area", p.getString("birthplace"),
                    "time_zone", p.getString("time_zone"), "origin", user == account ? 1 : 2, "relationship_type", 0);
            if (Account.parseBirthday(person.getString("birthday")) == null) throw new Fail("请先完善生日信息");
            return person;
        }
        for (JSONObject each : account.people) {
            if (each.getString("id").equals(id.trim())) return each;
        }
        JSONObject celebrity = FamousRoutes.celebrity(s, id.trim());
        if (celebrity != null) return FamousRoutes.person(celebrity);
        throw new Fail("好友不存在");
    }

    /** The account's person met through a match with this one (a celebrity): found or added with origin 2. */
    private static JSONObject meet(StubServer s, Account account, JSONObject person) {
        for (JSONObject each : account.people) {
            if (person.getString("id").equals(each.getString("celebrity_id"))) return each;
        }
        JSONObject met = StubServer.obj("id", s.newId(), "celebrity_id", person.getString("id"), "name", person.getString("name"),
                "note", person.getString("name"), "avatar", person.getString("avatar"), "sex", person.getIntValue("sex"),
                "birthday", person.getString("birthday"), "origin", 2, "origin_id", "", "relationship_type", 0,
                "create_time", StubServer.now());
        account.people.add(met);
        return met;
    }

    /** Adds one of the account's people as the add screen does (test set-up); origin 1 added, 2 matched. */
    public static JSONObject addPerson(StubServer s, Account account, String name, String birthday, int sex, int origin) {
        synchronized (s) {
            JSONObject person = StubServer.obj("id", s.newId(), "name", name, "note", name, "avatar", "", "sex", sex,
                    "birthday", birthday, "origin", origin, "origin_id", "", "relationship_type", 4,
                    "create_time", StubServer.now());
            account.people.add(person);
            return person;
        }
    }

    /** The pinned ids of the request's in_common_use_type (1 lucky colour, 2 running notes); at first the account itself. */
    private static List<String> common(Account account, Req r) {
        return account.commonPeople.computeIfAbsent(r.intParam("in_common_use_type", 1), k -> new ArrayList<>(List.of(account.uid)));
    }

    /** The pinned ids of a kind, in order (for tests and other routes); at first the account itself. */
    public static List<String> commonPeople(StubServer s, Account account, int type) {
        synchronized (s) {
            return new ArrayList<>(account.commonPeople.getOrDefault(type, List.of(account.uid)));
        }
    }

    // ---------------------------------------------------------------- numbers and words

    /** The master code of a yyyyMMdd birthday (all its digits added up to one), 0 without one. */
    static int masterCode(String birthday) {
        return Account.parseBirthday(birthday) == null ? 0 : ChronicleRoutes.lifeNumbers(birthday).getIntValue("o");
    }

    static String codeText(int code) {
        return code < 1 || code > 9 ? "" : code + "号人：" + CODE_WORDS[code];
    }

    /** How often each digit 1..9 stands among the sixteen numbers i..x. */
    private static int[] counts(JSONObject numbers) {
        int[] counts = new int[10];
        for (char c = 'i'; c <= 'x'; c++) counts[numbers.getIntValue(String.valueOf(c))]++;
        return counts;
    }

    /** CodeReportEntity: the decode report of a person. */
    private static JSONObject report(StubServer s, Account account, String id) {
        JSONObject person = person(s, account, id);
        JSONObject n = ChronicleRoutes.lifeNumbers(person.getString("birthday"));
        int master = n.getIntValue("o");
        int[] counts = counts(n);
        StringBuilder strong = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        JSONObject strongText = new JSONObject(true);
        JSONObject missingText = new JSONObject(true);
        for (int d = 1; d <= 9; d++) {
            if (counts[d] >= 3) {
                strong.append(d);
                strongText.put(String.valueOf(d), d + "出现了" + counts[d] + "次：" + CODE_WORDS[d] + "的一面格外明显。");
            } else if (counts[d] == 0) {
                missing.append(d);
                missingText.put(String.valueOf(d), "缺少" + d + "：可以多练习" + CODE_WORDS[d] + "。");
            }
        }
        JSONObject numberText = new JSONObject(true);
        for (char c = 'i'; c <= 'o'; c++) {
            int v = n.getIntValue(String.valueOf(c));
            numberText.put(String.valueOf(c), Character.toUpperCase(c) + "位是" + v + "：" + CODE_WORDS[v]);
        }
        String element = ELEMENTS[(n.getIntValue("five_elements") + 4) % 5];
        JSONArray famous = new JSONArray();
        for (JSONObject celebrity : s.celebrities) {
            if (celebrity.getIntValue("master_code") == master && famous.size() < 6) famous.add(celebrity);
        }
        String name = person.getString("name");
        JSONObject report = StubServer.obj("report_name", "密码解读", "nickname", name, "note", person.getString("note"),
                "label", master + "号人\n" + CODE_WORDS[master], "life_number", n, "master_code", master,
                "left_star_code", n.getIntValue("x"), "outward", n.getIntValue("outward"), "inward", n.getIntValue("inward"),
                "characteristic_code", strong.toString(), "missing_code", missing.toString(),
                "five_elements", element, "five_elements_description", "五行属" + element + "。",
                "life_number_introduction", "生命数字由出生日期的各位数字相加推算而来。",
                "life_number_description_map", numberText, "characteristic_code_des_map", strongText,
                "missing_code_des_map", missingText, "union_code_des_map", new JSONObject(),
                "master_code_description", codeText(master),
                "outward_code_description", "外在表现为" + n.getIntValue("outward") + "：" + CODE_WORDS[n.getIntValue("outward")],
                "inward_code_description", "内心渴望为" + n.getIntValue("inward") + "：" + CODE_WORDS[n.getIntValue("inward")],
                "prompt", "点击数字可查看它的含义。", "article_id", null,
                "learning", score(n, 'i'), "creative", score(n, 'j'), "resistance", score(n, 'k'),
                "cohesion", score(n, 'l'), "communication", score(n, 'm'),
                "summary_title", "整体概述", "summary_description", list(name + "的主密码是" + master + "：" + CODE_WORDS[master] + "。"),
                "worth_sense_title", "价值观", "worth_sense_description", list("看重" + CODE_WORDS[n.getIntValue("m")] + "。"),
                "inward_title", "内心世界", "inward_description", list("内心渴望" + CODE_WORDS[n.getIntValue("inward")] + "。"),
                "emotion_title", "情感", "emotion_description", list("在感情中" + CODE_WORDS[n.getIntValue("n")] + "。"),
                "characteristic_title", "性格特点", "characteristic_description",
                list(strong.length() == 0 ? "各个数字比较均衡。" : "突出的数字：" + strong + "。"),
                "suggestion_title", "建议", "suggestion_description", missing.length() == 0 ? "保持现在的节奏。" : "可以补足数字" + missing + "代表的能力。",
                "special_text_map", new JSONObject(), "article_label_list", KnowledgeRoutes.labels(s, master), "unlock_status", KnowledgeRoutes.unlocked(s, account) ? 1 : 0,
                "celebrity_info", famous);
        return report;
    }

    private static String score(JSONObject n, char c) {
        return String.valueOf(3 + n.getIntValue(String.valueOf(c)));
    }

    private static JSONArray list(String... lines) {
        JSONArray list = new JSONArray();
        Collections.addAll(list, (Object[]) lines);
        return list;
    }

    /** MyIdentityEntity: my card, the master code and the numbers beside it with their words. */
    private static JSONObject card(JSONObject me) {
        JSONObject n = ChronicleRoutes.lifeNumbers(me.getString("birthday"));
        JSONObject card = StubServer.obj("title", me.getString("name") + "的生日密码");
        String[][] fields = {{"master_code", "o"}, {"inner_code", "inward"}, {"outer_code", "outward"},
                {"left_union_code", "m"}, {"right_union_code", "n"}, {"bottom_union_code", "r"}};
        for (String[] field : fields) {
            int v = n.getIntValue(field[1]);
            card.put(field[0], String.valueOf(v));
            card.put(field[0] + "_tag", CODE_WORDS[v]);
        }
        card.put("bottom_energy_tip", "主密码" + n.getIntValue("o") + "：" + CODE_WORDS[n.getIntValue("o")]);
        return card;
    }

    // ---------------------------------------------------------------- relation matches

    /**
     * Matches two people of the account (no first: the account itself) and keeps the record; a
     * celebrity matched becomes one of the account's people (origin 2) and counts one match more.
     */
    public static JSONObject calculate(StubServer s, Account account, String firstId, String secondId) {
        synchronized (s) {
            JSONObject one = person(s, account, firstId);
            JSONObject another = person(s, account, secondId);
            if (one.getString("id").equals(another.getString("id"))) throw new Fail("不能和自己匹配");
            int kind = another.getIntValue("origin");
            if (kind == 3) {
                JSONObject celebrity = FamousRoutes.celebrity(s, another.getString("id"));
                celebrity.put("match_number", celebrity.getIntValue("match_number") + 1);
                another = meet(s, account, another);
            }
            JSONObject record = match(s, account, one, another, kind);
            if (another.getIntValue("origin") == 2) another.put("origin_id", record.getString("id"));
            account.matches.add(record);
            return record;
        }
    }

    /**
     * A match record (MatchHistoryItemEntity) of two people, of a kind of history (origin 1..4):
     * the score starts at 100 and drops with the distance of their master, m and n numbers; the
     * similarity is the share of the sixteen numbers that agree.
     */
    static JSONObject match(StubServer s, Account account, JSONObject one, JSONObject another, int origin) {
        JSONObject a = ChronicleRoutes.lifeNumbers(one.getString("birthday"));
        JSONObject b = ChronicleRoutes.lifeNumbers(another.getString("birthday"));
        int same = 0;
        for (char c = 'i'; c <= 'x'; c++) {
            if (a.getIntValue(String.valueOf(c)) == b.getIntValue(String.valueOf(c))) same++;
        }
        int similarity = same * 100 / 16;
        int value = Math.max(40, 99 - 4 * Math.abs(a.getIntValue("o") - b.getIntValue("o"))
                - 2 * Math.abs(a.getIntValue("m") - b.getIntValue("m")) - 2 * Math.abs(a.getIntValue("n") - b.getIntValue("n")));
        String title = value >= 85 ? "天生一对" : value >= 70 ? "默契十足" : value >= 55 ? "互补成长" : "需要磨合";
        String relation = RELATIONS[origin];
        JSONObject info = StubServer.obj("match_value", value, "match_title", title,
                "match_description", one.getString("name") + "（" + a.getIntValue("o") + "号人）与" + another.getString("name")
                        + "（" + b.getIntValue("o") + "号人）的匹配度为" + value + "%：" + title + "。",
                "life_number_similarity", similarity, "life_number_similarity_title", "生命数字相似度",
                "life_number_similarity_description", "十六个生命数字中有" + same + "个相同。",
                "one_life_number", a, "another_life_number", b,
                "one_master_code", a.getIntValue("o"), "another_master_code", b.getIntValue("o"),
                "one_five_elements", ELEMENTS[(a.getIntValue("five_elements") + 4) % 5],
                "another_five_elements", ELEMENTS[(b.getIntValue("five_elements") + 4) % 5],
                "interaction", part(value, a, b, 'i'), "communication", part(value, a, b, 'j'), "tacit", part(value, a, b, 'k'),
                "passion", part(value, a, b, 'l'), "potential", part(value, a, b, 'm'), "fetter", part(value, a, b, 'n'),
                "coordination_description", StubServer.obj("title", "协调度", "keyword", title, "paragraph", "name1和name2" + title + "。"),
                "relationship_mode_title", "相处模式", "one_active", a.getIntValue("o"), "another_active", b.getIntValue("o"),
                "one_active_percent", 100 * a.getIntValue("o") / (a.getIntValue("o") + b.getIntValue("o")),
                "another_active_percent", 100 - 100 * a.getIntValue("o") / (a.getIntValue("o") + b.getIntValue("o")),
                "ger", Integer.signum(a.getIntValue("o") - b.getIntValue("o")),
                "active_title", "主动的一方", "active_description", new String[] {a.getIntValue("o") >= b.getIntValue("o") ? "name1更主动" : "name2更主动"},
                "paying_way_title", "付出方式", "paying_way_description", "name在相处中" + (value >= 70 ? "彼此付出均衡。" : "需要多为对方着想。"),
                "one_doctrine", CODE_WORDS[a.getIntValue("m")], "another_doctrine", CODE_WORDS[b.getIntValue("m")],
                "one_emotion", "name1：" + CODE_WORDS[a.getIntValue("n")], "one_emotion_pic", (a.getIntValue("n") + 4) % 5 + 1,
                "another_emotion", "name2：" + CODE_WORDS[b.getIntValue("n")], "another_emotion_pic", (b.getIntValue("n") + 4) % 5 + 1,
                "temper_title", "性格", "temper_description", new String[] {"name1" + CODE_WORDS[a.getIntValue("o")], "name2" + CODE_WORDS[b.getIntValue("o")]},
                "value_title", "价值观", "value_description", new String[] {CODE_WORDS[a.getIntValue("m")], CODE_WORDS[b.getIntValue("m")]},
                "forecast_title", "关系预测", "forecast_description", new String[] {title + "，多沟通会更好。"},
                "helpful_person_title", "贵人指数", "helpful_person_description", value >= 70 ? "对方是你的贵人。" : "彼此需要多一些耐心。",
                "helpful_person_content", "", "helpful_person_url", "", "special_text_map", new JSONObject());
        JSONObject record = StubServer.obj("id", s.newId(), "uid", account.uid, "origin", origin, "version", "2.1",
                "relationship_type", another.getIntValue("relationship_type"), "relation_description", relation,
                "similarity", similarity, "similarity_v1", similarity, "message", "", "record_info", info,
                "create_time", StubServer.now());
        side(record, "first", one, a);
        side(record, "second", another, b);
        return record;
    }

    private static float part(int value, JSONObject a, JSONObject b, char c) {
        return Math.max(1, Math.min(10, value / 10f - Math.abs(a.getIntValue(String.valueOf(c)) - b.getIntValue(String.valueOf(c))) / 3f));
    }

    private static void side(JSONObject record, String side, JSONObject person, JSONObject numbers) {
        record.put(side + "_people_id", person.getString("id"));
        record.put(side + "_people_name", person.getString("name"));
        record.put(side + "_people_note", person.getString("note"));
        record.put(side + "_people_birthday", person.getString("birthday"));
        record.put(side + "_people_avatar_url", person.getString("avatar"));
        record.put(side + "_people_sex", person.getIntValue("sex"));
        record.put(side + "_people_origin", person.getIntValue("origin"));
        record.put(side + "_people_master_code", numbers.getIntValue("o"));
        record.put(side + "_master_code_description", codeText(numbers.getIntValue("o")));
        record.put(side + "_people_relationship_type", person.getIntValue("relationship_type"));
        record.put(side + "_people_other_relation", person.getString("other_relation"));
    }

    /** A copy of the record with its second person as the ranked one (and the similarity as the score). */
    private static JSONObject ranked(JSONObject record, String score) {
        JSONObject row = new JSONObject(true);
        row.putAll(record);
        for (String field : new String[] {"id", "name", "birthday", "avatar_url", "master_code", "origin", "sex"}) {
            row.put("ranking_people_" + field, record.get("second_people_" + field));
        }
        if (score != null) row.put("similarity", record.getIntValue(score));
        return row;
    }

    private static JSONObject record(Account account, String id) {
        for (JSONObject record : account.matches) {
            if (record.getString("id").equals(id == null ? null : id.trim())) return record;
        }
        return null;
    }
}
