/*
 * Shows a paged, pull-to-refresh list of knowledge articles filtered by sort type, three
 * classification levels, labels and a title or content keyword, and relays every filter change to
 * KnowledgeSearchPresenter. All filters accumulate in one shared KLSearchParams: each listener
 * updates its fields, resets index to 0 and calls searchArticles, also calling queryLabels when
 * the classification changes, while onLoadMore only increments index. The presenter answers
 * through the LabelView methods: showArticles replaces the list, showMoreArticles appends to it,
 * and both tell the footer whether another page may follow. Views must be bound in onViewCreated
 * before any listener or callback touches them.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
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
 * 知识搜索
 */
public class KLSearchKnowledgeFragment extends RxBaseFragment<LabelView, KnowledgeSearchPresenter> implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, LabelView {

    /**
     * Created in initViews; its rows are replaced by a first page and extended by later pages.
     */
    KLSearchAdapter searchAdapter;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.layout_search_options)
    SearchOptionsView mSearchOptionView;
    @Bind(R.id.layout_popup_options)
    SearchOptionPopupView mOptionPopupView;
    @Bind(R.id.option_label_expend)
    LabelExpandView mLabelOptionExpendView;
    @Bind(R.id.btn_expend_control)
    ImageView mBtnExpendControl;
    @Bind(R.id.view_keyword_options)
    SearchKeywordOptionsView mKeywordSearchOption;
    /**
     * Label handed in through newInstance; when non-empty, showLabels preselects every label with
     * this text and searches by it.
     */
    String selectedLabel;

    /**
     * Pixel sizes filled in by the binder; initViews positions the popups and the expand button
     * from differences between them.
     */
    @BindDimen(R.dimen.dp_47)
    int dp47;
    @BindDimen(R.dimen.dp_90)
    int dp90;
    @BindDimen(R.dimen.dp_102)
    int dp102;
    @BindDimen(R.dimen.dp_50)
    int dp50;
    /**
     * The single request object shared by every search path; a field set by one filter stays in
     * effect for later searches until another path overwrites it.
     */
    KLSearchParams searchParams = new KLSearchParams();
    /**
     * Captured from the view in onViewCreated and used to build the layout manager and the footer
     * view.
     */
    Context context;

    /**
     * Kept public and empty so the framework can re-create the fragment; the label arrives through
     * the arguments set by newInstance.
     */
    public KLSearchKnowledgeFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Binding must come before every use of the view fields below, which are null until then.
        ButterKnife.bind(this, view);
        mSearchOptionView.setOfflineMode(false);
        // Retry restarts from the first page and reloads labels with whatever filters searchParams
        // already holds.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                searchParams.index = 0;
                presenter.searchArticles(searchParams);
                presenter.queryLabels(searchParams);
            }
        });
        // The tag records whether the label panel is expanded; onBtnClick casts it to Boolean, so
        // it has to be set before any click can arrive.
        mBtnExpendControl.setTag(false);
        // Expects the arguments Bundle to exist, as newInstance provides; containsKey is called on
        // it directly.
        if (getArguments().containsKey("key_select_label")) {
            selectedLabel = getArguments().getString("key_select_label");
        }
        initViews();
        // The sort option must be set before fillSearchParams, which reads the current sort type
        // back from mSearchOptionView.
        mSearchOptionView.setSortOption("2", getString(R.string.order_by_recent));
        mEmptyView.showLoading();
        // The first load runs here with the filters the option views currently show.
        fillSearchParams();
        presenter.searchArticles(searchParams);
        presenter.queryLabels(searchParams);
    }

    /**
     * Stores the label under the key onViewCreated reads; a null label is stored as null, and
     * TextUtils.isEmpty in showLabels then skips the preselection.
     */
    public static KLSearchKnowledgeFragment newInstance(String label) {
        KLSearchKnowledgeFragment fragment = new KLSearchKnowledgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_select_label", label);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets searchParams to a first page taken from the option views with no keywords; each
     * getName call expects its classification level to have a current option.
     */
    private void fillSearchParams() {
        searchParams.tab_type = 2;
        searchParams.index = 0;
        // The page size also decides paging: showArticles and showMoreArticles treat a response
        // shorter than this as the last page.
        searchParams.pageSize = 10;
        searchParams._type = mSearchOptionView.getCurrentSortOptionType();
        searchParams.codeClassify = mSearchOptionView.getCurrentFirstLevelOption().getName();
        searchParams.classify = mSearchOptionView.getCurrentSecondLevelOption().getName();
        searchParams.figureClassify = mSearchOptionView.getCurrentThirdLevelOption().getName();
        searchParams.label = mLabelOptionExpendView.getSelectedLabels();
        searchParams.titleKeyWords = "";
        searchParams.contentKeyWords = "";
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The popup and label views are offset by dp90 - dp47 and the keyword panel by dp90 + dp50
        // - dp47; for example dp90 = 180, dp47 = 94 and dp50 = 100 give 86 and 186 pixels.
        mOptionPopupView.setTopOutViewHeight(dp90 - dp47);
        mLabelOptionExpendView.setTopOutViewHeight(dp90 - dp47);
        mKeywordSearchOption.setTopOutViewHeight(dp90 + dp50 - dp47);
        // The cast assumes the button's parent is a RelativeLayout; its top margin becomes dp102 -
        // dp47.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnExpendControl.getLayoutParams();
        layoutParams.topMargin = dp102 - dp47;
        mBtnExpendControl.setLayoutParams(layoutParams);
        // Change animations are turned off so a row updated in place is redrawn without a
        // cross-fade; the cast expects a SimpleItemAnimator-based animator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        // Horizontal scrolling is refused, so the list only scrolls vertically.
        mRecycler.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // The footer's retry requests the current index again without incrementing it, so the page
        // that failed is the one fetched.
        LoadMoreView loadMoreView = new LoadMoreView(context);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                presenter.searchArticles(searchParams);
            }
        });

        // Add footer.
        mRecycler.addFooterView(loadMoreView);
        // The same view serves as footer and load-more indicator; reaching it calls onLoadMore.
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);

        searchAdapter = new KLSearchAdapter();
        mRecycler.setAdapter(searchAdapter);
        // Approval changes from a row are passed to the presenter with the post id and new count,
        // skipped when no presenter is set.
        searchAdapter.setListener(new KLSearchAdapter.ApprovalListener() {
            @Override
            public void onApprovalChanged(String postId, int approvals) {
                if (presenter != null) {
                    presenter.reportEvent(postId, approvals);
                }
            }
        });
        mSearchOptionView.setListener(optionsListener);
        mOptionPopupView.setListener(popupListener);
        mLabelOptionExpendView.setListener(labelListener);
        mSearchOptionView.setLabelClickListener(labelListener);
        mKeywordSearchOption.setSearchKeywordOptionListener(keywordListener);
    }

    /**
     * Reacts to the option bar: opening any level fills the shared popup, highlights that tab and
     * resets the other three, and onSearch runs a keyword search.
     */
    SearchOptionsView.OptionsListener optionsListener = new SearchOptionsView.OptionsListener() {
        @Override
        public void onPopupOptions(List<KLPopupOptionValue> options) {
            mOptionPopupView.setPopupAdapterList(options);
            mSearchOptionView.highlightType();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mOptionPopupView, View.VISIBLE);
        }

        @Override
        public void onSecondLevelList(ArrayList<KLClassifyData> data) {
            // Each value is tagged with level 2, the same number the popup listener's second
            // classification case handles.
            mOptionPopupView.setPopupAdapterList(createPopupOptions(2, data));
            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.highlightClassify();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mOptionPopupView, View.VISIBLE);
        }

        @Override
        public void onFirstLevelList(ArrayList<KLClassifyData> data) {
            mOptionPopupView.setPopupAdapterList(createPopupOptions(1, data));
            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.highlightCodeClassify();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mOptionPopupView, View.VISIBLE);
        }

        @NonNull
        private List<KLPopupOptionValue> createPopupOptions(int type, ArrayList<KLClassifyData> data) {
            List<KLPopupOptionValue> options = new ArrayList<>();
            for (int index = 0; index < data.size(); index++) {
                KLClassifyData classifyData = data.get(index);
                options.add(new KLPopupOptionValue(type, classifyData.getId(), classifyData.getName(), classifyData.isSelected()));
            }
            return options;
        }

        @Override
        public void onThirdLevelList(ArrayList<KLClassifyData> data) {
            mOptionPopupView.setPopupAdapterList(createPopupOptions(3, data));
            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.highlightFigureStyle();
            mOptionPopupView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mOptionPopupView, View.VISIBLE);
        }

        @Override
        public void onReset() {
            // Shows the keyword panel, where keywordListener reports the keyword type the user
            // picks.
            mKeywordSearchOption.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mKeywordSearchOption, View.VISIBLE);
        }

        // Both branches restart at page 0 and keep every other filter; an empty or null keyword
        // clears both keyword fields. Any type other than keyword_type_title searches content: for
        // example title type with "abc" sets titleKeyWords to "abc" and contentKeyWords to "".
        @Override
        public void onSearch(String keyword) {
            // The loading indicator and refresh spinner started here are both cleared by
            // hideLoading.
            showLoading();
            if (TextUtils.isEmpty(keyword)) {
                searchParams.titleKeyWords = "";
                searchParams.contentKeyWords = "";
                searchParams.index = 0;
                mRefreshLayout.setRefreshing(true);
                presenter.searchArticles(searchParams);
            } else {
                switch (mSearchOptionView.getKeywordType()) {
                    case "keyword_type_title":
                        searchParams.titleKeyWords = keyword;
                        searchParams.contentKeyWords = "";
                        break;

                    default:
                        searchParams.titleKeyWords = "";
                        searchParams.contentKeyWords = keyword;
                        break;
                }

                mRefreshLayout.setRefreshing(true);
                searchParams.index = 0;
                presenter.searchArticles(searchParams);
            }

        }
    };

    /**
     * Shared by the label panel and the option bar: the string passed to showMessage becomes the
     * label filter, and showLabels collapses the panel before giving the bar the new list.
     */
    private KnowledgeLabelView labelListener = new KnowledgeLabelView() {
        @Override
        public void showMessage(String message) {
            searchByLabel(message);
        }

        @Override
        public void showLabels(List<KLLabelModel> labels) {
            collapseLabels();
            if (mSearchOptionView != null) {
                mSearchOptionView.setLabelList(labels);
            }
        }
    };

    /**
     * Toggles the label panel based on the Boolean tag, which collapseLabels and expandLabels keep
     * in step.
     */
    @OnClick({R.id.btn_expend_control})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_expend_control:
                if ((Boolean) mBtnExpendControl.getTag()) {
                    collapseLabels();
                } else {
                    expandLabels();
                }
                break;
        }
    }

    /**
     * Marks the panel collapsed, turns the arrow back to 0 degrees, hides the panel and gives both
     * views the bar's reset list.
     */
    private void collapseLabels() {
        mBtnExpendControl.setTag(false);
        mBtnExpendControl.setRotation(0);
        mLabelOptionExpendView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLabelOptionExpendView, View.GONE);
        if (mLabelOptionExpendView != null && mSearchOptionView != null) {
            mLabelOptionExpendView.setLabelList(mSearchOptionView.getResetList());
            mSearchOptionView.setLabelList(mSearchOptionView.getResetList());
        }
    }

    /**
     * Marks the panel expanded and turns the arrow 180 degrees; both views get the bar's reset
     * list as in collapseLabels.
     */
    private void expandLabels() {
        mBtnExpendControl.setTag(true);
        mBtnExpendControl.setRotation(180);
        mLabelOptionExpendView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLabelOptionExpendView, View.VISIBLE);
        if (mLabelOptionExpendView != null) {
            mLabelOptionExpendView.setLabelList(mSearchOptionView.getResetList());
            mSearchOptionView.setLabelList(mSearchOptionView.getResetList());
        }
    }

    /**
     * Every choice first clears keywords, then closes the popup and searches from page 0. Position
     * 0 only changes the sort type; positions 1 to 3 set one classification level, take the other
     * two from the bar, drop the label filter and selections, and reload labels before articles.
     */
    KLOptionPopupAdapter.OptionSelectListener popupListener = new KLOptionPopupAdapter.OptionSelectListener() {
        @Override
        public void onOptionSelected(KLPopupOptionValue value) {
            resetSearchState();
            switch (value.getPosition()) {
                case 0://类型
                    mSearchOptionView.setSortOption(value.getId(), value.getTag());
                    mSearchOptionView.resetTypeStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mOptionPopupView, View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams._type = value.getId();
                    presenter.searchArticles(searchParams);
                    break;
                case 1://分类
                    mSearchOptionView.setFirstLevelOption(value.getId(), value.getTag());
                    mSearchOptionView.resetCodeClassifyStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mOptionPopupView, View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams.codeClassify = value.getTag();
                    // The other two levels are read from the bar after setFirstLevelOption, so
                    // whatever that call leaves there is what gets searched.
                    searchParams.classify = mSearchOptionView.getCurrentSecondLevelOption().getName();
                    searchParams.figureClassify = mSearchOptionView.getCurrentThirdLevelOption().getName();
                    // Labels are cleared because queryLabels below fetches a new label set for the
                    // changed classification.
                    searchParams.label = "";
                    mSearchOptionView.clearLabels();
                    mLabelOptionExpendView.clearSelection();
                    presenter.queryLabels(searchParams);
                    presenter.searchArticles(searchParams);
                    break;
                case 2://分类
                    mSearchOptionView.setSecondLevelOption(value.getId(), value.getTag());
                    mSearchOptionView.resetClassifyStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mOptionPopupView, View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams.codeClassify = mSearchOptionView.getCurrentFirstLevelOption().getName();
                    searchParams.classify = value.getTag();
                    searchParams.figureClassify = mSearchOptionView.getCurrentThirdLevelOption().getName();
                    searchParams.label = "";
                    mSearchOptionView.clearLabels();
                    mLabelOptionExpendView.clearSelection();
                    presenter.queryLabels(searchParams);
                    presenter.searchArticles(searchParams);
                    break;
                case 3://图式
                    mSearchOptionView.setThirdLevelOption(value.getId(), value.getTag());
                    mSearchOptionView.resetFigureStyle();
                    mOptionPopupView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mOptionPopupView, View.GONE);
                    mRefreshLayout.setRefreshing(true);
                    searchParams.index = 0;
                    searchParams.codeClassify = mSearchOptionView.getCurrentFirstLevelOption().getName();
                    searchParams.classify = mSearchOptionView.getCurrentSecondLevelOption().getName();
                    searchParams.figureClassify = value.getTag();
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
            mSearchOptionView.resetTypeStyle();
            mSearchOptionView.resetCodeClassifyStyle();
            mSearchOptionView.resetClassifyStyle();
            mSearchOptionView.resetFigureStyle();
            mOptionPopupView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mOptionPopupView, View.GONE);
        }
    };

    /**
     * Clears keywords in both searchParams and the bar; option and label searches call this first
     * so an earlier keyword does not linger.
     */
    private void resetSearchState() {
        searchParams.titleKeyWords = "";
        searchParams.contentKeyWords = "";
        mSearchOptionView.resetSearch();
    }

    /**
     * Resets the expand tag and detaches the presenter created by createPresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBtnExpendControl != null) {
            mBtnExpendControl.setTag(false);
        }
        presenter.detach();
    }

    @Override
    protected KnowledgeSearchPresenter createPresenter() {
        return new KnowledgeSearchPresenter(this);
    }

    /**
     * Passes the chosen keyword type to the bar, where onSearch reads it back through
     * getKeywordType.
     */
    private SearchKeywordOptionsView.KeywordOptionListener keywordListener = new SearchKeywordOptionsView.KeywordOptionListener() {
        @Override
        public void onKeywordSelected(String keywordType) {
            if (mSearchOptionView != null) {
                mSearchOptionView.setKeywordType(keywordType);
            }
        }
    };

    /**
     * Pull-to-refresh restarts from page 0 with the current filters and also reloads labels.
     */
    @Override
    public void onRefresh() {
        searchParams.index = 0;
        presenter.searchArticles(searchParams);
        presenter.queryLabels(searchParams);
    }

    @Override
    public void showNoNetwork() {
        // The list is hidden so the empty layout's no-network state is what shows; showArticles
        // makes it visible again.
        mEmptyView.showNoNet();
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showNoContent() {
        // Shows the empty image and message and hides the list; showArticles makes it visible
        // again.
        mEmptyView.showNoData(R.drawable.img_klsearch_knowledge_empty, "\u6ca1\u6709\u5185\u5bb9\uff0c\u8bf7\u671f\u5f85\u66f4\u65b0\u54e6");
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgm_search_knowledge;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        // A later page that failed (KnowledgeSearchPresenter): with code 1 a tap on the footer
        // retries it.
        mRecycler.loadMoreError(1, getString(R.string.load_error));
    }

    @Override
    public void showError() {
        // A later page that came back empty (KnowledgeSearchPresenter): the list has ended.
        mRecycler.loadMoreFinish(true, false);
        mRecycler.loadMoreError(2, getString(R.string.load_empty));
    }

    /**
     * Increments before requesting, so pages go 0, 1, 2 and so on; every filter change, refresh
     * and retry sets index back to 0.
     */
    @Override
    public void onLoadMore() {
        searchParams.index++;
        presenter.searchArticles(searchParams);
    }

    @Override
    public void showArticles(List<KLArticleInfo> data) {
        // Replaces all rows and hides the empty layout, which may be showing loading, no data or
        // no network.
        searchAdapter.setArticles(data);
        mEmptyView.hide();
        // A full page means another may follow: with pageSize 10, 10 results keep load-more
        // enabled, while 7 end it and show the load_empty footer text.
        boolean next = data.size() >= searchParams.pageSize ? true : false;
        mRecycler.loadMoreFinish(false, next);
        if (!next) {
            mRecycler.loadMoreError(2, getString(R.string.load_empty));
        }
        mRecycler.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
    }

    @Override
    public void showMoreArticles(List<KLArticleInfo> data) {
        // Appends rows and applies the same full-page rule as showArticles to decide whether
        // paging continues.
        searchAdapter.appendArticles(data);
        boolean next = data.size() >= searchParams.pageSize ? true : false;
        mRecycler.loadMoreFinish(false, next);
        if (!next) {
            mRecycler.loadMoreError(2, getString(R.string.load_empty));
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * With a label handed in, every label with the same text is marked selected, the list is
     * reordered selected-first, both views get it and a label search starts; otherwise both views
     * get the list as is. selectedLabel is set only in onViewCreated, so every later label load,
     * whether refresh, retry or classification change, reapplies it and searches again.
     */
    @Override
    public void showLabels(List<KLLabelModel> labels) {
        if (mSearchOptionView != null) {
            if (!TextUtils.isEmpty(selectedLabel)) {
                for (int index = 0; index < labels.size(); index++) {
                    if (labels.get(index).getLabel().equals(selectedLabel)) {
                        labels.get(index).setSelected(true);
                    }
                }
                List<KLLabelModel> models = mLabelOptionExpendView.sortSelectedFirst(labels);
                mSearchOptionView.setLabelList(models);
                mLabelOptionExpendView.setLabelsData(models);
                searchByLabel(selectedLabel);
            } else {
                mSearchOptionView.setLabelList(labels);
                mLabelOptionExpendView.setLabelsData(labels);
            }
        }
    }

    /**
     * Clears keywords and searches page 0 with this label, keeping sort type and classification;
     * labels are not reloaded.
     */
    private void searchByLabel(String message) {
        resetSearchState();
        mRefreshLayout.setRefreshing(true);
        searchParams.index = 0;
        searchParams.label = message;
        presenter.searchArticles(searchParams);
    }

}
