/*
 * Holds the API's endpoint paths, the links to the hosted legal and about pages, and the choice of
 * server the paths are sent to. Each path is a public static string field carrying its own version
 * segment, and the fields are not final, so any code can reassign them. The base URL comes from
 * the single instance returned by getInstance. A system property takes first place, then the
 * production flag, which setProduction can flip at run time. UrlUtil builds on the same instance,
 * so host checks follow whichever base URL is active when they run.
 */
package com.seldania.pi.common.api;

import android.net.Uri;
import android.text.TextUtils;

public class ApiUrls {

    public final static class UrlUtil {
        public static String ensureHttpPrefix(String url) {
            // The https test can never decide the outcome, because any string starting with
            // "https" has already matched "http".
            if (TextUtils.isEmpty(url) || !(url.startsWith("http") || url.startsWith("https")))
                return "http://" + url;
            return url;
        }

        /** Whether the link is on the app's own host, the one the API's base URL names. */
        public static boolean isAppHost(String url) {
            // Compares only host names, so the scheme, port and path play no part. A relative link
            // parses with no host and matches only if the base URL has no host either. The base
            // URL is read again on every call, so the answer changes with the system property and
            // the production flag.
            return TextUtils.equals(Uri.parse(url).getHost(),
                    Uri.parse(getInstance().getBaseUrl()).getHost());
        }
    }

    /**
     * Paths start with a slash, and each base URL that getBaseUrl returns ends without one.
     */
    public static String HOME_PAGE = "/home_page/1.2/get"; // 首页

    public static String USER_CARD = "/user/1.0/card"; // 读取单个用户名帖

    public static String RELATIONSHIP_QUERY = "/relationship/1.1/query";  //我的好友列表
    public static String RELATIONSHIP_CALCULATE = "/relationship/2.1/calculate";  //关系运算
    public static String RELATIONSHIP_INFO = "/relationship/1.2/info";
    public static String RELATIONSHIP_RANKING = "/relationship/1.2/ranking";  //我的好友排名
    public static String RELATIONSHIP_DELETE = "/relationship/1.0/delete/";  //删除一个好友记录

    public static String TODAY_RECORD_EXISTS = "/today_of_you_record/2.0/exists"; // 每日命理是否存在
    public static String TODAY_RECORD_ONE = "/today_of_you_record/1.0/one/get"; //读取最新一条每日命理
    public static String TODAY_RECORD = "/today_of_you_record/1.0/get"; //读取每日命理日历

    public static String USER_REPORTER = "/user/1.0/reporter"; //查找号码代表人
    public static String USER_LOGOUT = "/user/1.0/logout";// 用户注销

    public static String POINTS_MALL_PRICE = "/points_mall/1.0/price"; //获取积分商场价格
    public static String POINTS_MALL_BUY = "/points_mall/1.0/buy";  //购买积分商场消耗积分
    public static String POINTS_GET = "/accumulated_points/1.0/get";
    public static String POINTS_ADD = "/accumulated_points/1.0/add"; //积分赠送
    public static String MINE_FRIEND_GET = "/mine_friend/1.0/get"; //获取我的亲友
    public static String MINE_FRIEND_ADD = "/mine_friend/1.0/add";  //将kol变为好友
    public static String MINE_FRIEND_DELETE = "/mine_friend/1.0/delete";  //删除好友
    public static String MINE_FRIEND_UPDATE = "/mine_friend/1.0/update";  //更新我的亲友信息

    public static String H5_SHARE = "/h5/1.0/share/";
    public static String H5_FRIEND_COUPON_SHARE_INFO = "/h5/1.0/friend_give_coupon_share_info/get";
    public static String H5_INVITED_COUPON_SHARE_INFO = "/h5/2.0/invited_coupon_share_info/get";
    public static String H5_REPORT_SHARE_URL = "/h5/1.0/report_share_url/";  //获取报告分享链接

    public static String USER_INVITE_COUPON_PATTERN = "/user/1.0/invite_coupon_and_pattern/get";                     // 获取邀请福利
    public static String USER_NEWEST_INVITED_RECORD = "/user/1.0/newest_invited_record/get";                         // 最新邀请好友记录
    public static String USER_INVITED_RECORD = "/user/1.0/invited_record/get";                                       // 邀请好友记录
    public static String POINTS_STATUS = "/accumulated_points/1.7/status/get";                                       // 用户签到状态
    public static String POINTS_RECORD = "/accumulated_points/1.0/record/get";                         // 获取用户积分记录

