// Part of the stand-in backend (see StubServer): the home feed paths the home tab and the report
// tab call on start (HomeApi, EnergyApi.fetchEnergyNumber, PsychologyTestApi.getQuestions,
// NoticeApi.getUnreadNoticeCount). The server holds no report catalogue, heart tests, daily
// records or messages yet, so these lists answer empty and the counts 0, until the features that
// own them keep them in the state; advertising spaces come from setAdvertisingSpace.
package stubserver;

import com.alibaba.fastjson.JSONArray;

final class HomeRoutes {

    static void register(StubServer s) {
        s.route("/home_page/1.2/get", r -> {
            r.account();
            return StubServer.obj("brief_report", null, "lucky_color", null, "tarot_fortune", null,
                    "code_knowledge_home_img", null, "energy_number", 0);
        });
        s.route("/public/report/2.12/index_view", r -> StubServer.obj("pt_pic", null,
                "hot_list", new JSONArray(), "newest_list", new JSONArray(), "home_category_list", new JSONArray(),
                "goods_mini_report_info2020_set", new JSONArray(), "goods_mini_report_info2021_set", new JSONArray(),
                "goods_mini_report_info2022_set", new JSONArray()));
        s.route("/public/report/1.3/all_view", r -> StubServer.obj("home_category_list", new JSONArray()));
        s.routePrefix("/public/report/1.0/history/", r -> StubServer.obj("home_category_list", new JSONArray()));
        s.route("/public/report/1.0/psychology_question", r -> new JSONArray());
        s.routePrefix("/public/1.0/advertising_space/", r -> {
            try {
                return s.adSpaces.get(Integer.parseInt(r.rest));
            } catch (NumberFormatException e) {
                throw new Fail("未知的广告位");
            }
        });
        s.route("/today_of_you_record/2.0/exists", r -> {
            r.account();
            return StubServer.obj("energy_number", 0, "status", 0);
        });
        s.route("/message_center/1.4/count_unread", r -> {
            r.account();
            return 0;
        });
    }
}
