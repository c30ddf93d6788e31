/*
 * Shows one row of a third-party binding list. onCreateViewHolder inflates item_bind_third into an
 * InnerViewHolder, whose constructor has ButterKnife fill its view fields. Each call to
 * onBindViewHolder then copies a BindThirdStatusEntity into those views. The bound status, the row
 * position and the coupon text decide which of the two text views shows which string.
 */
package com.seldania.pi.ui.viewholder;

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
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.data.model.BindThirdStatusEntity;

public class BindThirdHolder extends ItemViewHolder<BindThirdStatusEntity, BindThirdHolder.InnerViewHolder> {

    @Override
    public void onBindViewHolder(BindThirdHolder.InnerViewHolder holder, int position, BindThirdStatusEntity entity) {
        holder.mIvIcon.setImageResource(entity.icon);
        holder.mTvTitle.setText(entity.title);
        // The divider is hidden for the last entity and shown otherwise. Both cases are set
        // because RecyclerView reuses holders across rows.
        int lineVisibility = entity.isLast ? View.GONE : View.VISIBLE;
        holder.mLine.setVisibility(lineVisibility);
        VdsAgent.onSetViewVisibility(holder.mLine, lineVisibility);
        // Status 1 shows bind_pattern in mTvBind and the nickname beside it. Any other status
        // shows coupon_pattern in mTvBind only at position 0 and only when it is non-empty.
        // Otherwise bind_pattern moves into mTvNickname and mTvBind is blanked. Example: status 0
        // at position 2 gives nickname text equal to bind_pattern and empty bind text.
        if (entity.status == 1) {
            holder.mTvBind.setText(entity.bind_pattern);
            holder.mTvNickname.setText(entity.nickname);
        } else {
            if (position == 0 && !TextUtils.isEmpty(entity.coupon_pattern)) {
                holder.mTvBind.setText(entity.coupon_pattern);
                holder.mTvNickname.setText("");
            } else {
                holder.mTvNickname.setText(entity.bind_pattern);
                holder.mTvBind.setText("");
            }
        }
    }

    @Override
    public BindThirdHolder.InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bind_third, parent, false);
        return new BindThirdHolder.InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mIvIcon)
        ImageView mIvIcon;

        @Bind(R.id.mTvTitle)
        TextView mTvTitle;

        @Bind(R.id.mTvNickname)
        TextView mTvNickname;

        @Bind(R.id.mTvBind)
        TextView mTvBind;

        @Bind(R.id.mLine)
        View mLine;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
