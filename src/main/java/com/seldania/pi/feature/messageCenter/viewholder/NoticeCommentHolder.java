/*
 * Renders comment and reply notices with the replier's avatar and nickname, a label, the content
 * and a time. On tap it opens either a wishing-wall detail or a knowledge article at the comment.
 * A module_type of "94" selects the wishing-wall branch in both binding and clicking; any other
 * module_type takes the article branch, which is split further by type. The Context stored in
 * onCreateViewHolder is used by binding for the avatar and by the click handler for navigation.
 */
package com.seldania.pi.feature.messageCenter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.messageCenter.bean.NoticeCommentEntity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;

public class NoticeCommentHolder extends ItemViewHolder<NoticeCommentEntity, NoticeCommentHolder.InnerViewHolder>
{
	/**
	 * Assigned from the latest inflated row and shared by later binds and clicks.
	 */
	Context context;



	public NoticeCommentHolder(String sourceTag)
	{
	}
	
	

	@Override
	public void onBindViewHolder(NoticeCommentHolder.InnerViewHolder holder, int i, final NoticeCommentEntity item)
	{
		if (item.module_type.equals("94")){
			// Removes every literal occurrence of nickname from title. For example, title "X liked
			// your wish" with nickname "X" gives " liked your wish", leading space kept.
			holder.mTvReplyLabel.setText(item.title.replace(item.nickname,""));
			holder.mTvReplyContent.setText(item.content);
		}else {
			holder.mTvReplyLabel.setText(item.pattern);
			if (item.type==2){
				// Type 2 prefixes the reply target. For example, nickname "X" and content "hi"
				// show "@X hi".
				holder.mTvReplyContent.setText("@"+ item.nickname+" "+item.content);
			}else {
				holder.mTvReplyContent.setText(item.content);
			}
		}
		// Reformats pusher_time to drop the seconds, from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd
		// HH:mm".
		holder.mTvTime.setText(DateUtil.formatDate(item.pusher_time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
		ImageLoadUtil.displayCircleImage(context, item.reply_avatar, holder.mIvReplyAvatar);
		holder.mTvReplyNickname.setText(item.reply_nickname);
		
		// Rebinding replaces the listener, so the click always acts on the item currently shown.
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

				// Same "94" test as in the binding above, so the label style and the click target
				// stay in step.
				if (item.module_type.equals("94")) {
					WishingDetailActivity.start(context,item.wish_id,4);
				} else {
					// Type 3 opens the article with the scroll-to-comment variant and a true flag.
					// Every other type opens it through startArticleWithComment. Both pass
					// article_id and parent_comment_id.
					if (item.type ==3) {
						KLArticleActivity.startArticleScrollToComment(context, item.article_id, item.parent_comment_id, true);
					} else {
						KLArticleActivity.startArticleWithComment(context, item.article_id, item.parent_comment_id);
					}
				}
			}
		});
		
	}

	@Override
	public NoticeCommentHolder.InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.item_notice_comment, parent, false);
		context = view.getContext();
		InnerViewHolder holder = new InnerViewHolder(view);
		
		return holder;
	}

	
	class InnerViewHolder extends RecyclerView.ViewHolder
	{

		@Bind(R.id.tv_time)					TextView mTvTime;
		@Bind(R.id.tv_reply_nickname)		TextView mTvReplyNickname;
		@Bind(R.id.tv_reply_label)			TextView mTvReplyLabel;
		@Bind(R.id.tv_reply_content)		TextView mTvReplyContent;
		@Bind(R.id.iv_reply_avatar)			RoundedImageView mIvReplyAvatar;

		
		public InnerViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
