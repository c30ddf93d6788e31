/*
 * Shows the knowledge search header: a keyword box with a title/content mode, a sort option, a
 * three-level category cascade and a horizontal label list, in an online or an offline layout.
 * setOfflineMode has to run after construction. It picks the visible buttons, builds the label
 * adapter and, through setFirstLevelOption, selects the first category at each level from
 * KLClassifyCache or, offline, from KLBaikeClassifyCache. Clicks arrive in onOptionClick, which
 * either hands a freshly marked category or sort list to the OptionsListener for display or
 * reports a keyword through onSearch. The host writes choices back with setSortOption and the
 * level setters and reads them with the getters.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.image.PopupOptionFactory;
import com.seldania.pi.klclassify.KLBaikeClassifyCache;
import com.seldania.pi.klclassify.KLClassifyCache;
import com.seldania.pi.knowledge.view2.KnowledgeLabelView;
import com.seldania.pi.feature.knowledge.bean.KLClassifyData;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.feature.knowledge.bean.KLPopupOptionValue;
import com.seldania.pi.feature.knowledge.ui.activity.KLAuthorListActivity;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSearchLabelAdapter;
import com.seldania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识搜群的选择头部布局
 */

public class SearchOptionsView extends FrameLayout {

    /**
     * Arrow icons beside each header option. The highlight methods rotate them 180 degrees and
     * tint them, and the reset methods restore rotation 0 and clear the tint.
     */
    @Bind(R.id.iv_search_option_type)
    ImageView mIvOptionType;
    @Bind(R.id.iv_search_option_code_classify)
    ImageView mIvOptionCodeClassify;
    @Bind(R.id.iv_search_option_classify)
    ImageView mIvOptionClassify;
    @Bind(R.id.iv_search_option_figure_classify)
    ImageView mIvOptionFigureClassify;
    @Bind(R.id.tv_search_option_type)
    TextView mTvOptionType;
    @Bind(R.id.tv_search_option_code_classify)
    TextView mTvOptionCodeClassify;
    @Bind(R.id.tv_search_option_classify)
    TextView mTvOptionClassify;
    @Bind(R.id.tv_search_option_figure_classify)
    TextView mTvOptionFigureClassify;
    /**
     * Clicking this row only calls OptionsListener.onReset; it does not change the keyword type
     * itself.
     */
    @Bind(R.id.ll_search_option)
    LinearLayout mSearchOptionLayout;
    @Bind(R.id.tv_search_option)
    TextView mTvSearchOption;
    @Bind(R.id.iv_search_down)
    ImageView mIvSearchDown;
    @Bind(R.id.et_search_keyword)
    EditText mEtSearchKeyword;
    /**
     * mBtnSearch and mBtnCancel form the online pair, and mIvBaiKeSearch and mBtnCancel2 the
     * offline pair. Search and cancel clicks swap which member of the active pair is visible.
     */
    @Bind(R.id.btn_search)
    ImageView mBtnSearch;
    @Bind(R.id.btn_cancel)
    TextView mBtnCancel;
    @Bind(R.id.ll_bai_ke_layout)
    FrameLayout mFlBaiKeLayout;
    @Bind(R.id.iv_bai_ke_search)
    ImageView mIvBaiKeSearch;
    //作者集入口
    @Bind(R.id.tv_zuo_zhe_ji)
    TextView mTvZuoZheJi;
    /**
     * Wraps the online button pair. It is shown only when not offline, while mFlBaiKeLayout and
     * mTvZuoZheJi are shown only offline.
     */
    @Bind(R.id.layout_btn)
    FrameLayout mLayoutBtn;
    @Bind(R.id.btn_cancel2)
    TextView mBtnCancel2;

    //类型
    private final static String KEYWORD_TYPE_TITLE = "keyword_type_title";
    /**
     * keywordType only ever holds one of these two constants, which is why the private setters can
     * compare it with ==.
     */
    private final static String KEYWORD_TYPE_CONTENT = "keyword_type_content";
    //排序类目
    public static final String SORT_OPTION_RELEVANCY = "2";
    private String keywordType = KEYWORD_TYPE_TITLE;
    private String sortOptionType = SORT_OPTION_RELEVANCY;

    // 标签点击回调
    private KnowledgeLabelView labelClickListener;
    // 标签列表
    @Bind(R.id.rv_label_list)
    RecyclerView mLabelRecyclerView;
    /**
     * Created in setupLabelList, so it stays null until setOfflineMode runs. setLabelList and
     * clearLabels check for that; getResetList needs setOfflineMode to have run first.
     */
    private KLSearchLabelAdapter labelAdapter;

