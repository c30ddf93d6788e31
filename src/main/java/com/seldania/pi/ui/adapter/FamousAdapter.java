/*
 * Shows a list of Team rows, each inflated from item_famous into a FamousViewHolder and bound from
 * the team's friend entity. addAll replaces the rows and appendTeams adds to them; both refresh
 * the whole list. setMode only stores the mode, which is read when each row is bound, so it
 * affects rows bound after the call.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldania.pi.R;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.ui.viewholder.paifriend.FamousViewHolder;
import com.seldania.pi.ui.viewholder.paifriend.TextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamousAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Team> teams = new ArrayList<>();

    Context context;

    int mode;

    /**
     * Returns the adapter's own list, so changes a caller makes to it bypass the refresh that
     * addAll and appendTeams do.
     */
    public List<Team> getTeams() {
        return teams;
    }

    public void addAll(List<Team> teams) {
        this.teams.clear();
        this.teams.addAll(teams);
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Team team = teams.get(position);
        FriendEntity entity = team.entity;
        // A team without an entity returns here, so its row is not bound at all.
        if (entity == null) {
            return;
        }

        if (holder instanceof FamousViewHolder) {
            ((FamousViewHolder) holder).bindFriend(mode, entity);

        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).setLabel(team.title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The viewType argument is not consulted, so every row gets a FamousViewHolder.
        return new FamousViewHolder(LayoutInflater.from(context).inflate(R.layout.item_famous, parent, false));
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

    /**
     * Keeps the existing rows and adds the new ones after them, unlike addAll.
     */
    public void appendTeams(List<Team> teamList) {
        this.teams.addAll(teamList);
        notifyDataSetChanged();
    }
}
