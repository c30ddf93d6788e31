/*
 * Searches knowledge articles through one shared KLSearchParams object. The option bar, the popup,
 * label clicks, pull-to-refresh and load-more each edit that object and then pass it to the
 * presenter. New queries reset index to 0, while load-more increments it, so index always names
 * the page being asked for. The presenter answers through the LabelView methods here: showArticles
 * replaces the list, showMoreArticles appends to it, showLabels fills both label views, and the
 * rest drive the empty layout and the list footer. onViewCreated sets the order of work: bind
 * views, wire listeners, choose the default sort, fill the params from the current options, then
 * run the first search and label query.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.knowledge.presenter.KnowledgeSearchPresenter;
import com.seldania.pi.knowledge.view.LabelView;
import com.seldania.pi.knowledge.view2.KnowledgeLabelView;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLClassifyData;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.feature.knowledge.bean.KLPopupOptionValue;
import com.seldania.pi.feature.knowledge.bean.KLSearchParams;
import com.seldania.pi.feature.knowledge.ui.adapter.KLOptionPopupAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSearchAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.LabelExpandView;
import com.seldania.pi.feature.knowledge.ui.custom.SearchKeywordOptionsView;
import com.seldania.pi.feature.knowledge.ui.custom.SearchOptionPopupView;
import com.seldania.pi.feature.knowledge.ui.custom.SearchOptionsView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own presenter view, so KnowledgeSearchPresenter's callbacks land in the LabelView
 * methods below. It also listens for refresh, load-more and item clicks on its own list.
 */
