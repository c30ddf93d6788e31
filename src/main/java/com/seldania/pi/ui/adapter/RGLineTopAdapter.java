/*
 * Binds a ranking list of MatchHistoryItemEntity entries into item_rg_line_top rows for a
 * RecyclerView. Entries enter the adapter's own list through replaceItems or addItems.
 * onBindViewHolder then fills the rank badge, score, relation label, avatar, nickname with sex
 * icon and master code, and sets a click that opens RelationMatchResult2Activity. displayMode 2
 * switches to similarity scores and owner-aware badges, and any other value shows match values
 * with plain badges.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;

public class RGLineTopAdapter extends RecyclerView.Adapter<RGLineTopAdapter.ViewHolder> {

    // 条目展示模式(2为展示相似度，其他展示合拍度)
    private int displayMode = 1;
    /**
     * Captured from the inflated row in onCreateViewHolder and reused by every bind for sizes,
     * strings, image loading and the click handler.
     */
    Context context;
    /**
     * The adapter's own list: callers' lists are only copied in, so later changes to them show up
     * only after another replaceItems or addItems call.
     */
    ArrayList<MatchHistoryItemEntity> items = new ArrayList<>();

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void replaceItems(ArrayList<MatchHistoryItemEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getDisplayMode() {
        return displayMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rg_line_top, viewGroup, false);
        context = view.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Recomputed on each bind as the current screen width minus 230 dp converted to pixels by
        // ScreenUtil, and longer nicknames are limited to that width.
        holder.mTvNickname.setMaxWidth(ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 230));
        final MatchHistoryItemEntity item = items.get(position);
        // In mode 2 the score is getSimilarity_v1 with a percent sign, so 87 shows as 87%, and the
        // badge may use the _new drawables. Every other mode uses the plain badge and the record's
        // match value.
        if (displayMode == 2) {
            bindTopRankWithEntity(position, holder, item);
            holder.mTvHePaiDu.setText("相似度");
            holder.mTvHp.setText(item.getSimilarity_v1() + "%");
        } else {
            bindTopRank(position, holder);
            holder.mTvHePaiDu.setText("合拍度");
            holder.mTvHp.setText(item.getRecord_info().getMatch_value() + "%");
        }

        // A non-empty helpful person URL selects the image label. Both branches set both views'
        // visibility because a recycled row may still carry the other state.
        String helpful_person_url = item.getRecord_info().getHelpful_person_url();
        if (TextUtils.isEmpty(helpful_person_url)) {
            // 使用文本展示关系描述
            holder.mIvLabel.setVisibility(View.GONE);
            holder.mtvLabel.setVisibility(View.VISIBLE);
            holder.mtvLabel.setText(item.getRelation_description());
        } else {
            // 使用服务端返回的贵人头像
            holder.mIvLabel.setVisibility(View.VISIBLE);
            ImageLoadUtil.displaySimpleImage(context, helpful_person_url, holder.mIvLabel);
            holder.mtvLabel.setVisibility(View.GONE);
        }

        String ranking_people_avatar_url = item.getRanking_people_avatar_url();
        // Without an avatar URL, a default avatar chosen from the person's master code and sex is
        // loaded instead.
        if (TextUtils.isEmpty(ranking_people_avatar_url)) {
            // 使用默认头像
            ranking_people_avatar_url = XYConfigUtil.getInstance().getMasterCodeAvatar(item.getRanking_people_master_code(), item.getRanking_people_sex());
        }
        ImageLoadUtil.displayCircleImage(context, ranking_people_avatar_url, holder.mIvAvatar);
        holder.mTvNickname.setText(item.getRanking_people_name());

        // Sex 2 takes the girl icon, and every other value, including 0, falls back to the boy
        // icon.
        int sexImgRes = 0;
        if (item.getRanking_people_sex() == 2) {
            sexImgRes = R.drawable.icon_rave_girl;
        } else {
            sexImgRes = R.drawable.icon_rave_boy;
        }
        Drawable drawableRes = App.getInstance().getResources().getDrawable(sexImgRes);

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. Without bounds the icon would not appear.
        drawableRes.setBounds(0, 0, drawableRes.getMinimumWidth(), drawableRes.getMinimumHeight());
        holder.mTvNickname.setCompoundDrawables(null, null, drawableRes, null);


        holder.mTvMasterCode.setText(String.format(context.getString(R.string.title_master_code2), item.getRanking_people_master_code() + ""));


        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry captured at bind time is serialized to JSON with fastjson and handed
                // over, so the click opens that entry even if the position later holds another
                // one.
                RelationMatchResult2Activity.start(context, JSON.toJSONString(item), "relation", 1);
            }
        });

    }

    /**
     * Positions 0 to 2 show the top1 to top3 images and hide the number text. From position 3 on,
     * the text shows position + 1, so position 3 reads 4. The text colour is left unchanged.
     */
    private void bindTopRank(int position, ViewHolder holder) {
        if (position == 0) {
            holder.mIvTopNum.setVisibility(View.VISIBLE);
            holder.mIvTopNum.setImageResource(R.drawable.top1);
            holder.mTvTopNum.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.mIvTopNum.setVisibility(View.VISIBLE);
            holder.mIvTopNum.setImageResource(R.drawable.top2);
            holder.mTvTopNum.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.mIvTopNum.setVisibility(View.VISIBLE);
            holder.mIvTopNum.setImageResource(R.drawable.top3);
            holder.mTvTopNum.setVisibility(View.GONE);
        } else {
            holder.mIvTopNum.setVisibility(View.GONE);
            holder.mTvTopNum.setVisibility(View.VISIBLE);
            holder.mTvTopNum.setText(String.valueOf(position + 1));
        }
    }

    /**
     * Uses the same layout as bindTopRank, but the top three take the _new drawables when the
     * entry belongs to someone other than the signed-in user. From position 3 on, the number is
     * black for other users and #f5a623 for the user's own entry.
     */
    private void bindTopRankWithEntity(int position, ViewHolder holder, MatchHistoryItemEntity entity) {
        if (position == 0) {
            holder.mIvTopNum.setVisibility(View.VISIBLE);
            holder.mIvTopNum.setImageResource(isOtherUser(entity)
                    ? R.drawable.top1_new : R.drawable.top1);
            holder.mTvTopNum.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.mIvTopNum.setVisibility(View.VISIBLE);
            holder.mIvTopNum.setImageResource(isOtherUser(entity)
                    ? R.drawable.top2_new : R.drawable.top2);
            holder.mTvTopNum.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.mIvTopNum.setVisibility(View.VISIBLE);
            holder.mIvTopNum.setImageResource(isOtherUser(entity)
                    ? R.drawable.top3_new : R.drawable.top3);
            holder.mTvTopNum.setVisibility(View.GONE);
        } else {
            holder.mIvTopNum.setVisibility(View.GONE);
            holder.mTvTopNum.setVisibility(View.VISIBLE);
            holder.mTvTopNum.setTextColor(Color.parseColor(isOtherUser(entity) ? "#000000" : "#f5a623"));
            holder.mTvTopNum.setText(String.valueOf(position + 1));
        }
    }

    /**
     * Compares the ranked person's master code with the master code of the UserSession's self
     * record, and any difference counts as another user.
     */
    private boolean isOtherUser(MatchHistoryItemEntity entity) {
        if (entity.getRanking_people_master_code() != UserSession.getInstance().getSelf().getMaster_code()) {
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar; // 榜单用户头像
        @Bind(R.id.tv_top_num)
        TextView mTvTopNum; // 文本数字 4、5、6...
        @Bind(R.id.iv_top_num)
        ImageView mIvTopNum; // 图片数字 top 123
        @Bind(R.id.tv_nickname)
        TextView mTvNickname; // 榜单用户昵称
        @Bind(R.id.tv_master_code)
        TextView mTvMasterCode;
        @Bind(R.id.tv_hp)
        TextView mTvHp; // 合拍度
        @Bind(R.id.iv_label)
        ImageView mIvLabel; // 贵人（使用头像时）
        @Bind(R.id.tv_label)
        TextView mtvLabel; // 贵人（使用文本时）
        @Bind(R.id.tv_hepaidu)
        TextView mTvHePaiDu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends after the existing entries without clearing them, then refreshes every row rather
     * than only the added range.
     */
    public void addItems(ArrayList<MatchHistoryItemEntity> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
