// Part of the stand-in backend (see StubServer): the fly-star direction chart (FlyStarApi,
// /fly_star_graph/1.0/...). Each account has one chart per person (friend_id "" is the account
// itself), made on the first unlock_status request. A chart is locked (status 1) until it is
// bought (goods "fsg001" in StubServer.goods; StubServer.hasPurchase with the chart's id), then
// open (status 2); an open chart takes the marital status and the city, and then answers its
// directions: for the natal chart and each running year, the twelve directions' numbers and scores
// are worked out from the person's birthday triangle and the year.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FlyStarRoutes {

    static final String GOODS = "fsg001";
    private static final String[] DIRECTIONS = {"north", "east_north_north", "east_north", "east", "east_south",
            "east_south_south", "south", "west_south_south", "west_south", "west", "west_north", "west_north_north"};
    private static final String[] CITY_FIELDS = {"birth_city", "birth_city_lat", "birth_city_lng",
            "property_city", "property_city_lat", "property_city_lng"};

    static void register(StubServer s) {
        Map<String, List<JSONObject>> charts = new HashMap<>();
        s.goods.put(GOODS, StubServer.obj("id", GOODS, "name", "飞星图", "report_type", "fsg", "price", 1990,
                "full_category_path", "fly_star/" + GOODS));

        s.route("/fly_star_graph/1.0/one/title", r -> {
            r.account();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            JSONArray titles = new JSONArray();
            titles.add("本命");
            for (int y = year; y < year + 3; y++) titles.add(String.valueOf(y));
            return titles;
        });
        s.route("/fly_star_graph/1.0/unlock_status/get", r -> {
            JSONObject person = ChronicleRoutes.person(r, r.param("friend_id"));
            String friendId = person.getString("id").equals(r.account().uid) ? "" : person.getString("id");
            List<JSONObject> mine = charts.computeIfAbsent(r.account().uid, k -> new ArrayList<>());
            for (JSONObject chart : mine) {
                if (chart.getString("friend_id").equals(friendId)) return status(s, r, chart);
            }
            JSONObject chart = StubServer.obj("id", s.newId(), "holder_id", r.account().uid, "friend_id", friendId,
                    "goods_id", GOODS, "create_time", StubServer.now(), "marital_status", 0,
                    "nickname", person.getString("name"), "sex", person.getIntValue("sex"),
                    "birthday", person.getString("birthday"), "view_birthday", person.getString("birthday"),
                    "master_code", ChronicleRoutes.lifeNumbers(person.getString("birthday")).getIntValue("o"));
            mine.add(chart);
            return status(s, r, chart);
        });
        s.route("/fly_star_graph/1.0/update", r -> {
            JSONObject chart = open(s, r, chart(charts, r, r.require("id")));
            int marital = r.intParam("marital_status", 0);
            if (marital < 1 || marital > 3) throw new Fail("请选择婚姻状况");
            for (String field : CITY_FIELDS) chart.put(field, r.param(field) == null ? "" : r.param(field));
            if (StubServer.empty(r.param("property_city")) && StubServer.empty(r.param("birth_city"))) throw new Fail("请选择城市");
            chart.put("marital_status", marital);
            return "ok";
        });
        s.route("/fly_star_graph/1.0/one/result", r -> {
            JSONObject chart = open(s, r, chart(charts, r, r.require("id")));
            if (chart.getIntValue("marital_status") <= 0) throw new Fail("请先设置城市");
            String title = r.require("title");
            JSONObject numbers = ChronicleRoutes.lifeNumbers(chart.getString("birthday"));
            if (!title.equals("本命") && !title.matches("\\d{4}")) throw new Fail("未知的飞星图");
            int year = title.equals("本命") ? 0 : ChronicleRoutes.reduce(Integer.parseInt(title));
            int master = numbers.getIntValue("o");
            JSONArray list = new JSONArray();
            for (int d = 0; d < DIRECTIONS.length; d++) {
                int number = ChronicleRoutes.reduce(numbers.getIntValue(String.valueOf((char) ('i' + d))) + year);
                int score = (number + master + d) % 7 - 3;
                list.add(StubServer.obj("direction", DIRECTIONS[d], "number", number, "score", score,
                        "label", score == 0 ? "" : (score > 0 ? "宜" : "忌") + ChronicleRoutes.YEAR_LABELS[Math.max(1, number) - 1].substring(0, 2)));
            }
            return StubServer.obj("title", title, "life_number", numbers, "master_code", master,
                    "fleet_year_master_code", ChronicleRoutes.reduce(master + year), "list", list,
                    "fly_star_description", StubServer.obj("score_rule", "正分为吉，负分为凶，分数越高越明显",
                            "positive_number_label", "吉方位宜多停留", "negative_number_label", "凶方位宜少停留",
                            "direction_label", "以所在城市为中心的十二个方位", "direction_other_label", "数字来自你的生日密码"));
        });
        s.route("/fly_star_graph/1.0/get", r -> {
            List<JSONObject> bought = new ArrayList<>();
            for (JSONObject chart : charts.getOrDefault(r.account().uid, new ArrayList<>())) {
                if (status(s, r, chart).getIntValue("status") == 2) bought.add(chart);
            }
            return ChronicleRoutes.page(bought, r.intParam("index", 0), r.intParam("page_size", 20));
        });
        s.routePrefix("/fly_star_graph/1.0/delete/", r -> {
            charts.getOrDefault(r.account().uid, new ArrayList<>()).remove(chart(charts, r, r.rest));
            return null;
        });
    }

    private static JSONObject chart(Map<String, List<JSONObject>> charts, Req r, String id) {
        for (JSONObject chart : charts.getOrDefault(r.account().uid, new ArrayList<>())) {
            if (chart.getString("id").equals(id)) return chart;
        }
        throw new Fail("记录不存在");
    }

    /** The chart with its status: 2 once bought (buy_time set then), else 1. */
    private static JSONObject status(StubServer s, Req r, JSONObject chart) {
        boolean bought = s.hasPurchase(r.account().uid, GOODS, chart.getString("id"));
        if (bought && chart.getString("buy_time") == null) chart.put("buy_time", StubServer.now());
        chart.put("status", bought ? 2 : 1);
        return chart;
    }

    private static JSONObject open(StubServer s, Req r, JSONObject chart) {
        if (status(s, r, chart).getIntValue("status") != 2) throw new Fail("请先解锁飞星图");
        return chart;
    }
}
