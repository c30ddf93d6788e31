/*
 * Shows a list of stamps with one position highlighted, starting at position 0. The constructor
 * copies the stamps. onCreateViewHolder records the context, and onBindViewHolder sizes each
 * picture from the screen width, marks the selected row and names the stamp. A tap first reports
 * the row's position to stampClickListener, then moves the highlight there and redraws every row.
 */
package com.seldania.pi.ui.adapter;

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

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.StampItemEntity;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StampAdapter extends RecyclerView.Adapter {

    private List<StampItemEntity> stamps = new ArrayList<>();
    Context context;
    /**
     * Position 0 starts highlighted, even before any tap. With an empty list, no row matches.
     */
    private int selectedPosition = 0;

    private int displayMode;

    /**
     * @param displayMode 显示模式：0 时名称套用格式字符串显示，其他值直接显示名称
     */
    public StampAdapter(List<StampItemEntity> stamps, int displayMode) {
        // Copies the elements, so later changes to the caller's list do not reach the adapter.
        // Passing null fails here.
        this.stamps.addAll(stamps);
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return stamps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final StampItemEntity stamp = stamps.get(position);
        // Integer arithmetic truncates at each division. For example, on a 1080px-wide screen
        // where 50dp comes to 150px, the width is (1080 - 150) * 100 / 310 = 300 and the height is
        // 300 * 85 / 100 = 255.
        int pictureWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 50.0F)) * 100 / 310;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivStamp.getLayoutParams();
        layoutParams.width = pictureWidth;
        layoutParams.height = pictureWidth * 85 / 100;
        viewHolder.ivStamp.setLayoutParams(layoutParams);
        // Only the selected row hides viewEmpty and sets its name as selected. Every other row
        // shows viewEmpty.
        if (selectedPosition == position) {
            viewHolder.tvStampName.setSelected(true);
            viewHolder.viewEmpty.setVisibility(View.GONE);
        } else {
            viewHolder.tvStampName.setSelected(false);
            viewHolder.viewEmpty.setVisibility(View.VISIBLE);
        }
        viewHolder.tvStampName.setText(displayMode == 0 ? String.format(App.getInstance().getString(R.string.stamp_name_format), stamp.getStampName()) : stamp.getStampName());
        // getStampResouceId must name a drawable resource, because it is loaded through the
        // recorded context.
        viewHolder.ivStamp.setImageDrawable(context.getResources().getDrawable(stamp.getStampResouceId()));
        viewHolder.rlStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stampClickListener != null) {
                    // getAdapterPosition is read at tap time, so it reflects where the row sits
                    // now rather than where it was bound. The listener runs before the highlight
                    // moves.
                    stampClickListener.onStampClick(viewHolder.getAdapterPosition());
                }
                selectedPosition = viewHolder.getAdapterPosition();
                // Rebinds every row, so the old highlighted row is cleared and the new one is
                // marked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_stamp, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * An inner class, so each holder carries a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivStamp)
        ImageView ivStamp;
        @Bind(R.id.tvStampName)
        TextView tvStampName;
        @Bind(R.id.viewEmpty)
        View viewEmpty;
        @Bind(R.id.rlStamp)
        RelativeLayout rlStamp;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnStampClickListener {
        void onStampClick(int position);
    }

    /**
     * Optional. While it is null, a tap only moves the highlight.
     */
    public OnStampClickListener stampClickListener;

}
