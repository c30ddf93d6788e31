/*
 * Holds the user's friend list for a MatchHistoryView and turns it into grouped or reordered lists
 * for display. loadFriends fetches a page from UserApi and converts each FriendEntity into a child
 * Team. Through replaceTeams it then rewrites the shared teams list in place, optionally with a
 * self entry at index 0 built from the session. addFriend, updateFriend and removeFriend edit that
 * same list locally. buildTeamList, getTeamsReversed and getTeamsForward read it, and
 * buildTeamList also refills groupIndexes. Every request registers its Disposable with
 * addDisposable, and release detaches the view and clears the stored reference.
 */
package com.seldania.pi.presenter;

import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.event.IntRange2;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.MatchHistoryView;
import com.seldania.pi.service.EventBusHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListPresenter extends RxPresenter<MatchHistoryView> {
    /**
     * Holds self and child entries only; buildTeamList creates group headers fresh and never
     * stores them here. This list object is cleared and refilled rather than replaced, so a
     * reference returned by getTeams stays current.
     */
    List<Team> teams = new ArrayList<>();
    MatchHistoryView view;
    /**
     * Master codes 1 to 9 that had at least one child in the last successful buildTeamList call,
     * in ascending order; the self section under group 0 is not recorded.
     */
    List<Integer> groupIndexes = new ArrayList<>();
    public int total;
    /**
     * offset and limit form the paging window sent to UserApi.getFriendList. loadFriends resets
     * offset to 0 when replaced is true and checks it again in onNext when the response arrives.
     */
    public int offset = 0;
    public int limit = 2000;

    /**
     * Takes its master code from the same FriendEntity it wraps, so the Team's masterCode field
     * matches its entity when created.
     */
    private Team createSelfTeam() {
        return new Team(Team.TYPE_SELF, null, getSelfFriend().getMaster_code(), getSelfFriend());
    }

    public FriendListPresenter(MatchHistoryView view) {
        this.view = view;
    }

    /**
     * Finds the first entry, self or child, whose entity id equals the given id and swaps in the
     * new entity; with no match the list is unchanged. Only the entity changes: the Team's
     * masterCode field keeps its earlier value. buildTeamList groups by the new entity's master
     * code, while hasMasterCode reads the field.
     */
    public void updateFriend(FriendEntity entity) {
        if (teams == null) {
            return;
        }
        for (int i = 0; i < teams.size(); i++) {
            Team team = teams.get(i);
            if (team.entity.getId().equals(entity.getId())) {
                team.entity = entity;
                teams.set(i, team);
                return;
            }
        }
    }

    // Groups friends by master code (1..9), each group preceded by a title entry
    public List<Team> buildTeamList(boolean includeSelf) {
        // Returns null when teams is empty, leaving groupIndexes untouched. Children whose master
        // code is outside 1..9 are left out. The self entry placed under the group-0 header is
        // rebuilt from the session rather than copied from teams. Example: teams [self(3), A(2),
        // B(5), C(2)] with includeSelf gives [header 0, self, header 2, A, C, header 5, B] and
        // groupIndexes [2, 5].
        if (teams != null && teams.size() > 0) {
            // Cleared on each build so that codes from an earlier list do not carry over.
            groupIndexes.clear();
            List<Team> temp = new ArrayList<>();
            if (includeSelf) {
                temp.add(createGroupHeader("自己", 0));
                temp.add(new Team(Team.TYPE_SELF, null, getSelfFriend().getMaster_code(), getSelfFriend()));
            }
            List<Team> masterCode1 = getFriendsByMasterCode(1);
            if (masterCode1 != null && masterCode1.size() > 0) {
                temp.add(createGroupHeader("1号人", 1));
                temp.addAll(masterCode1);
                groupIndexes.add(1);
            }
            List<Team> masterCode2 = getFriendsByMasterCode(2);
            if (masterCode2 != null && masterCode2.size() > 0) {
                temp.add(createGroupHeader("2号人", 2));
                temp.addAll(masterCode2);
                groupIndexes.add(2);
            }
            List<Team> masterCode3 = getFriendsByMasterCode(3);
            if (masterCode3 != null && masterCode3.size() > 0) {
                temp.add(createGroupHeader("3号人", 3));
                temp.addAll(masterCode3);
                groupIndexes.add(3);
            }
            List<Team> masterCode4 = getFriendsByMasterCode(4);
            if (masterCode4 != null && masterCode4.size() > 0) {
                temp.add(createGroupHeader("4号人", 4));
                temp.addAll(masterCode4);
                groupIndexes.add(4);
            }
            List<Team> masterCode5 = getFriendsByMasterCode(5);
            if (masterCode5 != null && masterCode5.size() > 0) {
                temp.add(createGroupHeader("5号人", 5));
                temp.addAll(masterCode5);
                groupIndexes.add(5);
            }

            List<Team> masterCode6 = getFriendsByMasterCode(6);
            if (masterCode6 != null && masterCode6.size() > 0) {
                temp.add(createGroupHeader("6号人", 6));
                temp.addAll(masterCode6);
                groupIndexes.add(6);
            }

            List<Team> masterCode7 = getFriendsByMasterCode(7);
            if (masterCode7 != null && masterCode7.size() > 0) {
                temp.add(createGroupHeader("7号人", 7));
                temp.addAll(masterCode7);
                groupIndexes.add(7);
            }

            List<Team> masterCode8 = getFriendsByMasterCode(8);
            if (masterCode8 != null && masterCode8.size() > 0) {
                temp.add(createGroupHeader("8号人", 8));
                temp.addAll(masterCode8);
                groupIndexes.add(8);
            }

            List<Team> masterCode9 = getFriendsByMasterCode(9);
            if (masterCode9 != null && masterCode9.size() > 0) {
                temp.add(createGroupHeader("9号人", 9));
                temp.addAll(masterCode9);
                groupIndexes.add(9);
            }

            return temp;
        }
        return null;
    }

    public List<Team> getTeams() {
        return teams;
    }

    /**
     * Builds a new FriendEntity from the session's SelfEntity on every call and returns null when
     * no self is stored. It copies identity, master code, birth data, avatar and time zone, and
     * sets relationship type 0 and origin 1 as fixed values.
     */
    public FriendEntity getSelfFriend() {
        SelfEntity self = UserSession.getInstance().getSelf();
        if (self == null) {
            return null;
        }
        FriendEntity entity = new FriendEntity();
        entity.setId(self.getUid());
        entity.setName(self.getNickname());
        entity.setMaster_code(self.getMaster_code());
        entity.setMaster_code_description(self.getMaster_code_description());
        entity.setRelationship_type(0);


        entity.setBirthday(self.getBirthday());
        entity.setSex(self.getSex());

        entity.setAvatar(self.getAvatar());
        entity.setBorn_time(self.getBirth_time());
        entity.setBorn_area(self.getBirthplace());
        entity.setTime_zone(self.getTime_zone());

        entity.setOrigin(1);
        return entity;
    }


    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * replaced resets the paging offset to 0 before the request. declaredType is sent as the list
     * type and also decides the empty-result branch in onNext.
     */
    public void loadFriends(final boolean replaced, final boolean requestSelf, int declaredType) {
        if (replaced == true) {
            offset = 0;
        }
        final int type = declaredType;
        UserApi.getFriendList(offset, limit, type, new NObserver<MyFriendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(MyFriendEntity entity) {
                if (entity == null) {
                    return;
                }
                // total is stored, and total_element is posted on EventBusHelper as an IntRange2
                // carrying the request type. Both happen before the list is examined, so listeners
                // get counts even for an empty page.
                FriendListPresenter.this.total = entity.total;
                EventBusHelper.post(new IntRange2(type, entity.total_element));
                // The branch reads offset at response time. A non-empty list at offset 0 replaces
                // teams. An empty or missing list with type 1 at offset 0 leaves teams holding
                // only the self entry, or nothing when requestSelf is false. Every other case,
                // such as any response while offset is 5, only calls showMatchEmpty and keeps
                // teams as it was.
                if (entity.list != null && entity.list.size() > 0 && offset == 0) {
                    replaceTeams(toTeams(entity.list), requestSelf ? createSelfTeam() : null);
                } else {
                    if (type == 1 && offset == 0) {
                        replaceTeams(null, requestSelf ? createSelfTeam() : null);
                    } else {
                        view.showMatchEmpty();
                    }
                }
            }
        });
    }

    /**
     * Clears and refills the existing list instead of assigning a new one. The self entry goes in
     * at index 0, which getTeamsReversed and getTeamsForward check for. Ends by calling
     * view.showMatchLoading.
     */
    private void replaceTeams(List<Team> newList, Team self) {
        teams.clear();
        if (newList != null) {
            teams.addAll(newList);
        }
        if (self != null) {
            teams.add(0, self);
        }
        view.showMatchLoading();
    }

    // Reverses a copy of the list while keeping the self entry at the top
    public List<Team> getTeamsReversed(boolean reversed) {
        // When reversed is false, this returns the live teams list, not a copy, so edits by the
        // caller change presenter state. When true, it copies the list, lifts a self entry out of
        // index 0, reverses the rest and puts self back in front. For example, [self, A, B, C]
        // becomes [self, C, B, A], and [A, B] becomes [B, A]. Returns null when teams is empty.
        if (teams != null && teams.size() > 0) {
            if (reversed == false) {
                return teams;
            } else {
                List<Team> temp = new ArrayList<>();
                temp.addAll(teams);
                Team selfHolder = temp.get(0);
                if (selfHolder.viewType == Team.TYPE_SELF) {
                    temp.remove(selfHolder);
                    if (temp.size() > 0) {
                        Collections.reverse(temp);
                        temp.add(0, selfHolder);
                    } else {
                        temp.add(0, selfHolder);
                    }
                } else {
                    if (temp.size() > 0) {
                        Collections.reverse(temp);
                    }
                }
                return temp;
            }
        }
        return null;
    }

    /**
     * The local teams shadows the field. The result is a new list of child entries in response
     * order, each taking its master code from its entity.
     */
    private List<Team> toTeams(List<FriendEntity> list) {
        List<Team> teams = new ArrayList<>();
        for (FriendEntity entity : list) {
            Team t = new Team(Team.TYPE_CHILD, null, entity.getMaster_code(), entity);
            teams.add(t);
        }
        return teams;
    }

    /**
     * Appends at the end without a duplicate check and without notifying the view; a later
     * buildTeamList puts the friend in its master-code group.
     */
    public void addFriend(FriendEntity entity) {
        if (teams == null) {
            return;
        }
        Team team = new Team(Team.TYPE_CHILD, null, entity.getMaster_code(), entity);
        teams.add(team);
    }

    /**
     * Both viewType and id must match, so the self entry and a child with the same id are removed
     * separately. TextUtils.equals treats two null ids as equal. Only the first match is removed,
     * and the loop returns right after removing it.
     */
    public void removeFriend(String fid, int viewType) {
        if (teams != null && teams.size() > 0) {
            for (int i = 0; i < teams.size(); i++) {
                Team team = teams.get(i);
                if (team.viewType == viewType && TextUtils.equals(team.entity.getId(), fid)) {
                    teams.remove(team);
                    return;
                }
            }
        }
    }

    /**
     * Returns matching children in teams order, an empty list when none match and null when teams
     * is empty. Self entries are skipped even when their master code matches.
     */
    private List<Team> getFriendsByMasterCode(int masterCode) {
        if (teams != null && teams.size() > 0) {
            List<Team> temp = new ArrayList<>();
            for (Team team : teams) {
                if (team.viewType == Team.TYPE_CHILD && team.entity.getMaster_code() == masterCode) {
                    temp.add(team);
                }
            }
            return temp;
        }
        return null;
    }

    /**
     * Reads each Team's masterCode field across all entries, including the self entry. So a self
     * code of 4 makes hasMasterCode(4) true even when no friend has code 4.
     */
    public boolean hasMasterCode(int masterCode) {
        if (teams != null && teams.size() > 0) {
            for (int i = 0; i < teams.size(); i++) {
                Team team = teams.get(i);
                if (team.masterCode == masterCode) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives the same result as getTeamsReversed(!forward). true returns the live list; false
     * returns a copy reversed with any self entry kept at index 0.
     */
    public List<Team> getTeamsForward(boolean forward) {
        if (teams != null && teams.size() > 0) {
            if (forward == false) {
                List<Team> temp = new ArrayList<>();
                temp.addAll(teams);
                Team selfHolder = temp.get(0);
                if (selfHolder.viewType == Team.TYPE_SELF) {
                    temp.remove(selfHolder);
                    if (temp.size() > 0) {
                        Collections.reverse(temp);
                        temp.add(0, selfHolder);
                    } else {
                        temp.add(0, selfHolder);
                    }
                } else {
                    if (temp.size() > 0) {
                        Collections.reverse(temp);
                    }
                }
                return temp;
            } else {
                return teams;
            }
        }
        return null;
    }

    /**
     * Group headers carry the group number in the master-code slot and have no entity.
     */
    private Team createGroupHeader(String name, int groupId) {
        return new Team(Team.TYPE_GROUP, name, groupId, null);
    }

    /**
     * Returns the live list, which each successful buildTeamList call refills.
     */
    public List<Integer> getGroupIndexes() {
        return groupIndexes;
    }

    /**
     * On a non-null response, the deleted id is passed to view.showMatchError; this method does
     * not edit teams. hideLoading runs in onNext and again in onComplete.
     */
    public void deleteFriend(final String id) {
        UserApi.deleteById(id, new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                if (o != null) {
                    view.showMatchError(id);
                }
                view.hideLoading();
            }
        });
    }


    /**
     * Errors go through NObserver's own onError via super before loading is hidden; only a
     * non-null entity reaches showMatchHistory.
     */
    public void loadMatchDetail(String fid, String mid) {
        UserApi.getMatchHistoryItem(fid, mid, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(MatchHistoryItemEntity entity) {
                if (entity != null) {
                    view.showMatchHistory(entity);
                }
                view.hideLoading();
            }
        });
    }
}
