/*
 * Renders a MultiTitleEntity as a block of up to four optional parts: a title with a leading icon,
 * a subtitle, a graded line with a star rating, and a keyword badge. Each bind first hides all
 * four parts and then shows only those whose text is non-empty, so a recycled row never keeps a
 * part from its previous item. Only six report ids get any content, and every other id leaves the
 * row blank. onCreateViewHolder stores the row's Context, which setTitle needs to load its icon,
 * so creation must come before binding.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.entity.MultiTitleEntity;

public class MultiSubtitleHolder extends ItemViewHolder<MultiTitleEntity, MultiSubtitleHolder.InnerViewHolder> {

    /**
     * Read only by setTitle, and null until onCreateViewHolder has run.
     */
    Context context;

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, MultiTitleEntity item) {
        // Must run before the switch, because the setters below only ever make views visible.
        hideAll(holder);
        // A String switch calls equals on reportId, so a null id throws. Unlisted ids such as
        // "11-2020" match no case, and the row stays fully hidden.
        switch (item.reportId) {
            case "14-2020":
            case "12-2020":
            case "14-2021":
            case "12-2021":
            case "14-2022":
            case "12-2022":
                if (!TextUtils.isEmpty(item.title))
                    setTitle(holder, item.title, item.titleColor, R.drawable.ic_multi_subtitle_title_12_2022);
                // The subtitle colour is fixed here, while the title colour comes from the entity.
                if (!TextUtils.isEmpty(item.subtitle))
                    setSubtitle(holder, item.subtitle, Color.parseColor("#C98214"), item.subtitleSize);
                // The graded line shows whenever gradTitle is non-empty, even if star is 0;
                // showStar then hides only the rating bar.
                if (!TextUtils.isEmpty(item.gradTitle))
                    showStar(holder, item.gradTitle, Color.parseColor("#4A4A4A"), item.star, item.gradTitleSize);
                if (!TextUtils.isEmpty(item.keyword))
                    showKeyword(holder, item.keyword, Color.parseColor("#FFFFFF"), R.drawable.ic_multi_subtitle_show_keyword_12_2022);
                break;
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_multi_subtitle, parent, false);
        context = itemView.getContext();
        return new InnerViewHolder(itemView);
    }

    private void hideAll(InnerViewHolder holder) {
        holder.mTvTitle.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvTitle, View.GONE);
        holder.mTvSubtitle.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvSubtitle, View.GONE);
        holder.mStarLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mStarLayout, View.GONE);
        holder.mKeywordLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mKeywordLayout, View.GONE);
    }

    private void setTitle(InnerViewHolder holder, String title, int color, int drawable) {
        holder.mTvTitle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mTvTitle, View.VISIBLE);
        holder.mTvTitle.setText(title);
        holder.mTvTitle.setTextColor(color);
        Drawable myDrawable = context.getResources().getDrawable(drawable);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set from its minimum size. The icon sits at the left of the title.
        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());
        holder.mTvTitle.setCompoundDrawables(myDrawable, null, null, null);
    }

    private void setSubtitle(InnerViewHolder holder, String subtitle, int color, int size) {
        holder.mTvSubtitle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mTvSubtitle, View.VISIBLE);
        holder.mTvSubtitle.setText(subtitle);
        holder.mTvSubtitle.setTextColor(color);
        // Sizes are in dip, and a size of 0 or less falls back to 17; for example, 0 gives 17 and
        // 20 stays 20.
        holder.mTvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size > 0 ? size : 17);
    }

    private void showStar(InnerViewHolder holder, String title, int color, float star, int size) {
        holder.mStarLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mStarLayout, View.VISIBLE);
        holder.mTvStarTitle.setTextColor(color);
        holder.mTvStarTitle.setText(title);
        // Same fallback as the subtitle but with 15, so a gradTitleSize of 0 renders at 15 dip.
        holder.mTvStarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size > 0 ? size : 15);

        // A fractional value such as 3.5 is passed on as is; how it is drawn depends on the
        // RatingBar's step size.
        if (star > 0) {
            holder.mRatingBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mRatingBar, View.VISIBLE);
            holder.mRatingBar.setRating(star);
        } else {
            holder.mRatingBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRatingBar, View.GONE);
        }
    }

    private void showKeyword(InnerViewHolder holder, String key, int color, int bgRes) {
        holder.mKeywordLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mKeywordLayout, View.VISIBLE);
        holder.mTvKeyword.setTextColor(color);
        holder.mTvKeyword.setText(key);
        // Sets the badge background from a drawable resource id, replacing any earlier background.
        holder.mTvKeyword.setBackgroundResource(bgRes);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_subtitle)
        TextView mTvSubtitle;
        @Bind(R.id.star_layout)
        LinearLayout mStarLayout;
        @Bind(R.id.tv_star_title)
        TextView mTvStarTitle;
        @Bind(R.id.ratingBar)
        RatingBar mRatingBar;
        @Bind(R.id.keyword_layout)
        LinearLayout mKeywordLayout;
        @Bind(R.id.tv_keyword)
        TextView mTvKeyword;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
