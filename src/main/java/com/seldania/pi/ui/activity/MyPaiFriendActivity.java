/*
 * Shows the user's friend lists as three tabs in a non-swiping ViewPager, or as a single
 * added-friends list when fromType is 106. The shared fields currentTab and the three sort codes
 * decide the sort title text and which EventBus event a sort choice posts. Events from the list
 * fragments supply the counts (IntRange2) and friend lists (TeamList) that control the count label
 * and sort bar, and those lists are handed to the search fragment. The header's right button opens
 * either the add-friend screen or a share flow that runs loadIdentity, then showMyIdentity, then
 * loadShareInfo, then showShareInfo. onActivityResult ends the screen with a result chosen by
 * fromType.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.SearchCancelEvent;
import com.seldania.pi.event.IntRange2;
import com.seldania.pi.event.NoteHolder;
import com.seldania.pi.event.BodyHolder;
import com.seldania.pi.event.UrlHolder;
import com.seldania.pi.event.KeyHolder;
import com.seldania.pi.event.TeamList;
import com.seldania.pi.event.FriendHolder;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.presenter.ShareIdentityPresenter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.IdentityView;
import com.seldania.pi.data.model.FamousTag;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.net.R;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.adapter.FamousSearchTagAdapter;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.PaiAddAndShareSwitchLayout;
import com.seldania.pi.ui.custom.PaiSortSwitchLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.ui.fragment.AddPiFriendListFragment;
import com.seldania.pi.ui.fragment.FamousListFragment;
import com.seldania.pi.ui.fragment.MatchPiFriendListFragment;
import com.seldania.pi.ui.fragment.SearchFamousFragment;
import com.seldania.pi.ui.fragment.SearchFriendFragment;
import com.seldania.pi.util.ConstraintUtil;
import com.seldania.pi.widget.NoScrollViewPager;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.easypop.EasyPopup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPaiFriendActivity extends RxBaseActivity<IdentityView, ShareIdentityPresenter>
        implements IdentityView, BackCallback, OnTabSelectListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.v_status)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.group_container)
    Group mGroupContainer;
    @Bind(R.id.cl_sort_container)
    ConstraintLayout mSortConstraintLayout;
    @Bind(R.id.cl_container)
    ConstraintLayout mContainerLayout;
    @Bind(R.id.sort_switch_layout)
    PaiSortSwitchLayout mSortSwitchLayout;
    @Bind(R.id.btn_section)
    ImageView mBtnSection;
    @Bind(R.id.tv_section_title)
    TextView mTvSortTitle;
    @Bind(R.id.tv_total_number)
    TextView mTvTotalNumber;

    @Bind(R.id.rv_famous_search_tag)
    RecyclerView mFamousSearchTagRecycler;
    @Bind(R.id.rv_famous_search_code)
    RecyclerView mFamousSearchCodeRecycler;
    @Bind(R.id.ll_famous_search_option_header)
    LinearLayout mFamousOptionLayout;

    /**
     * Holds this activity so that anonymous listeners can pass it to toasts and popups.
     */
    Context context;
    FragmentEntityPagerAdapter pagerAdapter;
    List<FragmentEntity> fragmentEntities;
    List<String> tabTitles;

    /**
     * Stays null until a TeamList with count 1 arrives with a non-empty list, and is handed to
     * SearchFriendFragment when it is first created.
     */
    ArrayList<FriendEntity> addedFriends;
    ArrayList<FriendEntity> matchedFriends;
    /**
     * Counts come from IntRange2 events and are kept even while another tab is shown, so
     * onTabSelect can show them later.
     */
    int addedCount;
    int matchCount;
    CommonShareDialog shareDialog;
    ShareEntity shareEntity;

    /**
     * Tab index follows the order in initFragments: 0 is added friends, 1 is matched friends, 2 is
     * famous.
     */
    int currentTab = 0;

    /**
     * Per the switches in onTabSelect, for the two friend tabs "1" means latest, "2" earliest and
     * "3" master code; for the famous tab "1" means hot, "2" master code and "3" latest.
     */
    String sortFriend = "1";
    String sortMatch = "1";
    String sortFamous = String.valueOf(1);

    /**
     * Replaced in onCreate by the "key_from" extra; 106 selects the single-list layout, and the
     * value is also passed to every child fragment and checked in onActivityResult.
     */
    int fromType = 102;
    FamousSearchTagAdapter tagAdapter;
    FamousSearchTagAdapter codeAdapter;

    /**
     * Created on the first search and then reused, so each later search adds the same instance
     * again.
     */
    private SearchFriendFragment searchFriendFragment;
    private SearchFamousFragment searchFamousFragment;

    /**
     * Read from "key_position"; only startAtPosition sets it, so the other start paths open on tab
     * 0.
     */
    int startPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pai_friend;
    }

    @Override
    protected ShareIdentityPresenter createPresenter() {
        return new ShareIdentityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because every following step uses the bound views.
        ButterKnife.bind(this);
        // Registration has to happen before the child fragments post their count and list events;
        // it is undone in onDestroy.
        EventBusHelper.register(this);
        context = this;

        // Runs before the fromType 106 branch so that the header listener and sort switch work in
        // both layouts.
        initSortSwitch();
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.title_my_pai_friend));
        mViewPager.setSlide(false);
        fromType = getIntent().getIntExtra("key_from", 102);
        startPosition = getIntent().getIntExtra("key_position", 0);
        // Single-list mode attaches fl_container below the sort bar, hides the tab group and adds
        // one AddPiFriendListFragment directly. The early return skips the ViewPager and both tag
        // rows, so currentTab stays 0 in this mode.
        if (fromType == 106) {
            //单列表模式：隐藏Tab，列表容器接在排序栏下方
            ConstraintUtil constraintUtil = new ConstraintUtil(mContainerLayout);
            ConstraintUtil.ConstraintBegin constraintBegin = constraintUtil.beginWithAnim();
            constraintBegin.Top_toBottomOf(R.id.fl_container, R.id.cl_sort_container);
            constraintBegin.commit();


            mGroupContainer.setVisibility(View.GONE);
            mSortConstraintLayout.setVisibility(View.VISIBLE);

            mHlHeader.setSkipTextWithIcon(getString(R.string.header_add_friend), R.drawable.ic_my_pai_friend_hl_header);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            AddPiFriendListFragment fragment = AddPiFriendListFragment.newInstance(fromType);
            transaction.add(R.id.fl_container, fragment).commitAllowingStateLoss();
            return;
        }


        // initFragments must run before initViewPager because the pager adapter is built from
        // fragmentEntities.
        initFragments();
        initViewPager();
        initTagTags();
        initCodeTags();

    }

    /**
     * A visible sort bar means no search fragment is open, because onSearchClick hides it, so back
     * closes the screen. Otherwise the tab group is restored (it stays hidden in mode 106), any
     * search fragment is removed and the sort bar is shown again. The fragment references are
     * kept, so the next search re-adds the same instances.
     */
    private void onBackClicked() {
        if (mSortConstraintLayout.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        mGroupContainer.setVisibility(fromType == 106 ? View.GONE : View.VISIBLE);
        if (searchFriendFragment != null || searchFamousFragment != null) {
            if (searchFriendFragment != null)
                getSupportFragmentManager().beginTransaction().remove(searchFriendFragment).commitAllowingStateLoss();
            if (searchFamousFragment != null)
                getSupportFragmentManager().beginTransaction().remove(searchFamousFragment).commitAllowingStateLoss();
            mSortConstraintLayout.setVisibility(View.VISIBLE);
            return;
        }
        finish();
    }

    /**
     * min picks the list (1 means added, any other value means matched) and max carries the count.
     * For example, min 2 and max 5 while tab 0 is shown sets matchCount to 5 and leaves the label
     * alone; the 5 appears when tab 1 is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(IntRange2 e) {
        if (e.min == 1) {
            addedCount = e.max;
            if (currentTab == 0) {
                mTvTotalNumber.setText("共添加" + addedCount + "位π友");
            }
        } else {
            matchCount = e.max;
            if (currentTab == 1) {
                mTvTotalNumber.setText("共匹配" + matchCount + "位π友");
            }
        }

    }

    /**
     * A cancel from a search fragment takes the same path as the back button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SearchCancelEvent e) {
        onBackClicked();
    }

    /**
     * Jumps to the added-friends tab and calls onTabSelect directly, so that currentTab, the label
     * and the sort bar follow the page change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FriendHolder friendHolder) {
        mViewPager.setCurrentItem(0);
        if (currentTab != 0) {
            onTabSelect(0);
        }
    }

    /**
     * count 1 fills addedFriends and count 2 fills matchedFriends, each rebuilt from every team's
     * entity. A null or empty list keeps the previous list and never hides the sort bar. The bar
     * is shown only in tab mode and only when the matching tab is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(TeamList teamList) {
        if (teamList.count == 1) {
            if (teamList.teams != null && teamList.teams.size() > 0) {
                addedFriends = new ArrayList<>();
                for (Team team : teamList.teams) {
                    addedFriends.add(team.entity);
                }
                if (fromType != 106 && currentTab == 0) {
                    mSortConstraintLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (teamList.count == 2) {
            if (teamList.teams != null && teamList.teams.size() > 0) {
                matchedFriends = new ArrayList<>();
                for (Team team : teamList.teams) {
                    matchedFriends.add(team.entity);
                }
                if (fromType != 106 && currentTab == 1) {

                    mSortConstraintLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The famous tab has a different option set, such as hot, so the switch is told which set to
     * show. It stays visible until a choice is made or dispatchTouchEvent hides it.
     */
    @OnClick({R.id.btn_section, R.id.tv_section_title})
    public void onSwitchSectionClick() {
        mSortSwitchLayout.setIsFamousPage(currentTab == 2);
        mSortSwitchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tabs, the sort bar and the header's right button, then adds a search fragment over
     * fl_container. Tabs 0 and 1 use the friend search and tab 2 the famous search. The friend
     * lists are passed only when the fragment is first created, and either list may still be null.
     */
    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        mGroupContainer.setVisibility(View.GONE);
        mSortConstraintLayout.setVisibility(View.GONE);
        mHlHeader.hideRightButton();
        if (currentTab != 2) {
            if (searchFriendFragment == null) {
                searchFriendFragment = SearchFriendFragment.newInstance(this.addedFriends, this.matchedFriends, fromType);
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, searchFriendFragment).commitAllowingStateLoss();
        } else {
            if (searchFamousFragment == null) {
                this.searchFamousFragment = SearchFamousFragment.newInstance(fromType);
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, searchFamousFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The message text is not shown; any message just dismisses the loading indicator.
     */
    @Override
    public void showMessage(String message) {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Prepares the share dialog with the identity and then requests the share info; the dialog is
     * shown in showShareInfo, which relies on shareDialog having been set here.
     */
    @Override
    public void showMyIdentity(MyIdentityEntity identityEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 1);
        bundle.putParcelable("identity_entity", identityEntity);
        shareDialog = new CommonShareDialog();
        shareDialog.setArguments(bundle);
        presenter.loadShareInfo();
    }

    /**
     * On each ACTION_DOWN, the sort switch is hidden when WindowUtil.isShouldHideKeyboard reports
     * true for both the switch layout and the section button. The event is always passed on to
     * super, so normal touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (WindowUtil.isShouldHideKeyboard(mSortSwitchLayout, ev) && WindowUtil.isShouldHideKeyboard(mBtnSection, ev)) {
                mSortSwitchLayout.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Updates the count label, the famous option header, the sort bar and the sort title for the
     * chosen tab from the stored state. Friend tabs show the sort bar only when their list is
     * non-empty, while tab 2 always shows it and hides the count. An unknown sort code leaves the
     * title unchanged.
     */
    @Override
    public void onTabSelect(int position) {
        currentTab = position;
        if (currentTab == 0) {
            mTvTotalNumber.setVisibility(View.VISIBLE);
            mTvTotalNumber.setText("共添加" + addedCount + "位π友");
            mFamousOptionLayout.setVisibility(View.GONE);
            if (addedFriends != null && addedFriends.size() > 0) {
                mSortConstraintLayout.setVisibility(View.VISIBLE);
            } else {
                mSortConstraintLayout.setVisibility(View.GONE);
            }
            switch (sortFriend) {
                case "2":
                    mTvSortTitle.setText(R.string.sort_earliest);
                    break;
                case "1":
                    mTvSortTitle.setText(R.string.sort_latest);
                    break;
                case "3":
                    mTvSortTitle.setText(R.string.sort_master_code);
                    break;
            }
        }
        if (currentTab == 1) {
            mTvTotalNumber.setVisibility(View.VISIBLE);
            mTvTotalNumber.setText("共匹配" + matchCount + "位π友");
            mFamousOptionLayout.setVisibility(View.GONE);
            if (matchedFriends != null && matchedFriends.size() > 0) {
                mSortConstraintLayout.setVisibility(View.VISIBLE);
            } else {
                mSortConstraintLayout.setVisibility(View.GONE);
            }
            switch (sortMatch) {
                case "2":
                    mTvSortTitle.setText(R.string.sort_earliest);
                    break;
                case "1":
                    mTvSortTitle.setText(R.string.sort_latest);
                    break;
                case "3":
                    mTvSortTitle.setText(R.string.sort_master_code);
                    break;
            }
        }
        if (currentTab == 2) {
            mTvTotalNumber.setVisibility(View.GONE);
            mSortConstraintLayout.setVisibility(View.VISIBLE);
            mFamousOptionLayout.setVisibility(View.VISIBLE);

            // The famous codes map to different titles: for example, sortFamous "3" shows
            // sort_latest, while "3" in the friend tabs shows sort_master_code.
            switch (sortFamous) {
                case "2":
                    mTvSortTitle.setText(R.string.sort_master_code);
                    break;
                case "1":
                    mTvSortTitle.setText(R.string.sort_hot);
                    break;
                case "3":
                    mTvSortTitle.setText(R.string.sort_latest);
                    break;
            }

        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Handles the header's right button. In mode 106, when no AddPiFriendCommonActivity is on the
     * ActivityStack, that screen is opened directly with no popup; otherwise a popup anchored to
     * the header's skip text offers add or share.
     */
    @Override
    public void onClose() {

        if (fromType == 106) {
            //AddPiFriendCommonActivity不存在时直接重新打开
            Activity activity = ActivityStack.findActivity(AddPiFriendCommonActivity.class);
            if (activity == null) {
                AddPiFriendCommonActivity.startForResult(new WeakReference<Activity>(this), getString(R.string.title_add_pai_friend), fromType);
                return;
            }
        }

        PaiAddAndShareSwitchLayout switchLayout = new PaiAddAndShareSwitchLayout(context);
        EasyPopup popup = EasyPopup.create()
                .setContentView(switchLayout)
                .setFocusAndOutsideEnable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).apply();
        popup.showAtAnchorView(mHlHeader.getRightSkipTextView(), 2, 0);

        switchLayout.setSwitchListener(new PaiAddAndShareSwitchLayout.SwitchListener() {
            @Override
            public void onAddSelected() {
                popup.dismiss();
                Activity activity = ActivityStack.findActivity(AddPiFriendCommonActivity.class);
                if (activity == null) {
                    AddPiFriendCommonActivity.startForResult(new WeakReference<Activity>(MyPaiFriendActivity.this), getString(R.string.title_add_pai_friend), fromType);
                } else {
                    finish();
                }
            }

            @Override
            public void onShareSelected() {
                // Starts the share chain: the loading indicator stays up until the presenter
                // reports back through showMyIdentity or showMessage.
                popup.dismiss();
                showLoading();
                presenter.loadIdentity();
            }
        });
    }

    @Override
    public void onBack() {
        onBackClicked();
    }

    /**
     * The presenter is released and the EventBus registration is dropped before super, so no event
     * or callback reaches this activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) goes through onBackClicked without calling super;
        // held-down repeats and all other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackClicked();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must follow showMyIdentity, which creates shareDialog. Only a successful share gives
     * feedback, a toast; error and cancel do nothing.
     */
    @Override
    public void showShareInfo(ShareInfoEntity infoEntity) {
        shareEntity = new ShareEntity();
        shareEntity.setShareInfo(infoEntity);
        // WeChat moments gets SHARE_TYPE_IMAGE; every other platform gets SHARE_TYPE_MULTI.
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                ToastUtil.showBlueToast(context, R.string.share_done);
            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void cancel() {
            }

        });
        shareDialog.show(getSupportFragmentManager(), "share");

    }

    /**
     * Sets the header listener and, for each sort choice, stores the code for the current tab,
     * posts it, updates the title and hides the switch. The added tab posts NoteHolder, while the
     * matched and famous tabs post KeyHolder. Earliest has no effect on tab 2, and hot has an
     * effect only on tab 2.
     */
    private void initSortSwitch() {
        mHlHeader.setListener(this);
        mSortSwitchLayout.setSwitchListener(new PaiSortSwitchLayout.SortSwitchListener() {
            @Override
            public void onEarliestSelected() {
                if (currentTab == 0) {
                    sortFriend = "2";
                    EventBusHelper.post(new NoteHolder(sortFriend));
                    mTvSortTitle.setText(R.string.sort_earliest);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }
                if (currentTab == 1) {
                    sortMatch = "2";
                    EventBusHelper.post(new KeyHolder(sortMatch));
                    mTvSortTitle.setText(R.string.sort_earliest);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }

            }

            @Override
            public void onHotSelected() {
                if (currentTab == 2) {
                    // Hot is code "1" for the famous list, the same value as the default in
                    // sortFamous.
                    sortFamous = String.valueOf(1);
                    EventBusHelper.post(new KeyHolder(sortFamous));
                    mTvSortTitle.setText(R.string.sort_hot);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }

            }

            @Override
            public void onLatestSelected() {
                if (currentTab == 0) {
                    sortFriend = "1";
                    EventBusHelper.post(new NoteHolder(sortFriend));
                    mTvSortTitle.setText(R.string.sort_latest);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }
                if (currentTab == 1) {
                    sortMatch = "1";
                    EventBusHelper.post(new KeyHolder(sortMatch));
                    mTvSortTitle.setText(R.string.sort_latest);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }

                if (currentTab == 2) {
                    sortFamous = String.valueOf(3);
                    EventBusHelper.post(new KeyHolder(sortFamous));
                    mTvSortTitle.setText(R.string.sort_latest);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }

            }

            @Override
            public void onMasterCodeSelected() {
                if (currentTab == 0) {
                    sortFriend = "3";
                    EventBusHelper.post(new NoteHolder(sortFriend));
                    mTvSortTitle.setText(R.string.sort_master_code);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }
                if (currentTab == 1) {
                    sortMatch = "3";
                    EventBusHelper.post(new KeyHolder(sortMatch));
                    mTvSortTitle.setText(R.string.sort_master_code);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }

                if (currentTab == 2) {
                    sortFamous = String.valueOf(2);
                    EventBusHelper.post(new KeyHolder(sortFamous));
                    mTvSortTitle.setText(R.string.sort_master_code);
                    mSortSwitchLayout.setVisibility(View.GONE);
                    return;
                }

            }
        });
    }

    /**
     * The list order fixes the tab indices that currentTab and onTabSelect rely on. The initial
     * sort_latest title matches the default code "1" of tab 0.
     */
    private void initFragments() {
        fragmentEntities = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.tab_friend_added));
        tabTitles.add(getString(R.string.tab_friend_matched));
        tabTitles.add(getString(R.string.tab_friend_famous));
        mHlHeader.setSkipTextWithIcon(getString(R.string.header_add_friend), R.drawable.ic_my_pai_friend_hl_header);

        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                fragmentEntities.add(new FragmentEntity(AddPiFriendListFragment.newInstance(fromType), tabTitles.get(i)));
            } else if (i == 1) {
                fragmentEntities.add(new FragmentEntity(MatchPiFriendListFragment.newInstance(fromType), tabTitles.get(i)));
            } else {
                fragmentEntities.add(new FragmentEntity(FamousListFragment.newInstance(fromType), tabTitles.get(i)));
            }
        }
        mTvSortTitle.setText(R.string.sort_latest);

    }

    /**
     * A horizontal row of category tags; selecting one posts its tagType as a string in a
     * UrlHolder.
     */
    private void initTagTags() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFamousSearchTagRecycler.setLayoutManager(layoutManager);
        tagAdapter = new FamousSearchTagAdapter(new FamousSearchTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelected(FamousTag tag) {
                EventBusHelper.post(new UrlHolder(String.valueOf(tag.tagType)));
            }
        });
        mFamousSearchTagRecycler.setAdapter(tagAdapter);
        tagAdapter.addAll(TarotUtils.getCategoryTags());
    }

    /**
     * Same layout as the category row, but numbered tags post their tagType in a BodyHolder
     * instead.
     */
    private void initCodeTags() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFamousSearchCodeRecycler.setLayoutManager(layoutManager);
        codeAdapter = new FamousSearchTagAdapter(new FamousSearchTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelected(FamousTag tag) {
                EventBusHelper.post(new BodyHolder(String.valueOf(tag.tagType)));
            }
        });
        mFamousSearchCodeRecycler.setAdapter(codeAdapter);
        codeAdapter.addAll(TarotUtils.getNumberedTags());
    }

    /**
     * onTabSelect is called only when the start page differs from currentTab (0). For example,
     * startPosition 2 calls onTabSelect(2), while tab 0 keeps the state set by initFragments and
     * the layout.
     */
    private void initViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(this);
        mViewPager.setCurrentItem(startPosition);
        if (mViewPager.getCurrentItem() != currentTab) {
            onTabSelect(mViewPager.getCurrentItem());
        }
    }

    public static void start(Context context, int fromType) {
        Intent intent = new Intent(context, MyPaiFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startAtPosition(Context context, int fromType, int position) {
        Intent intent = new Intent(context, MyPaiFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", fromType);
        bundle.putInt("key_position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses request code 101; the result comes back to the caller's onActivityResult.
     */
    public static void startForResult(WeakReference<Activity> weakReference, int fromType) {
        Activity activity = weakReference.get();
        Intent intent = new Intent(activity, MyPaiFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", fromType);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * requestCode and resultCode are not checked; any non-null data is handled by fromType. Types
     * 101, 104, 107 and 108 pass data back as result 101. Types 103, 105 and 106 post the
     * "key_data" FriendEntity as a FriendRef event. Both groups then finish, and any other type
     * stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (fromType) {
            case 101:
            case 104:
            case 107:
            case 108:
                setResult(101, data);
                finish();
                break;
            case 103:
            case 105:
            case 106:
                FriendEntity entity = data.getParcelableExtra("key_data");
                EventBusHelper.post(new FriendRef(entity));
                finish();
                break;
            default:
                break;
        }
    }
}
