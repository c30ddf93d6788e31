// Stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK's own
// com.sun.net.httpserver, holding its state in memory. Tests and the start command start it on
// 127.0.0.1 with a free port and point the app at it through the system property pi.api.base
// (ApiUrls.getBaseUrl) set to baseUrl().
// Every answer is the envelope the app reads (BaseRespEntity / RxRespEntity): code 200 with data;
// code 10000 with msg on a business error (a missing or wrong field, an unknown id); 10001 when the
// Token header is unknown or expired. Each feature area registers its paths from its own file
// (AccountRoutes, StartRoutes, HomeRoutes, PayRoutes...) through route() and routePrefix().
// Values that the real backend configures (common config, version, review channels, ads, pages)
// live in the state below with defaults; a test changes them through the public methods.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public class StubServer {

    /** Path under which the app's base URL puts every api path. */
    public static final String BASE_PATH = "/api/pi";

    /** Answers one path. The returned object is the envelope's data; a Raw is sent as it is. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A body sent without the envelope (stored files, pages). */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final TreeMap<String, Handler> prefixes = new TreeMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private PrintWriter logFile;
    private long lastId = 10000000L;

    // State. Handlers run one at a time under this object's lock, as do the public methods.
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Raw> files = new HashMap<>();
    final Map<String, String> pages = new HashMap<>();
    final Set<String> reviewChannels = new HashSet<>();
    final List<JSONObject> openScreenAds = new ArrayList<>();
    final List<JSONObject> hangingWindowAds = new ArrayList<>();
    final Map<Integer, JSONObject> adSpaces = new HashMap<>();
    final Map<String, Integer> clicks = new HashMap<>();
    final Set<String> paidOrders = new HashSet<>();
    /** The orders PAY_SIGN opened, by out_trade_no: uid, amount (fen), thirdpart, subject, credited (PayRoutes). */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** What the checkout sells, by goods id: id, name, report_type, price (fen), full_category_path (PayRoutes). */
    final Map<String, JSONObject> goods = new LinkedHashMap<>();
    final Set<String> purchases = new HashSet<>();
    /** Tarot readings drawn, by tarot_divination_id (TarotRoutes). */
    final Map<String, JSONObject> tarotRecords = new LinkedHashMap<>();
    /** The celebrity library (FamousRoutes): FamousBaseInfo records; proposals wait for review apart. */
    final List<JSONObject> celebrities = new ArrayList<>();
    final List<JSONObject> celebrityProposals = new ArrayList<>();
    /** The report catalogue (HomeRoutes): categories (id, name, img) with their reports (HomeReportEntity fields). */
    final JSONArray reportCatalogue = new JSONArray();
    /** WeChat mini-program profiles that a bind can merge, by union_id (AccountLinkRoutes). */
    final Map<String, JSONObject> miniProgramUsers = new HashMap<>();
    /** Feedback received (AccountLinkRoutes): user_id, description, email, pictures, create_time. */
    final List<JSONObject> feedbacks = new ArrayList<>();
    /** The points mall's coupons, exchange rules and packages, the exchange codes, gift and invite links (PointsRoutes). */
    final PointsRoutes.Mall mall = new PointsRoutes.Mall();
    final JSONObject commonConfig = new JSONObject(true);
    final JSONObject latestVersion = new JSONObject(true);
    final Map<String, Req> lastRequests = new HashMap<>();
    /** The push service (Getui) that sendNotice sends through, with a client id and the message; by default none. */
    public BiConsumer<String, String> pushService = (clientId, message) -> { };

    public StubServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        routePrefix("/files/", req -> {
            Raw file = files.get(req.rest);
            if (file == null) throw new Fail("文件不存在");
            return file;
        });
        routePrefix("/pages/", req -> {
            String html = pages.get(req.rest);
            if (html == null) throw new Fail("页面不存在");
            return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        defaults();
        AccountRoutes.register(this);
        StartRoutes.register(this);
        HomeRoutes.register(this);
        PayRoutes.register(this);
        ReportRoutes.register(this);
        AccountLinkRoutes.register(this);
        HeartTestRoutes.register(this);
        AnswerBookRoutes.register(this);
        ChronicleRoutes.register(this);
        FlyStarRoutes.register(this);
        HumanDesignRoutes.register(this);
        TarotRoutes.register(this);
        DailyRoutes.register(this);
        PeopleRoutes.register(this);
        FamousRoutes.register(this);
        MessageRoutes.register(this);
        ShareRoutes.register(this);
        PointsRoutes.register(this);
        WishRoutes.register(this);
        KnowledgeRoutes.register(this);
        QqRoutes.register(this);
    }

    // ---------------------------------------------------------------- life cycle

    public StubServer start() {
        File log = new File(System.getProperty("stub.server.log", "target/stub-server.log"));
        try {
            if (log.getParentFile() != null) log.getParentFile().mkdirs();
            logFile = new PrintWriter(new FileWriter(log, true), true);
        } catch (IOException e) {
            System.out.println("[stub-server] no log file " + log + ": " + e);
        }
        http.start();
        log("started at " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
        if (logFile != null) logFile.close();
    }

    /** For example http://127.0.0.1:41234/api/pi; the app appends each path to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    // ---------------------------------------------------------------- route table

    /** Registers an exact path, e.g. "/public/user/1.1/login". */
    public void route(String path, Handler handler) {
        exact.put(path, handler);
    }

    /** Registers a path prefix ending in "/", e.g. "/h5/1.0/share/"; Req.rest holds what follows it. */
    public void routePrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getPath();
        String path = full.startsWith(BASE_PATH) ? full.substring(BASE_PATH.length()) : null;
        int status = 200;
        Object body;
        try {
            Handler handler = path == null ? null : exact.get(path);
            String rest = null;
            if (handler == null && path != null) {
                // Descending order puts a longer matching prefix before a shorter one.
                for (Map.Entry<String, Handler> entry : prefixes.descendingMap().entrySet()) {
                    if (path.startsWith(entry.getKey())) {
                        handler = entry.getValue();
                        rest = path.substring(entry.getKey().length());
                        break;
                    }
                }
            }
            if (handler == null) {
                status = 404;
                body = envelope(404, "no such path", null);
            } else {
                Req req = new Req(this, ex, path, rest);
                synchronized (this) {
                    lastRequests.put(path, req);
                    Object data = handler.handle(req);
                    body = data instanceof Raw ? data : envelope(200, "success", data);
                }
            }
        } catch (Fail fail) {
            body = envelope(fail.code, fail.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            body = envelope(500, String.valueOf(e), null);
            e.printStackTrace();
        }
        Raw raw = body instanceof Raw ? (Raw) body
                : new Raw("application/json;charset=utf-8", ((String) body).getBytes(StandardCharsets.UTF_8));
        log(ex.getRequestMethod() + " " + full + " -> " + status
                + (body instanceof String ? " " + abbreviate((String) body) : ""));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        return JSON.toJSONString(env, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String abbreviate(String text) {
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }

    // ---------------------------------------------------------------- shared helpers for routes

    /** Builds a JSON object from key, value pairs: obj("token", t, "user_type", 4). */
    public static JSONObject obj(Object... keyValues) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json;
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new id, unique in this server: "10000001", "10000002"... */
    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** Writes a line to System.out and to the log file (target/stub-server.log by default). */
    public void log(String line) {
        String text = "[stub-server] " + line;
        System.out.println(text);
        if (logFile != null) logFile.println(now() + " " + text);
    }

    public synchronized Account newAccount(int userType) {
        Account account = new Account(newId(), userType);
        accounts.put(account.uid, account);
        return account;
    }

    public synchronized String issueToken(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), account.uid);
        return token.toString();
    }

    /** The account that holds this token, or null when the token is unknown or expired. */
    public synchronized Account accountForToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    /** Makes a code for the phone and delivers it as an SMS gateway would: into the log. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return code;
    }

    /** Refuses a code that is not the last one sent to the phone; a used code is gone. */
    public synchronized void checkSmsCode(String phone, String code, boolean use) {
        if (empty(code) || !code.trim().equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        if (use) smsCodes.remove(phone);
    }

    /** Stores the bytes under the name and answers the URL this server serves them at. */
    public synchronized String putFile(String name, byte[] bytes) {
        String type = URLConnection.guessContentTypeFromName(name);
        files.put(name, new Raw(type != null ? type : "application/octet-stream", bytes));
        return fileUrl(name);
    }

    /**
     * Stores an uploaded part under a new name that keeps its extension. The app tells its own
     * backend's file URLs from foreign (third-party) ones by the word "seldania" in them
     * (LoginOrBindPhoneActivity re-uploads the others), so uploads are kept under that folder.
     */
    public String storeUpload(Req.Upload upload) {
        String fileName = upload.fileName == null ? "" : upload.fileName;
        int dot = fileName.lastIndexOf('.');
        return putFile("seldania/" + newId() + (dot >= 0 ? fileName.substring(dot) : ""), upload.bytes);
    }

    public String fileUrl(String name) {
        return baseUrl() + "/files/" + name;
    }

    public String pageUrl(String name) {
        return baseUrl() + "/pages/" + name;
    }

    /** The name of the option with this id in a config list such as "education_list", or "". */
    public synchronized String optionName(String list, int id) {
        JSONArray options = commonConfig.getJSONArray(list);
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                if (options.getJSONObject(i).getIntValue("id") == id) return options.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- defaults of the configured values

    private void defaults() {
        setPage("user_agreement.html", "用户协议", "使用本应用即表示你同意本协议的各项条款。");
        setPage("privacy_protection_agreement.html", "隐私保护协议", "我们只为提供服务而收集和使用必要的个人信息。");
        setPage("privacy_treaty.html", "隐私政策概要", "你可以随时查看、更正或删除你的个人信息。");
        commonConfig.put("user_agreement", pageUrl("user_agreement.html"));
        commonConfig.put("privacy_protection_agreement", pageUrl("privacy_protection_agreement.html"));
        commonConfig.put("privacy_treaty", pageUrl("privacy_treaty.html"));
        commonConfig.put("customer_service_phone", "400-000-0000");
        commonConfig.put("customer_service_working_time", "工作日 9:00-18:00");
        commonConfig.put("android_invite_pattern", "邀请好友注册，双方各得一张优惠券");
        commonConfig.put("android_outter_invite_pattern", "快来和我一起测测吧");
        commonConfig.put("config", obj("id", 1,
                "nickname_pattern", "昵称",
                "sex_male_pattern_one", "性别（还可修改一次）",
                "sex_female_pattern_one", "性别（还可修改一次）",
                "area_pattern", "所在地区",
                "profession_pattern", "职业",
                "education_pattern", "学历",
                "relationship_status_pattern", "情感状态",
                "friend_relationship_pattern", "与你的关系",
                "feed_back_pattern", "请描述你遇到的问题或建议",
                "virtual_currency_name", "派币"));
        commonConfig.put("relationship_status_list", options("单身", "恋爱中", "已婚"));
        commonConfig.put("education_list", options("高中及以下", "大专", "本科", "硕士及以上"));
        commonConfig.put("profession_list", options("学生", "上班族", "自由职业", "其他"));
        commonConfig.put("pattern_config_list", new JSONArray());
        commonConfig.put("master_code_avatar_v1_list", new JSONArray());
        // The "me" page's shop banner (type 0: a web page, which the app opens with the user's id and token).
        setPage("shop.html", "π商城", "水晶、手链与书籍，按你的生命数字挑选。");
        commonConfig.put("pi_shop_config", obj("type", 0, "title", "π商城", "img", DailyRoutes.image(this, "shop/banner", 0xE8B07A, 750, 200),
                "link", pageUrl("shop.html")));
        // The published build: by default the build the app is (manifest versionCode 1), so no
        // update is offered until a test publishes a newer one.
        setLatestVersion("1.0", 1, "", false);
    }

    private static JSONArray options(String... names) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) list.add(obj("id", i + 1, "name", names[i]));
        return list;
    }

    // ---------------------------------------------------------------- test hooks

    /** The last request that reached the handler of this api path (its params and headers), or null. */
    public synchronized Req lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Publishes a version; its package is served at fileUrl("pi-<version>.apk") once a test puts it there. */
    public synchronized void setLatestVersion(String version, int buildVersion, String content, boolean forceUpdate) {
        latestVersion.put("version", version);
        latestVersion.put("build_version", buildVersion);
        latestVersion.put("content", content);
        latestVersion.put("update_url", fileUrl("pi-" + version + ".apk"));
        latestVersion.put("force_update", forceUpdate);
        latestVersion.put("update_window_switch", 1);
    }

    /** The live version record (COMMON_CONFIG_VERSION), for fields setLatestVersion does not set. */
    public JSONObject latestVersion() {
        return latestVersion;
    }

    /** The live common config (COMMON_CONFIG_GET). */
    public JSONObject commonConfig() {
        return commonConfig;
    }

    /** A channel in review gets 0 from CHANNEL_APP; every other channel 1. */
    public synchronized void setChannelInReview(String channel, boolean inReview) {
        if (inReview) reviewChannels.add(channel);
        else reviewChannels.remove(channel);
    }

    /** Adds a splash ad (OPEN_SCREEN_AD answers the newest); the record can take more fields. */
    public synchronized JSONObject addOpenScreenAd(String name, String imageUrl, String jumpTo, String link, int seconds) {
        JSONObject ad = obj("message_id", newId(), "name", name, "url", imageUrl, "jump_to", jumpTo,
                "link", link, "link_name", name, "continue_second", seconds, "status", 1);
        openScreenAds.add(ad);
        return ad;
    }

    /** Adds an overlay ad (HANGING_WINDOW_AD answers all of them). */
    public synchronized JSONObject addHangingWindowAd(String name, String imageUrl, String jumpTo, String link) {
        JSONObject ad = obj("message_id", newId(), "name", name, "url", imageUrl, "jump_to", jumpTo,
                "link", link, "link_name", name, "status", 1);
        hangingWindowAds.add(ad);
        return ad;
    }

    /** Fills an advertising space (/public/1.0/advertising_space/<id>). */
    public synchronized JSONObject setAdvertisingSpace(int id, String title, String imageUrl, String link) {
        JSONObject ad = obj("status", 1, "title", title, "img", imageUrl, "link", link);
        adSpaces.put(id, ad);
        return ad;
    }

    /** Serves a plain HTML page at pageUrl(name). */
    public synchronized void setPage(String name, String title, String text) {
        pages.put(name, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    /** The bytes served at a URL of this server's files, or null. */
    public synchronized byte[] fileAt(String url) {
        Raw file = url == null || !url.startsWith(fileUrl("")) ? null : files.get(url.substring(fileUrl("").length()));
        return file == null ? null : file.bytes;
    }

    /** Only this call marks an order paid; PAY_SIGN_CHECK answers unpaid otherwise. */
    public synchronized void markOrderPaid(String orderId) {
        paidOrders.add(orderId);
    }

    public synchronized boolean isOrderPaid(String orderId) {
        return paidOrders.contains(orderId);
    }

    /** The ids of the orders PAY_SIGN opened, oldest first. */
    public synchronized List<String> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    /** The subject of the order PAY_SIGN opened (Alipay's subject), or null. */
    public synchronized String orderSubject(String orderId) {
        return orders.containsKey(orderId) ? orders.get(orderId).getString("subject") : null;
    }

    /**
     * Records that the account bought the goods; goods bought for one record (a test record, a
     * fly-star chart) name that record, others pass null. The buy paths call this once the price
     * is paid; only that or a test's own call unlocks what the goods sells.
     */
    public synchronized void addPurchase(String uid, String goodsId, String recordId) {
        purchases.add(uid + "|" + goodsId + "|" + (recordId == null ? "" : recordId));
    }

    public synchronized boolean hasPurchase(String uid, String goodsId, String recordId) {
        return purchases.contains(uid + "|" + goodsId + "|" + (recordId == null ? "" : recordId));
    }

    /** The QQ union id that /oauth2.0/me (QqRoutes) answers for an access token of the QQ stand-in. */
    public static String qqUnionId(String accessToken) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(accessToken.getBytes(StandardCharsets.UTF_8));
            StringBuilder unionId = new StringBuilder("UID_");
            for (int i = 0; i < 14; i++) unionId.append(String.format("%02X", hash[i]));
            return unionId.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a WeChat mini-program profile under the union id, for a bind to merge (AccountMergeActivity). */
    public synchronized void addMiniProgramUser(String unionId, String nickname, int sex, String birthday) {
        miniProgramUsers.put(unionId, obj("avatar", "", "nickname", nickname, "sex", sex, "birthday", birthday));
    }

    /**
     * Sends the account a notice of the message centre's module (MessageRoutes.MODULES), unread; the
     * record takes the other fields the app reads (link, type, module_type, article_id...).
     */
    public synchronized JSONObject addNotice(Account account, String moduleId, String title, String content) {
        JSONObject notice = obj("id", newId(), "module_id", moduleId, "module_type", "", "title", title,
                "content", content, "pusher_time", now(), "receive_user", account.uid, "read", false);
        account.notices.add(notice);
        return notice;
    }

    /**
     * Sends the account a system message as the backend does: stored as addNotice stores it, then pushed
     * through pushService to the client id the account's app reported, with the notice's id as its data.
     */
    public JSONObject sendNotice(Account account, String title, String content) {
        JSONObject notice = addNotice(account, MessageRoutes.MODULES[0][0], title, content);
        String module = MessageRoutes.MODULES[0][1];
        String message = JSON.toJSONString(obj("type", "3", "title", module, "content", title,
                "data", JSON.toJSONString(obj("msg_id", notice.getString("id"), "msg_name", module))));
        log("push to " + account.pushClientId + ": " + message);
        pushService.accept(account.pushClientId, message);
        return notice;
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<JSONObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Removes the account and every token it holds (written off, or replaced by a rebind). */
    public synchronized void deleteAccount(Account account) {
        accounts.remove(account.uid);
        tokens.values().removeIf(account.uid::equals);
    }

    /** Makes the token unknown, as an expired one is: its next request gets 10001. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    public synchronized Account account(String uid) {
        return accounts.get(uid);
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (!empty(phone) && phone.equals(account.phone())) return account;
        }
        return null;
    }

    /** The account bound to this third-party union id; with a null type, bound on any platform. */
    public synchronized Account accountByUnionId(String thirdPartyType, String unionId) {
        for (Account account : accounts.values()) {
            for (Map.Entry<String, String> bound : account.thirdParty.entrySet()) {
                if (bound.getValue().equals(unionId) && (thirdPartyType == null || bound.getKey().equals(thirdPartyType))) {
                    return account;
                }
            }
        }
        return null;
    }

    /** How often /click_record/1.0/add/<id> was called with this id. */
    public synchronized int clickCount(String id) {
        return clicks.getOrDefault(id, 0);
    }
}
