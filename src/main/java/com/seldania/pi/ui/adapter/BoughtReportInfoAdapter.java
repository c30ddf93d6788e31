/*
 * Lists single-person reports, one row per ReportUserInfo, from the item_bought_report_info
 * layout. Each row alternates its background by position and shows the note or nickname. It then
 * shows either one_birthday with its title visible, or one_master_code with the title hidden. A
 * tap reads report_type, and for some types goods_report_id, to pick which report activity to
 * start and with which arguments. The context used for those starts is captured in
 * onCreateViewHolder.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.ExclusiveLove.ui.activity.ExclusiveLoveReportActivity;
import com.seldania.pi.feature.report.LuckMoney2020.ui.activity.LuckMoneyActivity;
import com.seldania.pi.feature.report.PersonEmotion.ui.activity.EmotionReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.ui.activity.report.ParentChildReportActivity;
import com.seldania.pi.ui.activity.report.PrivateCommonReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;

import java.util.List;

/**
 * Description 我的报告
 */

public class BoughtReportInfoAdapter extends RecyclerView.Adapter<BoughtReportInfoAdapter.ViewHolder> {

    /**
     * Stored as passed; every bind and count reads this list directly, so it must not be null.
     */
    List<BoughtReportEntity.ReportUserInfo> userInfos;
    /**
     * Set from each inflated row view in onCreateViewHolder, so it holds the context of the most
     * recently created row. Click handlers read it when a row is tapped, not when the row is
     * bound.
     */
    Context context;

