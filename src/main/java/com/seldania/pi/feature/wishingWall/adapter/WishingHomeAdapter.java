/*
 * Shows wishes in a RecyclerView along with each owner's nickname and avatar. addAll replaces the
 * list, appendWishings extends it, and updateWishing swaps one entry by id and redraws only that
 * row. A tap on the right button goes to WishingClickListener, and a tap elsewhere on the row
 * opens the detail screen. There is no long-press flow, status badge or creation time here, unlike
 * MyWishingAdapter.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class WishingHomeAdapter extends RecyclerView.Adapter {

    public interface WishingClickListener {

        void onWishClick(String wishId);

    }

    /**
     * May be null, and the button click checks for null before calling it.
     */
    WishingClickListener listener;

    List<WishingEntity> wishings = new ArrayList<>();

    /**
     * Set in onCreateViewHolder and used by every bind for image loading, colors and starting the
     * detail screen.
     */
    Context context;


    public WishingHomeAdapter(WishingClickListener listener) {
        this.listener = listener;
    }

    public void addAll(List<WishingEntity> wishings) {
        this.wishings.clear();
        this.wishings.addAll(wishings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wishings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WishingEntity wishing = wishings.get(position);
        bindWishing((ViewHolder) holder, wishing);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_home_wishing, viewGroup, false));
    }

    private void bindWishing(ViewHolder holder, final WishingEntity wishing) {
        holder.mTvTag.setText(wishing.getType_name());
        holder.mFlLeft.setBackgroundResource(WishStyleHelper.getImageRes(wishing.getType()));
        if (!TextUtils.isEmpty(wishing.getNickname())) {
            String nickname = wishing.getNickname();
            // Nicknames longer than six characters are cut to six plus "...", e.g. "abcdefgh"
            // becomes "abcdef..." before the suffix is added. An empty or null nickname clears the
            // name text.
            if (wishing.getNickname().length() > 6) {
                nickname = wishing.getNickname().substring(0, 6) + "...";
            }
            // A nickname of "abc" gives "abc的许愿".
            holder.mTvName.setText(nickname + "的许愿");
        } else {
            holder.mTvName.setText("");
        }
        // Each bind asks ImageLoadUtil for the current wish's avatar as a circle image, so a
        // recycled view gets the new image.
        ImageLoadUtil.displayCircleImage(context, wishing.getAvatar(), holder.mIvAvatar);
        holder.mTvContent.setText(wishing.getContent());
        int textColor = WishStyleHelper.getColorRes(wishing.getType());
        holder.mTvContent.setTextColor(context.getResources().getColor(textColor));
        // Lit when light is 1, and the right button below ignores lit wishes.
        holder.mIvStar.setSelected(wishing.getLight() == 1);
        // Only a positive count is shown, wrapped in HTML so that only the number is colored. Zero
        // or less hides the line.
        if (wishing.getGood_wish_value() > 0) {
            holder.mTvWishingCount.setVisibility(View.VISIBLE);
            holder.mTvWishingCount.setText(Html.fromHtml("已获得<font color='#FF6800'>" +
                    wishing.getGood_wish_value() + "</font>祝福"));
        } else {
            holder.mTvWishingCount.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so each closure refers to the wish now in the row.
        // Quick repeated taps are dropped by ClickUtil.
        holder.mLlRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) return;
                if (wishing.getLight() == 1) {
                    return;
                }
                if (null != listener) {
                    listener.onWishClick(wishing.getId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 2 is passed through unchanged to the detail screen.
                WishingDetailActivity.start(context, wishing.getId(), 2);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fl_left)
        FrameLayout mFlLeft;
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_star)
        ImageView mIvStar;
        @Bind(R.id.tv_wishing_count)
        TextView mTvWishingCount;
        @Bind(R.id.ll_right_btn)
        LinearLayout mLlRightBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Finds the first entry with the same id, replaces it with the given entity and notifies only
     * that position: a match at index 4 redraws row 4 alone. An unknown id changes nothing, and
     * stored ids must be non-null.
     */
    public void updateWishing(WishingEntity wishing) {
        for (int i = 0; i < wishings.size(); i++) {
            String wishingId = wishings.get(i).getId();
            if (wishingId.equals(wishing.getId())) {
                wishings.set(i, wishing);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Adds to the end without clearing, then redraws every row.
     */
    public void appendWishings(List<WishingEntity> wishings) {
        this.wishings.addAll(wishings);
        notifyDataSetChanged();
    }

}
