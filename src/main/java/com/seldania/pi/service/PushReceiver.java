/*
 * Handles push broadcasts in one of two ways. A bundle with a "cid" key stores the push client id
 * in the user session. A bundle with a "data" key is parsed as JSON into a push entity, dropped if
 * its content is empty, and then routed by whether the app is in the foreground. In the background
 * every push becomes a notification. In the foreground some types also post an in-app event, and
 * new coupons post an event only.
 */
package com.seldania.pi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.event.NewMessageEvent;
import com.seldania.pi.core.event.NewLetterEvent;
import com.seldania.pi.core.event.NewCouponEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.PushRespEntity;
import com.seldania.pi.util.JSONCheckUtil;
import com.seldania.utils.device.DeviceUtil;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // When both keys are present, only the client id is stored and the data payload is
        // ignored.
        if (bundle.containsKey("cid")) {
            UserSession.getInstance().setPushId(bundle.getString("cid"));
            // 自己处推送格式的数据接收处
        } else if (bundle.containsKey("data")) {
            String data = bundle.getString("data");
            // Malformed or non-object JSON is dropped before parsing, so parseObject only sees
            // text that passed this check.
            if (!JSONCheckUtil.isJSONObjectValid(data)) {
                return;
            }

            final PushRespEntity entity = JSON.parseObject(data, PushRespEntity.class);
            if (entity == null) {
                return;
            }

            // A push without content is dropped here, before any notification or event.
            if (TextUtils.isEmpty(entity.getContent())) {
                return;
            }

            if (DeviceUtil.App.isRunningForeground(App.getContext())) {
                handleInForeground(context, entity);
            } else {
                handleInBackground(context, entity);
            }

        }
    }

    private void handleInBackground(Context context, PushRespEntity entity) {
        // Only new letters use showPush; every other type, including a null type, uses
        // showPushWithData.
        if (TextUtils.equals(entity.getType(), JumpType.NEW_LETTER.getValue())) {
            PushNotifier.getInstance().showPush(context, entity);
        } else {
            PushNotifier.getInstance().showPushWithData(context, entity);
        }
    }

    private void handleInForeground(Context context, PushRespEntity entity) {
        // A new letter both notifies and posts an event, so a visible screen can refresh at once.
        if (TextUtils.equals(entity.getType(), JumpType.NEW_LETTER.getValue())) {
            PushNotifier.getInstance().showPush(context, entity);
            EventBusHelper.post(new NewLetterEvent());
            return;
        }

        // Coupons are the only type that shows no notification while the app is in the foreground.
        if (TextUtils.equals(entity.getType(), JumpType.NEW_COUPON.getValue())) {
            EventBusHelper.post(new NewCouponEvent());
            return;
        }

        if (TextUtils.equals(entity.getType(), JumpType.NEW_COUPON_EXPIRED.getValue())
                || TextUtils.equals(entity.getType(), JumpType.LETTER_WILL_EXPIRED.getValue())
                || TextUtils.equals(entity.getType(), JumpType.BIRTHDAY_NOTICE.getValue())
                || TextUtils.equals(entity.getType(), JumpType.JIFEN_STORE_NEW.getValue())
                || TextUtils.equals(entity.getType(), JumpType.JIFEN_STORE.getValue())
                || TextUtils.equals(entity.getType(), JumpType.FEEDBACK_REPLY.getValue())
                || TextUtils.equals(entity.getType(), JumpType.KL_REPLY.getValue())
                || TextUtils.equals(entity.getType(), JumpType.DAY_NIGHT.getValue())
                || TextUtils.equals(entity.getType(), JumpType.ARTICLE_DETAIL.getValue())
                || TextUtils.equals(entity.getType(), JumpType.INVITE_USER_NOTICE.getValue())
                || TextUtils.equals(entity.getType(), JumpType.INVITE_USER_REGISTER.getValue())
                || TextUtils.equals(entity.getType(), JumpType.BACK_WISH_NOTICE.getValue())
                || TextUtils.equals(entity.getType(), JumpType.BLESSING_WISH_NOTICE.getValue())) {
            // These types get a notification only, with no in-app event.
            PushNotifier.getInstance().showPushWithData(context, entity);
        } else if (TextUtils.equals(entity.getType(), JumpType.NEW_SYSTEM_MESSAGE.getValue())
                || TextUtils.equals(entity.getType(), JumpType.INVITE_GET_INTEGRAL.getValue())
                || TextUtils.equals(entity.getType(), JumpType.MATCH_GET_INTEGRAL.getValue())) {
            PushNotifier.getInstance().showPushWithData(context, entity);
            // These three types also post NewMessageEvent after the notification.
            EventBusHelper.post(new NewMessageEvent());
        } else {
            // Unlisted types, including IM_MESSAGE, UNKNOWN codes and a null type, still get a
            // notification.
            PushNotifier.getInstance().showPushWithData(context, entity);
        }
    }
}
