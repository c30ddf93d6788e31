/*
 * Feeds a list of report entries into a vlayout delegate section, one row per report. Each bind
 * fills the nickname placeholder in the report's copy text, sets icon, title, text and background,
 * and attaches a tap handler. The handler chooses the report screen to open from the report id, or
 * asks the host to log in first. The callback gets onLoginRequired or onItemSelected. The Context
 * is taken from the parent in onCreateViewHolder, and bind and tap code both rely on it
 * afterwards.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.content.Context;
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

public class LookBack2020DeepReportAdapter extends DelegateAdapter.Adapter<LookBack2020DeepReportAdapter.ViewHolder> {

    /**
     * Replaced as a whole by addAll; positions used by bind index straight into it.
     */
    List<HomeReportEntity> items = new ArrayList<>();
    /**
     * Stays null until the first onCreateViewHolder call; image loading and every screen launch
     * use it.
     */
    Context context;
    LayoutHelper layoutHelper;
    SelectCallback listener;

    /**
     * Applied to each row container on every bind.
     */
    int backgroundResId = R.mipmap.bg_report;

    public LookBack2020DeepReportAdapter(LayoutHelper layoutHelper, SelectCallback
            listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * The list is cleared before copying, so an empty argument empties the section;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void addAll(List<HomeReportEntity> newContents){
        items.clear();
        items.addAll(newContents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same entity object is changed at the end of the nickname step, not a copy.
        final HomeReportEntity report = items.get(position);
        holder.mRlContainer.setBackgroundResource(backgroundResId);
        // Logged in, the placeholder becomes the user's nickname. Logged out with a guest, it
        // becomes the guest prefix string plus the guest nickname; with no guest it becomes empty.
        // For example "Hi #nickName#" turns into "Hi " followed by that text.
        String replace = "";
        if (UserSession.getInstance().isLoggedIn()){
            replace = report.getReport_copywriting().replace("#nickName#", UserSession.getInstance().getNickname());
        }else {
            if (UserSession.getInstance().getGuest() != null){
                replace = App.getInstance().getString(R.string.tv_guest_nick) + UserSession.getInstance().getGuest().getNickname();
            }
            replace = report.getReport_copywriting().replace("#nickName#", replace);
        }
        // The substituted text is written back into the entity, so a later bind of the same row
        // finds no placeholder and shows the name used the first time.
        report.setReport_copywriting(replace);
        // Only "11" and unlisted ids clear the title's compound drawables; "11-2020", "14-2020"
        // and "12-2020" keep whatever drawables the title view already has. Every branch then
        // calls bindReportItem.
        switch (report.getId()) {
            case "11":
                holder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindReportItem(report, holder);
                break;

            case "11-2020":
                bindReportItem(report, holder);
                break;

            case "14-2020":
                bindReportItem(report, holder);
                break;

            case "12-2020":
                bindReportItem(report, holder);
                break;

            default:
                holder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindReportItem(report, holder);
                break;
        }

        // A new listener is set on each bind and captures this row's report.
        holder.mRlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A second tap in quick succession is dropped before any login check or
                // navigation.
                if (ClickUtil.isFastDoubleClick())
                    return;

                // A tap while logged out opens no report and skips onItemSelected. The host only
                // gets onLoginRequired.
                if (!UserSession.getInstance().isLoggedIn()) {
                    if (listener != null)
                        listener.onLoginRequired();
                    return;
                }

                // Ids with a year suffix pass the matching year constant to a shared screen. For
                // example "12-2021" opens LuckMoneyActivity with the 2021 constant. An id with no
                // case here opens nothing but still reaches onItemSelected below.
                switch (report.getId()) {
                    case "10":
                        //性格报告
                        CharacterReportActivity.start(context, report.getId());
                        break;

                    case "12":
                    case "14":
                    case "13":
                        PrivateCommonReportActivity.start(context, report.getId());
                        break;

                    case "12-2020":
                        LuckMoneyActivity.start(context, report.getId(),TarotUtils.YEAR_2020);
                        break;

                    case "14-2020":
                        WorkActivity.startForReport(context, report.getId(),TarotUtils.YEAR_2020);
                        break;

                    case "11-2020":
                        RY2020Activity.start(context, report.getId(), TarotUtils.YEAR_2020);
                        break;

                    case "12-2021":
                        LuckMoneyActivity.start(context, report.getId(), TarotUtils.YEAR_2021);
                        break;

                    case "12-2022":
                        LuckMoneyActivity.start(context, report.getId(), TarotUtils.YEAR_2022);
                        break;

                    case "14-2021":
                        WorkActivity.startForReport(context, report.getId(), TarotUtils.YEAR_2021);
                        break;

                    case "14-2022":
                        WorkActivity.startForReport(context, report.getId(), TarotUtils.YEAR_2022);
                        break;

                    case "11-2021":
                        RY2020Activity.start(context, report.getId(), TarotUtils.YEAR_2021);
                        break;

                    case "11-2022":
                        RY2020Activity.start(context, report.getId(), TarotUtils.YEAR_2022);
                        break;

                    case "11":
                        PrivateYearReportActivity.startWithReportId(context, report.getId());
                        break;

                    // The signed-in user's own profile is copied into the first person, the second
                    // is passed as null, and the mode string is "rml".
                    case "rml001":
                        FriendEntity f = new FriendEntity();
                        f.setId(UserSession.getInstance().getSelf().getUid());
                        f.setSex(UserSession.getInstance().getSelf().getSex());
                        f.setAvatar(UserSession.getInstance().getSelf().getAvatar());
                        f.setName(UserSession.getInstance().getNickname());
                        f.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
                        f.setBirthday(UserSession.getInstance().getSelf().getBirthday());
                        DoublePersonSelectActivity.start(context, f, null, "rml");
                        break;

                    // Same profile copy as above, with mode "rms".
                    case "rms001":
                        FriendEntity fs = new FriendEntity();
                        fs.setId(UserSession.getInstance().getSelf().getUid());
                        fs.setSex(UserSession.getInstance().getSelf().getSex());
                        fs.setAvatar(UserSession.getInstance().getSelf().getAvatar());
                        fs.setName(UserSession.getInstance().getNickname());
                        fs.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
                        fs.setBirthday(UserSession.getInstance().getSelf().getBirthday());
                        DoublePersonSelectActivity.start(context, fs, null, "rms");
                        break;

                    case "pea001":
                        EmotionReportActivity.startByReportId(context, report.getId());
                        break;

                    case "pde001":
                        ExclusiveLoveReportActivity.startWithReportId(context, report.getId());
                        break;

                    case "15":
                        CauseReportActivity.start(context,report.getId());
                        break;

                    case "prt001":
                        ChildSelectActivity.start(context);
                        break;

                    default:
                        break;
                }
                // Reached for every logged-in tap that passes the double-click check, after any
                // screen was started.
                if (listener != null)
                    listener.onItemSelected(report.getReport_name());

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the bind and tap code, which has no other source of a Context.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_report_item, null);
        return new ViewHolder(inflate);
    }

    /**
     * The fields are filled by ButterKnife in the constructor through the generated binder for
     * this class.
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Ids in the "12" family get a fixed local icon when the session reports a Huawei device.
     * Every other case loads the report's small image URL as a circle. For example "12-2021" on a
     * Huawei device shows the bundled image.
     */
    private void bindReportItem(HomeReportEntity report, ViewHolder holder) {
        String reportId = report.getId();
        if ((reportId.equals("12")
                || reportId.equals("12-2020")
                || reportId.equals("12-2021")
                || reportId.equals("12-2022")) &&
                SessionManager.getInstance().isHuawei()) {
            holder.mIvIcon.setImageResource(R.mipmap.people_huawei_success_gold);
        } else {
            ImageLoadUtil.displayCircleImage(context, report.getReport_small_img_url(), holder.mIvIcon);
        }

        holder.mTvTitle.setText(report.getReport_name());
        TextView contentView = holder.mTvContent;
        // The content view is set visible on every bind, and the analytics agent is told of the
        // visibility change.
        contentView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
        holder.mTvContent.setText(report.getReport_copywriting());
    }

    /**
     * Nothing is refreshed here, so rows already on screen keep the old background until they are
     * bound again.
     */
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
}
