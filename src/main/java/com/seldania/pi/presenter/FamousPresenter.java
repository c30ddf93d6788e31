/*
 * Loads pages of celebrity records for a PaiFriendView and shows single match results. Each record
 * is converted to a FriendEntity and then to a child Team before the list reaches the view. Paging
 * state lives in the public index and total fields, which loadCelebrities reads and its callback
 * updates. Every request hands its Disposable to addDisposable, and release detaches the view,
 * calls unsubscribe and clears the local view field.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.feature.famous.bean.FList;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.bean.FamousRequestParams;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.PaiFriendView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FamousPresenter extends RxPresenter<PaiFriendView> {

    /**
     * Own view reference used by every callback; release sets it to null.
     */
    PaiFriendView view;

    public FamousPresenter(PaiFriendView view) {
        this.view = view;
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Wraps each entity as a TYPE_CHILD Team with a null parent and the entity's master code,
     * keeping input order; an empty input gives an empty list.
     */
    private List<Team> toTeams(List<FriendEntity> friendEntityList) {
        List<Team> teamList = new ArrayList<>();
        for (FriendEntity fe : friendEntityList) {
            teamList.add(new Team(Team.TYPE_CHILD, null, fe.getMaster_code(), fe));
        }
        return teamList;
    }

    /**
     * Zero-based page number sent as params.index; it advances only after a page that returned at
     * least one item.
     */
    public int index = 0;
    /**
     * Total count from the last non-null response; this class stores it but never reads it.
     */
    public int total;
    /**
     * Requests one page of 20 filtered by sort, keyword, category tag and master code. Example: a
     * refresh sets index to 0, a non-empty reply goes to appendPaiTeams and index becomes 1; the
     * next non-refresh call asks for index 1, its reply goes to showPaiTeams and index becomes 2.
     */
    public void loadCelebrities(boolean isRefresh, int sort, String keyword, int category_tag, int master_code) {
        index = isRefresh? 0 : index;
        FamousRequestParams params = new FamousRequestParams();
        params.index = index;
        params.page_size = 20;
        params.sort = sort;
        params.celebrity_name = keyword;
        params.category_tag = category_tag;
        params.master_code = master_code;
        FamousApi.getFamousPage(params, new NObserver<FList<FamousBaseInfo>>(){
            @Override
            public void onNext(FList<FamousBaseInfo> data) {
                // A null payload changes nothing: total, index and the view stay as they were.
                if(data == null)
                    return;

                total = data.getTotal();

                if(data.getList() != null && data.getList().size() > 0) {
                    if(index == 0) {
                        view.appendPaiTeams(toTeams(toFriendEntities(data.getList())));
                        index++;
                    }
                    else {
                        index++;
                        view.showPaiTeams(toTeams(toFriendEntities(data.getList())));
                    }
                }
                else {
                    // An empty or missing list leaves index unchanged, so the same page is asked
                    // for next time; like an error, it reports back with the refresh flag.
                    view.setPaiLoading(isRefresh);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.setPaiLoading(isRefresh);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 将名人信息实体转换为好友信息实体
     */
    private List<FriendEntity> toFriendEntities(List<FamousBaseInfo> entities) {
        // Copies fields one to one; the numeric celebrity id becomes a string via String.valueOf,
        // and match_number is stored as match_value.
        List<FriendEntity> teams = new ArrayList<>();
        for(int i=0; i<entities.size(); i++) {
            FamousBaseInfo entity = entities.get(i);
            FriendEntity team = new FriendEntity();
            team.setId(String.valueOf(entity.getCelebrity_info_id()));
            team.setAvatar(entity.getAvatar_url());
            team.setName(entity.getCelebrity_name());
            team.setSex(entity.getSex());
            team.setMaster_code(entity.getMaster_code());
            team.setBirthday(entity.getBirthday());
            team.setCreate_time(entity.getCreate_time());
            team.setMatch_value(entity.getMatch_number());
            team.setIn_common_use_status(entity.getIn_common_use_status());
            teams.add(team);
        }
        return teams;
    }

    /**
     * hideLoading is called from onNext, onComplete and onError, so the view may receive it more
     * than once for one request.
     */
    public void loadMatchHistory(String toMasterCode, final String toCelebrityInfoId) {
        UserApi.getMatchHistoryItem(toMasterCode, toCelebrityInfoId, new NObserver<MatchHistoryItemEntity>(){

            @Override
            public void onNext(MatchHistoryItemEntity data) {
                if(data != null)
                    view.showPaiMatch(data);
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 名人排盘结果
     */
    public void loadMatchDetail(String celebrityMatchId) {
        // Looks up the detail by match id alone, passing null as the first argument; errors
        // surface their message and loading is hidden only on completion.
        FamousApi.getMatchDetail(null, celebrityMatchId, new NObserver<MatchHistoryItemEntity>(){

            @Override
            public void onNext(MatchHistoryItemEntity data) {
                if(data != null)
                    view.showPaiMatch(data);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
