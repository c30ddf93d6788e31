/*
 * Searches two friend lists by keyword and acts on a tapped result according to the screen that
 * opened it. Each list comes either from newInstance arguments or, when missing or empty, from the
 * presenter through showFriendsRefreshed or showMoreFriends, and the flags addListLoaded and
 * matchListLoaded record each arrival. filterFriends shows only the empty state until both flags
 * are set, and it runs again on every edit, on the search key, and when the second list arrives. A
 * tap goes to onFriendClick, which returns the friend to the calling activity, opens
 * DecodeActivity, or asks the presenter for a match result that is shown through showFriendMatch.
 */
package com.seldania.pi.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.SearchCancelEvent;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.view.FriendListView;
import com.seldania.pi.presenter.FriendPresenter2;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.adapter.SearchFriendAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.WindowUtil;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchFriendFragment extends RxBaseFragment<FriendListView, FriendPresenter2> implements FriendListView, SearchFriendAdapter.OnFriendClickListener {

    @Bind(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.edit_search_friend)
    EditText editSearchFriend;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptLayout;
    @Bind(R.id.iv_clear_keyword)
    ImageView ivClearKeyword;

    SearchFriendAdapter adapter;
    // 添加列表
    List<FriendEntity> addedFriends;
    // 匹配列表
    List<FriendEntity> matchedFriends;
    /**
     * Set once the added list is known, from the arguments or from showFriendsRefreshed;
     * filterFriends does no matching until this and matchListLoaded are both true.
     */
    boolean addListLoaded;
    boolean matchListLoaded;
    /**
     * Replaced in onViewCreated by the argument. With 102 a tap opens DecodeActivity or loads a
     * match result; the other handled values send the friend back to the caller, and 106 also
     * leaves the matched list out of the search.
     */
    int fromWhere = 102;

    @Override
    protected FriendPresenter2 createPresenter() {
        return new FriendPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

    /**
     * Does nothing here; the presenter loads are started from onViewCreated instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Either list may be null or empty, in which case onViewCreated asks the presenter for that
     * list. fromWhere selects what a tap on a result does in onFriendClick.
     */
    public static SearchFriendFragment newInstance(ArrayList<FriendEntity> addGirls, ArrayList<FriendEntity> matchGirls, int fromWhere) {
        SearchFriendFragment fragment = new SearchFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("from_add", addGirls);
        bundle.putParcelableArrayList("from_match", matchGirls);
        bundle.putInt("from_where", fromWhere);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding has to happen first, because the adapter and search setup below use the
        // bound views.
        ButterKnife.bind(this, view);

        // getArguments() is read without a null check, so the fragment has to be created through
        // newInstance.
        addedFriends = getArguments().getParcelableArrayList("from_add");
        matchedFriends = getArguments().getParcelableArrayList("from_match");
        fromWhere = getArguments().getInt("from_where");

        adapter = new SearchFriendAdapter();
        adapter.setSelectMode(fromWhere);
        adapter.friendClickListener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setAdapter(adapter);
        rvSearchResult.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(activity, R.color.color_eeeeee), 2, 2, -1));

        // The search input is set up before the loads start, so a list that arrives later filters
        // against whatever has been typed by then.
        setupSearchInput();

        // 列表未传入时重新加载
        if (addedFriends == null || addedFriends.size() == 0) {
            // An empty list counts as not passed. addListLoaded then stays false until
            // showFriendsRefreshed delivers a list.
            presenter.loadFriends();
        } else {
            addListLoaded = true;
        }
        if (matchedFriends == null || matchedFriends.size() == 0) {
            // The matched list follows the same rule; matchListLoaded stays false until
            // showMoreFriends delivers a list.
            presenter.loadFollowers();
        } else {
            matchListLoaded = true;
        }
    }

    private void setupSearchInput() {
        editSearchFriend.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit, including deletions. Once both lists are loaded,
                // clearing the box hides both the results and the empty state.
                filterFriends(s.toString().trim());
                // The trimmed text decides visibility, so text made only of spaces hides the clear
                // icon.
                ivClearKeyword.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        editSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action refilters. Returning true consumes every editor action,
                // so other IME actions get no default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("onEditorAction: ", "进入搜索");
                    filterFriends(editSearchFriend.getText().toString().trim());
                }
                return true;
            }
        });
        WindowUtil.showKeyboard(new WeakReference<EditText>(editSearchFriend));
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        // This fragment does not close itself; whatever subscribes to SearchCancelEvent handles
        // the cancel.
        EventBusHelper.post(new SearchCancelEvent());
    }

    @OnClick(R.id.iv_clear_keyword)
    public void onClearClicked() {
        // setText fires afterTextChanged, which refilters with an empty keyword and hides the
        // clear icon.
        editSearchFriend.setText("");
    }

    /**
     * Toggles between the results list and the empty layout, so at most one of the two is visible
     * after each call.
     */
    private void filterFriends(String keyword) {
        // Until both lists have arrived, any keyword shows the empty state, even a blank one.
        // Filtering reruns when the second list arrives, on a text change or on a search action.
        if (!addListLoaded || !matchListLoaded) {
            mEmptLayout.setVisibility(View.VISIBLE);
            // Each setVisibility call here is followed by a VdsAgent call that reports the same
            // view and value.
            VdsAgent.onSetViewVisibility(mEmptLayout, View.VISIBLE);
            mEmptLayout.showNoDataWithAction(R.drawable.img_list_empty, "暂无符合条件的π友",
                    Color.parseColor("#c1cbff"), null);
            rvSearchResult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rvSearchResult, View.GONE);
            return;
        }

        // A blank trimmed keyword shows neither the list nor the empty state, rather than listing
        // every friend.
        if (TextUtils.isEmpty(keyword)) {
            rvSearchResult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rvSearchResult, View.GONE);
            mEmptLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEmptLayout, View.GONE);
            return;
        }

        List<FriendEntity> filterFriends = new ArrayList<>();

        if (addedFriends != null && addedFriends.size() > 0) {
            for (FriendEntity friend : addedFriends) {
                // contains is case-sensitive. For example, the keyword "fa" matches "sofa" but not
                // "Fab".
                if (friend.getNote().contains(keyword) || friend.getName().contains(keyword)) {
                    filterFriends.add(friend);
                }
            }
        }

        // With 106, only the added list is searched.
        if (fromWhere != 106) {
            if (matchedFriends != null && matchedFriends.size() > 0) {
                for (FriendEntity friend : matchedFriends) {
                    if (friend.getNote().contains(keyword) || friend.getName().contains(keyword)) {
                        filterFriends.add(friend);
                    }
                }
            }
        }

        // The adapter is reset even when nothing matches, so rows left over from the previous
        // keyword are replaced before the list is hidden.
        adapter.setFriends(filterFriends);
        rvSearchResult.setVisibility(filterFriends.size() == 0 ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(rvSearchResult, filterFriends.size() == 0 ? View.GONE : View.VISIBLE);
        if (filterFriends.size() == 0) {
            mEmptLayout.showNoDataWithAction(R.drawable.img_list_empty, "暂无符合条件的π友",
                    Color.parseColor("#c1cbff"), null);
            mEmptLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mEmptLayout, View.VISIBLE);
        } else {
            mEmptLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEmptLayout, View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden and the presenter released before unbind, while editSearchFriend
        // is still bound.
        WindowUtil.hideKeyboard(new WeakReference<View>(editSearchFriend));
        presenter.release();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void showFriendsRefreshed(List<FriendEntity> friends) {
        // This stores the list, sets the flag and, once both lists are in, filters the results again.
        addedFriends = friends;
        addListLoaded = true;
        if (matchListLoaded) filterFriends(editSearchFriend.getText().toString().trim());
    }

    /**
     * This mirrors showFriendsRefreshed for the matched list. Whichever of the two arrives second
     * runs the first real filter with the current text.
     */
    @Override
    public void showMoreFriends(List<FriendEntity> friends) {
        matchedFriends = friends;
        matchListLoaded = true;
        if (addListLoaded) filterFriends(editSearchFriend.getText().toString().trim());
    }

    @Override
    public void showFriendMatch(MatchHistoryItemEntity matchResult) {
        // The match entity is serialised to a JSON string with fastjson before it is handed to
        // RelationMatchResult2Activity.
        RelationMatchResult2Activity.start(getContext(), JSON.toJSONString(matchResult), "relation", 1);
    }

    @Override
    public void onFriendClick(FriendEntity friend) {
        if (friend == null)
            return;
        // Origins 1 and 2 take separate paths; a friend with any other origin is ignored.
        if (friend.getOrigin() == 1) {
            // Inside this branch the origin is 1, so fromWx is false here.
            boolean fromWx = friend.getOrigin() == 2;
            // Any caller other than 102 gets the friend back. The code posts a FriendRef event,
            // sets result code 101 with the friend under "key_data", then finishes the activity.
            if (fromWhere != 102) {
                EventBusHelper.post(new FriendRef(friend));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_data", friend);
                intent.putExtras(bundle);
                getActivity().setResult(101, intent);
                getActivity().finish();
            } else {
                // Tapping your own entry passes a null id to DecodeActivity instead of your uid.
                if (TextUtils.equals(friend.getId(), UserSession.getInstance().getSelf().getUid())) {
                    DecodeActivity.startWithFriend(getContext(), null, fromWx);
                } else {
                    DecodeActivity.startWithFriend(getContext(), friend.getId(), fromWx);
                }
            }
        } else if (friend.getOrigin() == 2) {
            // With 102, a match result is requested and a loading indicator is shown until the
            // view hides it. Values 100 to 106 return the friend in the same way as the origin 1
            // path, and any other value does nothing.
            switch (fromWhere) {
                case 102:
                    showLoading();
                    presenter.loadMatchResult(friend.getOrigin_id(), friend.getId());
                    break;
                case 100:
                case 101:
                case 103:
                case 104:
                case 105:
                case 106:
                    EventBusHelper.post(new FriendRef(friend));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_data", friend);
                    intent.putExtras(bundle);
                    getActivity().setResult(101, intent);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }
}
