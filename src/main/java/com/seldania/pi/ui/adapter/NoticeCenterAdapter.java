/*
 * Lists notice modules as rows with an icon, unread dot, name and latest message title, and opens
 * a module's screen on tap. addAll replaces the whole list, while updateLastMessages only
 * refreshes the titles of modules already listed. Both call notifyDataSetChanged, so every row
 * rebinds. The context field comes from onCreateViewHolder and is used by binding and by the click
 * handler.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.activity.NoticeGoodDayNightActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeListActivity;
import com.seldania.pi.feature.messageCenter.bean.NoticeCenterEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeCenterAdapter extends RecyclerView.Adapter<NoticeCenterAdapter.ViewHolder> {
    Context context;
    List<NoticeCenterEntity> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoticeCenterEntity item = items.get(position);
        ImageLoadUtil.displayCircleImage(context, item.icon, holder.mIvIcon);
        // Any positive unread count shows the dot, and zero or negative hides it. Setting it both
        // ways keeps recycled rows correct.
        int unreadVisibility = item.unread > 0 ? View.VISIBLE : View.GONE;
        holder.mTvUnreadPoint.setVisibility(unreadVisibility);
        VdsAgent.onSetViewVisibility(holder.mTvUnreadPoint, unreadVisibility);
        holder.mTvTitle.setText(item.name);
        // An empty or null title falls back to the no-new-message string.
        if(TextUtils.isEmpty(item.title)) {
            holder.mTvLastMessage.setText(R.string.notice_no_new_message);
        } else {
            holder.mTvLastMessage.setText(item.title);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Returns without opening anything when ClickUtil.isFastDoubleClick reports true.
                if(ClickUtil.isFastDoubleClick()) return;
                // Module id "7" opens NoticeGoodDayNightActivity and all others open
                // NoticeListActivity, both given the module id and name.
                if(item.module_id.equals("7")){
                    NoticeGoodDayNightActivity.start(context, item.module_id, item.name);
                } else {
                    NoticeListActivity.start(context, item.module_id, item.name);
                }
            }
        });
    }

    public void addAll(List<NoticeCenterEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NoticeCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_center, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    /**
     * For each listed item, copies the title of the first entry in data with an equal module_id,
     * where two nulls count as equal. Items without a match keep their title, and entries in data
     * that match no item are ignored. For example, with items A and B and data holding only B,
     * just B's title changes.
     */
    public void updateLastMessages(List<NoticeCenterEntity> data) {
        for(int i=0;i<items.size();i++) {
            final String module_id = items.get(i).module_id;
            for(int j=0; j<data.size(); j++) {
                if(TextUtils.equals(module_id, data.get(j).module_id)) {
                    items.get(i).title = data.get(j).title;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_unread_point)
        TextView mTvUnreadPoint;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_last_message)
        TextView mTvLastMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