    private OptionsListener listener;
    // 顶部的分类数据
    private KLClassifyData firstLevelOption;
    /**
     * Filled by the level setters from whichever cache offlineMode selects. onOptionClick reads
     * their ids, so they must be set before any category layout is clicked.
     */
    private KLClassifyData secondLevelOption;
    private KLClassifyData thirdLevelOption;
    private Context context;
    /**
     * Decides whether every category lookup uses KLBaikeClassifyCache instead of KLClassifyCache,
     * and which button pair search and cancel clicks toggle. Set it through setOfflineMode so the
     * layout and the cascade follow it.
     */
    boolean offlineMode;

    /**
     * All three constructors inflate and bind through initView; the category state stays empty
     * until setOfflineMode runs.
     */
    public SearchOptionsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SearchOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchOptionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Replaces any earlier adapter, so labels shown before are dropped. The label callback
     * forwards showMessage to labelClickListener as it stands when a message arrives, so that
     * listener may be set later; showLabels is ignored. The first top-level category of the chosen
     * cache becomes the selection, which requires that cache to be non-empty.
     */
    private void setupLabelList(boolean offlineMode) {
        // canScrollVertically always reports false, whatever the orientation.
        LinearLayoutManager labelLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        labelLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mLabelRecyclerView.setLayoutManager(labelLayoutManager);
        labelAdapter = new KLSearchLabelAdapter(new KnowledgeLabelView() {
            @Override
            public void showMessage(String message) {
                if (labelClickListener != null) {
                    labelClickListener.showMessage(message);
                }
            }

            @Override
            public void showLabels(List<KLLabelModel> labels) {

            }
        });
        mLabelRecyclerView.setAdapter(labelAdapter);
        if (offlineMode) {
            ArrayList<KLClassifyData> topItems = KLBaikeClassifyCache.getInstance().getClassifyList();
            setFirstLevelOption(topItems.get(0).getId(), topItems.get(0).getName());
        } else {
            ArrayList<KLClassifyData> topItems = KLClassifyCache.getInstance().getClassifyList();
            setFirstLevelOption(topItems.get(0).getId(), topItems.get(0).getName());

        }
    }

    /**
     * Performs a stable partition: selected labels come first, then the rest, each group in
     * adapter order. For example, [A, B*, C, D*] becomes [B*, D*, A, C]. The result is a new list,
     * and the adapter's list is not reordered.
     */
    public List<KLLabelModel> getResetList() {
        List<KLLabelModel> labelModelList = labelAdapter.getLabels();
        List<KLLabelModel> selectedList = new ArrayList<>();
        List<KLLabelModel> listTemp = new ArrayList<>();
        for (int i = 0; i < labelModelList.size(); i++) {
            if (labelModelList.get(i).isSelected()) {
                selectedList.add(labelModelList.get(i));
            } else {
                listTemp.add(labelModelList.get(i));
            }
        }
        selectedList.addAll(listTemp);
        return selectedList;
    }

    private void resetKeywordType() {
        setKeywordTypeTitle();
    }

    /**
     * The button pairs return to their search state only when the type actually changes from
     * title. Calling this again while already in content mode only rewrites the label.
     */
    private void setKeywordTypeContent() {
        if (keywordType == KEYWORD_TYPE_TITLE) {
            mBtnCancel.setVisibility(View.GONE);
            mBtnSearch.setVisibility(View.VISIBLE);
            mBtnCancel2.setVisibility(View.GONE);
            mIvBaiKeSearch.setVisibility(View.VISIBLE);
        }
        keywordType = KEYWORD_TYPE_CONTENT;
        mTvSearchOption.setText(R.string.search_keyword_type_content);
    }

    /**
     * Mirrors setKeywordTypeContent: the buttons are restored only when switching from content
     * back to title.
     */
    private void setKeywordTypeTitle() {
        if (keywordType == KEYWORD_TYPE_CONTENT) {
            mBtnCancel.setVisibility(View.GONE);
            mBtnSearch.setVisibility(View.VISIBLE);
            mBtnCancel2.setVisibility(View.GONE);
            mIvBaiKeSearch.setVisibility(View.VISIBLE);
        }
        keywordType = KEYWORD_TYPE_TITLE;
        mTvSearchOption.setText(R.string.search_keyword_type_title);
    }

    /**
     * optionType is stored and later passed to PopupOptionFactory.buildOptions when the sort popup
     * opens; optionName is only displayed.
     */
    public void setSortOption(String optionType, String optionName) {
        sortOptionType = optionType;
        mTvOptionType.setText(optionName);
    }

