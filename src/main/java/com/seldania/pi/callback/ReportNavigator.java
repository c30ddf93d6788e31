/*
 * Maps a report code string to the screen that shows that report, and starts that screen. One
 * static method switches on exact code values. Most branches pass the friend id, the code itself
 * and the paid and bought flags to a per-report start method. Year-suffixed codes also pass a year
 * constant from TarotUtils, and two pair-report codes build the subject from the current session
 * instead of the friend id.
 */
package com.seldania.pi.callback;

import android.content.Context;

import com.seldania.pi.app.WorkLauncher;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.DoublePerson.ui.activity.DoublePersonSelectActivity;
import com.seldania.pi.feature.report.ExclusiveLove.ui.activity.ExclusiveLoveReportActivity;
import com.seldania.pi.feature.report.LuckMoney2020.ui.activity.LuckMoneyActivity;
import com.seldania.pi.feature.report.ParentChild.ui.activity.ChildSelectActivity;
import com.seldania.pi.feature.report.PersonEmotion.ui.activity.EmotionReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity;
import com.seldania.pi.ui.activity.report.PrivateCommonReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;

/**
 * 根据报告代码跳转到对应的报告界面
 */

public class ReportNavigator {

    /**
     * reportCode must be non-null, since a Java switch on a null String throws
     * NullPointerException. Matching is exact and case-sensitive. friendUid, isPaid and isBought
     * are not checked here; most branches pass them on unchanged.
     */
    public static void openReport(Context context, String reportCode,
                                  String friendUid, boolean isPaid, boolean isBought) {
        // Never reassigned, so every branch that takes a destination-page argument receives an
        // empty string.
        String desPage = "";

        switch (reportCode) {

            // These three codes open the same common private report screen, and the code passed on
            // is the only argument that differs between them.
            case "14":
            case "12":
            case "13":
                PrivateCommonReportActivity.start(context, friendUid, reportCode, desPage, "", isPaid, isBought);
                break;
            case "10":
                CharacterReportActivity.startWithParams(context, friendUid, reportCode, "", isPaid, isBought);
                break;

            case "11":
                PrivateYearReportActivity.startWithFriend(context, friendUid, reportCode, desPage, "", isPaid, isBought);
                break;

            // Opens the child selection screen with only the context; the friend and payment
            // arguments are dropped.
            case "prt001":
                ChildSelectActivity.start(context);
                break;

            case "pea001":
                EmotionReportActivity.startWithDetails(context, friendUid, reportCode, desPage, isPaid, isBought);
                break;

            case "15":
                CauseReportActivity.startWithParams(context, friendUid, reportCode, "", isPaid, isBought);
                break;

            // This branch ignores friendUid and both paid flags. It builds the entity from the
            // signed-in user's session data, with the name from getNickname(), and opens the pair
            // selection screen with the "rml" tag.
            case "rml001":
                FriendEntity friendEntity = new FriendEntity();
                friendEntity.setId(UserSession.getInstance().getSelf().getUid());
                friendEntity.setSex(UserSession.getInstance().getSelf().getSex());
                friendEntity.setAvatar(UserSession.getInstance().getSelf().getAvatar());
                friendEntity.setName(UserSession.getInstance().getNickname());
                friendEntity.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
                friendEntity.setBirthday(UserSession.getInstance().getSelf().getBirthday());
                DoublePersonSelectActivity.start(context,friendEntity,null,"rml");
                break;
            // Builds the same session-based entity as the branch above; only the tag passed to the
            // selection screen differs, "rms" instead of "rml".
            case "rms001":
                FriendEntity firendEntity = new FriendEntity();
                firendEntity.setId(UserSession.getInstance().getSelf().getUid());
                firendEntity.setSex(UserSession.getInstance().getSelf().getSex());
                firendEntity.setAvatar(UserSession.getInstance().getSelf().getAvatar());
                firendEntity.setName(UserSession.getInstance().getNickname());
                firendEntity.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
                firendEntity.setBirthday(UserSession.getInstance().getSelf().getBirthday());
                DoublePersonSelectActivity.start(context,firendEntity,null,"rms");
                break;

            case "pde001":
                ExclusiveLoveReportActivity.startWithParams(context, friendUid, reportCode, "", isPaid, isBought);
                break;

            // Year-suffixed codes choose the year constant from the suffix and still pass the full
            // code string. For example, "12-2021" starts the same screen as "12-2020" but with
            // TarotUtils.YEAR_2021.
            case "12-2020":
                LuckMoneyActivity.startFromFriend(context, friendUid, reportCode, desPage, isPaid, isBought,TarotUtils.YEAR_2020);
                break;
            case "12-2021":
                LuckMoneyActivity.startFromFriend(context, friendUid, reportCode, desPage, isPaid, isBought, TarotUtils.YEAR_2021);
                break;
            case "12-2022":
                LuckMoneyActivity.startFromFriend(context, friendUid, reportCode, desPage, isPaid, isBought, TarotUtils.YEAR_2022);
                break;
            // For the work report, only 2020 opens WorkActivity directly. 2021 and 2022 go through
            // separate WorkLauncher methods, which receive no year constant.
            case "14-2020":
                WorkActivity.startForFriend(context, friendUid, reportCode, desPage, isPaid, isBought,TarotUtils.YEAR_2020);
                break;
            case "14-2021":
                WorkLauncher.launchWorkWithExtras(context, friendUid, reportCode, desPage, isPaid, isBought);
                break;

            case "14-2022":
                WorkLauncher.launchWorkAltWithExtras(context, friendUid, reportCode, desPage, isPaid, isBought);
                break;

            case "11-2020":
                RY2020Activity.startReportDetail(context, friendUid, reportCode, desPage, isPaid, isBought, TarotUtils.YEAR_2020);
                break;
            case "11-2021":
                RY2020Activity.startReportDetail(context, friendUid, reportCode, desPage, isPaid, isBought, TarotUtils.YEAR_2021);
                break;
            case "11-2022":
                RY2020Activity.startReportDetail(context, friendUid, reportCode, desPage, isPaid, isBought, TarotUtils.YEAR_2022);
                break;

            // Any unmatched code, such as an empty string, opens nothing and reports no error.
            default:
                break;
        }
    }
}
