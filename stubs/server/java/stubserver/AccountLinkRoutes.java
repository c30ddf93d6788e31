// Part of the stand-in backend (see StubServer): the paths of the linked-account, write-off,
// feedback and Xiaomi jobs (ThirdAccountActivity, UpdatePhoneActivity, AccountMergeActivity, the
// logout screens, FeedbackActivity, the Mi pay check): bind status, third-party bind and unbind,
// merge info, phone bind, the write-off code and the write-off itself, feedback, and the Xiaomi
// session check. Answers come from the accounts the server holds; a WeChat mini-program record that
// can be merged exists only where a test put one (addMiniProgramUser).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class AccountLinkRoutes {

    static void register(StubServer s) {
        s.route("/user/1.1/bind_status/get", AccountLinkRoutes::bindStatus);
        s.route("/user/1.1/have_third_party_record", AccountLinkRoutes::thirdPartyRecord);
        s.route("/user/1.1/third_party/bind", AccountLinkRoutes::bind);
        s.route("/user/1.0/third_party/unbind", AccountLinkRoutes::unbind);
        s.route("/user/1.0/merge_info/get", r -> {
            Account me = r.account();
            JSONObject mini = s.miniProgramUsers.get(r.require("union_id"));
            if (mini == null) throw new Fail("没有可合并的账号");
            return StubServer.obj("app_user", StubServer.obj("avatar", me.profile.getString("avatar"),
                    "nickname", me.profile.getString("nickname"), "sex", me.profile.getIntValue("sex"),
                    "birthday", me.profile.getString("birthday")), "small_program_user", mini);
        });
        s.route("/user/1.1/phone/bind", AccountLinkRoutes::bindPhone);
        s.route("/user/1.0/validate_code_for_bind_phone/send", r -> {
            String phone = r.account().phone();
            if (StubServer.empty(phone)) throw new Fail("未绑定手机号");
            s.sendSms(phone);
            return 1;
        });
        s.route("/user/1.0/written_off", r -> {
            Account me = r.account();
            if (!StubServer.empty(me.phone())) s.checkSmsCode(me.phone(), r.param("verify_code"), true);
            s.deleteAccount(me);
            return 1;
        });
        s.route("/user/1.0/feedback", r -> {
            Account me = r.account();
            JSONArray pictures = new JSONArray();
            for (Req.Upload picture : r.files("picture")) pictures.add(s.storeUpload(picture));
            s.feedbacks.add(StubServer.obj("user_id", me.uid, "description", r.require("description"),
                    "email", r.param("email"), "pictures", pictures, "create_time", StubServer.now()));
            return null;
        });
        s.route("/user/xiaomi/1.0/login/validate", AccountLinkRoutes::validateMiSession);
    }

    /** Phone (type 0), WeChat 1, QQ 2, Weibo 3: status 1 when bound, with the phone or the platform nickname. */
    private static Object bindStatus(Req r) {
        Account me = r.account();
        JSONArray list = new JSONArray();
        for (int type = 0; type <= 3; type++) {
            String key = String.valueOf(type);
            boolean bound = type == 0 ? !StubServer.empty(me.phone()) : me.thirdParty.containsKey(key);
            String nickname = type == 0 ? me.phone() : me.thirdPartyNicknames.getOrDefault(key, "");
            list.add(StubServer.obj("type", type, "status", bound ? 1 : 0, "nickname", bound ? nickname : "",
                    "bind_pattern", bound ? "已绑定" : "未绑定", "coupon_pattern", ""));
        }
        return list;
    }

    /**
     * Whether the union id can be bound to the caller: 0 it is free, 3 another account with a phone
     * holds it, 4 an account without a phone holds it (binding deletes that account), 5 a
     * mini-program record can be merged.
     */
    private static Object thirdPartyRecord(Req r) {
        Account me = r.account();
        String unionId = r.require("union_id");
        if (r.server().miniProgramUsers.containsKey(unionId)) return 5;
        Account owner = r.server().accountByUnionId(r.require("third_party_type"), unionId);
        if (owner == null || owner == me) return 0;
        return StubServer.empty(owner.phone()) ? 4 : 3;
    }

    /** use_small_program_info (after a merge choice): 1 keeps the mini-program profile, 0 the app's. */
    private static Object bind(Req r) {
        StubServer s = r.server();
        Account me = r.account();
        String type = r.require("third_party_type");
        String unionId = r.require("union_id");
        Account owner = s.accountByUnionId(type, unionId);
        if (owner != null && owner != me) {
            if (!StubServer.empty(owner.phone())) throw new Fail("该账号已绑定其他账号");
            s.deleteAccount(owner);
        }
        String source = r.param("use_small_program_info");
        if (!StubServer.empty(source)) {
            JSONObject mini = s.miniProgramUsers.remove(unionId);
            if (mini == null) throw new Fail("没有可合并的账号");
            if (source.trim().equals("1")) me.profile.putAll(mini);
        }
        me.thirdParty.put(type, unionId);
        me.thirdPartyNicknames.put(type, r.param("nickname") == null ? "" : r.param("nickname"));
        return null;
    }

    private static Object unbind(Req r) {
        Account me = r.account();
        String type = r.require("third_party_type");
        if (!me.thirdParty.containsKey(type)) throw new Fail("未绑定该账号");
        if (StubServer.empty(me.phone()) && me.thirdParty.size() == 1) throw new Fail("这是唯一的登录方式，不能解绑");
        me.thirdParty.remove(type);
        me.thirdPartyNicknames.remove(type);
        return null;
    }

    private static Object bindPhone(Req r) {
        StubServer s = r.server();
        Account me = r.account();
        String phone = r.require("phone");
        s.checkSmsCode(phone, r.param("verify_code"), false);
        Account other = s.accountByPhone(phone);
        if (other != null && other != me) throw new Fail("该手机号已绑定其他账号");
        s.checkSmsCode(phone, r.param("verify_code"), true);
        me.profile.put("phone", phone);
        return 1;
    }

    /** errcode 200 when the Mi uid is the one the caller logged in with; adult from the birthday. */
    private static Object validateMiSession(Req r) {
        Account me = r.account();
        String uid = r.param("uid");
        if (StubServer.empty(r.param("session")) || StubServer.empty(uid)) {
            return StubServer.obj("errcode", Fail.BUSINESS, "adult", 0, "err_msg", "缺少小米会话");
        }
        if (r.server().accountByUnionId("4", uid.trim()) != me) {
            return StubServer.obj("errcode", Fail.BUSINESS, "adult", 0, "err_msg", "小米账号与当前账号不符");
        }
        return StubServer.obj("errcode", 200, "adult", Account.age(me.profile.getString("birthday")) >= 18 ? 1 : 0, "err_msg", "");
    }
}
