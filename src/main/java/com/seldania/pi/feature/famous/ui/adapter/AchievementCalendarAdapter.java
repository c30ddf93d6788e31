/*
 * Shows a grid of day cells, one per AHDayInfo, each with a date and a name, plus an avatar inside
 * a badge frame when the day carries a badge. setDays replaces the list and redraws every cell,
 * and onBindViewHolder then reads one entry per position. Image loading uses the Context captured
 * in onCreateViewHolder, so that Context is set before any bind runs.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.feature.famous.bean.AHDayInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AchievementCalendarAdapter extends RecyclerView.Adapter<AchievementCalendarAdapter.InnerViewHolder> {
    /**
     * Holds the entries copied in by setDays; the list passed there is not kept, only its
     * elements.
     */
    List<AHDayInfo> days = new ArrayList<>();
    Context context;

    @Override
    public void onBindViewHolder(final InnerViewHolder viewHolder, final int position) {
        final AHDayInfo dayInfo = days.get(position);
        // A day with a null or empty date, or a day of zero or less, is drawn blank. The badge
        // frame is hidden and both texts are cleared so a recycled holder shows nothing from the
        // day it showed before.
        if (TextUtils.isEmpty(dayInfo.date) || dayInfo.day <= 0) {
            viewHolder.mFlXunZhang.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mFlXunZhang, View.INVISIBLE);
            viewHolder.mTvNickname.setText("");
            viewHolder.mTvDay.setText("");
        } else {
            viewHolder.mTvNickname.setText(dayInfo.celebrity_name);
            viewHolder.mTvDay.setText(dayInfo.date);
            // Only a view_badge of exactly 1 shows the frame, loads the avatar and gives the name
            // the first color. Any other value, such as 0 or 2, hides the frame and uses the
            // second color.
            if (1 == dayInfo.view_badge) {
                viewHolder.mFlXunZhang.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mFlXunZhang, View.VISIBLE);
                ImageLoadUtil.displayFamousAvatar(context,dayInfo.celebrity_avatar,viewHolder.mIvAvatar);
                viewHolder.mTvNickname.setTextColor(Color.parseColor("#E2193D"));
            } else {
                viewHolder.mFlXunZhang.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mFlXunZhang, View.INVISIBLE);
                viewHolder.mTvNickname.setTextColor(Color.parseColor("#34629A"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for ImageLoadUtil in onBindViewHolder; each new holder overwrites it with its
        // parent's context.
        context = viewGroup.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_of_achievement_day, viewGroup, false));
    }

    public void setDays(List<AHDayInfo> days) {
        this.days.clear();
        this.days.addAll(days);
        notifyDataSetChanged();
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fl_xun_zhang)
        FrameLayout mFlXunZhang;
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.tv_day)
        TextView mTvDay;

        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
