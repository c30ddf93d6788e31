/*
 * Turns a tapped push notification into navigation. onCreate calls handleIntent, which reads the
 * "type" extra, checks it with isSupportedJump and passes the parsed JumpType to handleJump.
 * handleJump reads the "data" extra as JSON and either opens the matching screen or posts an event
 * to an already running MainActivity. When handling fails or the user is logged out, onCreate
 * falls back to MainActivity if it is alive, else to SplashActivity. The activity sets no content
 * and finishes itself on every path through onCreate.
 */
package com.seldania.pi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.event.GreetingHolder;
import com.seldania.pi.event.NewLetterPushOpenedEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeDetailActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeGoodDayNightActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeListActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.util.JSONCheckUtil;

/**
 * Routes a push notification to the screen that matches its jump type.
 */
public class PushIntentActivity extends FragmentActivity {

    /**
     * Opens the target screen for one jump type using the JSON in the "data" extra. For most
     * JSON-backed types, a payload that fails JSONCheckUtil sends the user to SplashActivity and
     * returns early. Any exception thrown here is caught by handleIntent, which then reports the
     * intent as unhandled.
     */
    private void handleJump(com.seldania.pi.service.JumpType type) {
        String data = getIntent().getStringExtra("data");
        switch (type) {
            case NEW_LETTER:
                // A running MainActivity is told through EventBusHelper instead of being started
                // again. Otherwise it is launched with the jump type's value.
                if (!MainActivity.isAlive) {
                    MainActivity.startWithMessageType(this, type.getValue());
                } else {
                    EventBusHelper.post(new NewLetterPushOpenedEvent());
                }
                break;

            case NEW_SYSTEM_MESSAGE:
            case FEEDBACK_REPLY:
                if (!JSONCheckUtil.isJSONObjectValid(data)) {
                    SplashActivity.start(this);
                    return;
                }

                JSONObject json = JSON.parseObject(data);
                // A non-empty h5_url wins. For example, {"h5_url":"u","msg_id":"9"} opens
                // BrowserActivity on "u", while {"msg_id":"9"} opens NoticeDetailActivity for "9".
                if (json.containsKey("h5_url") && !TextUtils.isEmpty(json.getString("h5_url"))) {
                    BrowserActivity.launchWithMsgId(this, json.getString("h5_url"), json.getString("msg_name"), json.getString("msg_id"));
                } else {
                    NoticeDetailActivity.start(this, json.getString("msg_id"), json.getString("msg_name"));
                }
                break;

            case INVITE_GET_INTEGRAL: {
                IntegralHistoryActivity.start(this);
                break;
            }
            case MATCH_GET_INTEGRAL:
                MatchHistoryActivity.startAtPosition(this, 1);
                break;

            case NEW_COUPON_EXPIRED:
                MyCouponActivity.start(this);
                break;

            case LETTER_WILL_EXPIRED: {
                if (!JSONCheckUtil.isJSONObjectValid(data)) {
                    SplashActivity.start(this);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(data);
                // Only the presence of msg_id is checked; a payload without it falls back to
                // SplashActivity.
                if (!jsonObject.containsKey("msg_id")) {
                    SplashActivity.start(this);
                    return;
                }

                String msgId = jsonObject.getString("msg_id");
                if (!MainActivity.isAlive) {
                    MainActivity.startWithMessage(this, type.getValue(), msgId);
                } else {
                    EventBusHelper.post(new GreetingHolder(msgId));
                }
                break;
            }
            case BIRTHDAY_NOTICE: {
                // Without a login this type only shows SplashActivity, and the user's friend
                // screen is not opened.
                if (!UserSession.getInstance().isLoggedIn()) {
                    SplashActivity.start(this);
                    break;
                }
                MyPaiFriendActivity.start(this, 102);
                break;
            }
            case JIFEN_STORE_NEW:
            case JIFEN_STORE: {
                JiFenActivity.start(this);
                break;
            }

            case KL_REPLY:
                if (!JSONCheckUtil.isJSONObjectValid(data)) {
                    SplashActivity.start(this);
                    return;
                }

                JSONObject json2 = JSON.parseObject(data);
                // module_id falls back to "6" when the key is absent, so {"msg_name":"n"} opens
                // NoticeListActivity with "6" and "n".
                NoticeListActivity.start(this, (json2.containsKey("module_id")) ? json2.getString("module_id") : "6", json2.getString("msg_name"));
                break;
            case DAY_NIGHT: {
                if (!JSONCheckUtil.isJSONObjectValid(data)) {
                    SplashActivity.start(this);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(data);
                // Same pattern as KL_REPLY, with a fallback module_id of "7".
                NoticeGoodDayNightActivity.start(this, (jsonObject.containsKey("module_id")) ? jsonObject.getString("module_id") : "7", jsonObject.getString("msg_name"));
                break;
            }

            case ARTICLE_DETAIL: {
                // This branch parses "data" without the JSONCheckUtil check; a parse failure
                // propagates to handleIntent's catch.
                JSONObject jsonObject = JSON.parseObject(data);
                String articleID = "";
                if (jsonObject.containsKey("msg_id")) {
                    articleID = jsonObject.getString("msg_id");
                }
                // A missing or empty msg_id opens nothing, yet handleIntent still counts the
                // intent as handled.
                if (!TextUtils.isEmpty(articleID)) {
                    KLArticleActivity.startArticle(this, articleID, false);
                }
                break;
            }


            case INVITE_USER_NOTICE:
            case INVITE_USER_REGISTER:
                InviteFriendRecordActivity.start(this);
                break;

            case BACK_WISH_NOTICE: {
                JSONObject jsonObject = JSON.parseObject(data);
                // Wish replies are keyed by msg_id, while blessings below use wish_id; both open
                // WishingDetailActivity with the same second argument.
                if (jsonObject.containsKey("msg_id")) {
                    WishingDetailActivity.start(this, jsonObject.getString("msg_id"), 4);
                }

            }
            break;

            case BLESSING_WISH_NOTICE: {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.containsKey("wish_id")) {
                    WishingDetailActivity.start(this, jsonObject.getString("wish_id"), 4);
                }

            }
            break;

            default:
                break;
        }

    }

    /**
     * Lists the types onCreate will try to route; any other value, including UNKNOWN, returns
     * false. IM_MESSAGE is accepted here but has no branch in handleJump, so it reaches the
     * default branch and opens nothing.
     */
    public static boolean isSupportedJump(String type) {
        com.seldania.pi.service.JumpType jumpType = com.seldania.pi.service.JumpType.fromValue(type);

        switch (jumpType) {
            case NEW_LETTER:
            case IM_MESSAGE:
            case NEW_SYSTEM_MESSAGE:
            case INVITE_GET_INTEGRAL:
            case MATCH_GET_INTEGRAL:
            case NEW_COUPON_EXPIRED:
            case LETTER_WILL_EXPIRED:
            case BIRTHDAY_NOTICE:
            case JIFEN_STORE_NEW:
            case JIFEN_STORE:
            case FEEDBACK_REPLY:
            case KL_REPLY:
            case DAY_NIGHT:
            case ARTICLE_DETAIL:
            case INVITE_USER_NOTICE:
            case INVITE_USER_REGISTER:
            case BACK_WISH_NOTICE:
            case BLESSING_WISH_NOTICE:
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns true only when the intent exists, its type passes isSupportedJump, and handleJump
     * completes without throwing. Any Throwable is swallowed and yields false.
     */
    private boolean handleIntent() {
        boolean handled = false;
        try {
            if (getIntent() != null) {
                String type = getIntent().getStringExtra("type");
                if (!isSupportedJump(type)) {
                    return false;
                }
                JumpType jumpType = JumpType.fromValue(type);

                handleJump(jumpType);

                if (JumpType.UNKNOWN.equals(jumpType)) {
                    startActivity(new Intent(this, SplashActivity.class));
                }
                handled = true;
            }
        } catch (Throwable ignore) {
        }

        return handled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent runs first, so a logged-out user may already have been sent to a screen
        // before this fallback also starts. For example, a JIFEN_STORE push while logged out opens
        // JiFenActivity, then MainActivity if it is alive, otherwise SplashActivity.
        if (!handleIntent() || !UserSession.getInstance().isLoggedIn()) {
            if (MainActivity.isAlive) {
                // The raw "type" extra is handed to MainActivity, and the method returns early
                // because finish has already been called.
                MainActivity.startWithMessageType(this, getIntent().getStringExtra("type"));
                finish();
                return;
            }
            startActivity(new Intent(this, SplashActivity.class));
        }
        // Reached on every non-early path, so this activity never stays on the back stack.
        finish();
    }
}
