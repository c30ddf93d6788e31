/*
 * Renders one heart-test question row inside a multi-type list. onCreateViewHolder inflates the
 * row layout and wraps it in InnerViewHolder, whose constructor binds the views. onBindViewHolder
 * then fills those views from a HeartQuestionInfo. The Context used for image loading is captured
 * from each inflated view into a field that all binds read, so binding relies on a holder having
 * been created first.
 */
package com.seldania.pi.feature.hearttest.viewholder;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class HeartItemHolder extends ItemViewHolder<HeartQuestionInfo, HeartItemHolder.InnerViewHolder> {

    Context context;
    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, HeartQuestionInfo data) {
        // The flag image is shown only when its URL is non-empty; otherwise the drawable is
        // cleared and the view hidden, so a recycled row never keeps a previous item's flag.
        if (!TextUtils.isEmpty(data.getFlag())) {
            ImageLoadUtil.displayCommonRectImage(context, data.getFlag(), holder.mIvRightIcon);
            holder.mIvRightIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mIvRightIcon.setImageDrawable(null);
            holder.mIvRightIcon.setVisibility(View.GONE);
        }
        // Empty or null text becomes an empty string, which also overwrites any text left from a
        // recycled row.
        holder.mTvTitle.setText(!TextUtils.isEmpty(data.getName()) ? data.getName() : "");
        holder.mTvDes.setText(!TextUtils.isEmpty(data.getShort_des()) ? data.getShort_des() : "");

        ImageLoadUtil.displayCircleImage(context, data.getIcon(), holder.mIvImage);

    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_heart_question, parent, false);
        context = view.getContext();
        return new InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image) RoundedImageView mIvImage;
        @Bind(R.id.tv_title) TextView mTvTitle;
        @Bind(R.id.tv_des) TextView mTvDes;

        @Bind(R.id.iv_right_icon) ImageView mIvRightIcon;
        @Bind(R.id.iv_enter) ImageView mIvEnter;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
