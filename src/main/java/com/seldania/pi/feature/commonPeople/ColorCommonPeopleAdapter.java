/*
 * Shows a list of friends in a RecyclerView, with one row per friend holding an avatar, a display
 * name with a gender icon, a formatted master code, a birthday, a delete button, a selection
 * marker and five lucky-color options. The adapter owns the friend list. Callers fill it with
 * addAll or addFriend, reshape it with removeFriend or moveItem, and set the per-friend flags with
 * setSelectedPosition and updateLuckyColorType. Clicks on delete or on a color option only report
 * to the SelectionListener and change no data, so the listener's owner must call back into the
 * adapter for the row to change.
 */
package com.seldania.pi.feature.commonPeople;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorCommonPeopleAdapter extends RecyclerView.Adapter {
    public interface SelectionListener {

         /**
          * position is looked up with indexOf when the click happens, not taken from when the row
          * was bound.
          */
         void onItemDeleted(int position, FriendEntity friend);

        /**
         * type is the option number from 1 to 5, and position is the friend's index at click time,
         * found by id.
         */
        void onLuckyColorSelected(String friendId, int type,int position);
    }

    /**
     * This may be null, and both click paths check it before calling.
     */
    SelectionListener listener;
    /**
     * getFriends hands out this same list, so edits made through it skip the change notifications.
     */
    List<FriendEntity> friends = new ArrayList<>();
    Context context;

    public ColorCommonPeopleAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定幸运颜色选项
     * @param holder
     * @param friendEntity
     */
    private void bindColorOptions(ViewHolder holder, FriendEntity friendEntity,int position){
        // Each option is checked only when the type equals its number. For example, type 3 checks
        // only the JingShenNengLiang option and selects its text, while 0 or any value outside 1
        // to 5 leaves all five unchecked.
        int luckyColorType = friendEntity.getLucky_color_title_type();
        holder.mRbCaiYun.setChecked(luckyColorType == 1);
        holder.mTvCaiYun.setSelected(luckyColorType == 1);

        holder.mRbGuiRenYun.setChecked(luckyColorType == 2);
        holder.mTvGuiRenYun.setSelected(luckyColorType == 2);

        holder.mRbJingShenNengLiang.setChecked(luckyColorType == 3);
        holder.mTvJingShenNengLiang.setSelected(luckyColorType == 3);

        holder.mRbCaiZhi.setChecked(luckyColorType == 4);
        holder.mTvCaiZhi.setSelected(luckyColorType == 4);

        holder.mRbDiDiao.setChecked(luckyColorType == 5);
        holder.mTvDiDiao.setSelected(luckyColorType == 5);

        // The layout and the radio button of an option get listeners with the same type, so
        // tapping either reports the same choice. Every bind replaces the listeners that a reused
        // holder kept from its previous row.
        holder.mLayoutCaiYun.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 1,position));
        holder.mRbCaiYun.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(),1,position));

        holder.mLayoutGuiRenYun.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 2,position));
        holder.mRbGuiRenYun.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 2,position));

        holder.mLayoutJingShenNengLiang.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 3,position));
        holder.mRbJingShenNengLiang.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 3,position));

        holder.mLayoutCaiZhi.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 4,position));
        holder.mRbCaiZhi.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 4,position));

        holder.mLayoutDiDiao.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 5,position));
        holder.mRbDiDiao.setOnClickListener(new LuckyColorClickListener(friendEntity.getId(), 5,position));
    }

    /**
     * 添加数据
     *
     * @param friendEntities
     */
    public void addAll(List<FriendEntity> friendEntities) {
        // The list is cleared first, so this replaces the contents rather than appending to them.
        friends.clear();
        friends.addAll(friendEntities);
        notifyDataSetChanged();
    }

    public List<FriendEntity> getFriends() {
        return friends;
    }

    /**
     * 找到选中项
     *
     * @return position selected
     */
    public int findSelectedIndex() {
        // This returns the first index whose flag is 1. It also returns 0 when no row is selected
        // or the list is empty, so a result of 0 does not prove that row 0 is selected.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getIsSelected() == 1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 找到选了幸运颜色的项
     * @return position selected
     */
    public int findLuckyColorIndex(){
        // Any type other than 0 counts as a choice, and the result falls back to 0 in the same way
        // as findSelectedIndex.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getLucky_color_title_type() != 0) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FriendEntity entity = friends.get(position);
        final ViewHolder viewholder = (ViewHolder) holder;
        // Both branches set visibility explicitly because a reused holder may still show the
        // marker from another friend. Each VdsAgent call reports the change made just before it.
        if (entity.getIsSelected() == 1) {
            viewholder.mViewSelectedBg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewholder.mViewSelectedBg, View.VISIBLE);
            viewholder.mViewSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewholder.mViewSelectedBg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewholder.mViewSelectedBg, View.GONE);
            viewholder.mViewSelectedIcon.setVisibility(View.GONE);
        }

        // A non-empty note takes the place of the friend's name as the displayed title.
        if (TextUtils.isEmpty(entity.getNote())) {
            viewholder.mTvName.setText(entity.getName());
        } else {
            viewholder.mTvName.setText(entity.getNote());
        }


        // Only sex value 2 shows the female icon, and every other value, including unknown ones,
        // shows the male icon.
        int iconRes = entity.getSex() == 2 ? R.drawable.ic_gender_female : R.drawable.ic_gender_male;
        Drawable drawable = App.getInstance().getResources().getDrawable(iconRes);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewholder.mTvName.setCompoundDrawables(null, null, drawable, null);
        viewholder.mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.master_code), String.valueOf(entity.getMaster_code())));
        // The birthday is converted from yyyyMMdd form into yyyy-MM-dd form, so 19900105 would be
        // shown as 1990-01-05.
        viewholder.mTvBirthday.setText(DateUtil.formatDate(entity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        String avatarUrl = XYConfigUtil.getInstance().getAvatar(entity.getAvatar(), entity.getMaster_code(),entity.getSex());
        ImageLoadUtil.displayCircleImage(App.getInstance(), avatarUrl, viewholder.mIvAvatar);
        // Every bind sets a new listener, which replaces the one left by the holder's previous
        // row. It captures this row's entity and looks up its current position on click.
        viewholder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onItemDeleted(friends.indexOf(entity), entity);
                }
            }
        });

        // The color options get the bind-time position, which their listener only falls back on
        // when the friend's id is no longer in the list.
        bindColorOptions(viewholder,entity,position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed from the parent each time a holder is created, before the row
        // layout is inflated.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching it, because the RecyclerView adds the item view
        // itself.
        View view = inflater.inflate(R.layout.item_common_people_color, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        //昵称
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_mastercode)
        TextView mTvMasterCode;
        @Bind(R.id.tv_birthday)
        TextView mTvBirthday;
        //删除
        @Bind(R.id.btn_del)
        ImageView mBtnDel;
        @Bind(R.id.view_selected_bg)
        View mViewSelectedBg;
        @Bind(R.id.view_selected_icon)
        ImageView mViewSelectedIcon;
        @Bind(R.id.radio_group)
        MultiRadioGroup mRadioGroup;

        //财运
        @Bind(R.id.layout_caiyun)
        LinearLayout mLayoutCaiYun;
        @Bind(R.id.rb_caiyun)
        RadioButton mRbCaiYun;
        @Bind(R.id.tv_caiyun)
        TextView mTvCaiYun;

        //贵人运
        @Bind(R.id.layout_guirenyun)
        LinearLayout mLayoutGuiRenYun;
        @Bind(R.id.rb_guirenyun)
        RadioButton mRbGuiRenYun;
        @Bind(R.id.tv_guirenyun)
        TextView mTvGuiRenYun;

        //精神能量
        @Bind(R.id.layout_jingshennengliang)
        LinearLayout mLayoutJingShenNengLiang;
        @Bind(R.id.rb_jingshennengliang)
        RadioButton mRbJingShenNengLiang;
        @Bind(R.id.tv_jingshennengliang)
        TextView mTvJingShenNengLiang;

        @Bind(R.id.layout_caizhi)
        LinearLayout mLayoutCaiZhi;
        @Bind(R.id.rb_caizhi)
        RadioButton mRbCaiZhi;
        @Bind(R.id.tv_caizhi)
        TextView mTvCaiZhi;

        @Bind(R.id.layout_didiao)
        LinearLayout mLayoutDiDiao;
        @Bind(R.id.rb_didiao)
        RadioButton mRbDiDiao;
        @Bind(R.id.tv_didiao)
        TextView mTvDiDiao;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are filled by looking up each one's resource id in the item view, and a
            // required view that is missing fails here when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


    public void removeFriend(FriendEntity dataEntity) {
        // The entity is removed by equals, so when it is not in the list nothing is removed, but
        // the whole list is still redrawn.
        friends.remove(dataEntity);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Only the given index gets flag 1, and all others get 0. For example, position 2 on four
        // friends gives 0, 0, 1, 0, and an out-of-range position clears every flag. No notify call
        // follows, so the caller must refresh the rows.
        for (int i = 0; i < friends.size(); i++) {
            friends.get(i).setIsSelected(i == position ? 1 : 0);
        }
    }

    public void updateLuckyColorType(String id, int type) {
        // Only the friend with a matching id keeps the new type, and every other friend is reset
        // to 0, so at most one friend holds a color choice afterward. When no id matches, every
        // friend is cleared.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getId().equals(id)) {
                friends.get(i).setLucky_color_title_type(type);
            } else {
                friends.get(i).setLucky_color_title_type(0);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The target index applies to the list after the removal. For example, moveItem(0, 2) on [A,
     * B, C] first leaves [B, C] and then gives [B, C, A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        // This removes the entry and inserts it at the new position, matching the notified move.
        friends.add(toPosition, friends.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * @return friendIds
     */
    public List<String> getFriendIds() {
        // The ids are collected in the current list order, so they reflect any earlier moveItem
        // calls.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < friends.size(); i++) {
            ids.add(friends.get(i).getId());
        }
        return ids;
    }

    public void addFriend(FriendEntity friend) {
        // Nothing stops the same friend from being appended twice, and containsFriend lets a
        // caller check by id first.
        friends.add(friend);
        notifyDataSetChanged();
    }

    public boolean containsFriend(String friend_id) {
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getId().equals(friend_id)) {
                return true;
            }
        }
        return false;
    }



    /**
     * 选择幸运颜色监听
     */
    public class LuckyColorClickListener implements View.OnClickListener {
        /**
         * These three values are fixed when the listener is created during a bind.
         */
        private String friendId;
        private int luckyColorType ;
        private int position ;
        public LuckyColorClickListener(String friendId, int luckyColorType,int itemPosition) {
           this.friendId = friendId;
            this.luckyColorType = luckyColorType;
            this.position = itemPosition;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (listener == null) {
                return;
            }
            // The bind-time position is kept only as a fallback. After moveItem, which notifies a
            // move without rebinding, a row bound at 0 but now at 2 still reports 2, because the
            // loop finds the friend's id there.
            int currentPosition = position;
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).getId().equals(friendId)) {
                    currentPosition = i;
                    break;
                }
            }
            listener.onLuckyColorSelected(friendId,luckyColorType,currentPosition);
        }

    }
}