    public static String CHANNEL_APP = "/public/1.0/channel_app";                  // 应用渠道
    public static String IDIDOT = "/public/ididot";
    public static String LOGIN = "/public/user/1.1/login";  //用户登录
    public static String SEND_VERIFY_CODE = "/public/user/1.0/verify_code/send"; //发送验证码
    public static String THIRD_PARTY_RECORD_EXISTS = "/public/user/1.1/third_party_record/exists"; //第三方用户是否存在
    public static String COMMON_CONFIG_GET = "/public/common_config/1.0/get"; //获取配置项
    public static String COMMON_CONFIG_VERSION = "/public/common_config/1.0/version"; //获取配置项版本号
    public static String OPEN_SCREEN_AD = "/public/open_screen_ad/1.1/get";
    public static String HANGING_WINDOW_AD = "/public/hanging_window_ad/1.0/get";

    public static String USER_UPDATE = "/user/1.1/update"; //更新用户消息
    public static String USER_INFO = "/user/1.0/info"; //用户信息
    public static String USER_FEEDBACK = "/user/1.0/feedback"; //投诉反馈

    public static String REPORT_PRICE = "/report/1.0/price"; //获取报告价格
    public static String REPORT_BUY = "/report/1.0/buy"; //购买报告
    public static String REPORT_RELATIONSHIP_BUY = "/report/1.0/relationship/buy"; //购买关系报告
    public static String REPORT_TAROT_BUY = "/report/1.0/tarot_divination/buy"; //购买塔罗报告
    public static String REPORT_ADD_CELEBRITY = "/report/1.0/add_celebrity_or_user_and_get"; //添加名人并获取报告

    public static String MESSAGE_PUSH_UPDATE = "/user/1.0/message_push/client/update"; //开启关闭通知
    public static String PAY_SIGN = "/pay/1.1/sign";
    public static String PAY_SIGN_CHECK = "/pay/1.0/sign/check";

    public static String QR_SHARE = "/qr/1.0/share"; //二维码

    public static String VIRTUAL_COIN_LIST = "/virtual_coin/1.1/list";  //每日福利列表
    public static String VIRTUAL_COIN_NUMBER = "/virtual_coin/1.0/number";//龙币余额查询
    public static String VIRTUAL_COIN_RECHARGE_LIST = "/virtual_coin/1.0/recharge_list";

    public static String COMPLAINT_PUT = "/complaint/1.0/put";
    public static String MSG_INFO = "/message_center/1.0/msg_info/";
    public static String MSG_COUNT_UNREAD = "/message_center/1.4/count_unread";
    public static String MSG_INFO_VISITOR = "/message_center/1.0/msg_info/for_visitor/";
    public static String MSG_READ = "/message_center/1.0/msg_read/";
    public static String MSG_LIST = "/message_center/1.4/msg_list";
    public static String MSG_UNREAD_COUNT = "/message_center/1.5/msg_unread";
    public static String MSG_UNREAD_TITLE = "/message_center/1.5/msg_unread_title";
    public static String MSG_XUAN_TALK = "/message_center/1.0/xuan_talk";

    public static String XIAOMI_LOGIN_VALIDATE = "/user/xiaomi/1.0/login/validate";

    public static String PRIVACY_AGREEMENT_URL = "https://docs.example/privacy_protection_agreement.html";
    public static String USER_AGREEMENT_URL = "https://docs.example/user_agreement.html";
    public static String ABOUT_US_URL = "http://service.example/about_us.html";

    /**
     * The holder class is initialised on the first call to getInstance. The JVM's class
     * initialisation then creates the single instance once, even when threads race.
     */
    private static class InstanceHolder {
        private static ApiUrls INSTANCE = new ApiUrls();
    }

    public static ApiUrls getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Defaults to the production server. Clearing it makes getBaseUrl return the other address,
     * unless the system property is set.
     */
    private boolean production = true;

    public String getBaseUrl() {
        // The system property pi.api.base (e.g. http://127.0.0.1:8080/api/pi) points the app at a
        // server on this machine and wins over the flag.
        String base = System.getProperty("pi.api.base");
        if (!TextUtils.isEmpty(base)) {
            return base;
        }
        // Only reached when the property is missing or empty.
        return production ? "https://service.example/api/pi" : "http://203.0.113.10/api/pi";
    }

    public boolean getProduction() {
        return production;
    }

    /**
     * Changes the base URL for every later caller, because they all share this one instance.
     */
    public void setProduction(boolean production) {
        this.production = production;
    }

}
