/*
 * Turns a jump type carried by an ad or push into a screen launch, an event-bus post or a
 * background download request. Every jump goes through jumpWithSource, which first makes sure
 * MainActivity is running and then picks one branch per type. Most report branches read the ad's
 * jump_to value and pass it on as the report id, while download types hand the ad to
 * DownloadService in an Intent. Avatar downloads use the same DownloadService with a URL and token
 * instead of an ad.
 */
package com.seldania.pi.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.common.event.ShowReportListEvent;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.common.event.WriteLetterEvent;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.hearttest.activity.HeartTestQuestionDescActivity;
import com.seldania.pi.feature.hearttest.activity.TestQuestionListActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLSearchListActivity;
import com.seldania.pi.feature.qbook.CreateQBookActivity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.DoublePerson.ui.activity.DoublePersonSelectActivity;
import com.seldania.pi.feature.report.ExclusiveLove.ui.activity.ExclusiveLoveReportActivity;
import com.seldania.pi.feature.report.LuckMoney2020.ui.activity.LuckMoneyActivity;
import com.seldania.pi.feature.report.ParentChild.ui.activity.ChildSelectActivity;
import com.seldania.pi.feature.report.PersonEmotion.ui.activity.EmotionReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingHomeActivity;
import com.seldania.pi.ui.activity.AddPiFriendCommonActivity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.InviteFriendActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.MyCouponActivity;
import com.seldania.pi.ui.activity.report.PrivateCommonReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;
import com.seldania.pi.ui.activity.report.RelationChooseActivity;

/**
 * Stateless; all members are static and read nothing but their arguments and MainActivity.isAlive.
 */
public class AdJumpHelper {
    /**
     * Passes a null source, so a WEBVIEW jump started here reaches BrowserActivity with no source
     * value.
     */
    public static void jump(JumpType type, Context context, AdEntity ad) {
        jumpWithSource(type, context, ad, null);
    }