    /**
     * The online cache is searched first, and its result is replaced from the offline cache when
     * offlineMode is set. A category named "全部" is shown with the fixed label "数字" instead, and a
     * null name throws.
     */
    public void setThirdLevelOption(String categoryId, String categoryName) {
        thirdLevelOption = KLClassifyCache.getInstance().findSubItemById(categoryId);
        if (offlineMode) {
            thirdLevelOption = KLBaikeClassifyCache.getInstance().findSubItemById(categoryId);
        }
        if (categoryName.equals("全部")) {
            categoryName = "数字";
        }
        mTvOptionFigureClassify.setText(categoryName);
    }

    /**
     * Undoes highlightClassify: normal text colour, arrow back to 0 degrees, no tint. Image tint
     * lists exist only from API 21, so older devices never get a tint to clear.
     */
    public void resetClassifyStyle() {
        mTvOptionClassify.setTextColor(Color.parseColor("#4A4A4A"));
        mIvOptionClassify.setRotation(0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionClassify.setImageTintList(null);
        }
    }

    /**
     * The tint colour is resolved through the context kept by initView.
     */
    public void highlightClassify() {
        mTvOptionClassify.setTextColor(Color.parseColor("#648AFF"));
        mIvOptionClassify.setRotation(180);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionClassify.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.classifyColor)));
        }

    }

    /**
     * Resets the sort item; resetType below has the same effect.
     */
    public void resetTypeStyle() {
        mTvOptionType.setTextColor(Color.parseColor("#4A4A4A"));
        mIvOptionType.setRotation(0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionType.setImageTintList(null);
        }
    }

    public void highlightType() {
        mTvOptionType.setTextColor(Color.parseColor("#648AFF"));
        mIvOptionType.setRotation(180);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionType.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.classifyColor)));
        }
    }

    /**
     * Each getter returns the current selection, which is null until setOfflineMode has run the
     * first cascade.
     */
    public KLClassifyData getCurrentFirstLevelOption() {
        return firstLevelOption;
    }

    public KLClassifyData getCurrentSecondLevelOption() {
        return secondLevelOption;
    }

    public String getCurrentSortOptionType() {
        return sortOptionType;
    }

    public KLClassifyData getCurrentThirdLevelOption() {
        return thirdLevelOption;
    }

    public String getKeywordType() {
        return keywordType;
    }

    /**
     * Reads listener once into a local. The category cases rebuild a child list from the cache
     * that offlineMode selects, flag the current choice with markSelected and hand the list to the
     * listener; they need the level options already set. No case stores a new choice, because the
     * host reports it back through the set methods.
     */
    @OnClick({R.id.layout_search_type, R.id.layout_fourth_type, R.id.layout_second_type,
            R.id.layout_third_type, R.id.ll_search_option, R.id.btn_search, R.id.btn_cancel, R.id.btn_cancel2, R.id.iv_bai_ke_search,
            R.id.tv_zuo_zhe_ji})
    public void onOptionClick(View view) {
        OptionsListener listener = this.listener;
        switch (view.getId()) {
            case R.id.layout_search_type:
                if (listener != null) {
                    List<KLPopupOptionValue> typeOptions = PopupOptionFactory.buildOptions(0, sortOptionType);
                    listener.onPopupOptions(typeOptions);

                }
                break;
            case R.id.layout_second_type:
                if (listener != null) {
                    // As in the level setters, the online lookup runs first and is replaced when
                    // offline.
                    ArrayList<KLClassifyData> list = KLClassifyCache.getInstance().getChildrenById(firstLevelOption.getId());
                    if (offlineMode) {
                        list = KLBaikeClassifyCache.getInstance().getChildrenById(firstLevelOption.getId());
                    }
                    listener.onSecondLevelList(markSelected(list, secondLevelOption.getId()));

                }
                break;
            case R.id.layout_third_type:
                if (listener != null) {
                    ArrayList<KLClassifyData> list = KLClassifyCache.getInstance().findChildrenByIds(firstLevelOption.getId(), secondLevelOption.getId());
                    if (offlineMode) {
                        list = KLBaikeClassifyCache.getInstance().findChildrenByIds(firstLevelOption.getId(), secondLevelOption.getId());
                    }
                    listener.onThirdLevelList(markSelected(list, thirdLevelOption.getId()));
                }
                break;
            // This case sends the top-level list to onFirstLevelList.
            case R.id.layout_fourth_type:
                if (listener != null) {
                    ArrayList<KLClassifyData> list = KLClassifyCache.getInstance().getClassifyList();
                    if (offlineMode) {
                        list = KLBaikeClassifyCache.getInstance().getClassifyList();
                    }
                    listener.onFirstLevelList(markSelected(list, firstLevelOption.getId()));
                }
                break;
            case R.id.ll_search_option:
                if (listener != null) {
                    listener.onReset();
                }
                break;
            // The keyword is trimmed, and blank input shows a toast and returns before the
            // listener or the buttons change. Otherwise the listener receives it and the active
            // pair flips to its cancel button; online, for example, mBtnSearch is hidden and
            // mBtnCancel shown.
            case R.id.btn_search:
            case R.id.iv_bai_ke_search:
                String keyword = mEtSearchKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show(context, "请输入搜索关键字");
                    return;
                }
                if (listener != null) {
                    listener.onSearch(keyword);
                }
                if (offlineMode) {
                    mIvBaiKeSearch.setVisibility(View.GONE);
                    mBtnCancel2.setVisibility(View.VISIBLE);
                } else {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnSearch.setVisibility(View.GONE);
                }
                break;
            // An empty keyword is sent to onSearch, and the text box is cleared only when a
            // listener is set. The button pair returns to its search state either way.
            case R.id.btn_cancel:
            case R.id.btn_cancel2:
                if (listener != null) {
                    listener.onSearch("");
                    mEtSearchKeyword.getText().clear();

                }
                if (offlineMode) {
                    mIvBaiKeSearch.setVisibility(View.VISIBLE);
                    mBtnCancel2.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mBtnSearch.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the author list activity directly, without going through the listener.
            case R.id.tv_zuo_zhe_ji:
                KLAuthorListActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    public void setLabelClickListener(KnowledgeLabelView labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    /**
     * Ignored before setOfflineMode creates the adapter. Otherwise the new labels replace the old
     * ones and the list scrolls back to the start.
     */
    public void setLabelList(List<KLLabelModel> labels) {
        if (labelAdapter != null) {
            labelAdapter.setLabels(labels);
            mLabelRecyclerView.scrollToPosition(0);
        }

    }

    public void setListener(OptionsListener listener) {
        this.listener = listener;
    }

    /**
     * The bind must follow the inflate, because the ids are looked up among the children just
     * inflated into this FrameLayout. The stored context feeds the toasts and the tint colours.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_kl_search_definition, this);
        ButterKnife.bind(this);
    }

    /**
     * The list callbacks receive lists already flagged by markSelected, onSearch receives a
     * trimmed non-empty keyword or "" on cancel, and onReset comes from the keyword-type row.
     */
    public interface OptionsListener {
        void onThirdLevelList(ArrayList<KLClassifyData> list);

        void onPopupOptions(List<KLPopupOptionValue> list);

        void onSecondLevelList(ArrayList<KLClassifyData> filterCategories);

        void onFirstLevelList(ArrayList<KLClassifyData> filterCategories);

        void onSearch(String keyword);

        void onReset();
    }

    public void highlightCodeClassify() {
        mTvOptionCodeClassify.setTextColor(Color.parseColor("#648AFF"));
        mIvOptionCodeClassify.setRotation(180);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionCodeClassify.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.classifyColor)));
        }
    }

    /**
     * Sets the flag on the list's own items and returns the same list. Only items whose id equals
     * selectedId are flagged and all others are cleared: ids [a, b, c] with selectedId b leaves
     * only b selected, and a null selectedId clears them all.
     */
    private ArrayList<KLClassifyData> markSelected(ArrayList<KLClassifyData> list, String selectedId) {
        for (int i = 0; i < list.size(); i++) {
            boolean selected = list.get(i).getId().equals(selectedId);
            list.get(i).setSelected(selected);
        }
        return list;
    }


    /**
     * Needs firstLevelOption already set, since the third-level list is looked up under it. After
     * storing the item and its label ("全部" is shown as "分类"), it cascades: the first child of
     * (first, second) becomes the third level, so that list must be non-empty.
     */
    public void setSecondLevelOption(String categoryId, String categoryName) {
        secondLevelOption = KLClassifyCache.getInstance().findItemById(categoryId);
        if (offlineMode) {
            secondLevelOption = KLBaikeClassifyCache.getInstance().findItemById(categoryId);
        }
        if (categoryName.equals("全部")) {
            categoryName = "分类";
        }
        mTvOptionClassify.setText(categoryName);
        //分类筛选二级联动
        ArrayList<KLClassifyData> list = KLClassifyCache.getInstance().findChildrenByIds(firstLevelOption.getId(), categoryId);
        if (offlineMode) {
            list = KLBaikeClassifyCache.getInstance().findChildrenByIds(firstLevelOption.getId(), categoryId);
        }
        KLClassifyData option = list.get(0);
        setThirdLevelOption(option.getId(), option.getName());
    }

    /**
     * Starts the cascade. If top item T has children [S1, S2] and S1 has children [L1, L2], this
     * sets first to T and calls setSecondLevelOption(S1), which already sets third to L1; the
     * lookup after that call picks L1 again and applies it once more. Each child list must be
     * non-empty or get(0) throws, and "全部" is shown as "三角".
     */
    public void setFirstLevelOption(String categoryId, String categoryName) {
        firstLevelOption = KLClassifyCache.getInstance().findTopItemById(categoryId);
        if (offlineMode) {
            firstLevelOption = KLBaikeClassifyCache.getInstance().findTopItemById(categoryId);
        }
        if (categoryName.equals("全部")) {
            categoryName = "三角";
        }
        mTvOptionCodeClassify.setText(categoryName);
        ArrayList<KLClassifyData> list = KLClassifyCache.getInstance().getChildrenById(categoryId);
        if (offlineMode) {
            list = KLBaikeClassifyCache.getInstance().getChildrenById(categoryId);
        }
        KLClassifyData option = list.get(0);
        setSecondLevelOption(option.getId(), option.getName());
        ArrayList<KLClassifyData> list1 = KLClassifyCache.getInstance().findChildrenByIds(categoryId, list.get(0).getId());
        if (offlineMode) {
            list1 = KLBaikeClassifyCache.getInstance().findChildrenByIds(categoryId, list.get(0).getId());
        }
        KLClassifyData data = list1.get(0);
        setThirdLevelOption(data.getId(), data.getName());
    }

    /**
     * The field is written before setupLabelList so the cascade reads the right cache. Each call
     * rebuilds the adapter, reselects the first category at every level and puts the keyword type
     * back to title.
     */
    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        if (offlineMode) {
            mFlBaiKeLayout.setVisibility(View.VISIBLE);
            mTvZuoZheJi.setVisibility(View.VISIBLE);
            mLayoutBtn.setVisibility(View.GONE);
        } else {
            mFlBaiKeLayout.setVisibility(View.GONE);
            mTvZuoZheJi.setVisibility(View.GONE);
            mLayoutBtn.setVisibility(View.VISIBLE);

        }
        setupLabelList(offlineMode);
        resetKeywordType();
    }

    /**
     * Undoes highlightCodeClassify for the first-level item.
     */
    public void resetCodeClassifyStyle() {
        mTvOptionCodeClassify.setTextColor(Color.parseColor("#4A4A4A"));
        mIvOptionCodeClassify.setRotation(0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionCodeClassify.setImageTintList(null);
        }
    }

    public void resetType() {
        mTvOptionType.setTextColor(Color.parseColor("#4A4A4A"));
        mIvOptionType.setRotation(0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionType.setImageTintList(null);
        }
    }

    /**
     * Undoes highlightFigureStyle for the third-level item.
     */
    public void resetFigureStyle() {
        mTvOptionFigureClassify.setTextColor(Color.parseColor("#4A4A4A"));
        mIvOptionFigureClassify.setRotation(0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionFigureClassify.setImageTintList(null);
        }
    }

    /**
     * Applies the same highlight as highlightClassify to the third-level item.
     */
    public void highlightFigureStyle() {
        mTvOptionFigureClassify.setTextColor(Color.parseColor("#648AFF"));
        mIvOptionFigureClassify.setRotation(180);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mIvOptionFigureClassify.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.classifyColor)));
        }
    }

    // 标题以外的类型都按内容搜索处理
    public void setKeywordType(String type) {
        // A null type throws here, because equals is called on it.
        if (type.equals(KEYWORD_TYPE_TITLE)) {
            setKeywordTypeTitle();
        } else {
            setKeywordTypeContent();
        }
    }

    /**
     * Both the online pair and the offline baike/cancel2 pair go back to search.
     */
    public void resetSearch() {
        // resetKeywordType only restores the buttons when the type was content, so the four
        // explicit visibility calls also cover the case where it was already title.
        resetKeywordType();
        mEtSearchKeyword.getText().clear();
        mBtnCancel.setVisibility(View.GONE);
        mBtnSearch.setVisibility(View.VISIBLE);
        mBtnCancel2.setVisibility(View.GONE);
        mIvBaiKeSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the labels and only drops their selection; does nothing before setOfflineMode.
     */
    public void clearLabels() {
        if (labelAdapter != null) {
            labelAdapter.clearSelection();
        }
    }
}
