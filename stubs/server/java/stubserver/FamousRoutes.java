// Part of the stand-in backend (see StubServer): the celebrity library (FamousApi). The server holds
// the celebrities (StubServer.celebrities, FamousBaseInfo fields; a default set of made-up people
// in the five categories 1 entertainment .. 5 history), pages and counts them by category, master
// code and name, and counts how often each was matched (match_number, through PeopleRoutes). A
// proposed celebrity waits for review (celebrityProposals) and is not listed. The achievements
// (match_top_one_info) are, per day and per month, the celebrity the account matched best then.
// The popup tells, once per record, of an account's match with a celebrity that holds the top
// place among all the matches with that celebrity of its day (type 1), and of its month as well
// (type 2); with no such record untold it answers null.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class FamousRoutes {

    static final String[] CATEGORIES = {"", "娱乐", "文化", "商业", "体育", "历史"};

    static void register(StubServer s) {
        String[][] defaults = {
                {"林晓风", "1", "19850312", "1", "歌手，发行过十张专辑"}, {"苏暮雨", "1", "19900728", "2", "演员，代表作多部都市剧"},
                {"周远山", "2", "19620105", "1", "作家，著有长篇小说三部"}, {"沈清和", "2", "19781119", "2", "画家，擅长水墨山水"},
                {"陈启航", "3", "19700923", "1", "企业家，创办了一家物流公司"}, {"顾以安", "3", "19880416", "2", "投资人，关注教育行业"},
                {"赵一鸣", "4", "19950630", "1", "短跑运动员，全国冠军"}, {"许星河", "4", "19930208", "2", "游泳运动员，亚运会金牌"},
                {"王守拙", "5", "18720801", "1", "近代教育家，创办过师范学堂"}, {"李婉清", "5", "18951224", "2", "近代医生，行医四十年"}};
        for (String[] c : defaults) addCelebrity(s, c[0], Integer.parseInt(c[1]), c[2], Integer.parseInt(c[3]), c[4]);

        s.route("/celebrity_library/1.0/page", r -> {
            List<JSONObject> found = filter(s, r, true, true);
            return StubServer.obj("total", found.size(), "list", PeopleRoutes.page(found, r.intParam("index", 0), r.intParam("page_size", 20)).getJSONArray("list"));
        });
        // The counts of a name search by category and by master code.
        s.route("/celebrity_library/1.0/list/detail", r -> {
            List<JSONObject> found = filter(s, r, false, false);
            JSONArray categories = new JSONArray();
            JSONArray codes = new JSONArray();
            for (int c = 0; c < CATEGORIES.length; c++) {
                int count = 0;
                for (JSONObject each : found) if (c == 0 || each.getIntValue("category_tag") == c) count++;
                categories.add(StubServer.obj("category_name", c == 0 ? "全部" : CATEGORIES[c], "category_number", c, "number", count));
            }
            for (int code = 0; code <= 9; code++) {
                int count = 0;
                for (JSONObject each : found) if (code == 0 || each.getIntValue("master_code") == code) count++;
                codes.add(StubServer.obj("category_name", code == 0 ? "全部" : code + "号人", "category_number", code, "number", count));
            }
            return StubServer.obj("first_classification", categories, "secondary_classification", codes);
        });
        s.route("/celebrity_library/1.0/yesterday_list", r -> {
            List<JSONObject> all = new ArrayList<>(s.celebrities);
            all.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("match_number")));
            return new JSONArray(new ArrayList<>(all.subList(0, Math.min(all.size(), Math.max(1, r.intParam("page_size", 10))))));
        });
        s.route("/celebrity_library/1.0/list", r -> {
            JSONArray ranks = new JSONArray();
            for (int c = 1; c < CATEGORIES.length; c++) {
                List<JSONObject> in = new ArrayList<>();
                for (JSONObject each : s.celebrities) if (each.getIntValue("category_tag") == c) in.add(each);
                in.sort(Comparator.comparingInt((JSONObject each) -> -each.getIntValue("match_number")));
                ranks.add(StubServer.obj("category_id", c, "list", in));
            }
            return ranks;
        });
        s.route("/celebrity_library/1.1/add", r -> {
            Account account = r.account();
            if (account.userType() == Account.GUEST) throw new Fail("请先登录");
            String name = r.require("celebrity_name");
            String introduction = r.require("introduction");
            String birthday = r.param("birthday");
            if (!StubServer.empty(birthday) && Account.parseBirthday(birthday.trim()) == null) throw new Fail("生日不正确");
            int category = r.intParam("category_tag", 1);
            if (category < 1 || category >= CATEGORIES.length) throw new Fail("请选择分类");
            JSONObject proposal = StubServer.obj("id", s.newId(), "uid", account.uid, "celebrity_name", name,
                    "introduction", introduction, "sex", r.intParam("sex", 1), "birthday", birthday, "category_tag", category,
                    "avatar_url", r.file("file") == null ? "" : s.storeUpload(r.file("file")), "create_time", StubServer.now());
            s.celebrityProposals.add(proposal);
            return proposal.getString("id");
        });
        // type 1: the days of each month (sub_list of the years); type 2: the months. total counts the days
        // (type 1) or months (type 2) with a top match.
        s.route("/celebrity_library/1.0/match_top_one_info/home", r -> {
            Account account = r.account();
            int type = r.intParam("type", 1);
            JSONArray years = new JSONArray();
            LocalDate today = LocalDate.now();
            for (int year = today.getYear(); year >= 2021; year--) {
                JSONArray months = new JSONArray();
                for (int month = 1; month <= (year == today.getYear() ? today.getMonthValue() : 12); month++) {
                    JSONObject top = top(s, account, year + "-" + two(month));
                    months.add(entry(top, year + "年" + month + "月", month, type));
                }
                years.add(StubServer.obj("date", year + "年", "date_int_value", year, "type", type, "view_dot", 0,
                        "sub_list", months, "day_list", new JSONArray()));
            }
            return StubServer.obj("total", account.matches.stream().filter(m -> matched(s, account, m) != null)
                    .map(m -> m.getString("create_time").substring(0, type == 1 ? 10 : 7)).distinct().count(), "year_list", years);
        });
        s.route("/celebrity_library/1.0/match_top_one_info/detail", r -> {
            Account account = r.account();
            YearMonth month;
            try {
                month = YearMonth.of(r.intParam("year", 0), r.intParam("month", 0));
            } catch (RuntimeException e) {
                throw new Fail("日期不正确");
            }
            JSONArray days = new JSONArray();
            for (int day = 1; day <= month.lengthOfMonth() && !month.atDay(day).isAfter(LocalDate.now()); day++) {
                days.add(entry(top(s, account, month.atDay(day).toString()), month.getMonthValue() + "月" + day + "日", day, 1));
            }
            return days;
        });
        s.route("/celebrity_library/1.0/all/popup", r -> {
            Account account = r.account();
            for (JSONObject record : account.matches) {
                JSONObject celebrity = matched(s, account, record);
                String day = record.getString("create_time").substring(0, 10);
                if (celebrity == null || record.getBooleanValue("popped") || !leads(s, celebrity, record, day)) continue;
                record.put("popped", true);
                LocalDate date = LocalDate.parse(day);
                String match = "你与" + celebrity.getString("celebrity_name") + "的匹配度" + value(record) + "%，";
                JSONObject month = leads(s, celebrity, record, day.substring(0, 7)) ? pop(celebrity, "月度成就",
                        match + date.getMonthValue() + "月和TA匹配的人中你排第一", 2, date.getMonthValue()) : null;
                return StubServer.obj("yesterday_pop", pop(celebrity, "当日成就", match + date.getMonthValue() + "月" + date.getDayOfMonth()
                        + "日和TA匹配的人中你排第一", 1, date.getDayOfMonth()), "month_pop", month);
            }
            return null;
        });
    }

    /** Adds a celebrity to the library; it answers the FamousBaseInfo record. */
    public static JSONObject addCelebrity(StubServer s, String name, int category, String birthday, int sex, String introduction) {
        synchronized (s) {
            JSONObject celebrity = StubServer.obj("celebrity_info_id", Integer.parseInt(s.newId()), "celebrity_name", name,
                    "category_tag", category, "tag_name", CATEGORIES[category], "birthday", birthday, "avatar_url", "",
                    "master_code", PeopleRoutes.masterCode(birthday), "sex", sex, "introduction", introduction,
                    "master_code_type", PeopleRoutes.masterCode(birthday) + "号人", "match_number", 0,
                    "create_time", StubServer.now(), "sort", s.celebrities.size() + 1);
            s.celebrities.add(celebrity);
            return celebrity;
        }
    }

    static JSONObject celebrity(StubServer s, String id) {
        for (JSONObject each : s.celebrities) {
            if (each.getString("celebrity_info_id").equals(id)) return each;
        }
        return null;
    }

    /** A celebrity as a person to decode or match (origin 3). */
    static JSONObject person(JSONObject celebrity) {
        return StubServer.obj("id", celebrity.getString("celebrity_info_id"), "name", celebrity.getString("celebrity_name"),
                "note", celebrity.getString("celebrity_name"), "avatar", celebrity.getString("avatar_url"),
                "sex", celebrity.getIntValue("sex"), "birthday", celebrity.getString("birthday"), "origin", 3, "relationship_type", 0);
    }

    /** The library filtered by the request's category_tag, master_code (0 all) and celebrity_name, in its sort. */
    private static List<JSONObject> filter(StubServer s, Req r, boolean byCategory, boolean byCode) {
        String name = r.param("celebrity_name");
        int category = byCategory ? r.intParam("category_tag", 0) : 0;
        int code = byCode ? r.intParam("master_code", 0) : 0;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject each : s.celebrities) {
            if ((category == 0 || each.getIntValue("category_tag") == category) && (code == 0 || each.getIntValue("master_code") == code)
                    && (StubServer.empty(name) || "null".equals(name) || each.getString("celebrity_name").contains(name.trim()))) found.add(each);
        }
        int sort = r.intParam("sort", 1);
        if (sort == 1) found.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("match_number")));
        if (sort == 2) found.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("master_code")));
        if (sort == 3) found.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("celebrity_info_id")));
        return found;
    }

    /** The celebrity the account matched best on a day ("2024-05-01") or in a month ("2024-05"), or null. */
    private static JSONObject top(StubServer s, Account account, String when) {
        JSONObject best = null;
        int bestValue = -1;
        for (JSONObject record : account.matches) {
            JSONObject celebrity = matched(s, account, record);
            int value = value(record);
            if (celebrity != null && record.getString("create_time").startsWith(when) && value > bestValue) {
                best = celebrity;
                bestValue = value;
            }
        }
        return best;
    }

    /** The celebrity of the account's match record, or null when it is no match with a celebrity. */
    private static JSONObject matched(StubServer s, Account account, JSONObject record) {
        for (JSONObject person : account.people) {
            if (person.getString("id").equals(record.getString("second_people_id")) && person.getString("celebrity_id") != null) {
                return celebrity(s, person.getString("celebrity_id"));
            }
        }
        return null;
    }

    /** Whether the record tops all accounts' matches with the celebrity of a day or month (the earlier one wins a tie). */
    private static boolean leads(StubServer s, JSONObject celebrity, JSONObject record, String when) {
        JSONObject best = null;
        for (Account account : s.accounts.values()) {
            for (JSONObject each : account.matches) {
                if (celebrity != matched(s, account, each) || !each.getString("create_time").startsWith(when)) continue;
                if (best == null || value(each) > value(best) || value(each) == value(best)
                        && each.getString("create_time").compareTo(best.getString("create_time")) < 0) best = each;
            }
        }
        return best == record;
    }

    private static int value(JSONObject record) {
        return record.getJSONObject("record_info").getIntValue("match_value");
    }

    private static JSONObject entry(JSONObject top, String date, int value, int type) {
        return StubServer.obj("date", date, "date_int_value", value, "type", type, "view_dot", 0, "view_badge", top == null ? 0 : 1,
                "celebrity_name", top == null ? "" : top.getString("celebrity_name"),
                "celebrity_avatar", top == null ? "" : top.getString("avatar_url"),
                "celebrity_info_id", top == null ? 0 : top.getIntValue("celebrity_info_id"));
    }

    private static JSONObject pop(JSONObject top, String title, String content, int type, int date) {
        return StubServer.obj("title", title, "celebrity_avatar", top.getString("avatar_url"), "celebrity_avatar_title", top.getString("tag_name"),
                "celebrity_name", top.getString("celebrity_name"), "content", content,
                "type", type, "date_int_value", date);
    }

    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
