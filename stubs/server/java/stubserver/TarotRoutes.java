// Part of the stand-in backend (see StubServer): the tarot paths (TarotApi). The server holds the
// tarot catalogue (labels with their sub-tags and the readings sold under them) and a full deck of
// 78 cards, each with a name and a short meaning for the upright and the reversed side; all_card
// answers both sides of every card (156 entries), the app shuffles and picks from them. Each draw
// the app saves (record/add, multi_select/add, year_fortune/add) is stored with the cards taken
// from the server's own deck and a reading written from those cards and the question; the reading
// stays locked (status 1, no text) until bought() records a purchase, which the checkout's buy
// path calls once the server has taken the payment.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TarotRoutes {

    private static final String[] MAJOR = {
            "愚者", "新的开始、自由、冒险", "鲁莽、犹豫、方向不明",
            "魔术师", "创造力、行动、善用资源", "空有想法、分心、欺瞒",
            "女祭司", "直觉、沉静、内在智慧", "忽视内心、隐瞒、迷惑",
            "皇后", "丰盛、滋养、温柔", "过度依赖、停滞、付出失衡",
            "皇帝", "秩序、责任、掌控", "专断、僵化、失控",
            "教皇", "传统、指引、信任", "固守成规、盲从、质疑",
            "恋人", "吸引、选择、和谐", "犹豫不决、失和、诱惑",
            "战车", "意志、前进、胜利", "急躁、受阻、失去方向",
            "力量", "勇气、耐心、温柔的坚持", "软弱、自我怀疑、冲动",
            "隐士", "内省、独处、寻找答案", "孤立、逃避、封闭",
            "命运之轮", "转机、循环、好运", "波折、时机未到、反复",
            "正义", "公平、理性、因果", "失衡、偏见、逃避责任",
            "倒吊人", "换个角度、等待、放下", "无谓牺牲、拖延、僵持",
            "死神", "结束、转变、新生", "抗拒改变、停滞、难以放手",
            "节制", "平衡、调和、耐心", "失衡、过度、急于求成",
            "恶魔", "欲望、束缚、执念", "挣脱、觉醒、摆脱依赖",
            "高塔", "突变、觉醒、打破旧局", "恐惧改变、危机延后、余波未平",
            "星星", "希望、疗愈、灵感", "失望、信心不足、迷茫",
            "月亮", "不安、幻象、潜意识", "迷雾散去、真相浮现、释然",
            "太阳", "快乐、成功、活力", "短暂低落、过度乐观、成功延迟",
            "审判", "觉醒、复苏、重新评估", "自我怀疑、错失机会、旧事重提",
            "世界", "圆满、完成、整合", "未竟之事、差一步、停滞"};
    private static final String[] SUITS = {"权杖", "行动与热情", "圣杯", "情感与关系", "宝剑", "思考与沟通", "星币", "金钱与工作"};
    private static final String[] RANKS = {
            "王牌", "新的机会", "机会受阻", "二", "抉择与计划", "犹豫不决", "三", "合作与进展", "配合不顺",
            "四", "稳定与休整", "停滞不前", "五", "冲突与挑战", "分歧渐消", "六", "收获与认可", "认可迟到",
            "七", "坚持立场", "力不从心", "八", "快速推进", "节奏被打乱", "九", "坚守到底", "疲惫与焦虑",
            "十", "承担与完成", "负担过重", "侍从", "好奇与消息", "消息延误", "骑士", "行动与追求", "冒进与反复",
            "王后", "成熟与包容", "情绪起伏", "国王", "掌控与成就", "固执与专断"};
    private static final String[] YEAR_ASPECTS = {"事业", "财运", "感情", "人际", "学业", "健康"};
    private static final String[] SINGLE_POSITIONS = {"发展", "阻碍", "建议"};

    /** The deck: card name -> {side 1 card, side 2 card}, in deck order. */
    private static final Map<String, JSONObject[]> DECK = new LinkedHashMap<>();
    /** Top labels; each has "children" (sub-tags) that label/get answers for its id. */
    private static final JSONArray LABELS = new JSONArray();
    /** The readings sold, in TarotLabelDetail's fields. */
    private static final JSONArray GOODS = new JSONArray();

    static {
        for (int i = 0; i < MAJOR.length; i += 3) addCard(MAJOR[i], "内心与人生方向", MAJOR[i + 1], MAJOR[i + 2]);
        for (int s = 0; s < SUITS.length; s += 2) {
            for (int r = 0; r < RANKS.length; r += 3) addCard(SUITS[s] + RANKS[r], SUITS[s + 1], RANKS[r + 1], RANKS[r + 2]);
        }
        JSONObject love = label("101", "爱情", 1);
        JSONObject work = label("102", "事业", 2);
        LABELS.add(label("1", "单问占卜", 1));
        LABELS.getJSONObject(0).put("children", list(love, work));
        LABELS.add(label("2", "多选抉择", 2));
        LABELS.add(label("3", "缘分姓名", 3));
        LABELS.add(label("4", "年度运势", 4));
        goods("tarot201", "TA对我是真心的吗？", "tarot", "101", "爱情", 990);
        goods("tarot202", "我们的感情会有结果吗？", "tarot", "101", "爱情", 990);
        goods("tarot203", "我现在适合换工作吗？", "tarot", "102", "事业", 990);
        goods("tarot204", "这次面试能顺利通过吗？", "tarot", "102", "事业", 990);
        goods("tarot103", "我和TA的爱情会如何发展？", "tarot", "3", "姓名", 1290);
        goods("tarot104", "TA会一直爱我吗？", "tarot", "3", "姓名", 1290);
        goods("tarot001-1", "TA心里有我吗？", "tarot", "2", "抉择", 990);
        goods("tlms001", "和谁交往更好？", "tlms", "2", "抉择", 1990);
        goods("tlms002", "选哪份工作更好？", "tlms", "2", "抉择", 1990);
        goods("tlms003", "投资哪个项目更好？", "tlms", "2", "抉择", 1990);
        goods("tlny001", "年度运势", "tlny", "4", "年度", 300);
        goods("tlny003", "年度事业运势", "tlny", "4", "年度", 300);
    }

    private static void addCard(String name, String domain, String upright, String reversed) {
        JSONObject[] sides = new JSONObject[2];
        for (int direction = 1; direction <= 2; direction++) {
            String words = direction == 1 ? upright : reversed;
            String side = direction == 1 ? "正位" : "逆位";
            sides[direction - 1] = StubServer.obj("name", name, "direction", direction, "type", 0, "url", "",
                    "key_words", words, "explanation", name + side + "，关乎" + domain + "：" + words + "。");
        }
        DECK.put(name, sides);
    }

    private static JSONObject label(String id, String name, int sort) {
        return StubServer.obj("id", id, "name", name, "sort", sort);
    }

    private static JSONArray list(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) array.add(item);
        return array;
    }

    private static void goods(String code, String name, String category, String labelId, String cardLabel, int price) {
        String question = name.endsWith("？") ? "“" + name + "”" : "“我的" + name + "会怎样？”";
        GOODS.add(StubServer.obj("id", code, "code", code, "name", name, "category_id", category,
                "description", "摒弃杂念，默念\n" + question, "small_logo_path", "", "big_logo_path", "",
                "price", String.valueOf(price), "sell_price", String.valueOf(price), "card_label", cardLabel,
                "label_id", labelId, "full_category_id", category, "sort", GOODS.size() + 1, "status", 1));
    }

    // ---------------------------------------------------------------- routes

    static void register(StubServer s) {
        // The readings are goods the checkout sells (PayRoutes), with an unlock guide (ReportRoutes).
        for (JSONObject item : GOODS.toJavaList(JSONObject.class)) {
            String category = item.getString("category_id");
            String copy = item.getString("card_label") + "塔罗，" + (category.equals("tlny") ? String.join("、", YEAR_ASPECTS) + "逐一解读"
                    : category.equals("tlms") ? "每个选项一张牌，看清哪个更好" : "牌面为你解答心中所问");
            s.goods.put(item.getString("code"), StubServer.obj("id", item.getString("code"), "name", item.getString("name"),
                    "report_type", category, "price", Integer.parseInt(item.getString("price")),
                    "full_category_path", item.getString("full_category_id"), "shape", "tarot", "report_copywriting", copy));
        }
        s.route("/tarot_divination/1.0/all_card/get", r -> {
            r.account();
            JSONArray cards = new JSONArray();
            for (int direction = 1; direction <= 2; direction++) {
                for (JSONObject[] sides : DECK.values()) cards.add(sides[direction - 1]);
            }
            return cards;
        });
        s.route("/public/report/1.6/label/get", r -> {
            String id = r.param("label_id");
            if (StubServer.empty(id)) return LABELS;
            for (JSONObject label : LABELS.toJavaList(JSONObject.class)) {
                if (label.getString("id").equals(id)) return label.containsKey("children") ? label.get("children") : new JSONArray();
            }
            throw new Fail("标签不存在");
        });
        s.route("/public/report/1.6/label/commodity/get", r -> {
            String labelId = r.param("label_id");
            JSONArray answer = new JSONArray();
            for (JSONObject item : GOODS.toJavaList(JSONObject.class)) {
                if ((StubServer.empty(labelId) || labelId.equals(item.getString("label_id")) || labelId.equals(parentOf(item)))
                        && (StubServer.empty(r.param("category_id")) || r.param("category_id").equals(item.getString("category_id")))) {
                    answer.add(withCount(s, item));
                }
            }
            return answer;
        });
        s.routePrefix("/public/report/1.0/category_commodity/", r -> {
            JSONArray answer = new JSONArray();
            for (JSONObject item : GOODS.toJavaList(JSONObject.class)) {
                if (item.getString("category_id").equals(r.rest)) answer.add(withCount(s, item));
            }
            return answer;
        });
        s.routePrefix("/public/report/1.0/goods_info/get/", r -> {
            JSONObject item = goodsOf(r.rest);
            return StubServer.obj("id", item.getString("code"), "report_name", item.getString("name"),
                    "report_inner_name", item.getString("name"), "report_small_img_url", "", "report_img_url", "",
                    "report_copywriting", item.getString("description"), "report_type", item.getString("category_id"),
                    "full_category_path", item.getString("full_category_id"), "sort", item.getIntValue("sort"));
        });
        s.route("/tarot_divination/1.0/record/add", r -> {
            Account account = r.account();
            JSONObject item = goodsOf(r.json().getString("goods_report_id"));
            String name = r.json().getString("name");
            JSONObject record = newRecord(s, account, item, cards(r.json().getJSONArray("tarot_divination_card_model_list"), false));
            if (!StubServer.empty(name)) {
                record.put("name", name.trim());
                record.put("tarot_relevant_info", StubServer.obj("name", name.trim(), "multi_type", 1));
            }
            return show(record);
        });
        s.route("/tarot_divination/1.0/multi_select/add", r -> {
            Account account = r.account();
            JSONObject item = goodsOf(r.json().getString("goods_report_id"));
            JSONArray names = r.json().getJSONArray("name_list");
            int multiType = r.json().getIntValue("multi_type");
            if (names == null || names.size() != multiType) throw new Fail("请填写" + multiType + "个选项");
            for (Object option : names) {
                if (option == null || StubServer.empty(option.toString())) throw new Fail("选项不能为空");
            }
            JSONObject record = newRecord(s, account, item, cards(r.json().getJSONArray("tarot_divination_card_model_list"), false));
            record.put("tarot_relevant_info", StubServer.obj("name_list", names, "multi_type", multiType, "name", names.getString(0)));
            return show(record);
        });
        s.route("/tarot_divination/1.0/year_fortune/add", r -> {
            Account account = r.account();
            JSONObject item = goodsOf(r.json().getString("goods_report_id"));
            JSONArray cards = cards(r.json().getJSONArray("tarot_divination_card_model_list"), true);
            if (cards.size() != YEAR_ASPECTS.length) throw new Fail("请抽取" + YEAR_ASPECTS.length + "张牌");
            return show(newRecord(s, account, item, cards));
        });
        s.route("/tarot_divination/1.0/record/one/get", r -> show(recordOf(s, r, false)));
        s.route("/tarot_divination/1.0/purchased/record/one/get", r -> {
            JSONObject record = recordOf(s, r, false);
            if (record.getIntValue("status") != 2) throw new Fail("该报告尚未购买");
            return show(record);
        });
        s.route("/tarot_divination/1.0/record/get", r -> page(s, r, false));
        s.route("/tarot_divination/1.0/purchased/record/get", r -> page(s, r, true));
        s.routePrefix("/tarot_divination/1.0/record/delete/", r -> remove(s, r, "deleted"));
        s.routePrefix("/tarot_divination/1.0/purchased/record/delete/", r -> remove(s, r, "purchased_deleted"));
    }

    /**
     * Records a purchase of the reading: a single or multi reading opens whole; of a year reading
     * the card types whose model has status 2 open (all of them without models), and the reading
     * counts as bought once every type is open.
     */
    static void bought(StubServer s, String divinationId, JSONArray cardModels) {
        JSONObject record = s.tarotRecords.get(divinationId);
        if (record == null) throw new Fail("记录不存在");
        JSONArray results = record.getJSONArray("divination_result");
        if (results == null) {
            record.put("status", 2);
            return;
        }
        boolean allOpen = true;
        for (JSONObject result : results.toJavaList(JSONObject.class)) {
            if (opens(result, cardModels)) result.put("lock", 0);
            allOpen &= result.getIntValue("lock") == 0;
        }
        if (allOpen) record.put("status", 2);
    }

    /** How many parts of the reading a purchase of these card models opens: 1 for a reading in one part, 0 if bought. */
    static int toOpen(JSONObject record, JSONArray cardModels) {
        JSONArray results = record.getJSONArray("divination_result");
        if (results == null) return record.getIntValue("status") == 2 ? 0 : 1;
        int count = 0;
        for (JSONObject result : results.toJavaList(JSONObject.class)) {
            if (result.getIntValue("lock") != 0 && opens(result, cardModels)) count++;
        }
        return count;
    }

    private static boolean opens(JSONObject result, JSONArray cardModels) {
        boolean open = cardModels == null;
        for (int i = 0; cardModels != null && i < cardModels.size(); i++) {
            JSONObject model = cardModels.getJSONObject(i);
            open |= model.getIntValue("type") == result.getIntValue("type") && model.getIntValue("status") == 2;
        }
        return open;
    }

    /**
     * Test hook: stores a reading of the goods for the account as if the app had drawn the first
     * cards of the deck upright (a year reading six, a spread of n options 2n+1 or n for
     * tlms003, a one-card code one, else three); bought opens it whole.
     */
    public static String addReading(StubServer s, Account account, String code, boolean bought, String... names) {
        synchronized (s) {
            JSONObject item = goodsOf(code);
            boolean year = "tlny".equals(item.getString("category_id"));
            boolean multi = "tlms".equals(item.getString("category_id"));
            int count = year ? YEAR_ASPECTS.length : code.equals("tlms003") ? names.length
                    : multi ? 2 * names.length + 1 : code.startsWith("tarot001") ? 1 : 3;
            JSONArray models = new JSONArray();
            List<String> deck = new ArrayList<>(DECK.keySet());
            for (int i = 0; i < count; i++) models.add(StubServer.obj("card_id", deck.get(i), "direction", 1, "type", year ? 4 + i : i + 1));
            JSONObject record = newRecord(s, account, item, cards(models, year));
            if (multi) record.put("tarot_relevant_info", StubServer.obj("name_list", names, "multi_type", names.length, "name", names[0]));
            else if (names.length > 0) record.put("tarot_relevant_info", StubServer.obj("name", names[0], "multi_type", 1));
            if (bought) bought(s, record.getString("tarot_divination_id"), null);
            return record.getString("tarot_divination_id");
        }
    }

    // ---------------------------------------------------------------- records

    private static JSONObject newRecord(StubServer s, Account account, JSONObject item, JSONArray cards) {
        String id = s.newId();
        JSONObject record = StubServer.obj("tarot_divination_id", id, "uid", account.uid,
                "goods_report_id", item.getString("code"), "goods_report_name", item.getString("name"),
                "create_time", StubServer.now(), "status", 1,
                "report_price", StubServer.obj("price", Integer.parseInt(item.getString("price")),
                        "origin_price", 2 * Integer.parseInt(item.getString("price")), "description", item.getString("name"),
                        "full_category_path", item.getString("full_category_id")));
        record.put("tarot_divination_card_model_list", cards);
        if ("tlny".equals(item.getString("category_id"))) {
            JSONArray simple = new JSONArray();
            JSONArray results = new JSONArray();
            for (int i = 0; i < cards.size(); i++) {
                JSONObject card = cards.getJSONObject(i).getJSONObject("simple_tarot_card");
                simple.add(card);
                String aspect = YEAR_ASPECTS[card.getIntValue("type") - 4];
                results.add(StubServer.obj("type", card.getIntValue("type"), "key", card.getString("key_words"),
                        "score", score(card), "lock", 1,
                        "des", aspect + "方面抽到" + side(card) + "：" + card.getString("key_words") + "。"));
            }
            record.put("cards", simple);
            record.put("divination_result", results);
            // A year reading is sold by the aspect: the price of 1 to 6 aspects.
            JSONArray prices = new JSONArray();
            for (int n = 1; n <= results.size(); n++) prices.add(n * Integer.parseInt(item.getString("price")));
            record.getJSONObject("report_price").put("price_array", prices);
        }
        s.tarotRecords.put(id, record);
        return record;
    }

    /** The question the reading answers: the reading's name, with the name given put for "TA". */
    private static String question(JSONObject record) {
        JSONObject info = record.getJSONObject("tarot_relevant_info");
        String question = record.getString("goods_report_name");
        if (info == null) return question;
        if (info.getJSONArray("name_list") != null) return question + "（" + String.join("、", info.getJSONArray("name_list").toJavaList(String.class)) + "）";
        return question.contains("TA") ? question.replace("TA", info.getString("name")) : info.getString("name") + "：" + question;
    }

    /** The record as the app reads it: a locked reading (or year aspect) without its text. */
    private static JSONObject show(JSONObject record) {
        JSONObject answer = new JSONObject(true);
        answer.putAll(record);
        answer.remove("uid");
        answer.remove("deleted");
        answer.remove("purchased_deleted");
        if (answer.containsKey("tarot_relevant_info")) answer.put("inner_question", question(record));
        JSONArray results = record.getJSONArray("divination_result");
        if (results != null) {
            JSONArray shown = new JSONArray();
            for (JSONObject result : results.toJavaList(JSONObject.class)) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(result);
                if (copy.getIntValue("lock") == 1) copy.put("des", "");
                shown.add(copy);
            }
            answer.put("divination_result", shown);
        } else if (record.getIntValue("status") == 2) {
            List<JSONObject> cards = record.getJSONArray("tarot_divination_card_model_list").toJavaList(JSONObject.class);
            String question = question(record);
            JSONArray items = new JSONArray();
            StringBuilder content = new StringBuilder("关于“" + question + "”，");
            for (int i = 0; i < cards.size(); i++) {
                JSONObject card = cards.get(i).getJSONObject("simple_tarot_card");
                String text = side(card) + "：" + card.getString("key_words") + "。";
                items.add(StubServer.obj("result", "关于“" + question + "”，第" + (i + 1) + "张牌是" + text));
                content.append(i == 0 ? "" : "；").append(side(card)).append("，").append(card.getString("key_words"));
                if (i < SINGLE_POSITIONS.length && cards.size() == SINGLE_POSITIONS.length) {
                    answer.put(new String[] {"develop", "hinder", "suggestion"}[i], "关于“" + question + "”，"
                            + SINGLE_POSITIONS[i] + "的位置上是" + text);
                }
            }
            answer.put("content", content.append("。").toString());
            answer.put("tarot_multi_select_item_list", items);
        }
        return answer;
    }

    private static JSONObject recordOf(StubServer s, Req r, boolean byPath) {
        Account account = r.account();
        String id = byPath ? r.rest : r.param("tarot_divination_id");
        JSONObject record = id == null ? null : s.tarotRecords.get(id.trim());
        if (record == null || !account.uid.equals(record.getString("uid"))) throw new Fail("记录不存在");
        return record;
    }

    /** One page (index counts pages of page_size) of the account's records, newest first. */
    private static JSONObject page(StubServer s, Req r, boolean purchased) {
        Account account = r.account();
        int index = r.intParam("index", 0);
        int size = r.intParam("page_size", 10);
        int status = r.intParam("status", 0);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject record : s.tarotRecords.values()) {
            if (!account.uid.equals(record.getString("uid"))) continue;
            if (record.getBooleanValue(purchased ? "purchased_deleted" : "deleted")) continue;
            if (purchased ? record.getIntValue("status") != 2 : status != 0 && record.getIntValue("status") != status) continue;
            mine.add(0, show(record));
        }
        JSONArray list = new JSONArray();
        for (int i = index * size; i >= 0 && i < mine.size() && i < (index + 1) * size; i++) list.add(mine.get(i));
        return StubServer.obj("list", list);
    }

    private static Object remove(StubServer s, Req r, String flag) {
        JSONObject record = recordOf(s, r, true);
        record.put(flag, true);
        return "";
    }

    // ---------------------------------------------------------------- catalogue and deck

    private static String parentOf(JSONObject item) {
        for (JSONObject label : LABELS.toJavaList(JSONObject.class)) {
            JSONArray children = label.getJSONArray("children");
            for (int i = 0; children != null && i < children.size(); i++) {
                if (children.getJSONObject(i).getString("id").equals(item.getString("label_id"))) return label.getString("id");
            }
        }
        return null;
    }

    private static JSONObject goodsOf(String code) {
        for (JSONObject item : GOODS.toJavaList(JSONObject.class)) {
            if (item.getString("code").equals(code)) return item;
        }
        throw new Fail("商品不存在");
    }

    /** The catalogue item with how many readings of it the server holds. */
    private static JSONObject withCount(StubServer s, JSONObject item) {
        int count = 0;
        for (JSONObject record : s.tarotRecords.values()) {
            if (item.getString("code").equals(record.getString("goods_report_id"))) count++;
        }
        JSONObject answer = new JSONObject(true);
        answer.putAll(item);
        answer.put("purchase_number", count);
        return answer;
    }

    /**
     * The cards drawn, each a TarotCardEntity holding the server's own card of that name and side;
     * a year reading takes the types 4 to 9.
     */
    private static JSONArray cards(JSONArray models, boolean year) {
        if (models == null || models.isEmpty()) throw new Fail("请先抽牌");
        JSONArray cards = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            JSONObject model = models.getJSONObject(i);
            JSONObject[] sides = DECK.get(model.getString("card_id"));
            int direction = model.getIntValue("direction");
            int type = model.getIntValue("type");
            if (sides == null || direction < 1 || direction > 2) throw new Fail("牌不存在：" + model.getString("card_id"));
            if (year && (type < 4 || type > 9)) throw new Fail("牌位不正确");
            JSONObject card = JSON.parseObject(sides[direction - 1].toJSONString());
            card.put("type", type);
            cards.add(StubServer.obj("type", type, "card_id", card.getString("name"),
                    "direction", direction, "simple_tarot_card", card));
        }
        return cards;
    }

    private static String side(JSONObject card) {
        return card.getString("name") + (card.getIntValue("direction") == 2 ? "逆位" : "正位");
    }

    /** A year aspect's score, 60 to 95 for an upright card and 30 to 65 for a reversed one. */
    private static int score(JSONObject card) {
        int index = new ArrayList<>(DECK.keySet()).indexOf(card.getString("name"));
        return (card.getIntValue("direction") == 2 ? 30 : 60) + index * 7 % 36;
    }
}
