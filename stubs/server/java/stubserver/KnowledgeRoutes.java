// Part of the stand-in backend (see StubServer): the knowledge manual (KnowledgeApi). The server
// holds a small catalogue: professional articles (type 2, the paid section) and encyclopedia
// entries (type 1, "百科") written by two author accounts, each with the classification names of
// the app's assets json/kl_classify.json and kl_classify_baike.json and a label. Users add entries
// as contributions (status 1 draft, 2 in review, 3 published, 4 rejected); a test plays the
// reviewer through review(). Reads, likes, collections, comments and replies are stored from the
// requests. The professional section is goods GOODS (report type "code", sold at the checkout); it
// is open (unlock_status 1) only once the account bought it (StubServer.hasPurchase), until then
// its articles and the code tables are refused. The code tables (code_reading) are plain text made
// from the code numbers.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class KnowledgeRoutes {

    /** The goods that opens the professional section. */
    public static final String GOODS = "ck001";
    static final String[] WORDS = {"", "领导", "合作", "表达", "稳定", "自由", "责任", "思考", "权威", "理想"};
    static final String[] TABLES = {"", "主码", "联合码", "内心码", "潜意识码", "外在码", "老八码", "家码", "婚姻码"};
    private static final String[] COLORS = {"#FF8A65", "#648AFF", "#4DB6AC", "#BA68C8", "#FFB74D"};
    private static final Map<StubServer, KnowledgeRoutes> STATES = new WeakHashMap<>();

    /** Articles and contributions: id, type, title, content, code_classify, classify, figure_classify, label, user_id, status, create_time, date, read_number, approvals and collections (uid -> time). */
    final List<JSONObject> articles = new ArrayList<>();
    /** Comments: id, article_id, top (the comment a reply is under), reply_to, user_id, content, create_time, status (0 deleted), approvals. */
    final List<JSONObject> comments = new ArrayList<>();

    static void register(StubServer s) {
        KnowledgeRoutes k = new KnowledgeRoutes();
        STATES.put(s, k);
        s.goods.put(GOODS, StubServer.obj("id", GOODS, "name", "密码知识手册", "report_type", "code", "price", 6800,
                "full_category_path", "code/" + GOODS, "report_copywriting", "解锁全部专业文章与八类码表"));
        String lin = author(s, "林老师", "19850612");
        String zhou = author(s, "周小语", "19900308");
        k.add(s, 2, null, "1号人的领导力", "1号人天生敢为人先，遇事先拿主意。学会倾听，领导力才会更稳。", "主码", "性格", "1", "领导力", "2024-03-02 09:00:00");
        k.add(s, 2, null, "2号人如何经营感情", "2号人重视陪伴与回应，在感情里擅长合作，也需要被看见。", "主码", "情感", "2", "合作", "2024-03-05 09:00:00");
        k.add(s, 2, null, "联合码123的含义", "1、2、3相连，是想法、配合与表达的组合，适合需要沟通的工作。", "联合码", "事业", "3", "表达", "2024-03-09 09:00:00");
        k.add(s, 2, null, "外在码5给人的第一印象", "外在码为5的人看上去灵活好动，第一次见面就让人觉得轻松。", "外在码", "性格", "5", "第一印象", "2024-03-12 09:00:00");
        k.add(s, 1, lin, "我眼中的5号人", "5号人爱自由，不喜欢被安排。给他们空间，他们会回报惊喜。", "生命数字", "感悟", "5", "自由", "2024-04-01 10:00:00");
        k.add(s, 1, zhou, "和8号人共事的体会", "8号人讲究结果和分寸，提前把目标说清楚，合作会很顺。", "人际关系", "经验", "8", "权威", "2024-04-03 10:00:00");
        k.add(s, 1, lin, "数字9的理想主义", "9代表理想与付出，9多的人愿意为了信念多走一步。", "生命数字", "经验", "9", "理想", "2024-04-08 10:00:00");

        s.route("/code_knowledge_manual/1.1/home", r -> {
            Account me = r.account();
            JSONArray codes = new JSONArray();
            for (int i = 1; i < TABLES.length; i++) codes.add(StubServer.obj("id", i, "title", TABLES[i], "description", TABLES[i] + "解读"));
            JSONObject goods = s.goods.get(GOODS);
            return StubServer.obj("code_reading_list", codes, "unlock_status", unlocked(s, me) ? 1 : 0,
                    "goods_report_model", StubServer.obj("id", GOODS, "report_name", goods.getString("name"), "report_type", "code",
                            "report_copywriting", goods.getString("report_copywriting"), "full_category_path", goods.getString("full_category_path")));
        });
        s.route("/code_knowledge_manual/1.0/unlock_status", r -> unlocked(s, r.account()) ? 1 : 0);
        s.route("/code_knowledge_manual/1.0/article", r -> {
            Account me = r.account();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : k.articles) if (a.getIntValue("status") == 3 && a.getIntValue("type") == r.intParam("tab_type", 1) && k.matches(a, r)) found.add(a);
            Comparator<JSONObject> newest = Comparator.comparing(a -> a.getString("create_time"));
            found.sort("2".equals(r.param("type")) ? newest.reversed()
                    : Comparator.comparingInt((JSONObject a) -> -(a.getIntValue("read_number") + a.getJSONObject("approvals").size())));
            return page(k.views(s, me, found), r);
        });
        s.route("/code_knowledge_manual/1.2/label", r -> {
            r.account();
            List<JSONObject> labels = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JSONObject a : k.articles) {
                String label = a.getString("label");
                if (a.getIntValue("status") == 3 && a.getIntValue("type") == r.intParam("tab_type", 1) && label != null && !seen.contains(label) && k.matches(a, r)) {
                    seen.add(label);
                    labels.add(StubServer.obj("label", label, "color", color(label)));
                }
            }
            return page(labels, r);
        });
        s.route("/code_knowledge_manual/1.0/article/one", r -> {
            Account me = r.account();
            return k.view(s, me, k.readable(s, me, r.require("article_id")));
        });
        s.route("/code_knowledge_manual/1.0/article/one/by_label", r -> {
            Account me = r.account();
            for (JSONObject a : k.articles) {
                if (a.getIntValue("status") == 3 && r.require("label").equals(a.getString("label"))) return k.readable(s, me, a.getString("id")).getString("id");
            }
            throw new Fail("没有这个标签的文章");
        });
        s.route("/code_knowledge_manual/1.0/code_reading", r -> {
            if (!unlocked(s, r.account())) throw new Fail("请先解锁密码知识手册");
            return table(r.intParam("type", 0), r.intParam("code", 1));
        });
        s.route("/code_knowledge_manual/recommend/1.0/get", r -> {
            k.readable(s, r.account(), r.require("article_id"));
            JSONArray links = new JSONArray();
            for (String id : new String[] {"10", "11"}) {
                JSONObject g = s.goods.get(id);
                if (g != null) links.add(StubServer.obj("id", id, "report_name", g.getString("name"), "report_type", g.getString("report_type"),
                        "report_copywriting", g.getString("report_copywriting"), "full_category_path", g.getString("full_category_path"),
                        "report_img_url", "", "small_report_img_url", ""));
            }
            return links;
        });
        s.route("/code_knowledge_manual/1.0/read_number/add", r -> {
            JSONObject a = k.readable(s, r.account(), r.require("article_id"));
            a.put("read_number", a.getIntValue("read_number") + 1);
            return StubServer.obj("exists", 0, "surplus", 0, "message", "");
        });
        s.route("/code_knowledge_manual/1.0/approval_or_collect", r -> {
            Account me = r.account();
            JSONObject a = k.readable(s, me, r.require("article_id"));
            String kind = r.intParam("type", 0) == 1 ? "approvals" : r.intParam("type", 0) == 2 ? "collections" : null;
            int set = r.intParam("approval_type", 0);
            if (kind == null || set != 1 && set != 2) throw new Fail("参数不正确");
            if (set == 1) a.getJSONObject(kind).put(me.uid, StubServer.now());
            else a.getJSONObject(kind).remove(me.uid);
            return "success";
        });
        s.route("/code_knowledge_manual/1.0/approval_or_collect/mine", r -> {
            Account me = r.account();
            String kind = "1".equals(r.param("type")) ? "approvals" : "2".equals(r.param("type")) ? "collections" : null;
            if (kind == null) throw new Fail("参数不正确");
            List<JSONObject> marked = new ArrayList<>();
            for (JSONObject a : k.articles) if (a.getJSONObject(kind).containsKey(me.uid)) marked.add(a);
            marked.sort(Comparator.comparing((JSONObject a) -> a.getJSONObject(kind).getString(me.uid)).reversed());
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject a : marked) {
                String time = a.getJSONObject(kind).getString(me.uid);
                items.add(StubServer.obj("month", time.substring(0, 4) + "年" + time.substring(5, 7) + "月", "article", k.view(s, me, a)));
            }
            return page(items, r);
        });

        s.route("/code_knowledge_manual/1.0/comments", r -> {
            Account me = r.account();
            if (me.userType() == Account.GUEST) throw new Fail("请先登录");
            JSONObject comment = k.post(s, me, r.param("article_id"), r.param("comment_id"), r.param("comments_content"));
            return StubServer.obj("comments", k.commentView(s, me, comment, 0), "exists", 0, "surplus", 0, "message", "评论成功");
        });
        s.route("/code_knowledge_manual/1.0/comments/get", r -> {
            Account me = r.account();
            List<JSONObject> list = new ArrayList<>();
            if (!StubServer.empty(r.param("comment_id"))) {
                JSONObject top = k.top(k.comment(r.param("comment_id")));
                for (JSONObject reply : k.replies(top)) list.add(k.commentView(s, me, reply, 0));
            } else {
                String articleId = k.readable(s, me, r.require("article_id")).getString("id");
                List<JSONObject> tops = new ArrayList<>();
                for (JSONObject c : k.comments) {
                    if (articleId.equals(c.getString("article_id")) && c.getString("top") == null
                            && (c.getIntValue("status") == 1 || !k.replies(c).isEmpty())) tops.add(0, c);
                }
                if ("1".equals(r.param("type"))) tops.sort(Comparator.comparingInt((JSONObject c) -> -c.getJSONObject("approvals").size()));
                for (JSONObject c : tops) list.add(k.commentView(s, me, c, r.intParam("second_page_size", 3)));
            }
            return page(list, r);
        });
        s.route("/code_knowledge_manual/1.0/comments/get/one", r -> {
            Account me = r.account();
            return k.commentView(s, me, k.top(k.comment(r.require("comment_id"))), 3);
        });
        s.route("/code_knowledge_manual/1.0/comments/delete", r -> {
            Account me = r.account();
            JSONObject c = k.comment(r.require("comment_id"));
            if (!me.uid.equals(c.getString("user_id"))) throw new Fail("只能删除自己的评论");
            if (c.getString("top") == null && !k.replies(c).isEmpty()) {
                c.put("status", 0);
                c.put("content", "该评论已删除");
                return StubServer.obj("comments", k.commentView(s, me, c, 3));
            }
            k.comments.remove(c);
            return StubServer.obj("comments", null);
        });
        s.route("/code_knowledge_manual/1.0/liked", r -> {
            Account me = r.account();
            JSONObject c = k.comment(r.require("comment_id"));
            int set = r.intParam("approval_type", 0);
            if (set == 1) c.getJSONObject("approvals").put(me.uid, StubServer.now());
            else if (set == 2) c.getJSONObject("approvals").remove(me.uid);
            else throw new Fail("参数不正确");
            return "success";
        });
        s.route("/code_knowledge_manual/1.0/comments/mine", r -> {
            Account me = r.account();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject c : k.comments) if (me.uid.equals(c.getString("user_id")) && c.getIntValue("status") == 1) mine.add(0, k.commentView(s, me, c, 0));
            return page(mine, r);
        });

        s.route("/code_knowledge_manual/1.0/author_info", r -> {
            r.account();
            Account author = s.account(r.require("user_id"));
            if (author == null) throw new Fail("作者不存在");
            List<JSONObject> written = k.written(author.uid);
            int approvals = 0, comments = 0;
            for (JSONObject a : written) {
                approvals += a.getJSONObject("approvals").size();
                comments += k.commentCount(a.getString("id"));
            }
            return StubServer.obj("id", written.isEmpty() ? null : written.get(0).getString("id"), "user_id", author.uid,
                    "nickname", author.profile.getString("nickname"), "avatar", author.profile.getString("avatar"),
                    "master_code", String.valueOf(PeopleRoutes.masterCode(author.profile.getString("birthday"))), "match_number", 0,
                    "read_number", k.reads(author.uid), "approval_number", approvals, "comments_number", comments);
        });
        s.route("/code_knowledge_manual/1.0/author_article", r -> page(k.views(s, r.account(), k.written(r.require("user_id"))), r));
        s.route("/code_knowledge_manual/1.0/author_collection", r -> {
            Account me = r.account();
            List<JSONObject> best = new ArrayList<>();
            List<String> authors = new ArrayList<>();
            for (JSONObject a : k.articles) {
                String uid = a.getString("user_id");
                if (uid != null && a.getIntValue("status") == 3 && !authors.contains(uid)) {
                    authors.add(uid);
                    best.add(k.written(uid).get(0));
                }
            }
            best.sort(Comparator.comparingInt((JSONObject a) -> -k.reads(a.getString("user_id"))));
            return page(k.views(s, me, best), r);
        });

        s.route("/code_knowledge_manual/1.0/contribute", r -> {
            Account me = r.account();
            int status = r.intParam("status", 0);
            String title = r.param("title") == null ? "" : r.param("title").trim();
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (status != 1 && status != 2) throw new Fail("参数不正确");
            if (status == 2 && (title.isEmpty() || content.isEmpty()) || title.isEmpty() && content.isEmpty()) throw new Fail("请填写标题和内容");
            JSONObject a = StubServer.empty(r.param("article_id")) ? null : k.contribution(me, r.param("article_id"));
            if (a == null) a = k.add(s, 1, me.uid, title, content, null, null, null, null, StubServer.now());
            a.putAll(StubServer.obj("title", title, "content", content, "status", status, "date", StubServer.now().substring(0, 10)));
            return "success";
        });
        s.route("/code_knowledge_manual/contribution/1.0/get", r -> {
            Account me = r.account();
            int status = r.intParam("status", 1);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject a : k.articles) if (me.uid.equals(a.getString("user_id")) && a.getIntValue("status") == status) mine.add(0, a);
            return page(k.views(s, me, mine), r);
        });
        s.route("/code_knowledge_manual/contribution/1.0/delete", r -> {
            JSONObject a = k.contribution(r.account(), r.require("article_id"));
            k.articles.remove(a);
            k.comments.removeIf(c -> a.getString("id").equals(c.getString("article_id")));
            return "success";
        });
    }

    /** Whether the account bought the professional section. */
    public static boolean unlocked(StubServer s, Account account) {
        return s.hasPurchase(account.uid, GOODS, null);
    }

    /** The labels of the professional articles about this code number, for the decode report (PeopleRoutes). */
    static JSONArray labels(StubServer s, int code) {
        JSONArray labels = new JSONArray();
        for (JSONObject a : STATES.get(s).articles) {
            if (a.getIntValue("type") == 2 && String.valueOf(code).equals(a.getString("figure_classify"))) {
                labels.add(StubServer.obj("label", a.getString("label"), "color", color(a.getString("label"))));
            }
        }
        return labels;
    }

    /** The reviewer's answer to an entry in review: published (status 3) or rejected (4); the author gets a system notice. */
    public static void review(StubServer s, String articleId, boolean pass) {
        synchronized (s) {
            for (JSONObject a : STATES.get(s).articles) {
                if (a.getString("id").equals(articleId) && a.getIntValue("status") == 2) {
                    a.putAll(StubServer.obj("status", pass ? 3 : 4, "create_time", StubServer.now(), "date", StubServer.now().substring(0, 10)));
                    s.addNotice(s.account(a.getString("user_id")), "10", "百科审核结果",
                            "你的百科「" + a.getString("title") + "」" + (pass ? "已发布" : "未通过审核"));
                    return;
                }
            }
            throw new IllegalArgumentException("no entry in review: " + articleId);
        }
    }

    /** The published entry's id with this title, or null (a test's look-up). */
    public static String articleId(StubServer s, String title) {
        synchronized (s) {
            for (JSONObject a : STATES.get(s).articles) if (title.equals(a.getString("title"))) return a.getString("id");
            return null;
        }
    }

    /** A comment the account writes on the article, or with a comment id a reply to that comment (a test's set-up too). */
    public static String comment(StubServer s, Account account, String articleId, String commentId, String content) {
        synchronized (s) {
            return STATES.get(s).post(s, account, articleId, commentId, content).getString("id");
        }
    }

    private JSONObject post(StubServer s, Account me, String articleId, String commentId, String content) {
        if (StubServer.empty(content)) throw new Fail("评论内容不能为空");
        JSONObject comment = StubServer.obj("id", s.newId(), "user_id", me.uid, "content", content.trim(),
                "create_time", StubServer.now(), "status", 1, "approvals", new JSONObject(true));
        if (!StubServer.empty(commentId)) {
            JSONObject target = comment(commentId);
            comment.put("article_id", target.getString("article_id"));
            comment.put("top", target.getString("top") == null ? target.getString("id") : target.getString("top"));
            comment.put("reply_to", target.getString("id"));
        } else {
            if (StubServer.empty(articleId)) throw new Fail("缺少参数 article_id");
            comment.put("article_id", readable(s, me, articleId.trim()).getString("id"));
        }
        comments.add(comment);
        return comment;
    }

    private static String author(StubServer s, String nickname, String birthday) {
        Account account = s.newAccount(1);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        return account.uid;
    }

    private JSONObject add(StubServer s, int type, String uid, String title, String content, String codeClassify, String classify,
                           String figure, String label, String time) {
        JSONObject a = StubServer.obj("id", s.newId(), "type", type, "title", title,
                "content", content, "code_classify", codeClassify, "classify", classify, "figure_classify", figure,
                "label", label, "user_id", uid, "status", 3, "create_time", time, "date", time.substring(0, 10),
                "read_number", 0, "approvals", new JSONObject(true), "collections", new JSONObject(true));
        articles.add(a);
        return a;
    }

    /** A published article the account may read: the professional ones only once unlocked. */
    private JSONObject readable(StubServer s, Account me, String id) {
        for (JSONObject a : articles) {
            if (a.getString("id").equals(id) && (a.getIntValue("status") == 3 || me.uid.equals(a.getString("user_id")))) {
                if (a.getIntValue("type") == 2 && !unlocked(s, me)) throw new Fail("请先解锁密码知识手册");
                return a;
            }
        }
        throw new Fail("文章不存在");
    }

    private JSONObject contribution(Account me, String id) {
        for (JSONObject a : articles) if (a.getString("id").equals(id.trim()) && me.uid.equals(a.getString("user_id"))) return a;
        throw new Fail("投稿不存在");
    }

    /** Filters of the search and the label list: the classification names (empty for all), labels (";"), key words. */
    private boolean matches(JSONObject a, Req r) {
        for (String field : new String[] {"code_classify", "classify", "figure_classify"}) {
            if (!StubServer.empty(r.param(field)) && !r.param(field).equals(a.getString(field))) return false;
        }
        if (!StubServer.empty(r.param("label")) && !Arrays.asList(r.param("label").split(";")).contains(a.getString("label"))) return false;
        if (!StubServer.empty(r.param("title_key_words")) && !a.getString("title").contains(r.param("title_key_words").trim())) return false;
        return StubServer.empty(r.param("content_key_words")) || a.getString("content").contains(r.param("content_key_words").trim());
    }

    /** The author's published entries, most read first. */
    private List<JSONObject> written(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : articles) if (uid.equals(a.getString("user_id")) && a.getIntValue("status") == 3) list.add(a);
        list.sort(Comparator.comparingInt((JSONObject a) -> -a.getIntValue("read_number")));
        return list;
    }

    private int reads(String uid) {
        int reads = 0;
        for (JSONObject a : written(uid)) reads += a.getIntValue("read_number");
        return reads;
    }

    private int commentCount(String articleId) {
        int count = 0;
        for (JSONObject c : comments) if (articleId.equals(c.getString("article_id")) && c.getIntValue("status") == 1) count++;
        return count;
    }

    private List<JSONObject> views(StubServer s, Account me, List<JSONObject> list) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject a : list) views.add(view(s, me, a));
        return views;
    }

    /** KLArticleInfo (and BaiKeInfo) as the account sees it, with the author's card. */
    private JSONObject view(StubServer s, Account me, JSONObject a) {
        Account author = a.getString("user_id") == null ? null : s.account(a.getString("user_id"));
        JSONObject v = StubServer.obj("id", a.getString("id"), "article_id", a.getString("id"), "type", a.getIntValue("type"),
                "title", a.getString("title"), "content", a.getString("content"), "status", a.getIntValue("status"),
                "date", a.getString("date"), "create_time", a.getString("create_time"), "update_time", a.getString("create_time"),
                "read_number", a.getIntValue("read_number"), "comment_number", commentCount(a.getString("id")),
                "approval_number", a.getJSONObject("approvals").size(),
                "approval_status", a.getJSONObject("approvals").containsKey(me.uid) ? 1 : 2,
                "collection_status", a.getJSONObject("collections").containsKey(me.uid) ? 1 : 2,
                "figure_model", StubServer.obj("image", ""), "user_id", a.getString("user_id"), "match_number", 0,
                "nickname", author == null ? "" : author.profile.getString("nickname"),
                "avatar", author == null ? "" : author.profile.getString("avatar"),
                "master_code", String.valueOf(author == null ? 0 : PeopleRoutes.masterCode(author.profile.getString("birthday"))));
        if (a.getString("code_classify") != null) v.put("classify_model", StubServer.obj("classify", a.getString("code_classify"), "color", color(a.getString("code_classify"))));
        if (a.getString("label") != null) v.put("label_model", StubServer.obj("label", a.getString("label"), "color", color(a.getString("label"))));
        return v;
    }

    private JSONObject comment(String id) {
        for (JSONObject c : comments) if (c.getString("id").equals(id.trim())) return c;
        throw new Fail("评论不存在");
    }

    private JSONObject top(JSONObject c) {
        return c.getString("top") == null ? c : comment(c.getString("top"));
    }

    /** The replies under a comment, newest first. */
    private List<JSONObject> replies(JSONObject top) {
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject c : comments) if (top.getString("id").equals(c.getString("top"))) replies.add(0, c);
        return replies;
    }

    /** KLCommentInfo: type 1 a comment on the article, 2 a reply to it, 3 a reply to a reply; with its first replies. */
    private JSONObject commentView(StubServer s, Account me, JSONObject c, int replies) {
        Account writer = s.account(c.getString("user_id"));
        JSONObject target = c.getString("reply_to") == null ? null : comments.stream()
                .filter(o -> o.getString("id").equals(c.getString("reply_to"))).findFirst().orElse(null);
        Account replied = target == null ? null : s.account(target.getString("user_id"));
        String title = "";
        for (JSONObject a : articles) if (a.getString("id").equals(c.getString("article_id"))) title = a.getString("title");
        JSONObject v = StubServer.obj("id", c.getString("id"), "article_id", c.getString("article_id"), "title", title,
                "refer_id", top(c).getString("id"), "content", c.getString("content"), "create_time", c.getString("create_time"),
                "update_time", c.getString("create_time"), "time_pattern", c.getString("create_time").substring(5, 16),
                "user_id", c.getString("user_id"), "nickname", writer.profile.getString("nickname"), "avatar", writer.profile.getString("avatar"),
                "master_code_pattern", String.valueOf(PeopleRoutes.masterCode(writer.profile.getString("birthday"))),
                "approval_number", c.getJSONObject("approvals").size(), "approval_status", c.getJSONObject("approvals").containsKey(me.uid) ? 1 : 2,
                "type", c.getString("top") == null ? 1 : target == null || target.getString("top") == null ? 2 : 3,
                "status", c.getIntValue("status"), "match_number", 0, "replay_pattern", "回复",
                "replay_nickname", replied == null ? "" : replied.profile.getString("nickname"));
        if (c.getString("top") == null) {
            List<JSONObject> under = replies(c);
            JSONArray first = new JSONArray();
            for (JSONObject reply : under.subList(0, Math.min(replies, under.size()))) first.add(commentView(s, me, reply, 0));
            v.put("total", under.size());
            v.put("comments", first);
        }
        return v;
    }

    /** One code table (KnowledgeApi: 1 main code details for the code, 2 union ... 8 marriage codes). */
    private static Object table(int type, int code) {
        JSONArray list = new JSONArray();
        for (int n = 1; n <= 9; n++) {
            String w = WORDS[n];
            int m = n % 9 + 1;
            if (type == 2) list.add(StubServer.obj("unicode", "" + n + m + ((n + m - 1) % 9 + 1), "summary", w + "与" + WORDS[m] + "相合"));
            else if (type == 3) list.add(StubServer.obj("inner_code", n, "master_code", m, "annotation", "内心渴望" + w));
            else if (type == 4) list.add(StubServer.obj("subconscious_code", n, "annotation", "压力下会显出" + w + "的一面"));
            else if (type == 6) list.add(StubServer.obj("old_age_unicode", n * 100 + m * 10 + n, "old_age_unicode_string", "" + n + m + n, "annotation", "晚年重" + w));
            else if (type == 7) list.add(StubServer.obj("family_unicode", n * 10 + m, "annotation", "家中以" + w + "相处"));
            else if (type == 8) list.add(StubServer.obj("marriage_code", n, "perfect_state", "彼此" + w, "summary", "婚姻里看重" + w));
        }
        if (type == 5) {
            JSONArray plain = new JSONArray();
            JSONArray unicode = new JSONArray();
            for (int n = 1; n <= 9; n++) {
                plain.add(StubServer.obj("external_code", n, "external_character_summary", "给人" + WORDS[n] + "的印象"));
                unicode.add(StubServer.obj("external_code", n, "external_unicode", n * 11, "external_unicode_string", "" + n + n,
                        "external_type", "双" + n, "external_character_analyze", "加倍的" + WORDS[n]));
            }
            return StubServer.obj("external_code_list", plain, "external_unicode_list", unicode);
        }
        if (type == 1) {
            if (code < 1 || code > 9) throw new Fail("没有这个主码");
            String w = WORDS[code];
            list.add(StubServer.obj("master_code", code, "master_code_type", code + "号人", "origin", code + "号人的主码由生日各位数相加而来",
                    "summary", code + "号人重" + w, "positive", "正面：善于" + w, "negative", "负面：过于" + w, "keyword", w,
                    "advice", "发挥" + w + "的长处", "disadvantaged", "不要只顾" + w, "personal_character", "性格核心是" + w,
                    "transform", "由" + w + "转向" + WORDS[code % 9 + 1], "emotion", "感情中需要" + w,
                    "three_character_classic", "重" + w + "，" + "守本心，" + "多倾听，" + "常自省",
                    "overview", "保持" + w + "，也照顾他人", "remember", "切记不要固执",
                    "corpus_master_code_detail_list", new JSONArray(List.of(
                            StubServer.obj("master_code", code, "weight", 1, "master_code_detail_id", 1, "tag", "优势", "tag_detail", "善于" + w),
                            StubServer.obj("master_code", code, "weight", 2, "master_code_detail_id", 2, "tag", "挑战", "tag_detail", "学会放下" + w)))));
        }
        if (list.isEmpty()) throw new Fail("没有这个码表");
        return list;
    }

    private static String color(String name) {
        return COLORS[Math.floorMod(name.hashCode(), COLORS.length)];
    }

    private static JSONObject page(List<JSONObject> all, Req r) {
        return PeopleRoutes.page(all, r.intParam("index", 0), r.intParam("page_size", 20));
    }
}
