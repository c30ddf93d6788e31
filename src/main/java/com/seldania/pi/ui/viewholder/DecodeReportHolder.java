/*
 * Shows one decoded-report section: a title header above a collapsible, non-scrolling swipe list
 * of its report rows. onCreateViewHolder inflates item_decode_report and stores the Context in a
 * shared field. onBindViewHolder later uses that context for the swipe menu, the layout manager,
 * the padding and starting MiniReportActivity. Header taps and row long presses go to the
 * ReportCallback, and a row tap opens MiniReportActivity with that row's ids and the source string
 * given at construction. An empty info_list disables the header and keeps the list hidden.
 */
package com.seldania.pi.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.ui.activity.report.MiniReportActivity;
import com.seldania.pi.ui.adapter.BoughtLittleReportInfoAdapter;
import com.seldania.pi.ui.widget.ActionMenuCreator;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DecodeReportHolder extends ItemViewHolder<BoughtReportEntity, DecodeReportHolder.InnerViewHolder> {

    Context context;

    ReportCallback listener;
    /**
     * Passed unchanged as the last argument to MiniReportActivity.start on every row tap.
     */
    String source;

    public DecodeReportHolder(String source, ReportCallback listener) {
        super();
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DecodeReportHolder.InnerViewHolder holder, final int position, final BoughtReportEntity entity) {
        // When the session manager's flag is set, five report names are swapped for alternatives,
        // and a name not listed is left as it is. The new name is written back into the entity, so
        // it persists for later binds and for anything else that reads the entity. report_name
        // must be non-null here because equals is called on it.
        if (SessionManager.getInstance().isHuawei()){
            if(entity.report_name.equals("财运提升")){
                entity.report_name ="财富提升";
            }else if(entity.report_name.equals("家庭生财")){
                entity.report_name ="家庭致富";
            }else if(entity.report_name.equals("偏财运")){
                entity.report_name ="幸运指数";
            }else if(entity.report_name.equals("提升财运")){
                entity.report_name ="提升财富";
            }else if(entity.report_name.equals("家庭旺财")){
                entity.report_name = "家庭致富";
            }
        }

        holder.mTvTitle.setText(entity.report_name);
        // Clearing the old adapter keeps a reused holder from showing the previous entity's rows
        // when this entity's info_list is empty.
        if(holder.mRecyclerView.getAdapter()!=null){
            holder.mRecyclerView.setAdapter(null);
        }


        holder.mRecyclerView.setSwipeMenuCreator(new ActionMenuCreator(context));

        holder.mRecyclerView.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                BoughtReportEntity.ReportUserInfo userInfo = entity.info_list.get(position);
                listener.onItemLongPressed(itemView, entity.report_type, userInfo);
            }
        });

        // Each tap reads the row at that position from info_list. It passes the row's
        // one_friend_id, goods_report_id, id and report_name, plus source, to
        // MiniReportActivity.start.
        holder.mRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MiniReportActivity.start(context, entity.info_list.get(position).one_friend_id,
                        entity.info_list.get(position).goods_report_id,
                        entity.info_list.get(position).id,
                        entity.info_list.get(position).report_name, source);
            }
        });



        if (entity.info_list != null && entity.info_list.size() > 0) {
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Along with the rows, the adapter also receives isLastItem.
            BoughtLittleReportInfoAdapter boughtReportInfoAdapter = new BoughtLittleReportInfoAdapter(entity.info_list, entity.isLastItem,
                    new BoughtLittleReportInfoAdapter.AdapterCallback() {
                    });
            holder.mRecyclerView.setAdapter(boughtReportInfoAdapter);
        }


        // A non-empty list enables the header and applies isExpend. Expanded shows the list and
        // turns the button 180 degrees. Collapsed hides the list and resets the rotation to 0.
        if (entity.info_list != null && entity.info_list.size() > 0) {
            holder.mRlTitleLayout.setEnabled(true);
            holder.mBtnExpend.setImageResource(R.drawable.ic_decode_report_expand);
            if (entity.isExpend) {
                holder.mRecyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.VISIBLE);
                holder.mBtnExpend.setRotation(180);
            } else {
                holder.mRecyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.GONE);
                holder.mBtnExpend.setRotation(0);
            }

            // A 10 dp bottom padding is added only under an expanded section that is not last.
            // Example: an expanded middle section gets 10 dp, and an expanded last section gets 0.
            if (entity.isExpend && !entity.isLastItem) {
                holder.mRecyclerView.setPadding(0, 0, 0, ScreenUtil.dip2px(context, 10));
            } else {
                holder.mRecyclerView.setPadding(0, 0, 0, 0);
            }

            holder.mRlTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onExpandClicked(position, entity);
                }
            });

        } else {
            // With no rows, the button shows the no-list icon, the list stays hidden and the
            // header is disabled. A disabled header ignores taps, so a click listener left from an
            // earlier bind does not fire.
            holder.mBtnExpend.setImageResource(R.drawable.ic_decode_report_no_list);
            holder.mRecyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.GONE);
            holder.mRlTitleLayout.setEnabled(false);
            holder.mBtnExpend.setRotation(0);
        }
        // The divider is hidden only for a collapsed last section. Example: isLastItem true with
        // isExpend false hides it, while isLastItem true with isExpend true shows it.
        if (entity.isLastItem && !entity.isExpend) {
            holder.mViewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mViewLine, View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mViewLine, View.VISIBLE);
        }
    }

    @Override
    public DecodeReportHolder.InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_decode_report, parent, false);
        context = view.getContext();
        return new DecodeReportHolder.InnerViewHolder(view);
    }

    public interface ReportCallback {
        void onExpandClicked(int position, BoughtReportEntity entity);

        void onItemLongPressed(View itemView, String reportType, BoughtReportEntity.ReportUserInfo userInfo);
    }

    /**
     * Holds the section's views, which ButterKnife.bind fills in the constructor before any call
     * to onBindViewHolder.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mTvTitle)
        TextView mTvTitle;

        @Bind(R.id.mBtnExpend)
        ImageView mBtnExpend;

        @Bind(R.id.mRecyclerView)
        SwipeMenuRecyclerView mRecyclerView;

        @Bind(R.id.mRlTitleLayout)
        RelativeLayout mRlTitleLayout;

        @Bind(R.id.mContainerLayout)
        LinearLayout mContainerLayout;

        @Bind(R.id.mViewLine)
        View mViewLine;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