public class KLSearchBaiKeFragment extends RxBaseFragment<LabelView, KnowledgeSearchPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, LabelView {
    /**
     * Holds the only request state. The presenter receives this same instance on every call, so
     * any field left set, such as a label or a sort type, carries into every later search until
     * something overwrites it.
     */
    KLSearchParams searchParams = new KLSearchParams();
    /**
     * Captured in onViewCreated and used to build the layout manager and the footer view.
     */
    Context context;

    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.search_options)
    SearchOptionsView mSearchOptionView;
    @Bind(R.id.option_popup)
    SearchOptionPopupView mOptionPopupView;
    @Bind(R.id.label_expand)
    LabelExpandView mLabelOptionExpendView;
    @Bind(R.id.btn_pop_down)
    ImageView mBtnExpendControl;
    @Bind(R.id.keyword_search_option)
    SearchKeywordOptionsView mKeywordSearchOption;

    @BindDimen(R.dimen.dp_47)
    int dp47;
    @BindDimen(R.dimen.dp_50)
    int dp50;
    @BindDimen(R.dimen.dp_90)
    int dp90;
    @BindDimen(R.dimen.dp_102)
    int dp102;

    KLSearchAdapter searchAdapter;
    /**
     * Comes from the fragment arguments. It is never cleared here, so each showLabels reply, not
     * only the first, marks this label again and repeats the search by it.
     */
    String selectedLabel;

    SearchOptionsView.OptionsListener optionsListener = new SearchOptionsView.OptionsListener() {
        @Override
        public void onSearch(String content) {
            // Only one of the two keyword fields is ever non-empty after this method. An empty
            // query clears both and searches with the remaining filters. For example, type
            // "keyword_type_title" with "abc" sets titleKeyWords to "abc"; any other type puts
            // "abc" in contentKeyWords instead.
            showLoading();
            if (TextUtils.isEmpty(content)) {
                searchParams.titleKeyWords = "";
                searchParams.contentKeyWords = "";
                searchParams.index = 0;
                // The spinner started here and the loading from showLoading are stopped by
                // hideLoading once the presenter answers.
                mRefreshLayout.setRefreshing(true);
                presenter.searchArticles(searchParams);
                return;
            }

            String type = mSearchOptionView.getKeywordType();
            switch (type) {
                case "keyword_type_title":
                    searchParams.titleKeyWords = content;
                    searchParams.contentKeyWords = "";
                    break;
                default:
                    searchParams.titleKeyWords = "";
                    searchParams.contentKeyWords = content;
                    break;
            }
            mRefreshLayout.setRefreshing(true);
            searchParams.index = 0;
            presenter.searchArticles(searchParams);
        }

        @Override
        public void onReset() {
            // A reset from the option bar brings back the keyword type selector.
            mKeywordSearchOption.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPopupOptions(List<KLPopupOptionValue> options) {
            // Each of the four popup handlers fills the popup and then highlights exactly one of
            // the four option styles, the one matching what the popup now lists, while resetting
            // the other three. This handler receives its options already built.
            mOptionPopupView.setPopupAdapterList(options);

            mSearchOptionView.highlightType();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFirstLevelList(ArrayList<KLClassifyData> optionList) {
            // The level number passed to buildPopupOptions becomes each option's position, and
            // popupListener switches on that position to decide which search field a tap sets.
            mOptionPopupView.setPopupAdapterList(buildPopupOptions(1, optionList));

            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.highlightCodeClassify();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSecondLevelList(ArrayList<KLClassifyData> optionList) {
            mOptionPopupView.setPopupAdapterList(buildPopupOptions(2, optionList));

            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.highlightClassify();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onThirdLevelList(ArrayList<KLClassifyData> optionList) {
            mOptionPopupView.setPopupAdapterList(buildPopupOptions(3, optionList));

            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.highlightFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
        }


        // Copies id, name and the selected flag of each entry into a popup value tagged with
        // position. An empty list gives an empty popup.
        private List<KLPopupOptionValue> buildPopupOptions(int position, ArrayList<KLClassifyData> data) {
            List<KLPopupOptionValue> popupOptions = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                KLClassifyData itemData = data.get(i);
                KLPopupOptionValue itemValue = new KLPopupOptionValue(position,
                        itemData.getId(), itemData.getName(), itemData.isSelected());
                popupOptions.add(itemValue);
            }
            return popupOptions;
        }
    };

    /**
     * Shared by the expanded label panel and the option bar's label row. showMessage carries a
     * tapped label and starts a label search; showLabels folds the panel away before replacing the
     * bar's labels.
     */
    private KnowledgeLabelView labelListener = new KnowledgeLabelView() {
        @Override
        public void showMessage(String label) {
            searchByLabel(label);
        }

        @Override
        public void showLabels(List<KLLabelModel> labels) {
            collapseLabelExpand();
            if (mSearchOptionView != null) {
                mSearchOptionView.setLabelList(labels);
            }
        }
    };

    KLOptionPopupAdapter.OptionSelectListener popupListener = new KLOptionPopupAdapter.OptionSelectListener() {
        @Override
        public void onOptionSelected(KLPopupOptionValue optionValue) {
            // Clearing the typed keywords first means a popup choice replaces any keyword search
            // and does not combine with it.
            resetSearchOptions();
            switch (optionValue.getPosition()) {
                // Position 0 changes only the sort type, taken from the option id; classification
                // and label stay as they were.
                case 0:
                    mSearchOptionView.setSortOption(optionValue.getId(), optionValue.getTag());
                    mSearchOptionView.resetTypeStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams._type = optionValue.getId();
                    presenter.searchArticles(searchParams);
                    break;
                // Cases 1 to 3 set one classification level from the tapped tag and take the other
                // two from the bar's current options. They also clear the label in both the params
                // and the views, because the label list depends on the classification. For
                // example, tapping tag X in level 2 gives codeClassify from the current first
                // level, classify X, and figureClassify from the current third level.
                case 1:
                    mSearchOptionView.setFirstLevelOption(optionValue.getId(), optionValue.getTag());
                    mSearchOptionView.resetCodeClassifyStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams.codeClassify = optionValue.getTag();
                    searchParams.classify = mSearchOptionView.getCurrentSecondLevelOption().getName();
                    searchParams.figureClassify = mSearchOptionView.getCurrentThirdLevelOption().getName();
                    searchParams.label = "";
                    mSearchOptionView.clearLabels();
                    mLabelOptionExpendView.clearSelection();
                    // Labels are queried again for the new classification before the article
                    // search, which runs with label empty.
                    presenter.queryLabels(searchParams);
                    presenter.searchArticles(searchParams);

                    break;
                case 2:
                    mSearchOptionView.setSecondLevelOption(optionValue.getId(), optionValue.getTag());
                    mSearchOptionView.resetClassifyStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams.codeClassify = mSearchOptionView.getCurrentFirstLevelOption().getName();
                    searchParams.classify = optionValue.getTag();
                    searchParams.figureClassify = mSearchOptionView.getCurrentThirdLevelOption().getName();
                    searchParams.label = "";
                    mSearchOptionView.clearLabels();
                    mLabelOptionExpendView.clearSelection();
                    presenter.queryLabels(searchParams);
                    presenter.searchArticles(searchParams);

                    break;
                case 3:
                    mSearchOptionView.setThirdLevelOption(optionValue.getId(), optionValue.getTag());
                    mSearchOptionView.resetFigureStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams.codeClassify = mSearchOptionView.getCurrentFirstLevelOption().getName();
                    searchParams.classify = mSearchOptionView.getCurrentSecondLevelOption().getName();
                    searchParams.figureClassify = optionValue.getTag();
                    searchParams.label = "";
                    mSearchOptionView.clearLabels();
                    mLabelOptionExpendView.clearSelection();
                    presenter.queryLabels(searchParams);
                    presenter.searchArticles(searchParams);
                    break;
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only restores the four styles and hides the popup; no search runs.
            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.GONE);
        }
    };

    /**
     * Forwards the chosen keyword type to the option bar, where onSearch reads it back through
     * getKeywordType.
     */
    private SearchKeywordOptionsView.KeywordOptionListener keywordListener = new SearchKeywordOptionsView.KeywordOptionListener() {
        @Override
        public void onKeywordSelected(String type) {
            if (mSearchOptionView != null) {
                mSearchOptionView.setKeywordType(type);
            }
        }
    };


    /**
     * Create the fragment through this method so getArguments() is non-null when onViewCreated
     * reads the label key. A null label is stored as is and treated as no label.
     */
    public static KLSearchBaiKeFragment newInstance(String selectedLabel) {
        KLSearchBaiKeFragment fragment = new KLSearchBaiKeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_select_label", selectedLabel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected KnowledgeSearchPresenter createPresenter() {
        return new KnowledgeSearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kl_search_bai_ke;
    }

    /**
     * Left empty because the first loading starts in onViewCreated, after the views are bound.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // All view fields and dimensions are null or 0 until this bind, so nothing below may run
        // before it.
        ButterKnife.bind(this, view);

        mSearchOptionView.setOfflineMode(true);
        // A retry from the empty layout starts again at page 0 and reloads both articles and
        // labels.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                searchParams.index = 0;
                presenter.searchArticles(searchParams);
                presenter.queryLabels(searchParams);
            }
        });
        // The tag stores the expanded state as a Boolean. onBtnClick casts it back, so it must be
        // set before any click.
        mBtnExpendControl.setTag(false);

        if (getArguments().containsKey("key_select_label")) {
            selectedLabel = getArguments().getString("key_select_label");
        }
        // initViews uses the bound dimensions. The sort option must be set before
        // initSearchParams, which reads _type and the three classification levels from the bar.
        initViews();
        mSearchOptionView.setSortOption("1", getString(R.string.home_weekend_top_details));
        mEmptyView.showLoading();
        initSearchParams();
        presenter.searchArticles(searchParams);
        presenter.queryLabels(searchParams);
    }

    /**
     * 按标签搜索
     */
    private void searchByLabel(String label) {
        // Keeps sort and classification, drops typed keywords, and restarts at page 0 with only
        // the label changed.
        resetSearchOptions();
        mRefreshLayout.setRefreshing(true);
        searchParams.index = 0;
        searchParams.label = label;
        presenter.searchArticles(searchParams);
    }

    /**
     * 重置搜索选项
     */
    private void resetSearchOptions() {
        searchParams.titleKeyWords = "";
        searchParams.contentKeyWords = "";
        mSearchOptionView.resetSearch();
    }

    /**
     * 初始化列表与选项视图
     */
    private void initViews() {
        // The popup and the expanded label panel use the same top offset, dp90 minus dp47. The
        // keyword selector sits dp50 lower, and the arrow button's top margin is dp102 minus dp47.
        mOptionPopupView.setTopOutViewHeight(dp90 - dp47);
        mLabelOptionExpendView.setTopOutViewHeight(dp90 - dp47);
        mKeywordSearchOption.setTopOutViewHeight(dp90 + dp50 - dp47);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnExpendControl.getLayoutParams();
        params.topMargin = dp102 - dp47;
        mBtnExpendControl.setLayoutParams(params);

        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        // The list scrolls only vertically.
        mRecycler.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        final LoadMoreView footerView = new LoadMoreView(context);
        footerView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                footerView.onLoading();
                presenter.searchArticles(searchParams);
            }
        });
        // The footer is both the last row and the load-more indicator. Its retry asks for the same
        // page again.
        mRecycler.addFooterView(footerView);
        mRecycler.setLoadMoreView(footerView);
        mRecycler.setLoadMoreListener(this);

        // A change of approval on a row is reported to the presenter with the article id and new
        // status, and only while a presenter exists.
        searchAdapter = new KLSearchAdapter();
        mRecycler.setAdapter(searchAdapter);
        searchAdapter.setListener(new KLSearchAdapter.ApprovalListener() {
            @Override
            public void onApprovalChanged(String articleId, int status) {
                if (presenter != null) {
                    presenter.reportEvent(articleId, status);
                }
            }
        });

        // This wiring is what routes option, popup, label and keyword events into the listeners
        // above.
        mSearchOptionView.setListener(optionsListener);
        mOptionPopupView.setListener(popupListener);
        mLabelOptionExpendView.setListener(labelListener);
        mSearchOptionView.setLabelClickListener(labelListener);
        mKeywordSearchOption.setSearchKeywordOptionListener(keywordListener);
    }

    /**
     * 收卷标签展开列表
     */
    private void collapseLabelExpand() {
        // Collapsing clears the tag, turns the arrow back to 0 degrees, hides the panel, and
        // resets the label lists in both views to the bar's reset list.
        mBtnExpendControl.setTag(false);
        mBtnExpendControl.setRotation(0);
        mLabelOptionExpendView.setVisibility(View.GONE);
        if (mLabelOptionExpendView != null && mSearchOptionView != null) {
            mLabelOptionExpendView.setLabelList(mSearchOptionView.getResetList());
            mSearchOptionView.setLabelList(mSearchOptionView.getResetList());
        }
    }

    private void initSearchParams() {
        // Page size 10 is also the threshold showArticles and showMoreArticles use to decide
        // whether another page may exist. The label starts as whatever the expanded panel has
        // selected.
        searchParams.tab_type = 1;
        searchParams.index = 0;
        searchParams.pageSize = 10;
        searchParams._type = mSearchOptionView.getCurrentSortOptionType();
        searchParams.codeClassify = mSearchOptionView.getCurrentFirstLevelOption().getName();
        searchParams.classify = mSearchOptionView.getCurrentSecondLevelOption().getName();
        searchParams.figureClassify = mSearchOptionView.getCurrentThirdLevelOption().getName();
        searchParams.label = mLabelOptionExpendView.getSelectedLabels();
        searchParams.titleKeyWords = "";
        searchParams.contentKeyWords = "";
    }

    @Override
    public void showNoNetwork() {
        // Hiding the list leaves only the empty layout visible.
        mEmptyView.showNoNet();
        mRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showNoContent() {
        mEmptyView.showNoData(R.drawable.ic_issues_empty, "没有内容，请期待更新哦");
        mRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh spinner and the loading started in onSearch.
        mRefreshLayout.setRefreshing(false);
        dismissLoading();
    }

    @Override
    public void showError() {
        // A later page that came back empty (KnowledgeSearchPresenter): the list has ended, and no
        // further load-more fires.
        mRecycler.loadMoreFinish(true, false);
        mRecycler.loadMoreError(2, getString(R.string.article_list_loading_empty));
    }

    @Override
    public void showEmpty() {
        // A later page that failed (KnowledgeSearchPresenter): with code 1 a tap on the footer
        // retries it.
        mRecycler.loadMoreError(1, getString(R.string.article_list_load_error));
    }

    /**
     * Left empty because label messages reach labelListener.showMessage instead of this method.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLabels(List<KLLabelModel> labels) {

        if (mSearchOptionView != null) {
            // When a label was passed in, every label whose text equals it is marked selected. The
            // list is then reordered with selected labels first and given to both views before the
            // search by that label runs.
            if (!TextUtils.isEmpty(selectedLabel)) {
                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i).getLabel().equals(selectedLabel)) {
                        labels.get(i).setSelected(true);
                    }
                }

                List<KLLabelModel> longLabels = mLabelOptionExpendView.sortSelectedFirst(labels);
                mSearchOptionView.setLabelList(longLabels);
                mLabelOptionExpendView.setLabelsData(longLabels);
                searchByLabel(selectedLabel);
            } else {
                // Without a preselected label, both views get the presenter's list unchanged.
                mSearchOptionView.setLabelList(labels);
                mLabelOptionExpendView.setLabelsData(labels);
            }
        }
    }

    @Override
    public void showArticles(List<KLArticleInfo> articlesInfo) {
        // Replaces the list with page 0 results. For example, with pageSize 10, 10 results leave
        // load-more on, while 7 results end it and show the end-of-list footer with code 2.
        searchAdapter.setArticles(articlesInfo);
        mEmptyView.hide();
        boolean hasMore = articlesInfo.size() >= searchParams.pageSize;
        mRecycler.loadMoreFinish(false, hasMore);
        if (!hasMore)
            mRecycler.loadMoreError(2, getString(R.string.article_list_loading_empty));
        mRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMoreArticles(List<KLArticleInfo> articlesInfo) {
        // A later page is appended; the same page-size test decides whether load-more stays on.
        searchAdapter.appendArticles(articlesInfo);
        boolean hasMore = articlesInfo.size() >= searchParams.pageSize;
        mRecycler.loadMoreFinish(false, hasMore);
        if (!hasMore)
            mRecycler.loadMoreError(2, getString(R.string.article_list_loading_empty));
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }


    @Override
    public void onLoadMore() {
        // The page number rises before the request. After the first page, index 0, the next call
        // asks for page 1. A failed page is retried through the footer with this same index.
        searchParams.index++;
        presenter.searchArticles(searchParams);
    }

    @Override
    public void onRefresh() {
        // Refresh keeps every filter and restarts at page 0, reloading labels as well.
        searchParams.index = 0;
        presenter.searchArticles(searchParams);
        presenter.queryLabels(searchParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBtnExpendControl != null) {
            mBtnExpendControl.setTag(false);
        }
        // Detaching here removes this fragment as the presenter's view when the fragment is
        // destroyed.
        presenter.detachView();
    }

    @OnClick({R.id.btn_pop_down})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.btn_expend_control) {
            // The Boolean tag decides the action: true collapses the label panel, false expands
            // it.
            boolean expand = (Boolean) mBtnExpendControl.getTag();
            if (expand) {
                collapseLabelExpand();
            } else {
                expandLabelOptions();
            }
        }
    }

    /**
     * 展开标签列表
     */
    private void expandLabelOptions() {
        // Expanding sets the tag, turns the arrow 180 degrees, shows the panel, and refills both
        // label lists from the bar's reset list.
        mBtnExpendControl.setTag(true);
        mBtnExpendControl.setRotation(180);
        mLabelOptionExpendView.setVisibility(View.VISIBLE);
        if (mLabelOptionExpendView != null) {
            mLabelOptionExpendView.setLabelList(mSearchOptionView.getResetList());
            mSearchOptionView.setLabelList(mSearchOptionView.getResetList());
        }
    }
}
