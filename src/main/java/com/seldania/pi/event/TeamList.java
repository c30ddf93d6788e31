/*
 * Carries a team count alongside the list of teams, storing both references exactly as given.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.paifriend.Team;

import java.util.List;

/**
 * team列表
 */

public class TeamList {

    public TeamList(int count, List<Team> teams) {
        this.count = count;
        this.teams = teams;
    }

    public int count;
    public List<Team> teams;
}
