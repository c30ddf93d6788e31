/*
 * Renders a single title row in a DelegateAdapter list; its text, top padding and side icons come
 * from constructor arguments. The constructor stores the layout helper, padding, icon flag and
 * year. onCreateViewHolder inflates the row. onBindViewHolder builds the title from the year plus
 * one of two suffixes, chosen by SessionManager's special-channel flag, and then applies the
 * padding and icon visibility.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;

public class HomeMiniReportTitleAdapter extends DelegateAdapter.Adapter<HomeMiniReportTitleAdapter.ViewHolder> {

    Context context;
    LayoutHelper layoutHelper;
    int topPadding;
    boolean showLeftIcon;
    /**
     * The constructor overwrites this default with its year argument.
     */
    String year = "2020";

    public HomeMiniReportTitleAdapter(LayoutHelper layoutHelper, int topPadding, boolean showLeftIcon,String year) {
        this.layoutHelper = layoutHelper;
        this.topPadding = topPadding;
        this.showLeftIcon = showLeftIcon;
        this.year = year;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_mini_title,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (SessionManager.getInstance().isSpecialChannel()){
            holder.mTvTitle.setText(year+"年财富指南");
        }else{
            holder.mTvTitle.setText(year+"年财运指南");
        }
        // Only the top padding varies: a zero or negative topPadding clamps to 0, so -5 gives no
        // top padding and 24 gives 24 pixels. The other three sides are always reset to 0.
        holder.mLyMiniContainer.setPadding(0,topPadding > 0 ? topPadding : 0,0,0);
        // One flag toggles both side icons together; false hides them with GONE, so they take no
        // space.
        holder.mIvLeft.setVisibility(showLeftIcon ? View.VISIBLE : View.GONE);
        holder.mIvRight.setVisibility(showLeftIcon ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mini_container)
        LinearLayout mLyMiniContainer;
        @Bind(R.id.iv_left)
        ImageView mIvLeft;
        @Bind(R.id.iv_right)
        ImageView mIvRight;
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