    /**
     * The ad must be non-null for every branch that reads it, which is most of them; types with no
     * case here do nothing beyond the MainActivity check.
     */
    public static void jumpWithSource(JumpType type, Context context, AdEntity ad, String source) {
        // Returning this early means a null context also skips starting MainActivity.
        if (context == null) {
            return;
        }
        // MainActivity is started before the target screen, so that screen sits above it in the
        // task and leaving it lands on the main screen rather than closing the app.
        if (!MainActivity.isAlive) {
            MainActivity.start(context);
        }
        switch (type) {
            case AD_DOWNLOAD:
                // Checks ad and its URL itself, so an AD_DOWNLOAD with a null ad does nothing.
                downloadAd(context, ad, type);
                break;
            case JUMP_TO_DECODE_REPORT:
                // The title is read through the application instance, not the passed context, and
                // 100 is passed as a fixed argument.
                AddPiFriendCommonActivity.start(context, App.getInstance().getString(R.string.your_report), 100);
                break;
            case JUMP_TO_MATCH_REPORT:
                RelationChooseActivity.start(context);
                break;
            case JUMP_TO_CHARACTER_REPORT:
                // jump_to is converted with String.valueOf, so a value of 15 reaches the screen as
                // "15"; the same conversion is used by every report branch below except the
                // tarot-year one.
                CharacterReportActivity.start(context, String.valueOf(ad.getJump_to()));
                break;
            case JUMP_TO_RUNNING_YEAR_REPORT:
                PrivateYearReportActivity.startWithReportId(context, String.valueOf(ad.getJump_to()));
                break;
            case JUMP_TO_LUCK_REPORT:
            // These three types open the same screen and differ only in the report id read from
            // jump_to.
            case JUMP_TO_WORK_REPORT:
            case JUMP_TO_BUSINESS_REPORT:
                PrivateCommonReportActivity.start(context, String.valueOf(ad.getJump_to()));
                break;
            case JUMP_TO_LOVER_REPORT:
                // The lover and conjugal cases open the same selection screen, differing only in
                // the last string argument; neither reads the ad.
                DoublePersonSelectActivity.start(context, null, null, "rml");
                break;
            case JUMP_TO_CONJUGAL_REPORT:
                DoublePersonSelectActivity.start(context, null, null, "rms");
                break;
            case JUMP_TO_CAUSE_DEV:
                CauseReportActivity.start(context, String.valueOf(ad.getJump_to()));
                break;
            case JUMP_TO_EMOTION_REPORT:
                EmotionReportActivity.startByReportId(context, String.valueOf(ad.getJump_to()));
                break;
            case JUMP_TO_EMOTION_EXCLUSIVE_REPORT:
                ExclusiveLoveReportActivity.startWithReportId(context, String.valueOf(ad.getJump_to()));
                break;
            case JUMP_TO_INVITE:
                InviteFriendActivity.start(context);
                break;
            case JUMP_TO_COUPON:
                MyCouponActivity.start(context);
                break;
            case WEBVIEW:
                // An empty or null link ends the method without opening anything.
                if (TextUtils.isEmpty(ad.getLink())) {
                    return;
                }
                // The ad's message id and the caller's source, which may be null, are forwarded so
                // the browser screen receives both.
                BrowserActivity.launchWithFrom(context, ad.getLink(), "", ad.getMessage_id(), source);
                break;
            case JUMP_TO_WRITE_LETTER:
                // No screen is started here; whatever subscribes to WriteLetterEvent decides what
                // happens.
                EventBusHelper.post(new WriteLetterEvent());
                break;
            case JUMP_TO_TAROT_READING:
                TarotListEntryActivity.start(context);
                break;
            case JUMP_TO_QZ_ENTRY:
                ChildSelectActivity.start(context);
                break;
            case JUMP_TO_TAROT_YEAR:
                // Unlike the other report branches, jump_to is passed without string conversion,
                // together with a null second argument and 1.
                TarotYearActivity.launchWithReportId(context, null, ad.getJump_to(), 1);
                break;
            case JUMP_TO_RY_2020:
                // The three running-year cases share one activity and differ only in the year
                // constant; the luck-money and work-luck groups below follow the same pattern.
                RY2020Activity.start(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2020);
                break;
            case JUMP_TO_RY_2021:
                RY2020Activity.start(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2021);
                break;
            case JUMP_TO_RY_2022:
                RY2020Activity.start(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2022);
                break;
            case JUMP_TO_LUCK_MONEY_2020:
                LuckMoneyActivity.start(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2020);
                break;
            case JUMP_TO_LUCK_MONEY_2021:
                LuckMoneyActivity.start(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2021);
                break;
            case JUMP_TO_LUCK_MONEY_2022:
                LuckMoneyActivity.start(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2022);
                break;
            case JUMP_TO_WORK_LUCK_2020:
                WorkActivity.startForReport(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2020);
                break;
            case JUMP_TO_WORK_LUCK_2021:
                WorkActivity.startForReport(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2021);
                break;
            case JUMP_TO_WORK_LUCK_2022:
                WorkActivity.startForReport(context, String.valueOf(ad.getJump_to()), TarotUtils.YEAR_2022);
                break;
            case JUMP_TO_REPORT_LIST:
                // The tag event is posted before ShowReportListEvent, with an empty tag here and
                // "category_7" in the mini-list case below.
                EventBusHelper.post(new TagHolder(""));
                EventBusHelper.post(new ShowReportListEvent());
                break;
            case JUMP_TO_MINI_REPORT_LIST:
                EventBusHelper.post(new TagHolder("category_7"));
                EventBusHelper.post(new ShowReportListEvent());
                break;
            case JUMP_TO_HEART_TEST_LIST:
                // Both this and the encyclopedia branch pass a fixed 1 as their second argument.
                TestQuestionListActivity.start(context, 1);
                break;
            case JUMP_TO_HEART_TEST_DETAIL:
                // Reads the ad's goods id rather than jump_to.
                HeartTestQuestionDescActivity.startWithGoodsId(context, ad.getGoods_id());
                break;
            case JUMP_TO_QBOOK:
                CreateQBookActivity.start(context);
                break;
            case JUMP_TO_KL:
                KLHomeEnterActivity.start(context);
                break;
            case JUMP_TO_KL_BAI_KE:
                KLSearchListActivity.startWithTab(context, 1);
                break;
            case JUMP_TO_FLY_STAR:
                FlyStarHomeActivity.start(context, null, false);
                break;
            case JUMP_TO_WISH_HOME:
                WishingHomeActivity.start(context);
                break;
        }
    }

    /**
     * The type's value travels with the ad so DownloadService can see which kind of request it is
     * handling.
     */
    private static void downloadAd(Context context, AdEntity ad, JumpType type) {
        try {
            // A null ad or a null URL stops here; an empty URL still reaches the service.
            if (ad == null || ad.getUrl() == null) {
                return;
            }
            Intent serviceIntent = new Intent(context, DownloadService.class);
            Bundle bundle = new Bundle();
            // The ad is put into the bundle as a Parcelable under "request_ad", so the service can
            // read it back with the same key.
            bundle.putParcelable("request_ad", ad);
            bundle.putString("request_type", type.getValue());
            serviceIntent.putExtras(bundle);
            // Any exception from building the Intent or starting the service is caught and
            // dropped, so callers get no sign of failure.
            context.startService(serviceIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Callers choose the type; the token is passed through unchecked and may be null.
     */
    public static void downloadAvatar(Context context, String url, String token, JumpType type) {
        try {
            // Unlike downloadAd, an empty URL is rejected as well as a null one.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent serviceIntent = new Intent(context, DownloadService.class);
            Bundle bundle = new Bundle();
            // Keys differ from the ad path ("request_avatar" and "request_token" instead of
            // "request_ad"), and the type value is stored under the same "request_type" key as
            // there.
            bundle.putString("request_avatar", url);
            bundle.putString("request_token", token);
            bundle.putString("request_type", type.getValue());
            serviceIntent.putExtras(bundle);
            context.startService(serviceIntent);
        } catch (Exception e) {

        }
    }
}
