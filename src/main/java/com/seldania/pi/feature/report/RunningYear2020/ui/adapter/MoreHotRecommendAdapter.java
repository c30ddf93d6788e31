/*
 * Renders report links as rows with an icon, a title and a description, colored according to the
 * hosting page. setData stores the entities and an optional nickname, and setPageType and
 * setChannelCode choose the color scheme. RecyclerView then calls onCreateViewHolder, which
 * captures the Context used for image loading, and onBindViewHolder. Each bind applies the theme,
 * picks a trailing title drawable by entity id, lets bindEntity fill the text and icon, and
 * attaches a click handler that passes the entity to the ReportCallback. Several steps write back
 * into the ReportLinkEntity objects, so list entries change as rows are bound.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreHotRecommendAdapter extends RecyclerView.Adapter {
    /**
     * This is assigned in onCreateViewHolder and read by bindEntity for image loading.
     * RecyclerView creates a holder before binding it, so it is set by the time it is used.
     */
    Context context;
    List<ReportLinkEntity> reportLinks = new ArrayList<>();
    ReportCallback listener;
    /**
     * Both fields start as empty strings so the equals calls and the switch in applyThemeColors
     * work before the setters run. Passing null to either setter makes those calls throw.
     */
    String pageType = "";
    String channelCode = "";

    public MoreHotRecommendAdapter(ReportCallback listener) {
        this.listener = listener;
    }

    /**
     * This comes from setData. For id "11" it is used ahead of the session nickname whenever it is
     * non-empty.
     */
    String nickName;

    @Override
    public int getItemCount() {
        return reportLinks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        ViewHolder holder = (ViewHolder) mholder;
        final ReportLinkEntity entity = reportLinks.get(position);

        // The theme is applied on every bind because holders are recycled across rows and across
        // changes of pageType.
        applyThemeColors(holder);
        String id = entity.getId();
        // Switching on a String throws NullPointerException when the id is null. Every branch ends
        // in bindEntity; the branches differ only in the title's trailing drawable. Clearing that
        // drawable for "11" and for the default case keeps a recycled holder from showing one left
        // over from an earlier row.
        switch (id){
            case "11":
                UserSession userSession = UserSession.getInstance();
                String uerNickNames = !TextUtils.isEmpty(nickName) ? nickName : userSession.getNickname();
                String reportCopywriting;
                // #nickName# is replaced with the passed nickname or getNickname when logged in.
                // Otherwise it becomes a resource prefix plus the guest nickname, or empty when
                // there is no guest. The result is written back into the list entry itself.
                if(userSession.isLoggedIn()){
                    reportCopywriting=entity.getReport_copywriting().replace("#nickName#",uerNickNames);
                }else {
                    String guestName = userSession.getGuest() != null
                            ? App.getInstance().getString(R.string.guest_name_prefix) + userSession.getGuest().getNickname() : "";
                    reportCopywriting=entity.getReport_copywriting().replace("#nickName#",guestName);
                }
                // Because the substituted text is stored back into the entity, a later bind of the
                // same entity finds no #nickName# left. The first substituted name then stays
                // until the entity is replaced through setData.
                entity.setReport_copywriting(reportCopywriting);
                holder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindEntity(entity, holder);
                break;
            case "15":
                Drawable drawable = App.getInstance().getResources().getDrawable(R.drawable.ic_more_hot_recommend_drawable_15);
                // setCompoundDrawables draws drawables within the bounds already set on them, so
                // the bounds must be set first. Here they are set to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mTvTitle.setCompoundDrawables(null, null, drawable, null);
                bindEntity(entity, holder);
                break;
            // These three ids fall through to one shared branch, so they all get the same trailing
            // drawable.
            case "11-2022":
            case "12-2022":
                case "14-2022":
                Drawable drawable1 = App.getInstance().getResources().getDrawable(R.drawable.ic_more_hot_recommend_drawable1_14_2022);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder.mTvTitle.setCompoundDrawables(null, null, drawable1, null);
                bindEntity(entity, holder);
                break;
            default:
                holder.mTvTitle.setCompoundDrawables(null, null, null, null);
                bindEntity(entity, holder);
                break;
        }
        // A new listener is attached on each bind, so a recycled view reports the entity of the
        // row it currently shows. VdsAgent.onClick runs before the callback. listener comes from
        // the constructor and must be non-null when a row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onLinkReported(entity);
            }
        });
    }

    /**
     * This writes the final title, description and icon into the holder. When SessionManager's
     * check returns true, it first overwrites the name and copywriting of some entities with fixed
     * text.
     */
    private void bindEntity(ReportLinkEntity entity, ViewHolder holder) {
        // Huawei builds show alternative report names and descriptions
        if(SessionManager.getInstance().isHuawei()){
            String id = entity.getId();
            // Ids not listed here, such as "14-2022", keep the text from the server. Because the
            // entity is overwritten in place, the fixed text also reaches the click callback.
            switch (id){
                case "11-2020":
                    entity.setReport_name("2020年个人流年解析");
                    entity.setReport_copywriting("详细解读全年趋势，含桃花事业健康");
                    break;
                case "11-2021":
                    entity.setReport_name("2021年个人流年解析");
                    entity.setReport_copywriting("详细解读全年趋势，含桃花事业健康");
                    break;
                case "12-2020":
                    entity.setReport_name("2020年个人财富解析");
                    entity.setReport_copywriting("全年财富解析，含各项致富指南");
                    holder.mIvIcon.setImageResource(R.drawable.ic_more_hot_recommend_iv_icon_12_2020);
                    break;
                case "12-2021":
                    entity.setReport_name("2021年个人财富解析");
                    entity.setReport_copywriting("全年财富解析，含各项致富指南");
                    holder.mIvIcon.setImageResource(R.drawable.ic_more_hot_recommend_iv_icon_12_2020);
                    break;
                case "11-2022":
                    entity.setReport_name("2022年个人流年解析");
                    entity.setReport_copywriting("详细解读全年趋势，含桃花事业健康");
                    break;
                case "12-2022":
                    entity.setReport_name("2022年个人财富解析");
                    entity.setReport_copywriting("全年财富解析，含各项致富指南");
                    holder.mIvIcon.setImageResource(R.drawable.ic_more_hot_recommend_iv_icon_12_2020);
                    break;
            }
        }
        // With the same check true, id "12-2020" keeps its local drawable and skips the remote
        // load. Every other row loads its small image URL as a circular image, using the Context
        // captured in onCreateViewHolder.
        if(SessionManager.getInstance().isHuawei()){
            if(entity.getId().equals("12-2020")){
                holder.mIvIcon.setImageResource(R.drawable.ic_more_hot_recommend_iv_icon_12_2020);
            }else {
                ImageLoadUtil.displayCircleImage(context,entity.getSmall_report_img_url(),holder.mIvIcon);
            }
        }else {
            ImageLoadUtil.displayCircleImage(context,entity.getSmall_report_img_url(),holder.mIvIcon);
        }
        holder.mTvTitle.setText(entity.getReport_name());
        // The description is made visible on every bind. VdsAgent.onSetViewVisibility is told
        // about the same change right after.
        holder.mTvContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mTvContent, View.VISIBLE);
        holder.mTvContent.setText(entity.getReport_copywriting());
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because bindEntity needs a Context for image loading and has no parent
        // view of its own.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_hot_recommend, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    // Text colors and item background depend on the hosting page
    private void applyThemeColors(ViewHolder holder) {
        // && binds tighter than ||, so this matches only when both values are "pea001" or both are
        // "pde001". For example, pageType "pea001" with channelCode "" fails here and falls to the
        // switch's default scheme. The early return skips the switch.
        if (pageType.equals("pea001") && channelCode.equals("pea001") || pageType.equals("pde001") && channelCode.equals("pde001")) {
            holder.mTvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvContent.setTextColor(Color.parseColor("#EAEAEA"));
            holder.mRlContainer.setBackgroundResource(R.drawable.bg_more_hot_recommend_rl_container);
            return;
        }
        // "1" and "10" share light text on one background, and "boa" and "article_detail" share
        // black text. Any other value, including the initial empty string, gets the gray default.
        switch (pageType) {
            case "1":
            case "10":
                holder.mTvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mTvContent.setTextColor(Color.parseColor("#EAEAEA"));
                holder.mRlContainer.setBackgroundResource(R.drawable.bg_more_hot_recommend_rl_container_10);
                break;
            case "boa":
            case "article_detail":
                holder.mTvTitle.setTextColor(Color.parseColor("#000000"));
                holder.mTvContent.setTextColor(Color.parseColor("#000000"));
                holder.mRlContainer.setBackgroundResource(R.drawable.bg_more_hot_recommend_rl_container_article_detail);
                break;
            case "eng":
                holder.mTvTitle.setTextColor(Color.parseColor("#000000"));
                holder.mTvContent.setTextColor(Color.parseColor("#000000"));
                holder.mRlContainer.setBackgroundResource(R.drawable.bg_more_hot_recommend_rl_container_eng);
                break;
            default:
                holder.mTvTitle.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvContent.setTextColor(Color.parseColor("#A4A2A2"));
                holder.mRlContainer.setBackgroundResource(R.drawable.bg_more_hot_recommend_rl_container_default);
                break;
        }
    }

    /**
     * The entities are copied into the adapter's own list, then every row is rebound. If nickName
     * is null or empty, rows with id "11" fall back to the session nickname.
     */
    public void setData(List<ReportLinkEntity> list, String nickName) {
        this.nickName=nickName;
        reportLinks.clear();
        reportLinks.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is no refresh call here, so a new value only affects rows bound afterward. Call it
     * before setData or refresh the list yourself.
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }




    /**
     * All four views are required; binding fails if the item layout lacks any of these ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        @Bind(R.id.mTvContent)
        TextView mTvContent;
        @Bind(R.id.mIvIcon)
        ImageView mIvIcon;
        @Bind(R.id.mRlContainer)
        RelativeLayout mRlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
