/*
 * Shows a swipeable page for each of the user's common-use friends inside a header-topped screen.
 * onCreate binds views, registers for bus events, styles the header, installs an empty pager and
 * requests the friend list. Both the API reply and FriendPage events go through
 * loadFriendFragments into setupViewPager, which replaces the adapter and pager as a pair each
 * time. Other bus events toggle swiping or reveal a gesture-guide overlay, and button clicks hide
 * overlays and persist their dismissal in Preference.
 */
package com.seldania.pi.feature.runningNote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.LuckyColorApi;
import com.seldania.pi.event.FriendPage;
import com.seldania.pi.event.SwitchHolder;
import com.seldania.pi.event.ShowRunningNoteGuideEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.commonPeople.CommonPeopleListActivity;
import com.seldania.pi.feature.runningNote.dialog.RunningNoteGuideDialog;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.widget.NoteViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningNoteActivity extends BaseActivity
        implements ReportNavLayout.NavActionListener {

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.view_pager_layout)
    FrameLayout mViewPagerLayout;
    /**
     * Not bound from the layout. It is created and replaced by setupViewPager, and stays null
     * until the first call.
     */
    NoteViewPager viewPager;
    @Bind(R.id.fl_tip)
    FrameLayout mFlTip;
    @Bind(R.id.fl_user_guide)
    FrameLayout mFlUserGuide;
    /**
     * Always rebuilt together with viewPager, so the two fields refer to the same pager instance.
     */
    FragmentEntityPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_note;
    }

    /**
     * The extras bundle is empty. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context.
     */
    public static void start(Context activity) {
        Intent starter = new Intent(activity, RunningNoteActivity.class);
        Bundle bundle = new Bundle();
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    /**
     * The subscription is registered with the activity so onDestroy can dispose it. A non-empty
     * list produces one page per friend, opened at index 0. A null reply or empty list rebuilds
     * the pager with no pages.
     */
    private void requestFriendList() {
        LuckyColorApi.getCommonUseFriends(2, new NObserver<MyFriendEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                RunningNoteActivity.this.addDisposable(disposable);
            }

            @Override
            public void onNext(MyFriendEntity myFriendEntity) {
                if (myFriendEntity != null) {
                    List<FriendEntity> friends = myFriendEntity.list;
                    if (friends != null && friends.size() > 0) {
                        loadFriendFragments(myFriendEntity.list, 0);
                        return;
                    }
                }
                List<FragmentEntity> pages = new ArrayList<>();
                if (adapter == null || viewPager == null) {
                    setupViewPager(pages, 0);
                } else {
                    // The old adapter's fragments are detached from the current pager before a new
                    // adapter and pager replace them.
                    adapter.detachFragments(viewPager);
                    setupViewPager(pages, 0);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the header calls below, which dereference the bound mHeaderNav.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so the @Subscribe handlers only fire while
        // the activity exists.
        EventBusHelper.register(this);
        applyImmersion(true);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        initHeaderNav();
        mHeaderNav.setTitle(getString(R.string.title_lucky_color_report));
        mHeaderNav.setDarkTheme();
        mHeaderNav.showSwitchPeopleButton();
        mHeaderNav.setNavBackground(Color.parseColor("#FEE8B4"));

        getIntent().getStringExtra("key_friend_id");

        // An empty pager fills the container right away, before the friend list reply arrives.
        setupViewPager(new ArrayList<>(), 0);
        requestFriendList();

        // The guide dialog appears once: after it is shown, the flag is stored as false, so later
        // launches skip it.
        if (Preference.getInstance().getBoolean(Preference.Item.PREF_RUNNING_NOTE_USER_GUIDE)) {
            RunningNoteGuideDialog.newInstance().show(getSupportFragmentManager(), "note_guide_dlg");
            Preference.getInstance()
                    .putBoolean(Preference.Item.PREF_RUNNING_NOTE_USER_GUIDE, false);
        }
    }

    private void initHeaderNav() {
        mHeaderNav.setListener(this);
    }

    @Override
    public void onPiListClicked() {
        // Without a login, only the login screen opens.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(getBaseContext());
            return;
        }
        // Passes the currently shown page so the list can relate to it. For example, viewing the
        // third friend sends 2; with no pager, 0 is sent.
        int pageIndex = 0;
        if (viewPager != null) {
            pageIndex = viewPager.getCurrentItem();
        }
        CommonPeopleListActivity.start(getBaseContext(), 2, pageIndex);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are disposed and the bus subscription is dropped before the base class
        // tears down the activity.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendPage friendPage) {
        if (friendPage != null && friendPage.friends != null) {
            // Only totals of 1, 2 or 3 rebuild the pager, so a FriendPage with total 4 is ignored.
            // page becomes the starting index.
            if (friendPage.total == 1 || friendPage.total == 2 || friendPage.total == 3) {
                loadFriendFragments(friendPage.friends, friendPage.page);
            }
        }
    }


    /**
     * Keeps list order and keys each page by the friend's id. For example, three friends with
     * index 1 give pages 0 to 2, opened on the second friend.
     */
    private void loadFriendFragments(List<FriendEntity> result, int index) {
        List<FragmentEntity> page = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            String friendId = result.get(i).getId();
            FragmentEntity fe = new FragmentEntity(
                    RunningNoteFragment.newInstance(result.get(i)), friendId);
            page.add(fe);
        }
        if (adapter == null || viewPager == null) {
            setupViewPager(page, index);
        } else {
            adapter.detachFragments(viewPager);
            setupViewPager(page, index);
        }

    }

    /**
     * Each call builds a fresh adapter and pager, gives the pager a fixed id and keeps up to two
     * pages on each side alive off-screen. Clearing the container first leaves exactly one pager
     * in it.
     */
    private void setupViewPager(List<FragmentEntity> pages, int index) {
        adapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), pages);
        viewPager = new NoteViewPager(this);
        viewPager.setSlide(true);
        viewPager.setId(R.id.runningNote_view_pager);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        mViewPagerLayout.removeAllViews();
        mViewPagerLayout.addView(viewPager);

        // An index beyond the page list is skipped, not set. For example, two pages with index 2
        // leave the pager on its first page.
        if (pages.size() > index) {
            viewPager.setCurrentItem(index);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SwitchHolder switcher) {
        // Turns swiping on or off for the current pager. Events that arrive before a pager exists
        // do nothing.
        if (switcher != null) {
            if (viewPager != null) {
                viewPager.setSlide(switcher.enabled);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ShowRunningNoteGuideEvent event) {
        // The overlay is shown only while the gestures flag is true. Closing it stores false, so
        // it keeps reappearing until the user closes it once.
        if (Preference.getInstance().getBoolean(Preference.Item.PREF_RUNNING_NOTE_GESTURES)) {
            if (mFlUserGuide != null) {
                mFlUserGuide.setVisibility(View.VISIBLE);
                // Reports the visibility change to the VdsAgent tracker, as every visibility
                // change in this class does.
                VdsAgent.onSetViewVisibility(mFlUserGuide, View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_tip_know, R.id.btn_user_guide_close, R.id.fl_user_guide})
    public void onBtnClick(View view) {
        // Clicks on fl_user_guide arrive here but match no case, so tapping the overlay itself
        // changes nothing.
        switch (view.getId()) {
            case R.id.btn_tip_know:
                mFlTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mFlTip, View.GONE);
                // Hides the tip and stores its flag as false.
                Preference.getInstance().putBoolean(Preference.Item.PREF_LUCKY_COLOR_TIP, false);
                break;
            case R.id.btn_user_guide_close:
                mFlUserGuide.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mFlUserGuide, View.GONE);
                Preference.getInstance()
                        .putBoolean(Preference.Item.PREF_RUNNING_NOTE_GESTURES, false);
                break;

        }
    }
}
