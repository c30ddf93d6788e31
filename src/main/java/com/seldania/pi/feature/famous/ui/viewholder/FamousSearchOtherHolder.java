/*
 * Renders one ranked celebrity row in a multi-type list. onCreateViewHolder inflates the row and
 * records its Context. onBindViewHolder then fills rank, name, match count and avatar, and wires
 * two click handlers. Both handlers pass the celebrity info id as a string to the shared
 * OnTextSelectListener: avatar clicks call onInput, and the match button calls onSelected. The
 * avatar loader uses the Context saved at creation, so a bind depends on an earlier create through
 * this instance.
 */
package com.seldania.pi.feature.famous.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnTextSelectListener;
import com.seldania.pi.feature.famous.bean.FamousSearchOtherBean;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class FamousSearchOtherHolder extends ItemViewHolder<FamousSearchOtherBean, FamousSearchOtherHolder.InnerViewHolder> {

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, FamousSearchOtherBean bean) {
        // A sort below 10 gets 22dp text and 10 or more gets 18dp. For example, 7 shows at 22dp
        // and 12 at 18dp; zero or negative values also take 22dp.
        if (bean.getSort() < 10) {
            holder.mTvPosition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        } else {
            holder.mTvPosition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
        holder.mTvPosition.setText(String.valueOf(bean.getSort()));
        holder.mTvName.setText(bean.getCelebrity_name());
        holder.mTvHot.setText(String.valueOf(bean.getMatch_number()));
        // context is the field set in onCreateViewHolder, not the holder's own view context, so it
        // is null until a holder has been created here.
        ImageLoadUtil.displayFamousAvatar(context, bean.getAvatar_url(), holder.mIvAvatar);

        // Listeners are replaced on every bind, so a recycled row reports the bean it currently
        // shows, which the anonymous class captures.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With a null listener, the click only reaches the analytics call and does nothing
                // else.
                if (listener != null) {
                    listener.onInput(String.valueOf(bean.getCelebrity_info_id()));
                }
            }
        });

        holder.mBtnGoMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Sends the same id as the avatar click but routes it to onSelected, so the
                    // listener can tell the two actions apart.
                    listener.onSelected(String.valueOf(bean.getCelebrity_info_id()));
                }
            }
        });
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_famous_search_other, parent, false);
        // Overwrites the single shared field on each create; every later bind, for any row, reads
        // the most recent value.
        context = view.getContext();
        return new InnerViewHolder(view);
    }

    Context context;
    /**
     * May be null; both click handlers check it before calling.
     */
    OnTextSelectListener listener;

    public FamousSearchOtherHolder(OnTextSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class holding the six row views; its constructor binds them from
     * itemView, so they are ready before any bind.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_container)
        RelativeLayout mLayoutContainer;
        @Bind(R.id.tv_position)
        TextView       mTvPosition;
        @Bind(R.id.iv_avatar)
        RoundedImageView   mIvAvatar;
        @Bind(R.id.tv_name)
        TextView       mTvName;
        @Bind(R.id.tv_hot)
        TextView       mTvHot;
        @Bind(R.id.btn_goMatch)
        ImageView      mBtnGoMatch;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
