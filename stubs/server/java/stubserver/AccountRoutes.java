// Part of the stand-in backend (see StubServer): the account paths of the start and the log-in
// jobs (ApiUrls LOGIN, SEND_VERIFY_CODE, THIRD_PARTY_RECORD_EXISTS, USER_INFO, USER_UPDATE,
// USER_LOGOUT, MESSAGE_PUSH_UPDATE and /public/user/1.0/status/get), answered from the accounts,
// tokens and SMS codes the server holds.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {

    /** Profile fields only the server sets. */
    private static final Set<String> FIXED = new HashSet<>(Arrays.asList("user_id", "user_type", "phone", "create_time",
            "sex_update_count", "birthday_update_count", "birthday_modify_time", "model", "avatar"));
    private static final Set<String> NUMBERS = new HashSet<>(Arrays.asList("sex", "education", "profession",
            "relationship_status", "specify_sex", "stop_receive_mail"));

    static void register(StubServer s) {
        s.route("/public/user/1.0/verify_code/send", AccountRoutes::sendVerifyCode);
        s.route("/public/user/1.0/status/get", AccountRoutes::status);
        s.route("/public/user/1.1/login", AccountRoutes::login);
        s.route("/public/user/1.1/third_party_record/exists", AccountRoutes::thirdPartyRecord);
        s.route("/user/1.0/info", r -> r.account().self(s));
        s.route("/user/1.1/update", AccountRoutes::update);
        s.route("/user/1.0/logout", r -> {
            r.account();
            s.expireToken(r.token());
            return null;
        });
        s.route("/user/1.0/message_push/client/update", r -> {
            r.account().pushClientId = r.require("client_id");
            return null;
        });
    }

    private static Object sendVerifyCode(Req r) {
        String phone = r.require("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        r.server().sendSms(phone);
        return null;
    }

    /**
     * With union_id: 2 when an account is bound to it, else 1 (it will be registered). With phone
     * and the SMS code: 2 when the phone has an account, else 1; 0 for a wrong or used code, which
     * the app reads as "code invalid" (LoginOrBindPhoneActivity.showLoginStatus).
     */
    private static Object status(Req r) {
        StubServer s = r.server();
        String unionId = r.param("union_id");
        if (!StubServer.empty(unionId)) return s.accountByUnionId(null, unionId) == null ? 1 : 2;
        String phone = r.require("phone");
        String code = r.param("verify_code");
        if (StubServer.empty(code) || !code.trim().equals(s.lastSmsCode(phone))) return 0;
        return s.accountByPhone(phone) == null ? 1 : 2;
    }

    /** login_type 3 guest, 1 phone and SMS code, 2 third party (with a phone to bind, if given). */
    private static Object login(Req r) {
        StubServer s = r.server();
        int loginType = r.intParam("login_type", 0);
        Account account;
        if (loginType == 3) {
            account = s.newAccount(Account.GUEST);
            account.profile.put("nickname", "游客" + account.uid.substring(account.uid.length() - 4));
            return StubServer.obj("token", s.issueToken(account), "user_type", Account.GUEST,
                    "nickname", account.profile.getString("nickname"), "avatar", "", "sex", 0);
        } else if (loginType == 1) {
            String phone = r.require("phone");
            s.checkSmsCode(phone, r.param("verify_code"), true);
            account = s.accountByPhone(phone);
            if (account == null) account = register(r, phone);
        } else if (loginType == 2) {
            String type = r.require("third_party_type");
            String unionId = r.require("union_id");
            account = s.accountByUnionId(type, unionId);
            if (account == null) {
                String phone = r.param("phone");
                if (!StubServer.empty(phone)) {
                    s.checkSmsCode(phone.trim(), r.param("verify_code"), true);
                    account = s.accountByPhone(phone.trim());
                    if (account != null && account.thirdParty.containsKey(type)) throw new Fail("该手机号已绑定其他账号");
                }
                if (account == null) {
                    account = register(r, StubServer.empty(phone) ? "" : phone.trim());
                    if (!StubServer.empty(r.param("nickname"))) account.profile.put("nickname", r.param("nickname"));
                    if (!StubServer.empty(r.param("avatar_url"))) account.profile.put("avatar", r.param("avatar_url"));
                    String sex = r.param("sex");
                    if ("1".equals(sex) || "2".equals(sex)) account.profile.put("sex", Integer.parseInt(sex));
                }
                account.thirdParty.put(type, unionId);
            }
        } else {
            throw new Fail("不支持的登录方式");
        }
        account.profile.put("model", r.agent().getString("model"));
        return StubServer.obj("token", s.issueToken(account), "user_type", account.userType());
    }

    private static Account register(Req r, String phone) {
        Account account = r.server().newAccount(1);
        account.profile.put("phone", phone);
        account.invitedWith = r.param("invite_code");
        PointsRoutes.registered(r.server(), account);
        return account;
    }

    /**
     * Binding a phone to a third-party login: 0 no phone given or the phone has no account yet,
     * 1 the phone's account will get this platform, 2 it already has this union id, 3 it is bound
     * to another account of this platform. A wrong SMS code is refused.
     */
    private static Object thirdPartyRecord(Req r) {
        r.account();
        String type = r.require("third_party_type");
        String unionId = r.require("union_id");
        String phone = r.param("phone");
        if (StubServer.empty(phone)) return 0;
        r.server().checkSmsCode(phone.trim(), r.param("verify_code"), false);
        Account account = r.server().accountByPhone(phone.trim());
        if (account == null) return 0;
        String bound = account.thirdParty.get(type);
        if (bound == null) return 1;
        return bound.equals(unionId) ? 2 : 3;
    }

    /** Multipart: the profile fields sent, and the avatar as the part "file". All are checked first. */
    private static Object update(Req r) {
        Account account = r.account();
        JSONObject profile = account.profile;
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : r.params().entrySet()) {
            String key = field.getKey();
            String value = field.getValue() == null ? "" : field.getValue().trim();
            if (FIXED.contains(key) || !profile.containsKey(key)) continue;
            if (key.equals("nickname") && value.isEmpty()) throw new Fail("昵称不能为空");
            if (key.equals("sex") && !value.equals("1") && !value.equals("2")) throw new Fail("性别不正确");
            if (key.equals("birthday") && Account.parseBirthday(value) == null) throw new Fail("生日不正确");
            if (NUMBERS.contains(key)) r.intParam(key, 0);
            boolean counted = key.equals("sex") || key.equals("birthday");
            if (counted && !value.equals(profile.getString(key)) && profile.getIntValue(key + "_update_count") >= 2) {
                throw new Fail(key.equals("sex") ? "性别最多修改两次" : "生日最多修改两次");
            }
            fields.put(key, value);
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String key = field.getKey();
            if ((key.equals("sex") || key.equals("birthday")) && !field.getValue().equals(profile.getString(key))) {
                profile.put(key + "_update_count", profile.getIntValue(key + "_update_count") + 1);
                if (key.equals("birthday")) profile.put("birthday_modify_time", StubServer.now());
            }
            profile.put(key, NUMBERS.contains(key) ? (Object) Integer.parseInt(field.getValue()) : field.getValue());
        }
        Req.Upload avatar = r.file("file");
        if (avatar != null) profile.put("avatar", r.server().storeUpload(avatar));
        return null;
    }
}
