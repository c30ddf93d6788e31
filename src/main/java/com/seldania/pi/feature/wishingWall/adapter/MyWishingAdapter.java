/*
 * Shows a list of wishes in a RecyclerView. addAll replaces the list, appendWishings extends it,
 * removeWishing drops one wish by id, and each bind fills one row from a WishingEntity. Row
 * actions leave through MyWishingActionListener. The right button reports onWishAction, and a long
 * press runs the WishingLongClickListener, OperateDialogCallback and DeleteConfirmCallback chain,
 * which ends in onWishDelete. Those helpers read the package-private listener and fragmentManager
 * fields directly.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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

import com.seldania.pi.R;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWishingAdapter extends RecyclerView.Adapter {

    public interface MyWishingActionListener {

        void onWishDelete(String wishId);

        void onWishAction(String wishId);

    }

    /**
     * Backing list owned by the adapter. Callers' lists are copied in, but the entities themselves
     * are shared, so a change to a caller's list only shows after addAll or appendWishings.
     */
    List<WishingEntity> wishings = new ArrayList<>();

    /**
     * May be null, and both places that call it check for null first.
     */
    MyWishingActionListener listener;

    /**
     * Taken from the parent in onCreateViewHolder. bindWishing uses it for colors and to start the
     * detail screen, which relies on a holder being created before any bind.
     */
    Context context;

    FragmentManager fragmentManager;

    public MyWishingAdapter(FragmentManager fragmentManager, MyWishingActionListener listener) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Replaces the whole list, so an empty list clears the display.
     */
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WishingEntity wishing = wishings.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        bindWishing(holder, wishing);
        // A fresh listener on each bind captures this row's holder and entity, so a recycled
        // holder never acts on the entity it showed before.
        holder.itemView.setOnLongClickListener(new WishingLongClickListener(this, holder, wishing));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_wishing, viewGroup, false));
    }

    private void bindWishing(ViewHolder holder, final WishingEntity wishing) {
        holder.mTvTag.setText(wishing.getType_name());
        holder.mFlLeft.setBackgroundResource(WishStyleHelper.getImageRes(wishing.getType()));
        // A null or empty time clears the text on purpose, because a recycled row would otherwise
        // keep the previous wish's time.
        if (!TextUtils.isEmpty(wishing.getCreate_time())) {
            holder.mTvCreateTime.setText(wishing.getCreate_time());
        } else {
            holder.mTvCreateTime.setText("");
        }
        // Status 2 shows its fixed label and background. Status 1 shows a countdown only while
        // distance is positive, so a distance of 3 gives "剩3天" and a distance of 0 or less hides
        // the badge. Any other status hides it.
        if (wishing.getStatus() == 2) {
            holder.mTvDay.setBackgroundResource(R.drawable.bg_wishing_yi_huan_yuan);
            holder.mTvDay.setText("已还愿");
            holder.mTvDay.setVisibility(View.VISIBLE);
        } else if (wishing.getStatus() == 1) {
            if (wishing.getDistance() > 0) {
                holder.mTvDay.setBackgroundResource(R.drawable.bg_wishing_shen_yin);
                holder.mTvDay.setText("剩" + wishing.getDistance() + "天");
                holder.mTvDay.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDay.setVisibility(View.GONE);
            }
        } else {
            holder.mTvDay.setVisibility(View.GONE);
        }
        holder.mTvContent.setText(wishing.getContent());
        // WishStyleHelper maps the wish type both to the left background image and to this text
        // color resource, which keeps the two paired by type.
        int textColor = WishStyleHelper.getColorRes(wishing.getType());
        holder.mTvContent.setTextColor(context.getResources().getColor(textColor));
        // view_status 0 and view_status 1 each show their own badge image, and any other value
        // hides the badge.
        if (wishing.getView_status() == 0) {
            holder.mIvStatus.setImageResource(R.drawable.px_shenhe);
            holder.mIvStatus.setVisibility(View.VISIBLE);
        } else if (wishing.getView_status() == 1) {
            holder.mIvStatus.setImageResource(R.drawable.px_weitongguo);
            holder.mIvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mIvStatus.setVisibility(View.GONE);
        }
        // The star is lit when light is 1, and the same flag makes the right button below do
        // nothing.
        holder.mIvStar.setSelected(wishing.getLight() == 1);
        // The count is built as HTML so that only the number is colored: a value of 5 gives the
        // fixed text around a colored 5. Zero or less hides the line.
        if (wishing.getGood_wish_value() > 0) {
            holder.mTvWishingCount.setVisibility(View.VISIBLE);
            holder.mTvWishingCount.setText(Html.fromHtml("已获得<font color='#FF6800'>" +
                    wishing.getGood_wish_value() + "</font>祝福"));
        } else {
            holder.mTvWishingCount.setVisibility(View.GONE);
        }
        // Taps inside ClickUtil's fast-double-click window are dropped, and so are taps on a wish
        // whose light is already 1.
        holder.mLlRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) return;
                if (wishing.getLight() == 1) {
                    return;
                }
                if (null != listener) {
                    listener.onWishAction(wishing.getId());
                }
            }
        });
        // Opens the detail screen for this wish's id and passes the 2 through unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WishingDetailActivity.start(context, wishing.getId(), 2);
            }
        });
    }

    /**
     * The view binder assigns these fields directly by name, so a renamed field must be renamed
     * there too.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fl_left)
        FrameLayout mFlLeft;
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_day)
        TextView mTvDay;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_star)
        ImageView mIvStar;
        @Bind(R.id.tv_wishing_count)
        TextView mTvWishingCount;
        @Bind(R.id.ll_right_btn)
        LinearLayout mLlRightBtn;
        @Bind(R.id.iv_status)
        ImageView mIvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Searches by id from the start and removes only the first match. An unknown id leaves the
     * list and the display unchanged. Each stored entity needs a non-null id, because equals is
     * called on it.
     */
    public void removeWishing(String id) {
        for (int i = 0; i < wishings.size(); i++) {
            String wishingId = wishings.get(i).getId();
            if (wishingId.equals(id)) {
                wishings.remove(i);
                notifyDataSetChanged();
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
