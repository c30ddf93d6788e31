/*
 * Lists adjustment-direction strings in a RecyclerView, with the first entry styled as a heading
 * and the rest as indented points. replaceItems refreshes the adapter's own copy of the strings.
 * onCreateViewHolder inflates the row and records the layout's top padding, and onBindViewHolder
 * restyles each row by its position.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportAdjustDirectionAdapter extends RecyclerView.Adapter {


    /**
     * Set in onCreateViewHolder and used by bind to convert 10 dp to pixels.
     */
    private Context context;
    private List<String> items = new ArrayList<>();

    public void replaceItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position 0 hides the blue point and every later row shows it. Visibility is set on each
        // bind because rows are recycled.
        viewHolder.ivBluePoint.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            viewHolder.tvTextView.setTextColor(Color.parseColor("#6b90ff"));
            viewHolder.tvTextView.setText(items.get(position));
            // Restores the top padding the layout had at creation, since a recycled holder may
            // still carry the 10 dp padding from the else branch.
            viewHolder.rlMainLayout.setPadding(viewHolder.rlMainLayout.getPaddingLeft(), viewHolder.topPadding,
                    viewHolder.rlMainLayout.getPaddingRight(), viewHolder.rlMainLayout.getPaddingBottom());
        } else {
            // Eight leading spaces indent the point text relative to the heading.
            viewHolder.tvTextView.setText("        " + items.get(position));
            viewHolder.tvTextView.setTextColor(Color.parseColor("#787878"));
            viewHolder.rlMainLayout.setPadding(0, ScreenUtil.dip2px(context, 10), 0, 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        int layoutId = R.layout.adapter_report_adjust_direction;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_textView)
        TextView tvTextView;
        @Bind(R.id.iv_blue_point)
        ImageView ivBluePoint;
        @Bind(R.id.rl_main_layout)
        RelativeLayout rlMainLayout;
        /**
         * The layout's original top padding, read once after binding so position 0 can restore it
         * after the else branch has overwritten it.
         */
        int topPadding;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            topPadding = rlMainLayout.getPaddingTop();
        }
    }
}
