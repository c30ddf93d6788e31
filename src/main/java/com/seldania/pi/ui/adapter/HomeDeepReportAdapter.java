/*
 * Shows a list of report cards inside a vlayout DelegateAdapter section and opens the matching
 * report screen when a card is tapped. addAll replaces the whole list and triggers a full refresh.
 * onCreateViewHolder inflates each card and records the Context, which binding and click handling
 * both use later, so it must run before any bind. onBindViewHolder fills the nickname placeholder
 * in the card copy and picks a title label by report id. It then delegates the icon and text to
 * bindReportItem and installs a click handler. That handler routes by the same id to an activity
 * and reports the choice to the optional SelectCallback.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.app.WorkLauncher;
import com.seldania.pi.callback2.SelectCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.HomeReportEntity;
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
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeDeepReportAdapter extends DelegateAdapter.Adapter<HomeDeepReportAdapter.ViewHolder> {

    /**
     * Supplied by the caller and handed back from onCreateLayoutHelper, so the owning
     * DelegateAdapter lays this section out with it.
     */
    LayoutHelper layoutHelper;

    /**
     * Owned by the adapter; addAll copies entries in rather than keeping the caller's list.
     */
    List<HomeReportEntity> reports = new ArrayList<>();

    /**
     * Null until the first onCreateViewHolder call; image loading and every activity start read
     * it.
     */
    Context context;

    /**
     * May be null; each use below checks it first.
     */
    SelectCallback listener;

    /**
     * Starts as the white rounded background set in the constructor; a change via
     * setBackgroundResId only shows on rows bound afterwards.
     */
    int backgroundResId;

    public HomeDeepReportAdapter(LayoutHelper layoutHelper, SelectCallback listener) {
        this.backgroundResId = R.drawable.bg_white_radius_8dp;
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Clears before adding, so calling this twice with three items leaves three, not six; a null
     * list makes ArrayList.addAll throw after the old data is already cleared.
     */
    public void addAll(List<HomeReportEntity> data) {
        reports.clear();
        reports.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // i is the adapter position, so it must be below reports.size() as reported by
        // getItemCount.
        final HomeReportEntity report = reports.get(i);
        viewHolder.mRlContainer.setBackgroundResource(backgroundResId);

        // Fill the nickname placeholder in the report copy
        String desp = report.getReport_copywriting();
        // The copy must be non-null here, since replace is called on it directly. String.replace
        // swaps every occurrence of the placeholder, not just the first.
        UserSession session = UserSession.getInstance();
        if (session.isLoggedIn()) {
            desp = desp.replace("#nickName#",session.getNickname());
        }
        else {
            // With no login and no guest the placeholder becomes empty, so "Hi #nickName#" renders
            // as "Hi ".
            String name = "";
            if (session.getGuest() != null) {
                name = App.getInstance().getString(R.string.timeline_at_default) + session.getGuest().getNickname();
            }
            desp = desp.replace("#nickName#", name);
        }
        // The substituted text is written back into the entity, so later binds of the same entity
        // find no placeholder and keep the name used the first time.
        report.setReport_copywriting(desp);

        // Loaded on every bind but only shown by the yearly "11-", "12-" and "14-" ids below.
        Drawable drawable = App.getInstance().getResources().getDrawable(R.drawable.label_new);

        // Each branch sets or clears the title's right-hand label. Clearing matters because
        // holders are recycled: without it a row could keep the label of the row it last showed.
        switch (report.getId()) {
            case "10":
                viewHolder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindReportItem(report, viewHolder);
                break;
            case "11":
                viewHolder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindReportItem(report, viewHolder);
                break;
            case "12":
            case "13":
            case "14":
                viewHolder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindReportItem(report, viewHolder);
                break;
            case "11-2020":
                // Huawei builds show fixed titles and copy for the yearly reports
                if (SessionManager.getInstance().isHuawei()) {
                    // Overwrites both name and copy on the entity, replacing the nickname-filled
                    // copy from above and persisting for later binds and for the name passed to
                    // onItemSelected.
                    report.setReport_name("2020\u5e74\u4e2a\u4eba\u6d41\u5e74\u89e3\u6790");
                    report.setReport_copywriting("\u8be6\u7ec6\u89e3\u8bfb\u5168\u5e74\u8d8b\u52bf\uff0c\u542b\u6843\u82b1\u4e8b\u4e1a\u5065\u5eb7\u6307\u5357");
                }
                // setCompoundDrawables draws using the drawable's current bounds, so they are set
                // to its minimum size first; without this the label would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            case "11-2021":
                if (SessionManager.getInstance().isHuawei()) {
                    report.setReport_name("2021\u5e74\u4e2a\u4eba\u6d41\u5e74\u89e3\u6790");
                    report.setReport_copywriting("\u8be6\u7ec6\u89e3\u8bfb\u5168\u5e74\u8d8b\u52bf\uff0c\u542b\u6843\u82b1\u4e8b\u4e1a\u5065\u5eb7\u6307\u5357");
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            case "11-2022":
                if (SessionManager.getInstance().isHuawei()) {
                    report.setReport_name("2022\u5e74\u4e2a\u4eba\u6d41\u5e74\u89e3\u6790");
                    report.setReport_copywriting("\u8be6\u7ec6\u89e3\u8bfb\u5168\u5e74\u8d8b\u52bf\uff0c\u542b\u6843\u82b1\u4e8b\u4e1a\u5065\u5eb7\u6307\u5357");
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            case "12-2020":
                if (SessionManager.getInstance().isHuawei()) {
                    report.setReport_name("2020\u5e74\u4e2a\u4eba\u8d22\u5bcc\u89e3\u6790");
                    report.setReport_copywriting("\u5168\u5e74\u8d22\u5bcc\u89e3\u6790\uff0c\u542b\u5404\u9879\u81f4\u5bcc\u6307\u5357");
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            case "12-2021":
                if (SessionManager.getInstance().isHuawei()) {
                    report.setReport_name("2021\u5e74\u4e2a\u4eba\u8d22\u5bcc\u89e3\u6790");
                    report.setReport_copywriting("\u5168\u5e74\u8d22\u5bcc\u89e3\u6790\uff0c\u542b\u5404\u9879\u81f4\u5bcc\u6307\u5357");
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            case "12-2022":
                if (SessionManager.getInstance().isHuawei()) {
                    report.setReport_name("2022\u5e74\u4e2a\u4eba\u8d22\u5bcc\u89e3\u6790");
                    report.setReport_copywriting("\u5168\u5e74\u8d22\u5bcc\u89e3\u6790\uff0c\u542b\u5404\u9879\u81f4\u5bcc\u6307\u5357");
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            case "15":
                // "15" is the only id given the hot label instead of the new label.
                Drawable hotLabel = App.getInstance().getResources().getDrawable(R.drawable.label_hot);
                hotLabel.setBounds(0, 0, hotLabel.getMinimumWidth(), hotLabel.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, hotLabel, null);
                bindReportItem(report, viewHolder);
                break;
            case "14-2020":
            case "14-2021":
            case "14-2022":
                // These ids get the new label but no name or copy override.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindReportItem(report, viewHolder);
                break;
            default:
                // Any unlisted id, including the rml001, rms001, pea001, pde001 and prt001 ids
                // handled on click, shows no label.
                viewHolder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindReportItem(report, viewHolder);
                break;
        }

        // A fresh listener replaces the one left by a previous bind on this recycled view, and it
        // captures this position's report.
        viewHolder.mRlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Runs before the double-click guard, so it is called even for clicks that are
                // then dropped.
                VdsAgent.onClick(this, v);
                // Drops a tap that follows another too quickly, so one double tap cannot start two
                // activities.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Guests are sent to the login flow instead of opening a report
                if (!UserSession.getInstance().isLoggedIn()) {
                    // Logged-out users get onLoginRequired and return here, so onItemSelected is never
                    // reported for them.
                    if (listener != null) {
                        listener.onLoginRequired();
                    }
                    return;
                }
                // Plain ids 12, 13 and 14 all open the same common report screen, and the
                // year-suffixed ids pass a matching TarotUtils year constant. An id with no case
                // starts nothing but still reaches onItemSelected below.
                switch (report.getId()) {
                    case "10":
                        CharacterReportActivity.start(context, report.getId());
                        break;
                    case "11":
                        PrivateYearReportActivity.startWithReportId(context, report.getId());
                        break;
                    case "12":
                        PrivateCommonReportActivity.start(context, report.getId());
                        break;
                    case "13":
                        PrivateCommonReportActivity.start(context, report.getId());
                        break;
                    case "14":
                        PrivateCommonReportActivity.start(context, report.getId());
                        break;
                    case "11-2020":
                        RY2020Activity.start(context, report.getId(),TarotUtils.YEAR_2020);
                        break;
                    case "11-2021":
                        RY2020Activity.start(context, report.getId(),TarotUtils.YEAR_2021);
                        break;
                    case "11-2022":
                        RY2020Activity.start(context, report.getId(),TarotUtils.YEAR_2022);
                        break;
                    case "12-2020":
                        LuckMoneyActivity.start(context, report.getId(),TarotUtils.YEAR_2020);
                        break;
                    case "12-2021":
                        LuckMoneyActivity.start(context, report.getId(),TarotUtils.YEAR_2021);
                        break;
                    case "12-2022":
                        LuckMoneyActivity.start(context, report.getId(),TarotUtils.YEAR_2022);
                        break;
                    case "14-2020":
                        WorkActivity.startForReport(context, report.getId(),TarotUtils.YEAR_2020);
                        break;
                    case "14-2021":
                        // The 2021 and 2022 work reports start through WorkLauncher instead of
                        // calling WorkActivity directly like the 2020 one.
                        WorkLauncher.launchWork(context,report.getId());
                        break;
                    case "14-2022":
                        WorkLauncher.launchWorkAlt(context,report.getId());
                        break;
                    case "15":
                        CauseReportActivity.start(context, report.getId());
                        break;
                    case "rml001":{
                        // Builds a FriendEntity from the logged-in user's own profile, with the
                        // name taken from getNickname rather than from getSelf. This relies on
                        // getSelf being non-null once isLoggedIn is true.
                        FriendEntity friendEntity = new FriendEntity();
                        friendEntity.setId(UserSession.getInstance().getSelf().getUid());
                        friendEntity.setSex(UserSession.getInstance().getSelf().getSex());
                        friendEntity.setAvatar(UserSession.getInstance().getSelf().getAvatar());
                        friendEntity.setName(UserSession.getInstance().getNickname());
                        friendEntity.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
                        friendEntity.setBirthday(UserSession.getInstance().getSelf().getBirthday());
                        // The null third argument and the "rml" tag are the only differences from
                        // the rms001 branch, which passes "rms".
                        DoublePersonSelectActivity.start(context, friendEntity, null, "rml");
                    }break;
                    case "rms001": {
                        FriendEntity friendEntity = new FriendEntity();
                        friendEntity.setId(UserSession.getInstance().getSelf().getUid());
                        friendEntity.setSex(UserSession.getInstance().getSelf().getSex());
                        friendEntity.setAvatar(UserSession.getInstance().getSelf().getAvatar());
                        friendEntity.setName(UserSession.getInstance().getNickname());
                        friendEntity.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
                        friendEntity.setBirthday(UserSession.getInstance().getSelf().getBirthday());
                        DoublePersonSelectActivity.start(context,friendEntity,null,"rms");
                    }break;
                    case "pea001":{
                        EmotionReportActivity.startByReportId(context,report.getId());
                    }break;
                    case "pde001":
                        ExclusiveLoveReportActivity.startWithReportId(context,report.getId());
                        break;
                    case "prt001":
                        // Unlike the other branches, no report id is passed here.
                        ChildSelectActivity.start(context);
                        break;
                }
                // Reached after any logged-in click that passes the double-click guard, whether or
                // not a case matched; the name may be the overridden one set during binding.
                if (listener != null) {
                    listener.onItemSelected(report.getReport_name());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Stored on every call, so the field always holds the Context of the most recent parent.
        context = viewGroup.getContext();
        // Inflating with a null root means the layout_* attributes on the item's root element are
        // not applied at inflate time.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_home_report_main, null, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; its annotated fields are filled
     * by the generated binder from the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.rl_container)
        RelativeLayout mRlContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so all four fields are set before the first
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets icon, title and copy from the entity after onBindViewHolder has applied any overrides,
     * so the text shown is the final text.
     */
    private void bindReportItem(HomeReportEntity report, ViewHolder holder) {
        // Only the three "12-" yearly ids with the SessionManager flag set use the bundled local
        // icon; every other report loads its small image URL as a circle.
        if ((report.getId().equals("12-2020") || report.getId().equals("12-2021") || report.getId().equals("12-2022"))
                && SessionManager.getInstance().isHuawei())
        {
            holder.mIvIcon.setImageResource(R.drawable.caiyun_huawei_bg);
        }
        else {
            // Uses the stored context, which is why onCreateViewHolder must have run before this.
            ImageLoadUtil.displayCircleImage(context, report.getReport_small_img_url(), holder.mIvIcon);
        }
        holder.mTvTitle.setText(report.getReport_name());
        // Forced visible on every bind, so content hidden elsewhere on a recycled holder is shown
        // again.
        holder.mTvContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mTvContent, View.VISIBLE);
        holder.mTvContent.setText(report.getReport_copywriting());
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep the old background until
     * they are rebound.
     */
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
}
