/*
 * Renders activity notices as rows with a time label and a banner image, and opens the activity's
 * link in BrowserActivity on tap. onCreateViewHolder inflates a row, stores the row's Context in a
 * field and sizes the image to a fixed aspect ratio. onBindViewHolder later uses that stored
 * Context for image loading and navigation, so creation must happen before any bind. The sourceTag
 * given to the constructor is passed on with each launch.
 */
package com.seldania.pi.feature.messageCenter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.bean.NoticeActivityEntity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

public class NoticeActivityHolder extends ItemViewHolder<NoticeActivityEntity, NoticeActivityHolder.InnerViewHolder>
{
	String sourceTag;
	/**
	 * Set from the latest inflated row in onCreateViewHolder and shared by all binds; it stays
	 * null until the first row is created.
	 */
	Context context;
	
	
	
	public NoticeActivityHolder(String sourceTag)
	{
		this.sourceTag = sourceTag;
	}
	
	

	@Override
	public void onBindViewHolder(NoticeActivityHolder.InnerViewHolder holder, int i, final NoticeActivityEntity item)
	{
		holder.mTvTime.setText(item.pusher_time);
		ImageLoadUtil.displayActivityImage(context, item.title_img_url, holder.mIvImage);
		
		// A new listener is set on every bind so it captures the current item; the previous
		// listener is replaced.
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
				
				
				
				 // Launches with the item's link and id, the holder's sourceTag and the fixed tag
				 // "web_from_act".
				 BrowserActivity.launchWithFrom(context, item.link, sourceTag, item.id, "web_from_act");
			}
		});
		
	}

	@Override
	public NoticeActivityHolder.InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.item_notice_activity, parent, false);
		context = view.getContext();
		InnerViewHolder holder = new InnerViewHolder(view);
		
		
		// 按宽高比 2.075 计算图片高度
		int width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 28f);
		// 996 / 2.075 gives 480 px. The int cast drops any fraction.
		int height = (int) ((double) width / 2.075);
		// The cast requires the image's parent in item_notice_activity to be a LinearLayout; any
		// other parent type throws ClassCastException.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.mIvImage.getLayoutParams();
		lp.height = height;
		holder.mIvImage.setLayoutParams(lp);
		
		return holder;
	}

	
	class InnerViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.tv_time)					TextView mTvTime;
		@Bind(R.id.iv_image)				RoundedImageView mIvImage;
		
		
		public InnerViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
