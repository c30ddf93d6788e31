/*
 * Drives the celebrity search screen: a keyword box, a strip of first-level category tabs over a
 * pager of result fragments, and a horizontal row of second-level tags. Typing, the search key,
 * cancel and tab switches all write into the single shared requestParams and call requestNavInfo.
 * requestNavInfo fetches navigation data, rebuilds tabs and tags from it, and half a second later
 * posts a FamousRequest on the event bus. A tag click posts that request directly without
 * refetching. The two static starters decide what onCreate reads from the intent: open the
 * keyboard on entry, or start on a given tab and tag.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.R;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.event.FamousRequest;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.feature.famous.bean.FamousRequestParams;
import com.seldania.pi.feature.famous.bean.FamousSearchNavInfo;
import com.seldania.pi.feature.famous.bean.FamousSearchTagInfo;
import com.seldania.pi.feature.famous.ui.adapter.FamousSearchMasterCodeTagAdapter;
import com.seldania.pi.feature.famous.ui.fragment.FamousSearchResultFragment;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.pi.widget.NoScrollViewPager;
import com.seldania.utils.WindowUtil;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FamousSearchActivity extends BaseActivity {
    @Bind(R.id.hl_header)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.tab_layout)
    SlidingTabLayout2 mTabLayout;
    @Bind(R.id.contentView)
    NoScrollViewPager mViewPager;
    @Bind(R.id.master_code_recycler)
    RecyclerView mMasterCodeRecycler;
    @Bind(R.id.et_search_keyword)
    EditText mEtSearchKeyword;
    @Bind(R.id.tv_add_famous)
    TextView mTvAddFamous;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Badge count per tab, kept parallel to tabTitles and fragmentEntities; buildTabs replaces all
     * three together.
     */
    ArrayList<Integer> tabBadgeCounts;
    ArrayList<String> tabTitles;
    List<FragmentEntity> fragmentEntities;
    FragmentEntityPagerAdapter pagerAdapter;
    FamousSearchMasterCodeTagAdapter masterCodeAdapter;
    /**
     * One mutable set of filters shared by every handler; each fetch and each posted FamousRequest
     * is handed this same object.
     */
    FamousRequestParams requestParams = new FamousRequestParams();

    /**
     * Rebuilds the three parallel tab lists from the first-level categories, one entry per
     * category in order, each fragment created for that category's number. The first tab's badge
     * is always -1 instead of its count: for counts 5, 8, 2 the badges become -1, 8, 2.
     */
    private void buildTabs(List<FamousSearchTagInfo> list) {
        tabTitles = new ArrayList<>();
        tabBadgeCounts = new ArrayList<>();
        fragmentEntities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tabTitles.add(list.get(i).getCategory_name());
            tabBadgeCounts.add(i == 0 ? -1 : list.get(i).getNumber());
            fragmentEntities.add(new FragmentEntity(FamousSearchResultFragment.newInstance(list.get(i).getCategory_number()), list.get(i).getCategory_name()));
        }
    }

    private void refreshMasterCodeTags(List<FamousSearchTagInfo> subList) {
        masterCodeAdapter.setTagList(subList);
    }

    /**
     * A tag click only stores the tag's category number as master_code and posts a FamousRequest;
     * it does not call requestNavInfo.
     */
    private void initMasterCodeList() {
        masterCodeAdapter = new FamousSearchMasterCodeTagAdapter(new FamousSearchMasterCodeTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(FamousSearchTagInfo masterCodeInfo) {
                requestParams.master_code = masterCodeInfo.getCategory_number();
                EventBusHelper.post(new FamousRequest(requestParams));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMasterCodeRecycler.setLayoutManager(linearLayoutManager);
        mMasterCodeRecycler.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.invite_record_divider),
                ScreenUtils.dp2px(this, 15), 2, Color.WHITE));
        mMasterCodeRecycler.setAdapter(masterCodeAdapter);
    }

    /**
     * Builds a fresh pager adapter over the current fragmentEntities and attaches the tab strip,
     * so buildTabs must run first or the lists are null. Selecting a tab stores its position, not
     * a category number, as category_tag, refetches, and posts a FamousRequest at once; a non-null
     * response then posts another after its delay.
     */
    private void initViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager, tabTitles, tabBadgeCounts);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                requestParams.category_tag = position;
                requestNavInfo();
                EventBusHelper.post(new FamousRequest(requestParams));
            }

            @Override public void onTabReselect(int position) {

            }
        });
    }

    /*只处理了取消与加入名人录*/
    @OnClick({R.id.tv_cancel, R.id.tv_add_famous})
    public void onBtnClick(View view) {
        // Cancel hides the keyboard, empties the box and the name filter, hides itself and
        // refetches. When the box held text, clearing it also fires the TextWatcher, which sets
        // the same state and requests navigation data on its own.
        switch (view.getId()) {
            case R.id.tv_cancel:
                //搜索状态取消
                WindowUtil.hideKeyboard(new WeakReference<View>(mEtSearchKeyword));
                mEtSearchKeyword.getText().clear();
                requestParams.celebrity_name = "";
                mTvCancel.setVisibility(View.GONE);
                requestNavInfo();
                break;
            case R.id.tv_add_famous:
                AddFamousActivity.start(activity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until this call, so it must come before any use of a view below.
        ButterKnife.bind(this);

        setStatusBarHeight(mTopView);
        mHeaderLayout.setTitle("名人录");
        mHeaderLayout.setListener(new BackCallback() {
            @Override public void onBack() {
                WindowUtil.hideKeyboard(new WeakReference<View>(mEtSearchKeyword));
                finish();
            }

            @Override public void onClose() {

            }
        });

        int color = Color.parseColor("#F66938");
        mTopView.setBackgroundColor(color);
        mHeaderLayout.setHeaderWhite(color);

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvAddFamous.setVisibility(View.GONE);
                } else {
                    // 取消搜索
                    mTvCancel.setVisibility(View.GONE);
                    mTvAddFamous.setVisibility(View.VISIBLE);
                }
                // The untrimmed text is stored and navigation data refetched on every change, so
                // each keystroke sends a request.
                requestParams.celebrity_name = s.toString();
                requestNavInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; the text is trimmed first, so spaces-only input
                // searches with an empty name and hides Cancel. Returning true consumes every
                // editor action, handled or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEtSearchKeyword.getText().toString().trim();
                    requestParams.celebrity_name = key;
                    requestNavInfo();
                    if (!TextUtils.isEmpty(key)) {
                        mTvCancel.setVisibility(View.VISIBLE);
                    } else {
                        mTvCancel.setVisibility(View.GONE);
                    }

                }
                return true;
            }
        });
        // 进入页面时，key_nav_from = 1，则唤出键盘
        int from = getIntent().getIntExtra("key_nav_from", -1);
        // Only 1 opens the keyboard; startWithNavTag sends no such extra, so the default -1 skips
        // it.
        if (from == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    WindowUtil.showKeyboard(new WeakReference<EditText>(mEtSearchKeyword));
                }
            }, 300);

        }
        // ViewPager设置
        mViewPager.setSlide(false);
        mViewPager.setAnim(false);
        // Keeps up to two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);

        // 二级过滤列表
        initMasterCodeList();

        // 初始化数据
        requestParams.category_tag = getIntent().getIntExtra("key_nav_tag_id", 0);
        // Both extras default to 0. category_tag is later passed to setCurrentItem, so
        // key_nav_tag_id counts tabs from 0; master_code is compared with tag category numbers to
        // mark the selected tag.
        requestParams.master_code = getIntent().getIntExtra("key_nav_mastercode_id", 0);

        // This first fetch builds the tabs and tags; until it answers, the pager has no adapter.
        requestNavInfo();
    }

    @Override
    protected void onDestroy() {
        // Releases the subscriptions registered through addDisposable in requestNavInfo before the
        // base class tears down.
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * A null response does nothing. Each non-empty list is applied and an empty or null one leaves
     * the current tabs or tags in place. First-level categories rebuild the tabs, adapter and
     * fragments and select tab category_tag. Second-level tags are marked selected where their
     * number equals master_code: with master_code 3 over numbers 1, 3, 5 only the second is
     * marked. Any non-null response posts a FamousRequest 500 ms later.
     */
    public void requestNavInfo() {
        FamousApi.getSearchNavInfo(requestParams, new NObserver<FamousSearchNavInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so onDestroy can dispose a request that has not finished.
                addDisposable(d);
            }

            @Override
            public void onNext(FamousSearchNavInfo navInfo) {
                if (navInfo != null) {
                    if (navInfo.getFirst_classification() != null && navInfo.getFirst_classification().size() > 0) {
                        buildTabs(navInfo.getFirst_classification());
                        initViewPager();
                        mViewPager.setCurrentItem(requestParams.category_tag); //刷新 ViewPager
                    }

                    if (navInfo.getSecondary_classification() != null && navInfo.getSecondary_classification().size() > 0) {
                        for (int i = 0; i < navInfo.getSecondary_classification().size(); i++) {
                            int k = navInfo.getSecondary_classification().get(i).getCategory_number();
                            navInfo.getSecondary_classification().get(i).setSelected(k == requestParams.master_code);
                        }
                        refreshMasterCodeTags(navInfo.getSecondary_classification()); //刷新二级列表
                    }

                    // 刷新列表
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusHelper.post(new FamousRequest(requestParams));
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * 支持从导航栏启动
     */
    public static void startFromNav(Context context, int nav_from) {
        Intent intent = new Intent(context, FamousSearchActivity.class);
        // Starting an activity from a context that is not an Activity requires the new-task flag
        // on Android.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // Only the keyboard flag is sent; the tab and tag extras are absent and default to 0 in
        // onCreate.
        bundle.putInt("key_nav_from", nav_from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 按一级、二级分类启动
     */
    public static void startWithNavTag(Context context, int first_classification, int second_classification) {
        Intent intent = new Intent(context, FamousSearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // first_classification becomes category_tag, used as a tab position, and
        // second_classification becomes master_code. No key_nav_from is sent, so the keyboard
        // stays closed.
        bundle.putInt("key_nav_tag_id", first_classification);
        bundle.putInt("key_nav_mastercode_id", second_classification);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_famous_search;
    }
}
