/*
 * Supplies one vlayout section that always has exactly one podium-style row for the first three
 * entries of a ranking. setItems copies the entries and triggers a rebind. onBindViewHolder first
 * resets all three slots and then fills slot j+1 from items[j], for j from 0 to 2. A filled slot
 * shows the avatar through ImageLoadUtil, the name and the master code, and slots 2 and 3 also
 * show a distance. Each filled slot gets two tap handlers that send the entry's celebrity_info_id
 * as a string to OnActionListener: the avatar calls onSubmit and the match button calls onSearch.
 * rankStyle picks the background and the top-1 name image once, when a holder is created. The
 * Context used for image loading is captured in onCreateViewHolder.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.guide.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FamousRankTop3Adapter extends DelegateAdapter.Adapter<FamousRankTop3Adapter.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder and passed to displayFamousAvatar during each
     * bind.
     */
    Context             context;
    /**
     * "1" selects the style1 images and any other string selects style2. It is compared with
     * rankStyle.equals, so a null value throws in onCreateViewHolder.
     */
    String              rankStyle;
    LayoutHelper        layoutHelper;
    OnActionListener    listener;
    /**
     * Only indices 0 to 2 are shown. Entries past the third are visited by the bind loop but match
     * no branch.
     */
    List<FamousBaseInfo> items;

    public FamousRankTop3Adapter(String rankStyle, LayoutHelper layoutHelper, OnActionListener listener) {
        this.rankStyle = rankStyle;
        this.layoutHelper = layoutHelper;
        this.listener = listener;

        items = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this section with the helper passed to the constructor.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(FamousRankTop3Adapter.ViewHolder holder, int i) {
        // All three buttons are first reset to disabled with the idle image, and every slot's
        // avatar, name, code, distance and avatar tap are cleared. A slot with no item, such as
        // slot 3 when there are two items, stays disabled and empty. A rebind with a shorter list
        // turns off slots that were enabled before.
        holder.mBtnMatch1.setEnabled(false);
        holder.mBtnMatch1.setImageResource(R.drawable.ic_famous_rank_top3_match_disabled);
        holder.mBtnMatch2.setEnabled(false);
        holder.mBtnMatch2.setImageResource(R.drawable.ic_famous_rank_top3_match_disabled);
        holder.mBtnMatch3.setEnabled(false);
        holder.mBtnMatch3.setImageResource(R.drawable.ic_famous_rank_top3_match_disabled);
        holder.mIvAvatarTop1.setImageDrawable(null);
        holder.mIvAvatarTop2.setImageDrawable(null);
        holder.mIvAvatarTop3.setImageDrawable(null);
        holder.mIvAvatarTop1.setOnClickListener(null);
        holder.mIvAvatarTop2.setOnClickListener(null);
        holder.mIvAvatarTop3.setOnClickListener(null);
        holder.mTvUserName1.setText("");
        holder.mTvUserName2.setText("");
        holder.mTvUserName3.setText("");
        holder.mTvMasterCode1.setText("");
        holder.mTvMasterCode2.setText("");
        holder.mTvMasterCode3.setText("");
        holder.mvTvDistanceTop2.setText("");
        holder.mvTvDistanceTop3.setText("");

        // With an empty list the loop doesn't run, and all three slots keep the cleared, disabled
        // state set above.
        if (items != null && items.size() > 0) {
            // The index picks the slot: 0 is the first, 1 the second and 2 the third. For a list
            // of 5, j = 3 and j = 4 fall through every branch, so only the first three entries
            // appear, in list order.
            for (int j=0 ; j<items.size() ; j++) {
                // Declared final so the listeners below capture this entry. A tap later sends the
                // id of the entry bound here.
                final FamousBaseInfo item = items.get(j);
                if (j == 0) {
                    holder.mBtnMatch1.setEnabled(true);
                    holder.mBtnMatch1.setImageResource(R.drawable.ic_famous_rank_top3_match_enabled);
                    // 头像
                    ImageLoadUtil.displayFamousAvatar(context, item.getAvatar_url(), holder.mIvAvatarTop1);
                    // 名字
                    holder.mTvUserName1.setText(item.getCelebrity_name());
                    // Shows the master code value with the fixed suffix literal appended, for
                    // example a code of 7 followed by that suffix.
                    holder.mTvMasterCode1.setText(item.getMaster_code() + "号人");
                    // Concatenating with "" turns the id into a string; for example, id 42 becomes
                    // "42" before it goes to onSubmit. With a null listener the tap does nothing.
                    holder.mIvAvatarTop1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSubmit("" + item.getCelebrity_info_id());
                            }
                        }
                    });
                    // Sends the same id string to onSearch. Button listeners are not cleared in
                    // the reset above, so an empty slot keeps an earlier listener, but the slot is
                    // disabled and the tap does not reach it.
                    holder.mBtnMatch1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSearch("" + item.getCelebrity_info_id());
                            }
                        }
                    });
                } else if (j == 1) {
                    // Slot 2 is filled the same way as slot 1, plus a distance, because slot 1 has
                    // no distance view.
                    holder.mBtnMatch2.setEnabled(true);
                    holder.mBtnMatch2.setImageResource(R.drawable.ic_famous_rank_top3_match_enabled);
                    // 头像
                    ImageLoadUtil.displayFamousAvatar(context, item.getAvatar_url(), holder.mIvAvatarTop2);
                    // 名字
                    holder.mTvUserName2.setText(item.getCelebrity_name());
                    holder.mTvMasterCode2.setText(item.getMaster_code() + "号人");
                    // String.valueOf writes the distance's plain text form with no unit added.
                    holder.mvTvDistanceTop2.setText(String.valueOf(item.getDistance()));
                    holder.mIvAvatarTop2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSubmit("" + item.getCelebrity_info_id());
                            }
                        }
                    });
                    holder.mBtnMatch2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSearch("" + item.getCelebrity_info_id());
                            }
                        }
                    });
                } else  if (j == 2) {
                    // Slot 3 is filled like slot 2, including the distance.
                    holder.mBtnMatch3.setEnabled(true);
                    holder.mBtnMatch3.setImageResource(R.drawable.ic_famous_rank_top3_match_enabled);
                    // 头像
                    ImageLoadUtil.displayFamousAvatar(context, item.getAvatar_url(), holder.mIvAvatarTop3);
                    // 名字
                    holder.mTvUserName3.setText(item.getCelebrity_name());
                    holder.mTvMasterCode3.setText(item.getMaster_code() + "号人");
                    holder.mvTvDistanceTop3.setText(String.valueOf(item.getDistance()));
                    holder.mIvAvatarTop3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSubmit("" + item.getCelebrity_info_id());
                            }
                        }
                    });
                    holder.mBtnMatch3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSearch("" + item.getCelebrity_info_id());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public FamousRankTop3Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        // Stored for onBindViewHolder, which needs a Context for image loading. This is safe
        // because a holder is always created before it is bound.
        context = mContext;

        // Inflating with a null root drops the layout params from the XML root, so they are set
        // explicitly just below.
        View mView = View.inflate(mContext, R.layout.item_famous_rank_top3, null);
        ViewHolder mViewHolder = new ViewHolder(mView);

        // Width is forced to the screen width in pixels, for example 1080 on a 1080 px wide
        // screen, and height wraps content.
        RecyclerView.LayoutParams containerParam = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParam.width = ScreenUtils.getScreenWidth(context);
        mViewHolder.mContainerLayout.setLayoutParams(containerParam);

        // The style is applied here, once per holder, and not in onBindViewHolder. A holder keeps
        // the style that rankStyle had when the holder was made.
        if (rankStyle.equals("1")) {
            mViewHolder.mIvBckContainer.setBackgroundResource(R.drawable.bg_famous_rank_top3_container_style1);
            mViewHolder.mIvTop1Name.setImageResource(R.drawable.ic_famous_rank_top3_name_style1);
        }
        else {
            mViewHolder.mIvBckContainer.setBackgroundResource(R.drawable.bg_famous_rank_top3_container_style2);
            mViewHolder.mIvTop1Name.setImageResource(R.drawable.ic_famous_rank_top3_name_style2);
        }
        return mViewHolder;
    }

    @Override
    public int getItemCount() {
        // Always one row, even with no items. The three slots live inside that single holder.
        return 1;
    }

    /**
     * Copies the elements with clear then addAll, so later edits to the caller's list are not seen
     * here. A null list throws NullPointerException at addAll. notifyDataSetChanged rebinds the
     * single row.
     */
    public void setItems(List<FamousBaseInfo> list) {
        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Holds the views of the three slots plus the two style images. They are bound in the
     * constructor and filled by the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.container_layout)
        ConstraintLayout                mContainerLayout;
        @Bind(R.id.iv_avatar_top_1)
        RoundedImageView                mIvAvatarTop1;
        @Bind(R.id.iv_avatar_top_2)
        RoundedImageView                mIvAvatarTop2;
        @Bind(R.id.iv_avatar_top_3)
        RoundedImageView                mIvAvatarTop3;
        @Bind(R.id.tv_distance_top_2)
        TextView                        mvTvDistanceTop2;
        @Bind(R.id.tv_distance_top_3)
        TextView                        mvTvDistanceTop3;
        @Bind(R.id.tv_user_name1)
        TextView                        mTvUserName1;
        @Bind(R.id.tv_user_name2)
        TextView                        mTvUserName2;
        @Bind(R.id.tv_user_name3)
        TextView                        mTvUserName3;
        @Bind(R.id.btn_match_1)
        ImageView                       mBtnMatch1;
        @Bind(R.id.btn_match_2)
        ImageView                       mBtnMatch2;
        @Bind(R.id.btn_match_3)
        ImageView                       mBtnMatch3;
        @Bind(R.id.iv_bck_container)
        ImageView                       mIvBckContainer;
        @Bind(R.id.iv_top_1_name)
        ImageView                       mIvTop1Name;
        @Bind(R.id.tv_master_code_1)
        TextView                        mTvMasterCode1;
        @Bind(R.id.tv_master_code_2)
        TextView                        mTvMasterCode2;
        @Bind(R.id.tv_master_code_3)
        TextView                        mTvMasterCode3;

        public ViewHolder(View view) {
            super(view);

            // Fills every @Bind field before the adapter touches mContainerLayout in
            // onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
