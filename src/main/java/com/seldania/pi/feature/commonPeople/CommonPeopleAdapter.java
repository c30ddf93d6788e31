/*
 * Backs a reorderable list of common people: it holds the entries in one list, highlights a single
 * selected row, and reports delete taps to a listener. The owning screen fills it through addAll
 * or addFriend, reorders it through moveItem during drags, and reads the order back through
 * getFriendIds and getFriends. selectedPosition is a plain index that no add, remove or move here
 * adjusts, so the caller updates it and notifies. Each bound row shows the note or name with a sex
 * icon, the master code, the birthday and an avatar.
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
import com.seldania.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonPeopleAdapter extends RecyclerView.Adapter {

    /**
     * getFriends returns this same list, so changes made through that reference skip adapter
     * notifications.
     */
    List<FriendEntity> friends = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first holder is
     * created.
     */
    Context context;
    OnDeleteListener listener;
    /**
     * Defaults to 0 and is never range-checked; an index past the end highlights no row.
     */
    private int selectedPosition;

    /**
     * Does not notify; callers follow it with notifyDataSetChanged, as the activity does.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnDeleteListener {
        void onDelete(int position, FriendEntity entity);
    }

    public CommonPeopleAdapter(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole content rather than appending, then refreshes every row.
     */
    public void addAll(List<FriendEntity> friends) {
        this.friends.clear();
        this.friends.addAll(friends);
        notifyDataSetChanged();
    }

    public List<FriendEntity> getFriends() {
        return friends;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override public int getItemCount() {
        return friends.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FriendEntity entity = friends.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set visibility, so a recycled holder never keeps the highlight of the row
        // it showed before.
        if (selectedPosition == position) {
            viewHolder.mViewSelectedBg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mViewSelectedBg, View.VISIBLE);
            viewHolder.mViewSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mViewSelectedBg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mViewSelectedBg, View.GONE);
            viewHolder.mViewSelectedIcon.setVisibility(View.GONE);
        }

        // A non-empty note takes precedence over the name.
        if (TextUtils.isEmpty(entity.getNote())) {
            viewHolder.mTvName.setText(entity.getName());
        } else {
            viewHolder.mTvName.setText(entity.getNote());
        }
        int drawableId;
        // Sex code 2 picks the female icon; every other value, including an unset one, gets the
        // male icon.
        if (entity.getSex() == 2) {
            drawableId = R.drawable.ic_search_friend_sex_female;
        } else {
            drawableId = R.drawable.ic_search_friend_sex_male;
        }
        Drawable drawable = App.getInstance().getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size
        // is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.mTvName.setCompoundDrawables(null, null, drawable, null);
        viewHolder.mTvMasterCode.setText(
                String.format(App.getInstance().getString(R.string.search_friend_master_code), String.valueOf(entity.getMaster_code())));
        // Converts a birthday stored as yyyyMMdd into the yyyy-MM-dd form.
        viewHolder.mTvBirthday.setText(DateUtil.formatDate(entity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));

        // The image source is derived from three fields (avatar, master code and sex), not from
        // the avatar field alone.
        String avatar = XYConfigUtil.getInstance().getAvatar(entity.getAvatar(), entity.getMaster_code(), entity.getSex());
        ImageLoadUtil.displayCircleImage(App.getInstance(), avatar, viewHolder.mIvAvatar);
        // notifyItemMoved does not rebind, so the row's current index is looked up on click.
        viewHolder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // indexOf relies on FriendEntity equality and gives -1 if the entry is no
                    // longer in the list when the button is tapped.
                    listener.onDelete(friends.indexOf(entity), entity);
                }
            }
        });
    }

    /**
     * There is a single row type, so viewType is ignored.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_people, parent, false));
    }

    /**
     * Removes the entry and inserts it at the new position, matching the notified move.
     * selectedPosition is left as it was.
     */
    public void moveItem(int from, int to) {
        friends.add(to, friends.remove(from));
        notifyItemMoved(from, to);
    }

    /**
     * Removes by equality and refreshes all rows; selectedPosition is untouched, so the caller
     * corrects it afterwards.
     */
    public void removeFriend(FriendEntity friend) {
        friends.remove(friend);
        notifyDataSetChanged();
    }

    /**
     * Ids in the current display order, which the activity sends to the server as the new sort
     * order.
     */
    public List<String> getFriendIds() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < friends.size(); i++) {
            result.add(friends.get(i).getId());
        }
        return result;
    }

    /**
     * Appends after the current last row.
     */
    public void addFriend(FriendEntity friend) {
        friends.add(friend);
        notifyDataSetChanged();
    }

    /**
     * Linear scan by id; every entry needs a non-null id because equals is called on it.
     */
    public boolean containsFriendId(String friendId) {
        boolean contains = false;
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getId().equals(friendId)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields
     * through the matching binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar) ImageView mIvAvatar;
        @Bind(R.id.tv_name) TextView mTvName;
        @Bind(R.id.tv_master_code) TextView mTvMasterCode;
        @Bind(R.id.tv_birthday) TextView mTvBirthday;
        @Bind(R.id.btn_del) ImageView mBtnDel;
        @Bind(R.id.view_selected_bg) View mViewSelectedBg;
        @Bind(R.id.view_selected_icon) ImageView mViewSelectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
