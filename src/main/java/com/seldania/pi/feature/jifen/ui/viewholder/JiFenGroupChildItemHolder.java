/*
 * Renders one coupon line inside a package card for the multi-type adapter. onCreateViewHolder
 * inflates the child layout and wraps it in InnerViewHolder. onBindViewHolder then writes the
 * coupon name, validity and count into that holder's three text views.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.jifen.ui.model.GroupChildItem;

public class JiFenGroupChildItemHolder extends ItemViewHolder<GroupChildItem, JiFenGroupChildItemHolder.InnerViewHolder> {

   @Override
   public void onBindViewHolder(InnerViewHolder holder, int position, GroupChildItem groupChildItem) {
      holder.mTvTitle.setText(groupChildItem.title);
      // For time_limit 30, this shows the validity label, then 30, then the day unit.
      holder.mTvTime.setText("有效期：" + groupChildItem.time_limit + "天");
      holder.mTvNumber.setText("兑换券" + groupChildItem.number + "张");
   }

   @Override
   public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      // attachToRoot is false because the recycler view attaches the row itself.
      View view = inflater.inflate(R.layout.jifen_child_item_layout, parent, false);
      return new InnerViewHolder(view);
   }

   class InnerViewHolder extends RecyclerView.ViewHolder {

      @Bind(R.id.tv_title)
      TextView mTvTitle;
      @Bind(R.id.tv_time)
      TextView mTvTime;
      @Bind(R.id.tv_number)
      TextView mTvNumber;

      public InnerViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }
}
