/*
 * Shows a member list built from Team rows, where each row's viewType chooses between a member row
 * and a title row. Member rows with an entity get a long-press handler that highlights the row and
 * opens an operate dialog. From that dialog, one action calls FriendCallback.onFriendSelected with
 * the row's entity and position. Another opens a delete confirmation whose error callback restores
 * the row and calls onSearch with the entity id. Rows are changed by entity id or by a group's
 * masterCode, and every change refreshes the whole list; source and mode are passed to each member
 * row when it is bound.
 */
package com.seldania.pi.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldania.pi.R;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.ui.dialog.AlertOperateDialog;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;
import com.seldania.pi.ui.viewholder.paifriend.MemberViewHolder;
import com.seldania.pi.ui.viewholder.paifriend.TextViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as "1", is replaced by setTeams and is passed to every member row bind.
     */
    String source = "1";
    /**
     * Used to show both the operate dialog and the delete confirmation.
     */
    FragmentManager fragmentManager;

    List<Team> teams = new ArrayList<>();

    Context context;

    FriendCallback listener;

    int mode;

    public MemberAdapter(Activity activity, FragmentManager fragmentManager, FriendCallback listener) {
        Activity weakActivity = new WeakReference<>(activity).get();
        this.fragmentManager = new WeakReference<>(fragmentManager).get();
        this.listener = listener;
    }

    public void addAll(List<Team> teams) {
        // A null list is ignored and the current rows stay.
        if (teams == null) {
            return;
        }
        this.teams.clear();
        this.teams.addAll(teams);

        notifyDataSetChanged();
    }


    /**
     * Removes only the first group-type row carrying this masterCode; member rows with the same
     * masterCode are not touched.
     */
    public void removeByMasterCode(int masterCode) {
        int findIndex = -1;
        for (int i = 0; i < teams.size(); i++) {
            Team team = teams.get(i);
            if (team.viewType == Team.TYPE_GROUP && team.masterCode == masterCode) {
                findIndex = i;
                break;
            }
        }

        if (findIndex != -1) {
            teams.remove(findIndex);
            notifyDataSetChanged();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Team's own viewType decides which holder onCreateViewHolder builds for this row.
        return teams.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Team team = teams.get(position);
        final FriendEntity entity = team.entity;
        // A row with a null entity gets no long-press menu and no member bind; a title row still
        // gets its label.
        if (entity == null) {
            // Clearing the listener matters because holders are recycled; without it, a title row
            // could keep a member row's long-press menu.
            holder.itemView.setOnLongClickListener(null);
            if (holder instanceof TextViewHolder) {
                ((TextViewHolder) holder).setLabel(team.title);
            }
            return;
        }

        // The listener keeps this bind's holder, entity and position, and passes that position on
        // to onFriendSelected.
        holder.itemView.setOnLongClickListener(new MemberLongClickListener(this, holder, entity, position));

        if (holder instanceof MemberViewHolder) {
            ((MemberViewHolder) holder).bindMember(team.entity, source, mode);

        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).setLabel(team.title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // view types 1 and 3 show a member, every other type a title row
        if (viewType != Team.TYPE_SELF
                && viewType != Team.TYPE_CHILD) {

            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_title, parent, false));
        } else {

            return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
        }
    }


    public List<Team> getTeams() {
        return teams;
    }

    /**
     * Removes the first row whose entity id matches; rows without an entity never match.
     */
    public void removeById(String id) {
        int index = indexOfId(id);
        if (index != -1) {
            teams.remove(index);
            notifyDataSetChanged();
        }
    }


    /**
     * A team without an entity is ignored. A new id is appended at the end, and an id already
     * present is replaced at its index; for example, with ids [a, b], adding b replaces index 1
     * and adding c makes the list [a, b, c].
     */
    public void addOrReplace(Team team) {
        final FriendEntity entity = team.entity;
        if (entity == null) {
            return;
        }

        int index = indexOfId(entity.getId());
        if (index == -1) {
            teams.add(team);

        } else {
            teams.set(index, team);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the masterCode of the first row with this entity id, or -1 when no row matches.
     */
    public int getMasterCodeById(String id) {
        for (int i = 0; i < teams.size(); i++) {
            Team team = teams.get(i);
            FriendEntity entity = team.entity;
            if (entity != null && TextUtils.equals(entity.getId(), id)) {
                return team.masterCode;
            }
        }

        return -1;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches the first entity whose id
     * is also null.
     */
    public int indexOfId(String id) {
        int index = -1;
        for (int i = 0; i < teams.size(); i++) {
            FriendEntity entity = teams.get(i).entity;
            if (entity != null && TextUtils.equals(entity.getId(), id)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Gives null only for an empty list; on a non-empty list, an out-of-range position throws.
     */
    public Team getTeam(int position) {
        if (teams != null && teams.size() > 0) {
            return teams.get(position);
        }

        return null;
    }

    public void setTeams(List<Team> teams, String source) {
        // The source is stored even when teams is null, so it applies to the rows already shown
        // once they are rebound.
        this.source = source;
        if (teams == null) {
            return;
        }
        addAll(teams);
    }

    class MemberLongClickListener implements View.OnLongClickListener {

        final MemberAdapter adapter;

        final RecyclerView.ViewHolder holder;

        final FriendEntity entity;

        final int position;

        MemberLongClickListener(MemberAdapter adapter, RecyclerView.ViewHolder holder, FriendEntity entity, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.entity = entity;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // The row stays grey while the dialogs are open; the cancel, edit and delete-error
            // paths set it back to white.
            holder.itemView.setBackgroundColor(Color.parseColor("#DFDFE1"));
            SelfEntity selfEntity = UserSession.getInstance().getSelf();
            // the delete option is hidden only for the user's own entry at the top
            boolean visible = !TextUtils.equals(entity.getId(), selfEntity.getUid()) || position != 0;
            AlertOperateDialog.Builder builder = new AlertOperateDialog.Builder();
            // Sets the label shown on the dialog's update action.
            builder.setUpdateText("编辑");
            builder.setDeleteVisible(visible);
            builder.setListener(new OperateCallback(this));
            builder.show(adapter.fragmentManager);

            // Returning false leaves the long press unconsumed.
            return false;
        }

        /**
         * Maps the operate dialog's callbacks: onConfirm opens the delete confirmation, onRetry
         * restores the row and hands it over for editing, and onCancel only restores the row's
         * colour.
         */
        class OperateCallback implements ActionCallback {

            final MemberLongClickListener longClickListener;

            OperateCallback(MemberLongClickListener longClickListener) {
                this.longClickListener = longClickListener;
            }

            @Override
            public void onConfirm() {
                AlertSingleContentDialog.Builder builder = new AlertSingleContentDialog.Builder();
                builder.setTitleRes(R.string.common_delete_desc);
                builder.setCancelTextRes(R.string.common_nothink);
                builder.setOpenTextRes(R.string.common_sure);
                builder.setCancelable(true);
                builder.setCancelOnTouchOutside(true);
                builder.setListener(new DeleteCallback(this));
                builder.show(longClickListener.adapter.fragmentManager);
            }

            @Override
            public void onRetry() {
                longClickListener.holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                longClickListener.adapter.listener.onFriendSelected(longClickListener.entity, longClickListener.position);
            }

            @Override
            public void onCancel() {
                longClickListener.holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            /**
             * Only onError is handled here: it restores the row and, when a FriendCallback is set,
             * calls onSearch with the entity's id.
             */
            class DeleteCallback extends SimpleCallback {

                final OperateCallback operateCallback;

                DeleteCallback(OperateCallback operateCallback) {
                    this.operateCallback = operateCallback;
                }

                @Override
                public void onError() {
                    operateCallback.longClickListener.holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    FriendCallback friendCallback = operateCallback.longClickListener.adapter.listener;
                    if (friendCallback != null) {
                        friendCallback.onSearch(operateCallback.longClickListener.entity.getId());
                    }
                }
            }
        }
    }
}
