// Part of the stand-in backend (see StubServer): the psychological tests (PsychologyTestApi). The
// catalogue below is what the backend configures: each test has a list tab (type 1..4), a sales
// type (1 free, 2 answer first and buy the result; sold as StubServer.goods) and its questions. A
// submitted test becomes a record of the account; its result is a page worked out from the
// answers' score. For a test of sales type 2 the full result (result_url, result_flag 1) shows
// only once the record is bought (StubServer.hasPurchase with the goods id and the record id); the
// short result (simple_url) is free.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HeartTestRoutes {

    private static final String[] LEVELS = {"偏低", "中等", "偏高"};

    static void register(StubServer s) {
        Map<String, JSONObject> tests = new LinkedHashMap<>();
        test(s, tests, "love_free", 1, 1, 0, "恋爱性格小测试", "看看你在恋爱中是什么样的人",
                "约会迟到了，你会？", "道歉并说明原因", "买一份小礼物赔罪", "当作没发生",
                "吵架之后，你通常？", "主动和好", "等对方开口", "冷静几天");
        test(s, tests, "career_test", 2, 2, 990, "职业倾向测试", "找到适合你的工作方式",
                "你更喜欢哪种工作？", "和人打交道", "钻研技术", "组织安排",
                "面对新任务，你会？", "马上动手", "先做计划", "先问清楚");
        test(s, tests, "SCL90", 3, 2, 1990, "SCL90心理健康自评", "了解近一周的心理状态",
                "最近你感到紧张吗？", "没有", "偶尔", "经常",
                "最近你睡得好吗？", "很好", "一般", "不好");
        Map<String, List<JSONObject>> records = new HashMap<>();

        s.route("/public/report/1.0/psychology_question", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject test : tests.values()) list.add(listItem(test));
            return list;
        });
        s.routePrefix("/public/report/1.4/psychology_test/get/", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject test : tests.values()) {
                if (test.getString("type").equals(r.rest)) list.add(listItem(test));
            }
            return list;
        });
        s.route("/psychology_test/1.0/question/info", r -> {
            r.account();
            return info(s, test(tests, r.require("goods_id")));
        });
        s.route("/psychology_test/1.0/question/get", r -> {
            r.account();
            JSONObject test = test(tests, r.require("goods_id"));
            return StubServer.obj("test_info2", StubServer.obj("name", test.getString("name"), "button2_des", "开始答题",
                    "test_des", "共" + test.getJSONArray("questions").size() + "题\n请按第一感觉作答"),
                    "questions", test.getJSONArray("questions"));
        });
        s.route("/psychology_test/1.0/record/add", r -> {
            Account account = r.account();
            JSONObject test = test(tests, r.require("goods_id"));
            JSONArray questions = test.getJSONArray("questions");
            JSONArray answers = r.json().getJSONArray("user_answers");
            if (answers == null || answers.size() != questions.size()) throw new Fail("请完成全部题目");
            int score = 0;
            for (int i = 0; i < answers.size(); i++) {
                int answer = answers.getIntValue(i);
                if (answer < 1 || answer > questions.getJSONObject(i).getJSONArray("options").size()) throw new Fail("答案不正确");
                score += answer;
            }
            JSONObject record = StubServer.empty(r.param("record_id")) ? null : record(records, r);
            if (record == null) {
                record = StubServer.obj("record_id", s.newId(), "goods_id", test.getString("goods_id"));
                records.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(0, record);
            }
            record.put("score", score);
            record.put("max", questions.size() * 3);
            record.put("time", StubServer.now());
            return view(s, account, tests, record);
        });
        s.route("/psychology_test/1.0/record/get", r -> {
            Account account = r.account();
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject record : records.getOrDefault(account.uid, new ArrayList<>())) views.add(view(s, account, tests, record));
            return ChronicleRoutes.page(views, r.intParam("index", 0), r.intParam("page_size", 20));
        });
        s.route("/psychology_test/1.0/record/one/get", r -> view(s, r.account(), tests, record(records, r)));
        s.routePrefix("/psychology_test/1.0/record/delete/", r -> {
            if (!records.getOrDefault(r.account().uid, new ArrayList<>()).removeIf(x -> x.getString("record_id").equals(r.rest))) {
                throw new Fail("记录不存在");
            }
            return null;
        });
    }

    /** Adds a test of two questions with three options each; a sample result page goes with it. */
    private static void test(StubServer s, Map<String, JSONObject> tests, String goodsId, int type, int salesType, int price,
                             String name, String shortDes, String... questions) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < questions.length; i += 4) {
            JSONArray options = new JSONArray();
            for (int j = 1; j < 4; j++) options.add(questions[i + j]);
            list.add(StubServer.obj("topic", questions[i], "options", options));
        }
        s.setPage("pt-" + goodsId + "-sample.html", name + "样本", "结果按你的作答给出得分和解读。");
        if (salesType == 2) {
            s.goods.put(goodsId, StubServer.obj("id", goodsId, "name", name, "report_type", "pt", "price", price,
                    "full_category_path", "psychology_test/" + goodsId));
        }
        tests.put(goodsId, StubServer.obj("goods_id", goodsId, "type", String.valueOf(type), "sales_type", salesType,
                "test_price", price, "name", name, "short_des", shortDes, "questions", list));
    }

    private static JSONObject test(Map<String, JSONObject> tests, String goodsId) {
        JSONObject test = tests.get(goodsId);
        if (test == null) throw new Fail("测试不存在");
        return test;
    }

    private static JSONObject record(Map<String, List<JSONObject>> records, Req r) {
        String id = r.require("record_id");
        for (JSONObject record : records.getOrDefault(r.account().uid, new ArrayList<>())) {
            if (record.getString("record_id").equals(id)) return record;
        }
        throw new Fail("记录不存在");
    }

    private static JSONObject listItem(JSONObject test) {
        return StubServer.obj("id", test.getString("goods_id"), "goods_id", test.getString("goods_id"),
                "type", test.getIntValue("type"), "title", test.getString("name"), "name", test.getString("name"),
                "short_des", test.getString("short_des"), "icon", "", "flag", "");
    }

    /** The description page's data (HeartQuestionDescInfo). */
    private static JSONObject info(StubServer s, JSONObject test) {
        int count = test.getJSONArray("questions").size();
        String price = test.getIntValue("sales_type") == 2 ? "\n\n本测试为付费测试。" : "";
        return StubServer.obj("goods_id", test.getString("goods_id"), "name", test.getString("name"),
                "short_des", test.getString("short_des"), "type", test.getIntValue("type"),
                "sales_type", test.getIntValue("sales_type"), "test_price", test.getIntValue("test_price"),
                "num_des", "共" + count + "题", "page_des", "约" + count + "分钟",
                "des", test.getString("short_des") + "。" + price, "process_des", "1. 按第一感觉作答\n2. 答完查看结果",
                "button_des", "开始测试", "img", "", "img_icon", "", "flag", "", "last_count", 0,
                "sample_url", s.pageUrl("pt-" + test.getString("goods_id") + "-sample.html"),
                "simple_explain_url", s.pageUrl("pt-" + test.getString("goods_id") + "-sample.html"));
    }

    /** A record as the app reads it (TestResultData); the result pages are made from its score. */
    private static JSONObject view(StubServer s, Account account, Map<String, JSONObject> tests, JSONObject record) {
        JSONObject test = tests.get(record.getString("goods_id"));
        String id = record.getString("record_id");
        int score = record.getIntValue("score");
        int max = record.getIntValue("max");
        String level = LEVELS[Math.min(2, (score - 1) * 3 / max)];
        boolean open = test.getIntValue("sales_type") != 2 || s.hasPurchase(account.uid, test.getString("goods_id"), id);
        s.setPage("pt-" + id + "-simple.html", test.getString("name") + "简要结果", "你的倾向：" + level + "。");
        if (open) {
            s.setPage("pt-" + id + ".html", test.getString("name") + "结果",
                    "得分 " + score + " / " + max + "，倾向" + level + "。" + test.getString("short_des") + "。");
        }
        JSONObject view = StubServer.obj("record_id", id, "goods_id", test.getString("goods_id"), "name", test.getString("name"),
                "short_des", test.getString("short_des"), "icon", "", "img", "", "report_type", "pt",
                "sales_type", test.getIntValue("sales_type"), "test_price", test.getIntValue("test_price"),
                "result_flag", open ? 1 : 0, "test_flag", 1, "last_count", 0, "total_count", 0,
                "date_des", "测试时间：" + record.getString("time").substring(0, 16), "buy_des", "",
                "simple_url", s.pageUrl("pt-" + id + "-simple.html"),
                "result_of_html_explain", s.pageUrl("pt-" + id + "-simple.html"),
                "result_url", open ? s.pageUrl("pt-" + id + ".html") : "",
                "test_info", info(s, test), "psychology_test_description", StubServer.obj("content", test.getString("short_des")));
        return view;
    }
}
