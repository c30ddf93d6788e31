// Part of the stand-in backend (see StubServer): one account, guest or user, as the server stores
// it. profile holds the fields of the app's SelfEntity under their JSON names.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Account {
    /** user_type of a guest; other accounts are 1. */
    public static final int GUEST = 4;

    public final String uid;
    public final JSONObject profile = new JSONObject(true);
    /** third_party_type ("1", "2"...) -> union_id bound to this account. */
    public final Map<String, String> thirdParty = new HashMap<>();
    /** third_party_type -> the platform nickname sent when it was bound (AccountLinkRoutes). */
    public final Map<String, String> thirdPartyNicknames = new HashMap<>();
    /** Coupons held, each a record in CouponNewEntity's fields plus the flags viewed, popped, used. */
    public final List<JSONObject> coupons = new ArrayList<>();
    /** Reports bought (ReportRoutes): user_report_record_id, goods_report_id, the people it is for, buy_time. */
    public final List<JSONObject> reports = new ArrayList<>();
    /** Daily content received, by kind and day ("energy 2024-05-01", "tarot 2024-05-01"): DailyRoutes. */
    public final Map<String, JSONObject> daily = new HashMap<>();
    /** The people the account keeps (PeopleRoutes): FriendEntity fields; origin 1 added, 2 met through a match. */
    public final List<JSONObject> people = new ArrayList<>();
    /** Relation matches worked out for the account (PeopleRoutes): MatchHistoryItemEntity fields, newest last. */
    public final List<JSONObject> matches = new ArrayList<>();
    /** Ids of the people pinned as common people, by in_common_use_type, in their order (PeopleRoutes). */
    public final Map<Integer, List<String>> commonPeople = new HashMap<>();
    /** Message-centre notices, newest last (MessageRoutes, StubServer.addNotice). */
    public final List<JSONObject> notices = new ArrayList<>();
    public String pushClientId;
    public String invitedWith;
    /** The name of the goods the checkout last priced (PayRoutes), null once the recharge screen lists its options. */
    public String checkout;
    public int coins;
    public int points;
    /** The points granted, newest last: id, type, type_name, time, amount (ShareRoutes' share rewards). */
    public final List<JSONObject> pointRecords = new ArrayList<>();
    /** The coin changes, newest last: id, type, content, number ("+6", "-19.9"), time (PointsRoutes, PayRoutes). */
    public final List<JSONObject> coinRecords = new ArrayList<>();

    Account(String uid, int userType) {
        this.uid = uid;
        profile.put("user_id", uid);
        profile.put("user_type", userType);
        profile.put("phone", "");
        profile.put("nickname", "");
        profile.put("avatar", "");
        profile.put("sex", 0);
        profile.put("birthday", "");
        profile.put("area", "");
        profile.put("education", 0);
        profile.put("profession", 0);
        profile.put("relationship_status", 0);
        profile.put("birth_time", "");
        profile.put("birthplace", "");
        profile.put("birth_latitude_and_longitude", "");
        profile.put("time_zone", "");
        profile.put("specify_sex", 0);
        profile.put("specify_age_range", "0~110");
        profile.put("stop_receive_mail", 0);
        profile.put("sex_update_count", 0);
        profile.put("birthday_update_count", 0);
        profile.put("birthday_modify_time", "");
        profile.put("model", "");
        profile.put("create_time", StubServer.now());
    }

    public int userType() {
        return profile.getIntValue("user_type");
    }

    public String phone() {
        return profile.getString("phone");
    }

    /** The SelfEntity answer: the profile plus what follows from it (age, option names). */
    public JSONObject self(StubServer server) {
        JSONObject self = new JSONObject(true);
        self.putAll(profile);
        self.put("age", age(profile.getString("birthday")));
        self.put("education_name", server.optionName("education_list", profile.getIntValue("education")));
        self.put("profession_name", server.optionName("profession_list", profile.getIntValue("profession")));
        self.put("relationship_status_name", server.optionName("relationship_status_list", profile.getIntValue("relationship_status")));
        self.put("master_code", PeopleRoutes.masterCode(profile.getString("birthday")));
        self.put("master_code_description", PeopleRoutes.codeText(self.getIntValue("master_code")));
        if (parseBirthday(profile.getString("birthday")) != null) self.put("life_number", ChronicleRoutes.lifeNumbers(profile.getString("birthday")));
        self.put("birthday_pattern", "生日还可修改" + Math.max(0, 2 - profile.getIntValue("birthday_update_count")) + "次");
        return self;
    }

    /** Whole years since a yyyyMMdd birthday; 0 when there is none. */
    static int age(String birthday) {
        Calendar born = parseBirthday(birthday);
        if (born == null) return 0;
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        if (month < 0 || (month == 0 && today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        return Math.max(0, age);
    }

    /** A yyyyMMdd date that exists and is not in the future, else null. */
    static Calendar parseBirthday(String birthday) {
        if (birthday == null || !birthday.matches("\\d{8}")) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(birthday));
            return calendar.after(Calendar.getInstance()) ? null : calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
