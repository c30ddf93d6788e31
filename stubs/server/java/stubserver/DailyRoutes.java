// Part of the stand-in backend (see StubServer): the daily content paths (jobs 16-18: energy card,
// lucky colour, tarot card of the day). What the real backend computes is plain content made from
// the request's own data: the day, the person's birthday (its life numbers, ChronicleRoutes; the
// people through PeopleRoutes.person) and the chosen theme; the tarot card comes from a small deck
// held here. What a user received is kept per account and day (Account.daily), so the energy
// calendar shows earlier days. Card images are one-colour PNGs the server makes once and serves
// under /files/daily/.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

public final class DailyRoutes {

    private static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final List<String> FESTIVALS = Arrays.asList("01-01", "02-14", "05-01", "06-01", "10-01", "12-25");
    /** Energy 1..9: keyword, then remark lines ("\r\n") and after '#' where the words come from. */
    private static final String[] ENERGY = {
            "开创", "迈出第一步\r\n想法在行动里成形#今日能量·一",
            "合作", "多听一句\r\n身边的人会给你答案#今日能量·二",
            "表达", "说出心里话\r\n真诚最能打动人#今日能量·三",
            "稳定", "按部就班\r\n把小事做好就是进步#今日能量·四",
            "变化", "换条路走走\r\n新鲜感带来好运气#今日能量·五",
            "责任", "照顾好自己\r\n也照顾好身边的人#今日能量·六",
            "思考", "慢下来想一想\r\n答案往往在安静里#今日能量·七",
            "收获", "付出会有回报\r\n今天适合收尾#今日能量·八",
            "圆满", "放下执念\r\n感谢经过的一切#今日能量·九"};
    private static final String[] COLORS = {"红色", "金黄色", "绿色", "蓝色", "紫色", "白色", "黑色", "金色", "青色", "土黄色", "褐色"};
    private static final String[] COLOR_TITLES = {"财运", "贵人运", "精神能量", "才智", "低调"};
    /** Daily tarot deck: name, upright words, reversed words. */
    private static final String[] DECK = {
            "愚者", "新的开始、自由、冒险", "轻率、犹豫、停滞",
            "魔术师", "创造、行动、自信", "空想、拖延、失焦",
            "女祭司", "直觉、沉静、洞察", "猜疑、封闭、迟疑",
            "皇后", "丰盛、滋养、美好", "依赖、懈怠、铺张",
            "皇帝", "秩序、担当、掌控", "固执、专断、失序",
            "恋人", "选择、和谐、吸引", "摇摆、分歧、诱惑",
            "战车", "前进、意志、胜利", "冲动、受阻、分心",
            "力量", "勇气、耐心、温柔", "急躁、怀疑、软弱"};
    /** Themes 1..5 in the order the theme picker shows them: tag, title. */
    private static final String[] THEMES = {"健康", "今日健康", "事业", "今日事业", "学业", "今日学业", "财运", "今日财运", "情感", "今日情感"};

