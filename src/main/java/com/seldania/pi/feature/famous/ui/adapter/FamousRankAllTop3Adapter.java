/*
 * Shows the first three entries of a celebrity ranking as one full-width card inside a vlayout
 * DelegateAdapter. replaceList copies a new list in and calls notifyDataSetChanged.
 * onBindViewHolder then resets all three places to an empty, disabled state and fills one place
 * per list entry, in list order. The context captured in onCreateViewHolder is shared with
 * onBindViewHolder for avatar loading. Taps on an avatar or a match button go to the
 * OnActionListener as onSubmit or onSearch, with the entry's id as a string.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.pi.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class FamousRankAllTop3Adapter extends DelegateAdapter.Adapter<FamousRankAllTop3Adapter.ViewHolder> {

    /**
     * Supplied by the caller and returned unchanged by onCreateLayoutHelper, so the parent
     * DelegateAdapter lays this card out with it.
     */
    LayoutHelper layoutHelper;

    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder for avatar loading,
     * which relies on RecyclerView creating a holder before binding it.
     */
    Context context;

    /**
     * replaceList clears and refills this list in place rather than replacing the reference.
     */
    List<FamousBaseInfo> famousList;

    /**
     * May be null; every click handler checks it before calling.
     */
    OnActionListener listener;

    public FamousRankAllTop3Adapter(LayoutHelper layoutHelper, OnActionListener listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;

        this.famousList = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // All three match buttons are reset to disabled gray first, and the avatars, texts and
        // avatar click listeners are cleared. A slot with no entry (e.g. slot 3 when the list
        // has 2) then keeps that state instead of one from an earlier bind.
        holder.mBtnMatch1.setEnabled(false);
        holder.mBtnMatch1.setImageResource(R.drawable.famous_go_match_gray);
        holder.mBtnMatch2.setEnabled(false);
        holder.mBtnMatch2.setImageResource(R.drawable.famous_go_match_gray);
        holder.mBtnMatch3.setEnabled(false);
        holder.mBtnMatch3.setImageResource(R.drawable.famous_go_match_gray);
        holder.mIvAvatarTop1.setImageDrawable(null);
        holder.mIvAvatarTop1.setOnClickListener(null);
        holder.mTvUserName1.setText("");
        holder.mTvTop1MasterCode.setText("");
        holder.mIvAvatarTop2.setImageDrawable(null);
        holder.mIvAvatarTop2.setOnClickListener(null);
        holder.mTvUserName2.setText("");
        holder.mTvTop2MasterCode.setText("");
        holder.mvTvDistanceTop2.setText("");
        holder.mIvAvatarTop3.setImageDrawable(null);
        holder.mIvAvatarTop3.setOnClickListener(null);
        holder.mTvUserName3.setText("");
        holder.mTvTop3MasterCode.setText("");
        holder.mvTvDistanceTop3.setText("");

        // On an empty list all three buttons stay disabled and gray, and all avatars and texts
        // stay cleared.
        if(famousList == null || famousList.size() <= 0) {
            return;
        }

        // The list index chooses the place: index 0 fills place one, 1 fills place two and 2 fills
        // place three. Any later entries are passed over without effect. With a list of two, for
        // example, place three keeps the cleared state set above.
        for(int index = 0; index < famousList.size(); index ++) {
            final FamousBaseInfo info = famousList.get(index);
            if(index == 0) {
                holder.mBtnMatch1.setEnabled(true);
                holder.mBtnMatch1.setImageResource(R.drawable.famous_go_match);

                ImageLoadUtil.displayFamousAvatar(context, info.getAvatar_url(), holder.mIvAvatarTop1);
                holder.mTvUserName1.setText(info.getCelebrity_name());
                // The master code is shown with a fixed suffix, so a code of 7 displays as "7号人".
                holder.mTvTop1MasterCode.setText(info.getMaster_code() + "号人");
                holder.mIvAvatarTop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if(listener != null) {
                            // The id is turned into a string by concatenation, so an id of 42
                            // reaches the listener as "42". The avatar leads to onSubmit and the
                            // match button to onSearch.
                            listener.onSubmit("" + info.getCelebrity_info_id());
                        }
                    }
                });

                holder.mBtnMatch1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if(listener != null) {
                            listener.onSearch("" + info.getCelebrity_info_id());
                        }
                    }
                });
            } else if(index == 1) {
                holder.mBtnMatch2.setEnabled(true);
                holder.mBtnMatch2.setImageResource(R.drawable.famous_go_match);

                ImageLoadUtil.displayFamousAvatar(context, info.getAvatar_url(), holder.mIvAvatarTop2);
                holder.mTvUserName2.setText(info.getCelebrity_name());
                holder.mTvTop2MasterCode.setText(info.getMaster_code() + "号人");
                // Only places two and three show a distance; place one has no distance view.
                holder.mvTvDistanceTop2.setText("" + info.getDistance());
                holder.mIvAvatarTop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if(listener != null) {
                            listener.onSubmit("" + info.getCelebrity_info_id());
                        }
                    }
                });

                holder.mBtnMatch2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if(listener != null) {
                            listener.onSearch("" + info.getCelebrity_info_id());
                        }
                    }
                });
            } else if(index == 2) {
                holder.mBtnMatch3.setEnabled(true);
                holder.mBtnMatch3.setImageResource(R.drawable.famous_go_match);

                ImageLoadUtil.displayFamousAvatar(context, info.getAvatar_url(), holder.mIvAvatarTop3);
                holder.mTvUserName3.setText(info.getCelebrity_name());
                holder.mTvTop3MasterCode.setText(info.getMaster_code() + "号人");
                holder.mvTvDistanceTop3.setText("" + info.getDistance());
                holder.mIvAvatarTop3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if(listener != null) {
                            listener.onSubmit("" + info.getCelebrity_info_id());
                        }
                    }
                });

                holder.mBtnMatch3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if(listener != null) {
                            listener.onSearch("" + info.getCelebrity_info_id());
                        }
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Kept in a field so onBindViewHolder can pass it to the avatar loader.
        context = parent.getContext();
        // Inflating with a null parent means the root's layout attributes from the XML are not
        // applied, which is why explicit RecyclerView layout params are built below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_famous_rank_top_3_all, null);
        ViewHolder viewHolder = new ViewHolder(itemView);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // The width is then overwritten with the screen width in pixels, so the card spans the
        // screen even if the RecyclerView is narrower; the height stays WRAP_CONTENT.
        params.width = ScreenUtils.getScreenWidth(context);
        viewHolder.mContainerLayout.setLayoutParams(params);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Always one item, because the single card holds all three places whatever the list size,
        // including zero.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.containerLayout)
        ConstraintLayout mContainerLayout;

        @Bind(R.id.iv_avatar_top_1)
        RoundedImageView mIvAvatarTop1;
        @Bind(R.id.iv_avatar_top_2)
        RoundedImageView mIvAvatarTop2;
        @Bind(R.id.iv_avatar_top_3)
        RoundedImageView mIvAvatarTop3;

        @Bind(R.id.tv_distance_top_2)
        StrokeTextView mvTvDistanceTop2;
        @Bind(R.id.tv_distance_top_3)
        StrokeTextView mvTvDistanceTop3;

        @Bind(R.id.tv_user_name_1)
        TextView mTvUserName1;
        @Bind(R.id.tv_user_name_2)
        TextView mTvUserName2;
        @Bind(R.id.tv_user_name_3)
        TextView mTvUserName3;

        @Bind(R.id.btn_go_match_top_1)
        ImageView mBtnMatch1;
        @Bind(R.id.btn_go_match_top_2)
        ImageView mBtnMatch2;
        @Bind(R.id.btn_go_match_top_3)
        ImageView mBtnMatch3;

        @Bind(R.id.iv_bck_container)
        ImageView mIvBckContainer;

        @Bind(R.id.tv_top_1_master_code)
        TextView mTvTop1MasterCode;
        @Bind(R.id.tv_top_2_master_code)
        TextView mTvTop2MasterCode;
        @Bind(R.id.tv_top_3_master_code)
        TextView mTvTop3MasterCode;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @Bind fields through this holder's ViewBinder, so a missing or mistyped
            // view fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The argument must not be null, since addAll on null throws NullPointerException. Elements
     * are copied into this adapter's own list, so later changes to the caller's list are not seen
     * until replaceList runs again.
     */
    public void replaceList(List<FamousBaseInfo> list) {
        famousList.clear();
        famousList.addAll(list);

        // Rebinds the single card so all three places reflect the new list.
        notifyDataSetChanged();
    }
}