    public BoughtReportInfoAdapter(List<BoughtReportEntity.ReportUserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public BoughtReportInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bought_report_info, parent, false);
        context = v.getContext();
        return new BoughtReportInfoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BoughtReportInfoAdapter.ViewHolder holder, final int position) {
        final BoughtReportEntity.ReportUserInfo userInfo = userInfos.get(position);

        // Parity chooses the background, e.g. position 4 gives even and position 5 gives odd. Both
        // branches set it because holders are recycled.
        if(position % 2 == 0){
            holder.mItemView.setBackgroundResource(R.drawable.bg_bought_report_item_even);
        } else {
            holder.mItemView.setBackgroundResource(R.drawable.bg_bought_report_item_odd);
        }

        // Shows the note when it is non-empty, otherwise the nickname, e.g. note "n" with nickname
        // "x" shows "n".
        holder.mTvNickname.setText(TextUtils.isEmpty(userInfo.one_note) ? userInfo.one_nick_name : userInfo.one_note);
        // Birthday and master code share mTvBirthday. Only a birthday shows the title; a master
        // code appears with the title gone. Both branches set the visibility because a reused
        // holder may still show the other state.
        if(!TextUtils.isEmpty(userInfo.one_birthday)) {
            holder.mTvBirthday.setText(userInfo.one_birthday);
            holder.mTvBirthdayTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvBirthdayTitle, View.VISIBLE);
        } else {
            holder.mTvBirthday.setText(userInfo.one_master_code);
            holder.mTvBirthdayTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvBirthdayTitle, View.GONE);
        }

        // Set again on every bind, so the userInfo captured here matches the current position when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A String switch compares report_type with equals. A type that matches none of
                // the cases leaves the tap with no effect, because there is no default branch.
                switch (userInfo.report_type){
                    // Except for the prt case, every start below passes whether one_origin equals
                    // 2 and then true; the year-specific targets also pass a year code after that
                    // true.
                    case "pde":
                        ExclusiveLoveReportActivity.startWithParams(
                                context,
                                userInfo.one_friend_id,
                                userInfo.goods_report_id,
                                userInfo.id,
                                userInfo.one_origin == 2,
                                true
                        );
                        break;
                    // Unlike pde, this start also passes one_birthday, placed between
                    // goods_report_id and the row id.
                    case "6001":
                        PrivateCommonReportActivity.start(
                                context,
                                userInfo.one_friend_id,
                                userInfo.goods_report_id,
                                userInfo.one_birthday,
                                userInfo.id,
                                userInfo.one_origin == 2,
                                true);
                        break;
                    // Takes the same argument order as the pde case: context, friend id,
                    // goods_report_id, row id, origin flag, true.
                    case "3001":
                        CharacterReportActivity.startWithParams(
                                context,
                                userInfo.one_friend_id,
                                userInfo.goods_report_id,
                                userInfo.id,
                                userInfo.one_origin == 2,
                                true
                                );
                        break;
                    // Same argument order as pde, through EmotionReportActivity.startWithDetails.
                    case "pea":
                        EmotionReportActivity.startWithDetails(
                                context,
                                userInfo.one_friend_id,
                                userInfo.goods_report_id,
                                userInfo.id,
                                userInfo.one_origin == 2,
                                true
                        );

                        break;
                    // Same argument order as pde, through CauseReportActivity.startWithParams.
                    case "8001":
                        CauseReportActivity.startWithParams(
                                context,
                                userInfo.one_friend_id,
                                userInfo.goods_report_id,
                                userInfo.id,
                                userInfo.one_origin == 2,
                                true
                        );
                        break;
                    case "4001":

                        // Only the three ids 11-2020, 11-2021 and 11-2022 go to RY2020Activity
                        // with a year code. Any other goods_report_id goes to
                        // PrivateYearReportActivity, which also gets one_birthday.
                        if (userInfo.goods_report_id.equals("11-2020") || userInfo.goods_report_id.equals("11-2021")
                                || userInfo.goods_report_id.equals("11-2022")) {
                            // Starts at YEAR_2020 and changes only for the two later ids, e.g.
                            // 11-2022 fails the 11-2021 test, matches the next one and passes
                            // YEAR_2022.
                            String currentBehaviorCode = TarotUtils.YEAR_2020;
                            if (userInfo.goods_report_id.equals("11-2021")) {
                                currentBehaviorCode = TarotUtils.YEAR_2021;
                            } else if (userInfo.goods_report_id.equals("11-2022")) {
                                currentBehaviorCode = TarotUtils.YEAR_2022;
                            }

                            RY2020Activity.startReportDetail(
                                    context,
                                    userInfo.one_friend_id,
                                    userInfo.goods_report_id,
                                    userInfo.id,
                                    userInfo.one_origin == 2,
                                    true, currentBehaviorCode
                            );
                        } else {
                            PrivateYearReportActivity.startWithFriend(
                                    context,
                                    userInfo.one_friend_id,
                                    userInfo.goods_report_id,
                                    userInfo.one_birthday,
                                    userInfo.id,
                                    userInfo.one_origin == 2,
                                    true
                            );
                        }
                        break;
                    // The parent-child report is launched with the friend id alone; no goods id,
                    // row id or flags are passed.
                    case "prt":
                        ParentChildReportActivity.launch(context,userInfo.one_friend_id);
                        break;
                    case "5001":
                        // Same split as 4001, but keyed on the 12-2020, 12-2021 and 12-2022 ids
                        // and starting LuckMoneyActivity.
                        if (userInfo.goods_report_id.equals("12-2020") || userInfo.goods_report_id.equals("12-2021")
                                || userInfo.goods_report_id.equals("12-2022")) {
                            // 12-2020 matches neither inner test, so the default YEAR_2020 is
                            // passed.
                            String currentMoneyCode = TarotUtils.YEAR_2020;
                            if (userInfo.goods_report_id.equals("12-2021")) {
                                currentMoneyCode = TarotUtils.YEAR_2021;
                            } else if (userInfo.goods_report_id.equals("12-2022")) {
                                currentMoneyCode = TarotUtils.YEAR_2022;
                            }

                            LuckMoneyActivity.startFromFriend(
                                    context,
                                    userInfo.one_friend_id,
                                    userInfo.goods_report_id,
                                    userInfo.id,
                                    userInfo.one_origin == 2,
                                    true, currentMoneyCode
                            );
                        } else {
                            // The fallback uses the same arguments as the 6001 case, including
                            // one_birthday.
                            PrivateCommonReportActivity.start(
                                    context,
                                    userInfo.one_friend_id,
                                    userInfo.goods_report_id,
                                    userInfo.one_birthday,
                                    userInfo.id,
                                    userInfo.one_origin == 2,
                                    true);
                        }
                        break;
                    case "7001":
                        // Same split again, keyed on the 14-2020, 14-2021 and 14-2022 ids and
                        // starting WorkActivity.
                        if (userInfo.goods_report_id.equals("14-2020") || userInfo.goods_report_id.equals("14-2021")
                                || userInfo.goods_report_id.equals("14-2022")) {
                            // Maps 14-2021 to YEAR_2021 and 14-2022 to YEAR_2022; 14-2020 keeps
                            // the default.
                            String currentWorkCode = TarotUtils.YEAR_2020;
                            if (userInfo.goods_report_id.equals("14-2021")) {
                                currentWorkCode = TarotUtils.YEAR_2021;
                            } else if (userInfo.goods_report_id.equals("14-2022")) {
                                currentWorkCode = TarotUtils.YEAR_2022;
                            }

                            WorkActivity.startForFriend(
                                    context,
                                    userInfo.one_friend_id,
                                    userInfo.goods_report_id,
                                    userInfo.id,
                                    userInfo.one_origin == 2,
                                    true, currentWorkCode
                            );
                        } else {
                            // Any other 7001 goods id falls back to PrivateCommonReportActivity
                            // with one_birthday, as in the 6001 case.
                            PrivateCommonReportActivity.start(
                                    context,
                                    userInfo.one_friend_id,
                                    userInfo.goods_report_id,
                                    userInfo.one_birthday,
                                    userInfo.id,
                                    userInfo.one_origin == 2,
                                    true);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userInfos.size();
    }

    /**
     * Holds the four row views that onBindViewHolder writes to.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_item_view)
        RelativeLayout mItemView;

        @Bind(R.id.tv_nickname)
        TextView mTvNickname;

        @Bind(R.id.tv_birthday)
        TextView mTvBirthday;

        @Bind(R.id.tv_birthday_title)
        TextView mTvBirthdayTitle;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from itemView; they are null until this call completes.
            ButterKnife.bind(this, itemView);
        }
    }
}
