// Part of the stand-in backend (see StubServer): the human-design chart (HumanDesignApi,
// /human_design/1.0/...). The chart is worked out from the person's birthday and birth time: they
// pick the gate and line of each of the 13 planets on the personality side and on the design side;
// a channel is defined when both its gates are active, a centre when a defined channel touches it,
// and the type, strategy and authority follow from the defined centres. Gates, channels and
// centres are those HumanMapView draws (centre ids 1 to 9 as it numbers them).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

final class HumanDesignRoutes {

    private static final String[] CENTRES = {"头脑中心", "逻辑中心", "喉咙中心", "G中心", "意志力中心", "直觉中心",
            "荐骨中心", "情绪中心", "根部中心"};
    private static final int[][] CENTRE_GATES = {{64, 61, 63}, {47, 24, 4, 17, 11, 43},
            {62, 23, 56, 16, 20, 35, 12, 45, 31, 8, 33}, {1, 2, 7, 10, 13, 15, 25, 46}, {21, 51, 26, 40},
            {48, 57, 44, 50, 32, 28, 18}, {5, 14, 29, 34, 27, 59, 42, 3, 9}, {36, 22, 37, 6, 49, 55, 30},
            {53, 60, 52, 54, 19, 38, 39, 58, 41}};
    private static final String[] CHANNELS = {"10-20", "1-8", "59-6", "36-35", "21-45", "52-9", "57-20", "17-62",
            "53-42", "43-23", "54-32", "51-25", "22-12", "13-33", "29-46", "38-28", "41-30", "11-56", "19-49", "7-31",
            "44-26", "5-15", "58-18", "61-24", "60-3", "37-40", "27-50", "34-10", "64-47", "14-2", "48-16", "39-55", "63-4"};
    private static final String[] PLANETS = {"sun", "eart", "mnde", "sono", "moon", "merc", "venu", "mars", "jupi",
            "satu", "uran", "nept", "plut"};
    private static final String[] PLANET_NAMES = {"太阳", "地球", "北交点", "南交点", "月亮", "水星", "金星", "火星",
            "木星", "土星", "天王星", "海王星", "冥王星"};

    static void register(StubServer s) {
        s.route("/human_design/1.0/get", r -> chart(r));
        s.route("/human_design/1.0/overview", r -> {
            JSONObject chart = chart(r);
            JSONObject panel = chart.getJSONObject("panel");
            JSONArray list = new JSONArray();
            String[] keys = {"life_role", "life_strategy", "internal_authority", "define", "non_self_theme", "life_goal", "samsara_crossing"};
            for (int i = 0; i < keys.length; i++) {
                list.add(StubServer.obj("type", i + 1, "title", panel.getString(keys[i] + "_title"),
                        "title_description", panel.getString(keys[i] + "_value"),
                        "description", panel.getString(keys[i] + "_title") + "是" + panel.getString(keys[i] + "_value") + "。"));
            }
            return list;
        });
        s.route("/human_design/1.0/gate_or_passageway", r -> {
            JSONObject chart = chart(r);
            boolean gates = !"2".equals(r.require("type"));
            JSONArray list = new JSONArray();
            if (gates) {
                for (Object gate : chart.getJSONArray("gate_list")) {
                    if (((JSONObject) gate).getIntValue("open") == 1) list.add(gate);
                }
            } else {
                for (Object channel : chart.getJSONArray("passageway_list")) {
                    JSONObject c = (JSONObject) channel;
                    if (c.getIntValue("defined") == 1) {
                        list.add(StubServer.obj("title", "通道 " + c.getString("id"), "description", c.getString("description")));
                    }
                }
            }
            return StubServer.obj("title", gates ? "你的闸门" : "你的通道",
                    "description", gates ? "两侧行星落入的闸门" : "两端闸门都被激活的通道", "list", list);
        });
    }

    private static int centreOf(int gate) {
        for (int c = 0; c < CENTRE_GATES.length; c++) {
            for (int g : CENTRE_GATES[c]) {
                if (g == gate) return c;
            }
        }
        throw new IllegalArgumentException("gate " + gate);
    }

