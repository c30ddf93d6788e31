/*
 * Shows one friend as a RecyclerView row for the ItemViewHolder-based adapter. onCreateViewHolder
 * inflates item_friend and wraps it in InnerViewHolder, whose constructor binds the five views
 * through ButterKnife. onBindViewHolder casts the item to FriendEntity, and bindFriend fills in
 * the gender icon, name, birthday, a formatted code line and a relation label. No state is kept
 * between calls, so one instance can serve any number of rows.
 */
package com.seldania.pi.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.utils.DateUtil;

public class FriendHolder extends ItemViewHolder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
        // Both casts throw ClassCastException unless the caller passes an InnerViewHolder made
        // here and a FriendEntity item.
        bindFriend((InnerViewHolder) holder, position, (FriendEntity) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        return createViewHolder(infalter, parent, type);
    }

    public InnerViewHolder createViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's params are applied.
        View view = infalter.inflate(R.layout.item_friend, parent, false);
        return new InnerViewHolder(view);
    }

    public void bindFriend(InnerViewHolder holder, int position, FriendEntity entity) {
        // Only sex 1 gets the male icon; 0, 2 or any other value shows the female icon.
        holder.mIvGender.setImageResource(entity.getSex()==1? R.drawable.ic_gender_male :R.drawable.ic_gender_female);
        holder.mTvNickname.setText(entity.getName());
        String birthDay = DateUtil.formatDate(entity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
        holder.mTvBirthday.setText(birthDay);
        // The text comes from the application context, so relation_btn_2 needs a string
        // placeholder; String.valueOf turns a code such as 42 into "42" before formatting.
        String num = String.format(App.getInstance().getString(R.string.relation_btn_2), String.valueOf(entity.getMaster_code()));
        holder.mTvNum.setText(num);
        holder.mTvRelation.setText(TarotUtils.getRelationLabel(entity.getRelationship_type()));

    }


    class InnerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are not private because the ViewBinder in this package assigns them directly;
         * they stay null until ButterKnife.bind runs in the constructor.
         */
        @Bind(R.id.iv_gender)
        ImageView mIvGender;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.tv_birthday)
        TextView mTvBirthday;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_relation)
        TextView mTvRelation;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
