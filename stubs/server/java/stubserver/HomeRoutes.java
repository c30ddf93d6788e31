// Part of the stand-in backend (see StubServer): the home feed paths the home tab and the report
// tab call on start (HomeApi, EnergyApi.fetchEnergyNumber; the heart tests are HeartTestRoutes',
// the unread count MessageRoutes'). The report catalogue (StubServer.reportCatalogue) holds the
// categories the home chips and the report tab show, each naming goods the server sells
// (StubServer.goods, ReportRoutes); category_7 holds the mini reports. The home's "new" tab shows
// the first category, its "hot" tab the deep reports bought most often. Advertising spaces come
// from setAdvertisingSpace; the day's energy, lucky colour and tarot card come from DailyRoutes.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {

    static void register(StubServer s) {
        addCategory(s, "category_1", "运势", "11-2022", "12-2022", "14-2022");
        addCategory(s, "category_2", "性格", "10", "15");
        addCategory(s, "category_3", "情感", "pea001", "pde001");
        addCategory(s, "category_4", "关系", "rml001", "rms001", "prt001");
        addCategory(s, "category_5", "综合", "11", "12", "13", "14");
        addCategory(s, "category_7", "2022年财运指南", "2022-cf", "2022-jt");
        s.route("/home_page/1.2/get", r -> {
            Account account = r.account();
            return StubServer.obj("brief_report", null, "lucky_color", DailyRoutes.luckyColorInfo(s, account),
                    "tarot_fortune", DailyRoutes.tarotFortune(s, account), "code_knowledge_home_img", null,
                    "energy_number", DailyRoutes.energyToday(account).getIntValue("energy_number"));
        });
        s.route("/public/report/2.12/index_view", r -> {
            JSONArray categories = categories(s);
            JSONArray chips = new JSONArray();
            List<JSONObject> hot = new ArrayList<>();
            JSONArray mini = new JSONArray();
            for (JSONObject category : categories.toJavaList(JSONObject.class)) {
                if (category.getString("id").equals("category_7")) {
                    mini = category.getJSONArray("goods_report_info_set");
                } else {
                    chips.add(category);
                    hot.addAll(category.getJSONArray("goods_report_info_set").toJavaList(JSONObject.class));
                }
            }
            hot.sort(Comparator.comparingInt((JSONObject report) -> -bought(s, report.getString("id"))));
            return StubServer.obj("pt_pic", null, "hot_list", new JSONArray(new ArrayList<>(hot.subList(0, Math.min(4, hot.size())))),
                    "newest_list", chips.isEmpty() ? new JSONArray() : chips.getJSONObject(0).getJSONArray("goods_report_info_set"),
                    "home_category_list", chips, "goods_mini_report_info2020_set", new JSONArray(),
                    "goods_mini_report_info2021_set", new JSONArray(), "goods_mini_report_info2022_set", mini);
        });
        s.route("/public/report/1.3/all_view", r -> StubServer.obj("home_category_list", categories(s)));
        s.routePrefix("/public/report/1.0/history/", r -> ReportRoutes.history(s, r.rest));
        s.routePrefix("/public/1.0/advertising_space/", r -> {
            try {
                return s.adSpaces.get(Integer.parseInt(r.rest));
            } catch (NumberFormatException e) {
                throw new Fail("未知的广告位");
            }
        });
        s.route("/today_of_you_record/2.0/exists", r -> DailyRoutes.energyToday(r.account()));
    }

    /** Adds a category of the catalogue: its id (the chip's tag), name and the goods ids it lists. */
    public static void addCategory(StubServer s, String id, String name, String... goodsIds) {
        synchronized (s) {
            s.reportCatalogue.add(StubServer.obj("id", id, "name", name, "img", "", "goods", new JSONArray(new ArrayList<>(List.of(goodsIds)))));
        }
    }

    /** The catalogue as ReportClassifyEntity records, each with the goods it names that the server sells. */
    private static JSONArray categories(StubServer s) {
        JSONArray categories = new JSONArray();
        for (JSONObject category : s.reportCatalogue.toJavaList(JSONObject.class)) {
            JSONArray reports = new JSONArray();
            for (String id : category.getJSONArray("goods").toJavaList(String.class)) {
                JSONObject goods = s.goods.get(id);
                if (goods != null) reports.add(StubServer.obj("id", id, "report_name", goods.getString("name"),
                        "report_type", goods.getString("report_type"), "report_img_url", "", "report_small_img_url", "",
                        "report_copywriting", goods.getString("report_copywriting"), "report_switch", 1));
            }
            categories.add(StubServer.obj("id", category.getString("id"), "name", category.getString("name"),
                    "img", category.getString("img"), "goods_report_info_set", reports));
        }
        return categories;
    }

    /** How often the goods were bought, over all accounts. */
    private static int bought(StubServer s, String goodsId) {
        int count = 0;
        for (Account account : s.accounts.values()) {
            for (JSONObject report : account.reports) if (goodsId.equals(report.getString("goods_report_id"))) count++;
        }
        return count;
    }
}
