/*
 * Shows months laid out as three per row, each with a month icon, a name, an optional badge avatar
 * and a separator line beneath. setMonths replaces the list and redraws all cells.
 * onBindViewHolder uses position modulo 3 as the column that sets the line's margins, and hides
 * the line on the last three positions. A null entry keeps its slot but is drawn as an invisible
 * cell.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.famous.FamousIconIds;
import com.seldania.pi.feature.famous.bean.AHMonthInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AchievementMonthChildItemAdapter extends RecyclerView.Adapter<AchievementMonthChildItemAdapter.InnerViewHolder> {

    List<AHMonthInfo> months = new ArrayList<>();
    Context context;

    @Override
    public void onBindViewHolder(final InnerViewHolder viewHolder, final int position) {
        final AHMonthInfo monthInfo = months.get(position);
        // A null month hides the cell with INVISIBLE rather than GONE, so the cell keeps its grid
        // space; its separator line is still set up below.
        if (monthInfo == null) {
            viewHolder.mParentContainerLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mParentContainerLayout, View.INVISIBLE);
        } else {
            viewHolder.mParentContainerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mParentContainerLayout, View.VISIBLE);
            // A view_badge of 1 shows the frame, loads the avatar and uses the first name color.
            // Any other value hides the frame and uses the second color.
            if (1 == monthInfo.view_badge) {
                viewHolder.mFlXunZhang.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mFlXunZhang, View.VISIBLE);
                ImageLoadUtil.displayFamousAvatar(context, monthInfo.celebrity_avatar, viewHolder.mIvAvatar);
                viewHolder.mTvNickname.setTextColor(Color.parseColor("#E2193D"));
            } else {
                viewHolder.mFlXunZhang.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mFlXunZhang, View.INVISIBLE);
                viewHolder.mTvNickname.setTextColor(Color.parseColor("#34629A"));
            }
            // The icon resource is chosen by FamousIconIds from the month's integer value.
            viewHolder.mIvMonth.setImageResource(FamousIconIds.getHeaderIconRes(monthInfo.date_int_value));
            viewHolder.mTvNickname.setText(monthInfo.celebrity_name);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mLine.getLayoutParams();
        // Position 3 gives column 0 and a 23dp left margin, position 4 gives column 1 and no
        // margins, and position 5 gives column 2 and a 23dp right margin.
        int index = position % 3;
        params.leftMargin = isFirstColumn(index) ? ScreenUtil.dip2px(context, 23.0F) : 0;
        params.rightMargin = isLastColumn(index) ? ScreenUtil.dip2px(context, 23.0F) : 0;
        viewHolder.mLine.setLayoutParams(params);

        // Hide the separator line for items in the last row
        int lastPosition = getItemCount() - 1;
        // With six items lastPosition is 5, so positions 3, 4 and 5 hide the line and positions 0
        // to 2 show it. With three or fewer items every line is hidden. INVISIBLE keeps the line's
        // space.
        if ((getItemCount() <= 3 && position < 3) || (position > (lastPosition - 3) && position <= lastPosition)) {
            viewHolder.mLine.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mLine, View.INVISIBLE);
        } else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mLine, View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_of_achievement_month_child, viewGroup, false));
    }

    public void setMonths(List<AHMonthInfo> months) {
        this.months.clear();
        this.months.addAll(months);
        notifyDataSetChanged();
    }

    /**
     * Column 0 is the only one that gets the 23dp left margin.
     */
    private boolean isFirstColumn(int col) {
        return (col == 0);
    }

    /*Return true if the view at col is last column */
    private boolean isLastColumn(int col) {
        return (col == 2);
    }


    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.parent_container_layout)
        LinearLayout mParentContainerLayout;
        @Bind(R.id.fl_xun_zhang)
        FrameLayout mFlXunZhang;
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.iv_month)
        ImageView mIvMonth;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.line)
        View mLine;

        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
