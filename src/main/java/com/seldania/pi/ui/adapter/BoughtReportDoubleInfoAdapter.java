/*
 * Shows one row per ReportUserInfo pairing two people, inflating item_bought_report_double_info
 * for each row. Binding writes both display names and fills a left and a right FrameLayout, each
 * with a newly built birthday view or master-code view for that person. It also sets a click
 * listener that opens DoubleReportResultActivity with the row's ids. The context field is captured
 * in onCreateViewHolder and read by the two factory methods and the listener, so binding depends
 * on a holder having been created first.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.ui.activity.report.DoubleReportResultActivity;
import com.seldania.pi.ui.custom.double_report.DoubleBoughtItemBirthdayLayout;
import com.seldania.pi.ui.custom.double_report.DoubleBoughtItemMasterCodeLayout;
import com.seldania.utils.ClickUtil;

import java.util.List;

/**
 * Description 双人报告列表
 */

public class BoughtReportDoubleInfoAdapter extends RecyclerView.Adapter<BoughtReportDoubleInfoAdapter.ViewHolder> {

    /**
     * Row data, indexed directly by adapter position; it is stored as passed, not copied.
     */
    List<BoughtReportEntity.ReportUserInfo> userInfos;
    /**
     * Context of the most recently inflated row view; it is null until onCreateViewHolder first
     * runs.
     */
    Context context;

    public BoughtReportDoubleInfoAdapter(List<BoughtReportEntity.ReportUserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public BoughtReportDoubleInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bought_report_double_info, parent, false);
        // Saved here because onBindViewHolder receives no Context, while createBirthdayLayout,
        // createMasterCodeLayout and the click listener each need one.
        context = v.getContext();
        return new BoughtReportDoubleInfoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BoughtReportDoubleInfoAdapter.ViewHolder holder, final int position) {
        final BoughtReportEntity.ReportUserInfo userInfo = userInfos.get(position);
        // Alternates the background by position parity, e.g. position 3 gives 3 % 2 == 1 and so
        // gets the odd drawable.
        if(position % 2 == 0){
            holder.mItemView.setBackgroundResource(R.drawable.bg_bought_report_item_even);
        } else {
            holder.mItemView.setBackgroundResource(R.drawable.bg_bought_report_item_odd);
        }

        // Each side shows its note when non-empty, otherwise its nickname; the one_* fields feed
        // the left side and the second_* fields feed the right.
        holder.mTvLeftName.setText(TextUtils.isEmpty(userInfo.one_note) ? userInfo.one_nick_name : userInfo.one_note);
        holder.mTvRightName.setText(TextUtils.isEmpty(userInfo.second_note) ? userInfo.second_nick_name : userInfo.second_note);

        // The left slot gets a birthday view when one_birthday is non-empty, otherwise a
        // master-code view, e.g. an empty birthday with master code "ab" builds a master-code view
        // set to "ab".
        if(!TextUtils.isEmpty(userInfo.one_birthday)){
            // Empties the frame before adding, so a recycled holder does not keep the previous
            // row's child; without this, every bind would stack one more child.
            holder.mLayoutLeftView.removeAllViews();
            holder.mLayoutLeftView.addView(createBirthdayLayout(userInfo.one_birthday));
        } else {
            holder.mLayoutLeftView.removeAllViews();
            holder.mLayoutLeftView.addView(createMasterCodeLayout(userInfo.one_master_code));
        }

        // Makes the same choice for the right slot from the second person's birthday and master
        // code.
        if(!TextUtils.isEmpty(userInfo.second_birthday)){
            holder.mLayoutRightView.removeAllViews();
            holder.mLayoutRightView.addView(createBirthdayLayout(userInfo.second_birthday));
        } else {
            holder.mLayoutRightView.removeAllViews();
            holder.mLayoutRightView.addView(createMasterCodeLayout(userInfo.second_master_code));
        }

        // A new listener replaces the previous one on every bind, so the userInfo captured here
        // always belongs to the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When ClickUtil.isFastDoubleClick() returns true, the handler returns before
                // starting anything.
                if (ClickUtil.isFastDoubleClick()){
                    return;
                }
                // Passes goods_report_id, the first and second friend ids, the row id and
                // report_type, in that order.
                DoubleReportResultActivity.start(context, userInfo.goods_report_id, userInfo.one_friend_id, userInfo.second_friend_id,userInfo.id,userInfo.report_type);
            }
        });
    }

    /**
     * Builds a new child view on each call from the saved context; nothing is reused across binds.
     */
    private DoubleBoughtItemBirthdayLayout createBirthdayLayout(String birthday){
        DoubleBoughtItemBirthdayLayout bt = new DoubleBoughtItemBirthdayLayout(context);
        bt.setBirthday(birthday);
        return bt;
    }

    /**
     * Same as createBirthdayLayout, but hands masterCode to the master-code view.
     */
    private DoubleBoughtItemMasterCodeLayout createMasterCodeLayout(String masterCode){
        DoubleBoughtItemMasterCodeLayout bt = new DoubleBoughtItemMasterCodeLayout(context);
        bt.setMasterCode(masterCode);
        return bt;
    }

    @Override
    public int getItemCount() {
        return userInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_item_view)
        RelativeLayout mItemView;

        @Bind(R.id.layout_left_view)
        FrameLayout mLayoutLeftView;

        @Bind(R.id.layout_right_view)
        FrameLayout mLayoutRightView;

        @Bind(R.id.tv_left_name)
        TextView mTvLeftName;

        @Bind(R.id.tv_right_name)
        TextView mTvRightName;

        public ViewHolder(View view) {
            super(view);
            // Fills the five annotated fields from itemView; they are null until this returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
