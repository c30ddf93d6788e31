/*
 * Renders message notices as time, title and content rows. For most modules it shows an enter
 * arrow and opens NoticeDetailActivity on tap. Each bind first hides the arrow and removes the
 * click listener, then returns early for the excluded module combinations. Recycled rows therefore
 * never keep the arrow or listener from an earlier item. The Context used to launch the detail
 * screen comes from onCreateViewHolder.
 */
package com.seldania.pi.feature.messageCenter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.activity.NoticeDetailActivity;
import com.seldania.pi.feature.messageCenter.bean.NoticeMessageEntity;
import com.seldania.utils.ClickUtil;

public class NoticeMessageHolder extends ItemViewHolder<NoticeMessageEntity, NoticeMessageHolder.InnerViewHolder>
{
	
	/**
	 * Set from the latest inflated row; clicks rely on it being assigned before any bind.
	 */
	Context context;
	String sourceTag;
	
	public NoticeMessageHolder(String sourceTag)
	{
		this.sourceTag = sourceTag;
	}
	
	

	@Override
	public void onBindViewHolder(NoticeMessageHolder.InnerViewHolder holder, int i, final NoticeMessageEntity item)
	{
		holder.mTvTime.setText(item.pusher_time);
		holder.mTvTitle.setText(item.title);
		holder.mTvDetail.setText(item.content);
		// This reset must come before the early returns. A row reused from a clickable item would
		// otherwise keep its arrow and listener.
		holder.mIvEnter.setVisibility(View.GONE);
		holder.itemView.setOnClickListener(null);

		// 这些模块的消息不可点击进入详情
		if (item.module_id.equals("50"))
		{
			return;

		}
		else if (item.module_id.equals("7"))
		{
			return;
		}
		else if (item.module_id.equals("10") && item.module_type.equals("4"))
		{
			return;
		}

		// Only items that passed every exclusion reach here and get the arrow and a listener.
		holder.mIvEnter.setVisibility(View.VISIBLE);
		holder.itemView.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			@Instrumented
			public void onClick(View v)
			{
				VdsAgent.onClick(this, v);
				// 快速点击判断
				if (ClickUtil.isFastDoubleClick())
				{
					return;
				}
				
				
				
				// Opens the detail screen for the item's id, carrying the holder's sourceTag.
				NoticeDetailActivity.start(context, item.id, sourceTag);
			}
		});

		
	}

	@Override
	public NoticeMessageHolder.InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
	{
		// Inflated without attaching, since RecyclerView adds the row itself.
		View view = inflater.inflate(R.layout.item_notice_message, parent, false);
		context = view.getContext();
		InnerViewHolder holder = new InnerViewHolder(view);
		
		return holder;
	}

	
	class InnerViewHolder extends RecyclerView.ViewHolder
	{
		
		@Bind(R.id.tv_time)					TextView mTvTime;
		@Bind(R.id.tv_title)				TextView mTvTitle;
		@Bind(R.id.tv_detail)				TextView mTvDetail;
		@Bind(R.id.iv_enter)				ImageView mIvEnter;
		
		public InnerViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
