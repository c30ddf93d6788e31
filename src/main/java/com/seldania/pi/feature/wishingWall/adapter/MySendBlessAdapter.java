/*
 * Lists the user's sent wishes in a RecyclerView, styling each row's background and content color
 * by wish type through WishStyleHelper. Each row shows the nickname, content, star state, running
 * total, received-blessing count and blessing words. Clicking the right button reports the entry
 * id to OnLikeListener, unless the click came too fast or the entry is already lit. Clicking the
 * row opens WishingDetailActivity. updateBlessingState applies the outcome of a like to one entry
 * and redraws only that row. The Context captured in onCreateViewHolder is used for image loading,
 * colors and starting the detail screen.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class MySendBlessAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows in display order. Replaced by addAll and extended by appendAll.
     */
    List<WishingEntity> items = new ArrayList<>();
    /**
     * Assigned in onCreateViewHolder, so it is null until the first holder has been created.
     */
    Context context;
    OnLikeListener listener;

    /**
     * The listener may be null. The like click checks for that before calling it.
     */
    public MySendBlessAdapter(OnLikeListener listener) {
        this.listener = listener;
    }

    /**
     * Clears then copies the given entries, so the caller's list object is not kept, and redraws
     * every row.
     */
    public void addAll(List<WishingEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WishingEntity entity = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // All per-row work is done in bindItem.
        bindItem(viewHolder, entity);
    }

    /**
     * item数据数据填充
     */
    private void bindItem(ViewHolder holder, final WishingEntity entity) {
        holder.mTvTag.setText(entity.getType_name());
        // The tag text comes from the entity, while the background drawable is chosen by its
        // numeric type.
        holder.mFlLeft.setBackgroundResource(WishStyleHelper.getImageRes(entity.getType()));
        //名字
        if (!TextUtils.isEmpty(entity.getNickname())) {
            String nickname = entity.getNickname();
            // Nicknames over 4 characters are cut, so "abcdef" shows as "abcd...的许愿". An empty
            // nickname clears the name text.
            if (entity.getNickname().length() > 4) {
                nickname = entity.getNickname().substring(0, 4) + "...";
            }
            holder.mTvName.setText(nickname + "的许愿");
        } else {
            holder.mTvName.setText("");
        }
        ImageLoadUtil.displayCircleImage(context, entity.getAvatar(), holder.mIvAvatar);
        holder.mTvContent.setText(entity.getContent());
        // getColorRes returns a color resource ID, which is then resolved against the captured
        // Context.
        int imageRes = WishStyleHelper.getColorRes(entity.getType());
        holder.mTvContent.setTextColor(context.getResources().getColor(imageRes));
        // The star is selected only when light is exactly 1. Any other value shows it unselected.
        holder.mIvStar.setSelected(entity.getLight() == 1);
        // The total is always shown with a plus sign, e.g. a total of 5 reads "+5".
        holder.mTvMySendTotal.setText("+" + entity.getTotal());
        //收到祝福提示
        if (entity.getGood_wish_value() > 0) {
            holder.mTvWishingCount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvWishingCount, View.VISIBLE);
            // The count is wrapped in a colored font tag, so a value of 3 reads "已获得3祝福" with the
            // 3 highlighted.
            holder.mTvWishingCount.setText(Html.fromHtml("已获得<font color='#FF6800'>"
                    + entity.getGood_wish_value() + "</font>祝福"));
        } else {
            // A value of zero or less hides the line.
            holder.mTvWishingCount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvWishingCount, View.GONE);
        }
        //祝福语
        if (!TextUtils.isEmpty(entity.getBlessing_words())) {
            holder.mTvWordsBless.setText(entity.getBlessing_words());
            holder.mTvWordsBless.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvWordsBless, View.VISIBLE);
        } else {
            holder.mTvWordsBless.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvWordsBless, View.GONE);
        }

        // A new listener is set on each bind, so a recycled row acts on the entity it currently
        // shows.
        holder.mLlRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Fast repeat clicks are dropped before any state is checked.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                //值为1，代表已被点亮了
                if (entity.getLight() == 1) {
                    return;
                }
                // Only the entry id is reported. The row changes when updateBlessingState is
                // called with the result.
                if (null != listener) {
                    listener.onLike(entity.getId());
                }
            }
        });

        //item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the detail screen for this entry's id, always passing 2 as the second
                // argument.
                WishingDetailActivity.start(context, entity.getId(), 2);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated without attaching because RecyclerView adds the item view itself.
        ViewHolder vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_send_bless, parent, false));
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fl_left)
        FrameLayout mFlLeft;
        @Bind(R.id.tv_tag)
        TextView mTvTag;//标签tag
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;//头像
        @Bind(R.id.tv_name)
        TextView mTvName;//名字
        @Bind(R.id.tv_content)
        TextView mTvContent;//许愿内容
        @Bind(R.id.iv_star)
        ImageView mIvStar;//星星
        @Bind(R.id.tv_wishing_count)
        TextView mTvWishingCount;//受到祝福的数量
        @Bind(R.id.ll_right_btn)
        LinearLayout mLlRightBtn;//右边
        @Bind(R.id.tv_my_send_total)
        TextView mTvMySendTotal;//总数
        @Bind(R.id.tv_words_bless)
        TextView mTvWordsBless;//祝福语

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields once per holder, so bindItem can reuse them.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Updates the first entry whose id equals blessingId and stops. light is set to 1 or 0 from
     * isLight, and total is added to both good_wish_value and total. For example, values of 2 and
     * 10 with total 3 become 5 and 13. If no entry matches, nothing changes.
     */
    public void updateBlessingState(String blessingId, boolean isLight, int total) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(blessingId)) {
                items.get(i).setLight(isLight ? 1 : 0);
                items.get(i).setGood_wish_value(items.get(i).getGood_wish_value() + total);
                items.get(i).setTotal(items.get(i).getTotal() + total);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Called with the entry id when a not-yet-lit entry's right button is clicked.
     */
    public interface OnLikeListener {
        void onLike(String blessingId);
    }

    /**
     * Appends entries after the existing ones without clearing them, then redraws the whole list.
     */
    public void appendAll(List<WishingEntity> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

}
