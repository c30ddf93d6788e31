/*
 * Shows a teacher choice row with an avatar, name, summary, price and a selection mark.
 * createViewHolder inflates item_teacher_choose, stores the row's context in a field and wraps the
 * view in InnerViewHolder. bindTeacher later uses that stored context to load the avatar through
 * ImageLoadUtil. Because the context is set only in createViewHolder, this instance must create a
 * holder before it binds any row.
 */
package com.seldania.pi.ui.viewholder;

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
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.model.TeacherEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

// 老师
public class TeacherChooseHolder extends ItemViewHolder {


    /**
     * Shared by every row of this instance and replaced each time a new holder is created; it is
     * null before the first createViewHolder call.
     */
    Context context;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
        bindTeacher((InnerViewHolder) holder, position, (TeacherEntity) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        return createViewHolder(infalter, parent, type);
    }

    public InnerViewHolder createViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        View view = infalter.inflate(R.layout.item_teacher_choose, parent, false);
        context = view.getContext();
        return new InnerViewHolder(view);
    }

    public void bindTeacher(InnerViewHolder holder, int position, TeacherEntity entity) {
        // The avatar value is passed through ApiUrls.UrlUtil.ensureHttpPrefix before loading, so
        // the entity may hold it without a scheme.
        ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(entity.getAvatar()), holder.mIvAvatar);
        holder.mTvName.setText(entity.getName());
        holder.mTvIntro.setText(entity.getSummary());
        // Plain concatenation, so a charge of 30 shows as 30豆豆. The selection mark below is
        // cleared for any value other than 1, so a recycled row never keeps a previous mark.
        holder.mTvPrice.setText(entity.getCharge() + "豆豆");
        //设置选中
        if (entity.getSelected() == 1)
            holder.mTvSeledted.setImageResource(R.drawable.ic_selected);
        else
            holder.mTvSeledted.setImageDrawable(null);

        // A new listener is attached on every bind. Setting it makes the avatar clickable, so taps
        // on it are handled here by VdsAgent.onClick and do not reach the row.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

    }


    class InnerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields stay package-private so the ViewBinder in this package can assign them; they are
         * set only after super has stored itemView and ButterKnife.bind has run.
         */
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_intro)
        TextView mTvIntro;
        @Bind(R.id.iv_selected)
        ImageView mTvSeledted;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
