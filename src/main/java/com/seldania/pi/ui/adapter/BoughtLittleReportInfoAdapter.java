/*
 * Shows one row per ReportUserInfo, inflating item_bought_little_report_info for each row. Rows
 * alternate their background by position. Each row shows either a birthday block or a master-code
 * block for the first person, chosen by whether one_birthday is empty. The list given to the
 * constructor is kept as the same object and read on every bind and count. Rows get no click
 * handling.
 */
package com.seldania.pi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.BoughtReportEntity;

import java.util.List;

public class BoughtLittleReportInfoAdapter extends RecyclerView.Adapter<BoughtLittleReportInfoAdapter.ViewHolder> {

    List<BoughtReportEntity.ReportUserInfo> userInfos;

    public interface AdapterCallback {

    }

    public BoughtLittleReportInfoAdapter(
            List<BoughtReportEntity.ReportUserInfo> userInfos,
            boolean canSelectDeleteEvent, AdapterCallback callback) {
        // Keeps the caller's list object itself; onBindViewHolder and getItemCount read it
        // directly, so the list must not be null.
        this.userInfos = userInfos;
    }

    @Override
    public BoughtLittleReportInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bought_little_report_info, parent, false);
        v.getContext();
        return new BoughtLittleReportInfoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BoughtLittleReportInfoAdapter.ViewHolder holder, final int position) {
        final BoughtReportEntity.ReportUserInfo userInfo = userInfos.get(position);

        // Even positions get the even drawable and odd positions the odd one, e.g. 0 even, 1 odd,
        // 2 even. Both branches set a background because a recycled holder may still carry the
        // other one.
        if(position % 2 == 0){
            holder.mMainItemView.setBackgroundResource(R.drawable.bg_bought_report_item_even);
        } else {
            holder.mMainItemView.setBackgroundResource(R.drawable.bg_bought_report_item_odd);
        }

        // A non-empty one_birthday shows the birthday block and hides the master-code block; an
        // empty or null one_birthday does the reverse. Each branch sets both visibilities because
        // a reused holder may be in the opposite state.
        if(!TextUtils.isEmpty(userInfo.one_birthday)) {
            holder.mBirthdayLayout.setVisibility(View.VISIBLE);
            // Each setVisibility is followed by VdsAgent.onSetViewVisibility with the same view
            // and value; keep each pair in step when changing either call.
            VdsAgent.onSetViewVisibility(holder.mBirthdayLayout, View.VISIBLE);
            holder.mMasterCodeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mMasterCodeLayout, View.GONE);
            // Shows one_note when it is non-empty and falls back to one_nick_name, e.g. an empty
            // note with nickname "x" shows "x".
            holder.mTvNickname.setText(TextUtils.isEmpty(userInfo.one_note) ? userInfo.one_nick_name : userInfo.one_note);
            holder.mTvBirthday.setText(userInfo.one_birthday);
        } else {
            holder.mBirthdayLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mBirthdayLayout, View.GONE);
            holder.mMasterCodeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mMasterCodeLayout, View.VISIBLE);

            // Uses the same note-over-nickname choice, but writes it to mTvSubNickname, because
            // mTvNickname is used only in the birthday case.
            holder.mTvSubNickname.setText(TextUtils.isEmpty(userInfo.one_note) ? userInfo.one_nick_name : userInfo.one_note);
            holder.mTvMasterCode.setText(userInfo.one_master_code);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the stored list at call time; there is no header or footer row.
        return userInfos.size();
    }

    /**
     * Non-static inner holder; ButterKnife fills its annotated fields when the constructor runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_item_view_2)
        RelativeLayout mMainItemView;

        @Bind(R.id.birthday_layout)
        RelativeLayout mBirthdayLayout;

        @Bind(R.id.tv_nickname)
        TextView mTvNickname;

        @Bind(R.id.tv_nickname_below)
        TextView mTvSubNickname;

        @Bind(R.id.tv_birthday)
        TextView mTvBirthday;

        @Bind(R.id.master_code_layout)
        RelativeLayout mMasterCodeLayout;

        @Bind(R.id.tv_master_code_below)
        TextView mTvMasterCode;

        @Bind(R.id.line_item)
        View mLineItem;

        public ViewHolder(View view) {
            super(view);
            // Binds against itemView, which super has just set to view. The fields stay null until
            // this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
