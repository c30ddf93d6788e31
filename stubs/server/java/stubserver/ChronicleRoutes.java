// Part of the stand-in backend (see StubServer): the running notes (ChronicleApi,
// /chronicle_of_events/1.0/...), a diary of life events per person, kept per account. The life
// numbers the notes show (the birthday triangle i..x and the running year of a month) are worked
// out here from the person's birthday; lifeNumbers() and person() serve other routes too.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChronicleRoutes {

    /** Keywords of the running years 1 to 9. */
    static final String[] YEAR_LABELS = {"开创、独立", "合作、等待", "表达、社交", "稳定、规划", "变化、自由",
            "家庭、责任", "内省、学习", "收获、权力", "完成、放下"};

    static void register(StubServer s) {
        Map<String, List<JSONObject>> notes = new HashMap<>();

        s.route("/chronicle_of_events/1.0/get", r -> {
            List<JSONObject> mine = notes.getOrDefault(r.account().uid, new ArrayList<>());
            String friendId = r.require("friend_id");
            int fleetingTime = r.intParam("fleeting_time", 0);
            boolean starred = r.intParam("is_star", 0) == 1;
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject note : mine) {
                if (note.getString("friend_id").equals(friendId) && (!starred || note.getIntValue("star") == 1)
                        && (fleetingTime <= 0 || note.getIntValue("fleeting_time") == fleetingTime)) {
                    found.add(note);
                }
            }
            Comparator<JSONObject> byDate = Comparator.comparing((JSONObject n) -> n.getString("date")).reversed();
            found.sort(r.intParam("sort", 1) == 2
                    ? Comparator.comparing((JSONObject n) -> n.getIntValue("fleeting_time")).thenComparing(byDate) : byDate);
            return page(found, r.intParam("index", 0), r.intParam("page_size", 10));
        });
        s.route("/chronicle_of_events/1.0/one/get", r -> note(notes, r));
        s.route("/chronicle_of_events/1.0/user_or_friend_info/get", r -> {
            JSONObject person = person(r, r.param("friend_id"));
            return StubServer.obj("avatar", person.getString("avatar"), "name", person.getString("name"),
                    "user_id", person.getString("id"), "status", 1,
                    "fleeting_time", runningYear(person, Calendar.getInstance().get(Calendar.YEAR)),
                    "master_code", lifeNumbers(person.getString("birthday")).getIntValue("o"));
        });
        s.route("/chronicle_of_events/1.0/fleeting_time/get", r ->
                runningYear(person(r, r.param("friend_id")), Calendar.getInstance().get(Calendar.YEAR)));
        s.route("/chronicle_of_events/1.0/life_number/get", r -> {
            JSONObject person = person(r, r.param("friend_id"));
            JSONObject numbers = lifeNumbers(person.getString("birthday"));
            int year = monthOf(r.require("date"))[0];
            numbers.put("fleeting_time", runningYear(person, year));
            numbers.put("runningYearNum", runningYear(person, year));
            numbers.put("fleeting_label", YEAR_LABELS[runningYear(person, year) - 1]);
            return numbers;
        });
        s.route("/chronicle_of_events/1.0/star_status/update", r -> {
            JSONObject note = note(notes, r);
            note.put("star", r.intParam("is_star", 0) == 1 ? 1 : 0);
            return note;
        });
        s.route("/chronicle_of_events/1.0/add_or_update", r -> {
            String uid = r.account().uid;
            JSONObject person = person(r, r.require("friend_id"));
            String date = r.require("date");
            int year = monthOf(date)[0];
            String title = r.require("title");
            JSONObject note = StubServer.empty(r.param("id")) ? null : note(notes, r);
            if (note == null) {
                note = StubServer.obj("id", s.newId(), "user_id", person.getString("id"), "friend_id", r.param("friend_id").trim(),
                        "star", 0, "status", 1, "create_time", StubServer.now());
                notes.computeIfAbsent(uid, k -> new ArrayList<>()).add(note);
            }
            int runningYear = runningYear(person, year);
            note.put("title", title);
            note.put("content", r.param("content") == null ? "" : r.param("content"));
            note.put("date", date);
            note.put("date_format_value", date.replace("-", "年") + "月");
            note.put("fleeting_time", runningYear);
            note.put("fleeting_label", YEAR_LABELS[runningYear - 1]);
            note.put("name", person.getString("name"));
            note.put("avatar", person.getString("avatar"));
            note.put("master_code", lifeNumbers(person.getString("birthday")).getIntValue("o"));
            note.put("last_update_time", StubServer.now());
            note.put("modify_time", StubServer.now());
            return note;
        });
        s.route("/chronicle_of_events/1.0/delete", r -> {
            List<JSONObject> mine = notes.getOrDefault(r.account().uid, new ArrayList<>());
            JSONArray ids = r.json().getJSONArray("list");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择要删除的记录");
            if (!mine.removeIf(note -> ids.contains(note.getString("id")))) throw new Fail("记录不存在");
            return null;
        });
        // Recommended reports for a month: the server keeps no report catalogue to pick from.
        s.route("/chronicle_of_events/1.0/recommend/get", r -> new JSONArray());
    }

    private static JSONObject note(Map<String, List<JSONObject>> notes, Req r) {
        String id = r.require("id");
        for (JSONObject note : notes.getOrDefault(r.account().uid, new ArrayList<>())) {
            if (note.getString("id").equals(id)) return note;
        }
        throw new Fail("记录不存在");
    }

    /** One page (index from 0) of a list, as {total, list}; total counts the pages. */
    static JSONObject page(List<JSONObject> all, int index, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), Math.max(0, index) * size);
        return StubServer.obj("total", (all.size() + size - 1) / size,
                "list", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
    }

    /** {year, month} of a "yyyy-MM" date; a business error when it is none. */
    private static int[] monthOf(String date) {
        if (!date.matches("\\d{4}-(0[1-9]|1[0-2])")) throw new Fail("日期不正确");
        return new int[] {Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5))};
    }

    /**
     * The person a request names by friend_id (PeopleRoutes.person: the account itself when it is
     * empty or the account's uid, else one of its people), with id, name, sex, avatar, birthday
     * (yyyyMMdd), birth_time and time_zone.
     */
    static JSONObject person(Req r, String friendId) {
        JSONObject p = PeopleRoutes.person(r.server(), r.account(), friendId);
        if (Account.parseBirthday(p.getString("birthday")) == null) throw new Fail("请先完善生日信息");
        return StubServer.obj("id", p.getString("id"), "name", p.getString("name"), "sex", p.getIntValue("sex"),
                "avatar", p.getString("avatar"), "birthday", p.getString("birthday"),
                "birth_time", p.getString("born_time"), "time_zone", p.getString("time_zone"));
    }

    /** Adds up the digits until one is left: 1990 gives 1. */
    static int reduce(int n) {
        while (n > 9) {
            int sum = 0;
            for (; n > 0; n /= 10) sum += n % 10;
            n = sum;
        }
        return n;
    }

    /** The running year of a person in a year: the digits of the birth month and day and of the year. */
    static int runningYear(JSONObject person, int year) {
        String birthday = person.getString("birthday");
        return reduce(reduce(Integer.parseInt(birthday.substring(4, 6))) + reduce(Integer.parseInt(birthday.substring(6, 8))) + reduce(year));
    }

    /**
     * The birthday triangle (LifeNumberEntity): day i, month j, century k and year l, each reduced;
     * m = i+j, n = k+l, o = m+n (the master code), p..r below and s..x beside them, each reduced;
     * the three-letter fields join the digits of their lines.
     */
    static JSONObject lifeNumbers(String birthday) {
        int[] v = new int[16];
        v[0] = reduce(Integer.parseInt(birthday.substring(6, 8)));
        v[1] = reduce(Integer.parseInt(birthday.substring(4, 6)));
        v[2] = reduce(Integer.parseInt(birthday.substring(0, 2)));
        v[3] = reduce(Integer.parseInt(birthday.substring(2, 4)));
        v[4] = reduce(v[0] + v[1]);
        v[5] = reduce(v[2] + v[3]);
        v[6] = reduce(v[4] + v[5]);
        v[7] = reduce(v[4] + v[6]);
        v[8] = reduce(v[5] + v[6]);
        v[9] = reduce(v[7] + v[8]);
        for (int a = 10; a < 16; a++) v[a] = reduce(v[a - 10] + v[a - 6]);
        JSONObject n = new JSONObject(true);
        for (int a = 0; a < 16; a++) n.put(String.valueOf((char) ('i' + a)), v[a]);
        String[] lines = {"ijm", "kln", "mno", "imx", "jmw", "xws", "knv", "lnu", "vut", "mop", "noq", "qpr"};
        for (String line : lines) {
            n.put(line, v[line.charAt(0) - 'i'] * 100 + v[line.charAt(1) - 'i'] * 10 + v[line.charAt(2) - 'i']);
        }
        n.put("outward", reduce(v[12] + v[13]));
        n.put("inward", reduce(v[10] + v[11]));
        n.put("five_elements", v[6] % 5 + 1);
        n.put("birthday", birthday);
        return n;
    }
}