    static void register(StubServer s) {
        s.route("/today_of_you_record/1.0/one/get", r -> {
            Account account = r.account();
            LocalDate day = StubServer.empty(r.param("time")) ? LocalDate.now() : date(r.param("time"));
            if (day.isAfter(LocalDate.now())) throw new Fail("还没到这一天");
            JSONObject card = account.daily.get("energy " + day);
            if (card != null) return card;
            // A day gone by without its card stays unreceived; today's is received by asking.
            if (day.isBefore(LocalDate.now())) return energyCard(s, account, day, 0);
            JSONObject received = (JSONObject) receiveEnergy(s, account, day.toString()).clone();
            received.put("view_status", 1);
            return received;
        });
        s.route("/today_of_you_record/1.0/get", r -> {
            Account account = r.account();
            int year = r.intParam("year", 0);
            int month = r.intParam("month", 0);
            if (year < 1900 || month < 1 || month > 12) throw new Fail("日期不正确");
            String prefix = String.format("energy %04d-%02d-", year, month);
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONObject> entry : new TreeMap<>(account.daily).entrySet()) {
                if (entry.getKey().startsWith(prefix)) list.add(entry.getValue());
            }
            return StubServer.obj("list", list, "total", list.size());
        });
        s.route("/tarot/1.0/get", r -> tarot(s, r.account()));
        s.route("/tarot/1.0/sign", r -> {
            JSONObject card = drawTarot(r.account());
            int theme = r.intParam("theme_id", 0);
            if (theme < 1 || theme > THEMES.length / 2) throw new Fail("请选择占卜的主题");
            if (card.getIntValue("theme_id") != 0 && card.getIntValue("theme_id") != theme) throw new Fail("今天已经占卜过了");
            card.put("theme_id", theme);
            return "true";
        });
        s.route("/user/1.0/date_list/lucky_color", r -> {
            r.account();
            JSONArray dates = new JSONArray();
            for (int i = 0; i < 7; i++) {
                LocalDate day = LocalDate.now().plusDays(i);
                dates.add(StubServer.obj("date", day.format(DateTimeFormatter.ofPattern("MM.dd")),
                        "week", i == 0 ? "今天" : WEEKS[day.getDayOfWeek().getValue() % 7].replace("星期", "周"),
                        "full_data", day.toString()));
            }
            return dates;
        });
        s.route("/user/1.0/lucky_color", r -> {
            Account account = r.account();
            LocalDate day = StubServer.empty(r.param("current_date")) ? LocalDate.now() : date(r.param("current_date"));
            if (day.isBefore(LocalDate.now()) || day.isAfter(LocalDate.now().plusDays(6))) throw new Fail("只能查看今后七天的幸运色");
            JSONObject person = PeopleRoutes.person(s, account, r.param("friend_id"));
            String id = person.getString("id");
            JSONObject numbers = ChronicleRoutes.lifeNumbers(person.getString("birthday"));
            JSONArray recommend = new JSONArray();
            for (int type = 1; type <= COLOR_TITLES.length; type++) recommend.add(colors(numbers, day, type));
            return StubServer.obj("avatar", person.getString("avatar"), "nickname", person.getString("note"),
                    "birthday", person.getString("birthday"), "master_code", numbers.getIntValue("o"),
                    "life_number", numbers, "date", day.getMonthValue() + "月" + day.getDayOfMonth() + "日 "
                            + WEEKS[day.getDayOfWeek().getValue() % 7],
                    "lucky_color_title_type", homeColorType(account, id), "recommend", recommend);
        });
        s.route("/mine_friend/1.0/in_common_use/update", r -> {
            Account account = r.account();
            String id = PeopleRoutes.person(s, account, r.param("id")).getString("id");
            int type = r.intParam("lucky_color_title_type", 0);
            if (type < 1 || type > COLOR_TITLES.length) throw new Fail("请选择要展示的幸运色");
            // One person's colours of one kind go on the home page.
            account.daily.put("lucky_color home", StubServer.obj("id", id, "type", type));
            return null;
        });
    }

    // ---------------------------------------------------------------- energy

    /**
     * Records the day's energy card as received (as asking for it on that day does) and answers it;
     * a test hook for earlier days. The day is yyyy-MM-dd.
     */
    public static JSONObject receiveEnergy(StubServer s, Account account, String day) {
        synchronized (s) {
            return account.daily.computeIfAbsent("energy " + day, key -> energyCard(s, account, date(day), 1));
        }
    }

    /** For TODAY_RECORD_EXISTS: today's energy number and status 1 once received, else 0 and 0. */
    static JSONObject energyToday(Account account) {
        JSONObject card = account.daily.get("energy " + LocalDate.now());
        return StubServer.obj("energy_number", card == null ? 0 : card.getIntValue("energy_number"),
                "status", card == null ? 0 : 1);
    }

    private static JSONObject energyCard(StubServer s, Account account, LocalDate day, int status) {
        String birthday = account.profile.getString("birthday");
        int number = ChronicleRoutes.reduce(dayNumber(day) + PeopleRoutes.masterCode(birthday));
        String monthDay = day.toString().substring(5);
        int type = birthday != null && birthday.length() == 8 && birthday.endsWith(monthDay.replace("-", "")) ? 4
                : FESTIVALS.contains(monthDay) ? 2 : 1;
        int period = (day.getDayOfMonth() - 1) / 10;
        return StubServer.obj("id", status == 1 ? s.newId() : "", "user_id", account.uid, "date", day.format(DOTS),
                "type", type, "create_time", day.toString(), "keyword", ENERGY[2 * number - 2],
                "famous_remark", ENERGY[2 * number - 1], "weeks", WEEKS[day.getDayOfWeek().getValue() % 7],
                "month", day.getMonthValue() + "月", "period", period == 0 ? "上旬" : period == 1 ? "中旬" : "下旬",
                "url", image(s, "daily/energy-" + type, type == 4 ? 0xF2A07B : type == 2 ? 0xE5C07B : 0x6C8EBF, 466, 730),
                "status", status, "view_status", 0, "energy_number", number);
    }

    // ---------------------------------------------------------------- tarot

    /** Today's card of the account, drawn on the first ask: a deck index and its side from the id and day. */
    private static JSONObject drawTarot(Account account) {
        return account.daily.computeIfAbsent("tarot " + LocalDate.now(), key -> {
            int draw = Math.abs((account.uid + key).hashCode());
            return StubServer.obj("card", draw % (DECK.length / 3), "is_up", draw / 7 % 2 == 0 ? 1 : 0, "theme_id", 0);
        });
    }

    /** TarotEntity: the card with its reading under each theme; once a theme is chosen, only that one. */
    private static JSONObject tarot(StubServer s, Account account) {
        JSONObject drawn = drawTarot(account);
        int card = drawn.getIntValue("card");
        boolean up = drawn.getIntValue("is_up") == 1;
        String name = DECK[3 * card];
        String words = DECK[3 * card + (up ? 1 : 2)];
        String side = up ? "正位" : "逆位";
        JSONArray themes = new JSONArray();
        for (int theme = 1; theme <= THEMES.length / 2; theme++) {
            if (drawn.getIntValue("theme_id") != 0 && drawn.getIntValue("theme_id") != theme) continue;
            String tag = THEMES[2 * theme - 2];
            themes.add(StubServer.obj("theme_id", theme, "theme_title", THEMES[2 * theme - 1], "theme_tag", tag,
                    "theme_content", Arrays.asList(tag + "方面，" + name + side + "提示你：" + words + "。",
                            up ? "顺势而为，今天适合在" + tag + "上向前迈一步。" : "放慢脚步，今天在" + tag + "上先理清头绪再行动。")));
        }
        return StubServer.obj("card_name", name, "card_url", image(s, "daily/tarot-" + card, 0x3D2B6B + 0x141E0A * card, 466, 730),
                "date", LocalDate.now().format(DOTS), "fortune_title", "@name@的今日塔罗运势", "is_up", up ? 1 : 0,
                "key_word", words, "key_word_description", side, "summary", "今天抽到的是" + name + side + "：" + words + "。",
                "theme_id", drawn.getIntValue("theme_id"), "themes", themes);
    }

    /** The home row's TarotFortune: today's card once a theme is chosen (is_decode 1), else is_decode 0. */
    public static JSONObject tarotFortune(StubServer s, Account account) {
        JSONObject drawn = account.daily.get("tarot " + LocalDate.now());
        if (drawn == null || drawn.getIntValue("theme_id") == 0) {
            return StubServer.obj("current_date", LocalDate.now().format(DOTS), "is_decode", 0);
        }
        JSONObject card = tarot(s, account);
        return StubServer.obj("current_date", card.getString("date"), "is_decode", 1, "card_name", card.getString("card_name"),
                "card_url", card.getString("card_url"), "is_up", card.getIntValue("is_up"),
                "label", THEMES[2 * drawn.getIntValue("theme_id") - 1]);
    }

    // ---------------------------------------------------------------- lucky colour

    /** The person whose colours of which kind are on the home page (1..5), else 0. */
    static int homeColorType(Account account, String id) {
        JSONObject home = account.daily.get("lucky_color home");
        return home != null && home.getString("id").equals(id) ? home.getIntValue("type") : 0;
    }

    /**
     * LuckyColorInfo for the home row: the chosen person and kind, by default my own colours of kind
     * 1; only my id while there is no birthday to work them out from.
     */
    static JSONObject luckyColorInfo(StubServer s, Account account) {
        JSONObject home = account.daily.get("lucky_color home");
        String id = home == null ? account.uid : home.getString("id");
        JSONObject person;
        try {
            person = PeopleRoutes.person(s, account, id);
        } catch (Fail noBirthday) {
            return StubServer.obj("id", account.uid);
        }
        JSONObject numbers = ChronicleRoutes.lifeNumbers(person.getString("birthday"));
        JSONObject result = colors(numbers, LocalDate.now(), home == null ? 1 : home.getIntValue("type"));
        result.put("title", COLOR_TITLES[result.getIntValue("title_type") - 1]);
        return StubServer.obj("id", id, "birthday", person.getString("birthday"), "master_code", numbers.getIntValue("o"),
                "lucky_color_title_type", home == null ? 0 : home.getIntValue("type"), "life_number", numbers,
                "lucky_color_result", result);
    }

    /** The colours of one kind for the day: three to wear outside and two underneath, turned by the numbers. */
    private static JSONObject colors(JSONObject numbers, LocalDate day, int type) {
        int base = ChronicleRoutes.reduce(dayNumber(day) + numbers.getIntValue("o")) + 2 * type;
        JSONArray outer = new JSONArray();
        JSONArray under = new JSONArray();
        for (int i = 0; i < 3; i++) outer.add(COLORS[(base + i * numbers.getIntValue("m") + i) % COLORS.length]);
        for (int i = 0; i < 2; i++) under.add(COLORS[(base + 5 + i * numbers.getIntValue("n") + i) % COLORS.length]);
        return StubServer.obj("title_type", type, "outerwear", outer, "underwear", under);
    }

    // ---------------------------------------------------------------- numbers, dates, images

    /** The day's own number: the digits of yyyyMMdd added up to one. */
    private static int dayNumber(LocalDate day) {
        return ChronicleRoutes.reduce(Integer.parseInt(day.toString().replace("-", "")));
    }

    /** A yyyy-MM-dd day, else a business error. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new Fail("日期不正确");
        }
    }

    /** The URL of a plain PNG in one colour (a card is 466 x 730), made on first use. */
    static String image(StubServer s, String name, int rgb, int width, int height) {
        String file = name + ".png";
        if (s.fileAt(s.fileUrl(file)) != null) return s.fileUrl(file);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return s.putFile(file, png.toByteArray());
    }
}
