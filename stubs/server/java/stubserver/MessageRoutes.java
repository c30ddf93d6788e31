// Part of the stand-in backend (see StubServer): the message centre (NoticeApi, ApiUrls MSG_*). Each
// account keeps its notices (Account.notices: the fields of the app's NoticeSystemDetailListEntity.Item
// plus the flag read), newest last; a test adds them through StubServer.addNotice, sendNotice also
// pushes one to the account's app (the start command's notice step). The centre lists
// the modules of MODULES with their unread counts and the title of their newest notice. A notice is
// read once the app fetched it: its detail (msg_info), msg_read, or a page of its module's list.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MessageRoutes {

    /** The message centre's modules: id and name (system, activity, comment replies, good day/night). */
    static final String[][] MODULES = {{"10", "系统消息"}, {"20", "活动通知"}, {"6", "评论回复"}, {"7", "早安晚安"}};

    static void register(StubServer s) {
        s.route("/message_center/1.4/count_unread", r -> unread(r.account(), null));
        s.route("/message_center/1.5/msg_unread", r -> {
            Account account = r.account();
            JSONArray modules = new JSONArray();
            for (String[] module : MODULES) {
                modules.add(StubServer.obj("module_id", module[0], "name", module[1], "icon", "", "unread", unread(account, module[0])));
            }
            return modules;
        });
        s.route("/message_center/1.5/msg_unread_title", r -> {
            Account account = r.account();
            JSONArray titles = new JSONArray();
            for (String[] module : MODULES) {
                List<JSONObject> notices = notices(account, module[0]);
                if (!notices.isEmpty()) titles.add(StubServer.obj("module_id", module[0], "title", notices.get(0).getString("title")));
            }
            return titles;
        });
        s.route("/message_center/1.4/msg_list", r -> {
            List<JSONObject> notices = notices(r.account(), StubServer.empty(r.param("module_id")) ? null : r.param("module_id").trim());
            int size = r.intParam("page_size", 20);
            int from = r.intParam("index", 0) * size;
            if (size <= 0 || from < 0) throw new Fail("分页参数不正确");
            JSONArray page = new JSONArray();
            for (JSONObject notice : notices.subList(Math.min(from, notices.size()), Math.min(from + size, notices.size()))) {
                notice.put("read", true);
                page.add(item(notice));
            }
            return StubServer.obj("total", notices.size(), "list", page);
        });
        s.routePrefix("/message_center/1.0/msg_info/", r -> {
            JSONObject notice = notice(r.account(), r.rest);
            notice.put("read", true);
            return item(notice);
        });
        s.routePrefix("/message_center/1.0/msg_read/", r -> {
            notice(r.account(), r.rest).put("read", true);
            return null;
        });
    }

    /** The account's unread notices, of one module or (null) of all. */
    private static int unread(Account account, String moduleId) {
        int unread = 0;
        for (JSONObject notice : notices(account, moduleId)) if (!notice.getBooleanValue("read")) unread++;
        return unread;
    }

    /** The account's notices, of one module or (null) of all, newest first. */
    private static List<JSONObject> notices(Account account, String moduleId) {
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject notice : account.notices) {
            if (moduleId == null || moduleId.equals(notice.getString("module_id"))) notices.add(0, notice);
        }
        return notices;
    }

    private static JSONObject notice(Account account, String id) {
        for (JSONObject notice : account.notices) if (notice.getString("id").equals(id)) return notice;
        throw new Fail("消息不存在");
    }

    /** The notice as the app reads it, without the server's own flag. */
    private static JSONObject item(JSONObject notice) {
        JSONObject item = new JSONObject(true);
        item.putAll(notice);
        item.remove("read");
        return item;
    }
}