    /** The chart (HumanData) of the person the request names. */
    private static JSONObject chart(Req r) {
        JSONObject person = ChronicleRoutes.person(r, r.param("friend_id"));
        if (StubServer.empty(person.getString("birth_time"))) throw new Fail("请先完善出生时间");
        // The seed is the hash of the birthday joined with the birth time's digits, so the same
        // birth data always yields the same chart. No planet position is computed here, unlike
        // Human Design proper, where the gates come from where the planets stood at birth and some
        // months before it.
        Random random = new Random((person.getString("birthday") + person.getString("birth_time").replaceAll("\\D", "")).hashCode());
        Set<Integer> design = new HashSet<>();
        Set<Integer> personality = new HashSet<>();
        JSONArray designList = new JSONArray();
        JSONArray personalityList = new JSONArray();
        int[] sunLines = new int[2];
        for (int side = 0; side < 2; side++) {
            for (int p = 0; p < PLANETS.length; p++) {
                // Each planet draws its gate on its own. So the earth need not sit opposite the
                // sun, nor the south node opposite the north node, as they always do in a real
                // chart.
                int gate = random.nextInt(64) + 1;
                int line = random.nextInt(6) + 1;
                if (p == 0) sunLines[side] = line;
                (side == 0 ? personality : design).add(gate);
                (side == 0 ? personalityList : designList).add(StubServer.obj("planet_id", PLANETS[p], "name", PLANET_NAMES[p],
                        "value", gate + "." + line, "sort", p + 1, "type", side == 0 ? "个性" : "设计",
                        "description", PLANET_NAMES[p] + "落在第" + gate + "号闸门第" + line + "爻",
                        "gate_name", "第" + gate + "号闸门", "gate_keywords", CENTRES[centreOf(gate)] + "的能量"));
            }
        }
        boolean[] defined = new boolean[CENTRES.length];
        JSONArray channels = new JSONArray();
        for (int i = 0; i < CHANNELS.length; i++) {
            int left = Integer.parseInt(CHANNELS[i].split("-")[0]);
            int right = Integer.parseInt(CHANNELS[i].split("-")[1]);
            boolean on = (design.contains(left) || personality.contains(left)) && (design.contains(right) || personality.contains(right));
            // The type line below treats throat and a motor as a manifestor whenever both are
            // defined, even if no chain of defined channels links them. Human Design requires that
            // link.
            if (on) defined[centreOf(left)] = defined[centreOf(right)] = true;
            channels.add(StubServer.obj("id", CHANNELS[i], "sort", i + 1, "key_words", CENTRES[centreOf(left)] + "与" + CENTRES[centreOf(right)],
                    "description", "连接" + CENTRES[centreOf(left)] + "与" + CENTRES[centreOf(right)] + "的通道",
                    "left_center_id", String.valueOf(centreOf(left) + 1), "right_center_id", String.valueOf(centreOf(right) + 1),
                    "design_left_open", design.contains(left) ? 1 : 0, "design_right_open", design.contains(right) ? 1 : 0,
                    "personality_left_open", personality.contains(left) ? 1 : 0, "personality_right_open", personality.contains(right) ? 1 : 0,
                    "defined", on ? 1 : 0));
        }
        JSONArray centres = new JSONArray();
        int count = 0;
        for (int c = 0; c < CENTRES.length; c++) {
            if (defined[c]) count++;
            centres.add(StubServer.obj("id", String.valueOf(c + 1), "name", CENTRES[c], "defined", defined[c] ? 1 : 0,
                    "description", CENTRES[c] + "的能量", "defined_description", CENTRES[c] + "有定义：能量稳定",
                    "define_description", CENTRES[c] + "有定义：能量稳定", "undefine_description", CENTRES[c] + "无定义：容易受他人影响"));
        }
        JSONArray gates = new JSONArray();
        for (int gate = 1; gate <= 64; gate++) {
            boolean open = design.contains(gate) || personality.contains(gate);
            gates.add(StubServer.obj("id", gate, "center_id", String.valueOf(centreOf(gate) + 1), "open", open ? 1 : 0, "type", 1,
                    "title", "闸门 " + gate, "title_description", CENTRES[centreOf(gate)],
                    "key_words", CENTRES[centreOf(gate)] + "的能量", "description", "第" + gate + "号闸门属于" + CENTRES[centreOf(gate)]));
        }
        // Sacral defined: generator; nothing defined: reflector; throat with a motor: manifestor; else projector.
        int type = defined[6] ? 0 : count == 0 ? 3 : defined[2] && (defined[4] || defined[7] || defined[8]) ? 1 : 2;
        String[] types = {"生产者", "显示者", "投射者", "反映者"};
        String[] shares = {"约70%", "约9%", "约20%", "约1%"};
        String[] strategies = {"等待回应", "告知", "等待邀请", "等待28天"};
        String[] themes = {"挫败", "愤怒", "苦涩", "失望"};
        String[] goals = {"满足", "平和", "成功", "惊喜"};
        String authority = defined[7] ? "情绪权威" : defined[6] ? "荐骨权威" : defined[5] ? "直觉权威"
                : defined[4] ? "意志力权威" : defined[3] ? "自我投射权威" : "无内在权威";
        JSONObject panel = StubServer.obj("life_role_title", "人生角色", "life_role_value", sunLines[0] + "/" + sunLines[1],
                "life_strategy_title", "人生策略", "life_strategy_value", strategies[type],
                "life_goal_title", "人生目标", "life_goal_value", goals[type],
                "define_title", "定义", "define_value", count + "个中心有定义",
                "internal_authority_title", "内在权威", "internal_authority_value", authority,
                "non_self_theme_title", "非自我主题", "non_self_theme_value", themes[type],
                "samsara_crossing_title", "轮回交叉", "samsara_crossing_value",
                personalityList.getJSONObject(0).getString("value") + " / " + designList.getJSONObject(0).getString("value"));
        return StubServer.obj("title", "人类图", "nickname", person.getString("name"),
                "type", person.getString("name") + "是" + types[type], "type_description", types[type] + "，策略是" + strategies[type],
                "percentage", "占人群" + shares[type], "percentage_icon", "", "qr_code", "", "planets", new JSONArray(),
                "design_list", designList, "personality_list", personalityList, "center_list", centres,
                "gate_list", gates, "passageway_list", channels, "panel", panel);
    }
}
