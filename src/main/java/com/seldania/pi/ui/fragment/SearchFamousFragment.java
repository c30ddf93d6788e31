/*
 * Shows a searchable list of famous entries and lets the user pick one, with row behavior chosen
 * by a mode number passed through newInstance. Typing and the keyboard search action both ask
 * FamousPresenter for results, and the presenter answers through the PaiFriendView callbacks,
 * which fill the adapter, close the load-more footer or show the empty layout. Reaching the end of
 * the list runs onLoadMore with the current keyword. A tapped row goes through onItemClick to
 * onFriendSelected, which either asks the presenter for match detail or hands the entity back to
 * the host activity.
 */
package com.seldania.pi.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.SearchCancelEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.feature.famous.ui.activity.AddFamousActivity;
import com.seldania.pi.presenter.FamousPresenter;
import com.seldania.pi.view.PaiFriendView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.adapter.FamousAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchFamousFragment extends RxBaseFragment<PaiFriendView, FamousPresenter> implements PaiFriendView, SwipeItemClickListener, SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * Created in onViewCreated, and onItemClick returns early while it is still null.
     */
    FamousAdapter adapter;

    /**
     * Stores the mode under from_where, which onViewCreated reads back; modes 102, 107 and 108
     * change how a tapped row is handled.
     */
    public static SearchFamousFragment newInstance(int fromWhere) {
        SearchFamousFragment fragment = new SearchFamousFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from_where", fromWhere);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.edit_search_friend)
    EditText editSearchFriend;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptLayout;
    @Bind(R.id.iv_clear_keyword)
    ImageView ivClearKeyword;

    /**
     * The 102 default is overwritten in onViewCreated by the from_where argument, which becomes 0
     * if that key was never put.
     */
    int fromWhere = 102;

    /**
     * Attached to the empty layout's action button by setPaiLoading(true), so an empty result
     * offers a way to add an entry.
     */
    View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddFamousActivity.start(activity);
        }
    };

    @Override
    protected FamousPresenter createPresenter() {
        return new FamousPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_famous;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only posts a SearchCancelEvent on the event bus; nothing in this class hides or closes the
     * search itself.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        EventBusHelper.post(new SearchCancelEvent());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because every later step in this method uses the bound views.
        ButterKnife.bind(this, view);
        // getArguments is null for an instance not built through newInstance, which would make
        // this line throw.
        fromWhere = getArguments().getInt("from_where");
        adapter = new FamousAdapter();
        adapter.setMode(fromWhere);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setSwipeItemClickListener(this);
        final LoadMoreView loadMoreView = new LoadMoreView(getContext());
        // A retry from the footer's error state puts it back into loading and reruns onLoadMore
        // with the current keyword.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        // The same view is both the footer and the load-more indicator, so load results and errors
        // show at the bottom of the list.
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        // Adds dividers in the hint color between rows.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.text_hint_color), 2, 2, -1));
        setupSearchListeners();
    }

    private void setupSearchListeners() {
        editSearchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs a search on every keystroke, including when the text becomes empty, without
                // the loading dialog the keyboard search action shows; onLoadMore passes false in
                // the first slot instead of true.
                presenter.loadCelebrities(true, 1, s.toString(), 0, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only for non-blank text, so input of only spaces keeps it
                // hidden.
                ivClearKeyword.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
        editSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String key = editSearchFriend.getText().toString().trim();
                    showLoading();
                    presenter.loadCelebrities(true, 1, key, 0, 0);
                }
                // Returns true for every editor action, not only search, so the keyboard's default
                // handling is always consumed.
                return true;
            }
        });
        // Opens the keyboard on the search field as soon as the view is set up; onDestroyView
        // hides it again.
        WindowUtil.showKeyboard(new WeakReference<>(editSearchFriend));
    }

    @OnClick(R.id.iv_clear_keyword)
    public void onClearClicked() {
        // Clearing the text fires onTextChanged, which runs a search with an empty keyword.
        editSearchFriend.setText("");
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onItemClick(View v, int position) {
        if (adapter == null) {
            return;
        }
        Team team = adapter.getTeam(position);
        // Mode 107 refuses an entry already marked for lucky color, and mode 108 one already
        // marked for running notes, showing a toast instead of selecting it.
        if (fromWhere == 107 && team.entity.isLuckyColorStatusSelected()) {
            ToastUtil.showCenter(activity, R.string.selected_before);
        } else if (fromWhere == 108 && team.entity.isRunningNoteStatusSelected()) {
            ToastUtil.showCenter(activity, R.string.selected_before);
        } else {
            onFriendSelected(team.entity);
        }
    }

    @Override
    public void onLoadMore() {
        String key = editSearchFriend.getText().toString().trim();
        // A blank keyword skips paging, so scrolling an empty search sends no request.
        if (!TextUtils.isEmpty(key)) {
            presenter.loadCelebrities(false, 1, key, 0, 0);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();

    }

    @Override
    public void showPaiTeams(List<Team> teams) {
        adapter.appendTeams(teams);
        // With false and true the list treats the load as finished with data and more possibly to
        // come, so the next scroll to the end can trigger onLoadMore again.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptLayout.setVisibility(View.GONE);
    }

    @Override
    public void appendPaiTeams(List<Team> teams) {
        // Same flow as showPaiTeams, but the rows are passed to the adapter through addAll.
        adapter.addAll(teams);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPaiLoading(boolean showEmptyLay) {
        // True means no results: the list is hidden and the empty layout offers the add action.
        // False means a failed load, handled in the footer.
        if (showEmptyLay) {
            mEmptLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptLayout.showNoDataWithAction(R.drawable.app_no_friend, getString(R.string.add_item), Color.parseColor("#c1cbff"), addClickListener);
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            // The footer shows the load_error text, and tapping it reaches the retry listener set
            // up in onViewCreated.
            mRecyclerView.loadMoreError(2, getString(R.string.load_error));
        }

    }

    @Override
    public void showPaiMatch(MatchHistoryItemEntity matchHistoryItemEntity) {
        // The match entity is serialized to JSON with fastjson and passed as a string to the
        // result screen.
        RelationMatchResult2Activity.start(getContext(), "" + JSON.toJSONString(matchHistoryItemEntity), "relation", 3);
    }


    @Override
    public void onDestroyView() {
        // The keyboard is hidden before unbind because unbind nulls editSearchFriend; the
        // presenter is released before the views are unbound.
        WindowUtil.hideKeyboard(new WeakReference<View>(editSearchFriend));
        presenter.release();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void onFriendSelected(FriendEntity entity) {
        // A null entity is ignored, so nothing is started or returned.
        if (entity == null) return;
        entity.setOrigin(3);
        if (entity.getOrigin() == 1) {
            boolean hasScheduling = entity.getOrigin() == 2;
            switch (fromWhere) {
                case 102:
                    if (TextUtils.equals(entity.getId(), UserSession.getInstance().getSelf().getUid())) {
                        // 自己
                        DecodeActivity.startWithFriend(getContext(), null, hasScheduling);
                    } else {
                        DecodeActivity.startWithFriend(getContext(), entity.getId(), hasScheduling);
                    }
                    break;
                default:
                    EventBusHelper.post(new FriendRef(entity));
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_data", entity);
                    data.putExtras(bundle);
                    getActivity().setResult(101, data);
                    getActivity().finish();
                    break;
            }
        } else if (entity.getOrigin() == 2) {
            switch (fromWhere) {
                case 102:
                    showLoading();
                    presenter.loadMatchHistory(entity.getOrigin_id(), entity.getId());
                    break;
                default:
                    EventBusHelper.post(new FriendRef(entity));
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_data", entity);
                    data.putExtras(bundle);
                    getActivity().setResult(101, data);
                    getActivity().finish();
                    break;

            }
        } else {
            // In mode 102 this asks the presenter for match detail behind a loading indicator. Any
            // other mode posts a FriendRef, returns the entity under key_data with result code
            // 101, and finishes the host activity.
            switch (fromWhere) {
                case 102:
                    showLoading();
                    presenter.loadMatchDetail(entity.getId());
                    break;
                default:
                    EventBusHelper.post(new FriendRef(entity));
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_data", entity);
                    data.putExtras(bundle);
                    getActivity().setResult(101, data);
                    getActivity().finish();
                    break;

            }
        }
    }

}
