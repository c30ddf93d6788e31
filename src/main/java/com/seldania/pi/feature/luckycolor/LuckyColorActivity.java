/*
 * Shows lucky-color pages in a swipeable pager, with one LuckyColorFragment per friend id, under a
 * header whose listener is this activity. It is started through launch with a friend id and a
 * single-mode flag. Single mode builds one page and hides the indicator. Otherwise an empty pager
 * shows first and is replaced once the common-use friend list arrives from LuckyColorApi.
 * FriendListResult events from the EventBus also rebuild the pager, which is why onCreate
 * registers and onDestroy unregisters. Every rebuild goes through setupViewPager, which swaps in a
 * brand-new ViewPager and adapter and rebinds the page indicator.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.viewpagerindicator.CirclePageIndicator;
import com.seldania.pi.R;
import com.seldania.pi.api.LuckyColorApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.event.FriendListResult;
import com.seldania.pi.feature.commonPeople.ColorCommonPeopleListActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.ReportNavLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyColorActivity extends BaseActivity implements ReportNavLayout.NavActionListener {

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.viewPager_layout)
    FrameLayout mViewPagerLayout;
    @Bind(R.id.indicator_id)
    CirclePageIndicator mIndicator;
    @Bind(R.id.fl_tip)
    FrameLayout mFlTip;
    @Bind(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    /**
     * Friend id taken from the launch intent; findFriendIndex uses it to choose the starting page
     * once the friend list has loaded.
     */
    String friendId;


    /**
     * Both pagerAdapter and viewPager are replaced on every setupViewPager call, and onCreate
     * always makes the first call.
     */
    FragmentEntityPagerAdapter pagerAdapter;
    ViewPager viewPager;

    /**
     * onCreate reads both extras back under these same keys. FLAG_ACTIVITY_NEW_TASK lets the
     * caller pass any Context, not only an Activity.
     */
    public static void launch(Context context, String friendId, boolean isSingle) {
        Intent intent = new Intent(context, LuckyColorActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("key_friend_id", friendId);
        intent.putExtra("key_is_single", isSingle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //启动的时候加入这条
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onReceiveMessage receive FriendListResult events; onDestroy
        // unregisters to match.
        EventBusHelper.register(this);

        applyImmersion(true);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        initNav();
        mHeaderNav.setTitle(getString(R.string.title_lucky_color));
        mHeaderNav.setDarkTheme();
        mHeaderNav.showAddCommonPeopleButton();
        mHeaderNav.setNavBackground(Color.parseColor("#EAC97A"));

        // The tip stays visible until onBtnClick stores false under this key.
        boolean showTip = Preference.getInstance().getBoolean(Preference.Item.PREF_LUCKY_COLOR_TIP);
        mFlTip.setVisibility(showTip? View.VISIBLE : View.GONE);

        friendId = getIntent().getStringExtra("key_friend_id");
        boolean isSingle = getIntent().getBooleanExtra("key_is_single", false);
        // Single mode shows one page for the launch friend id, with no indicator and without the
        // header's friend and Pi buttons. Otherwise an empty pager holds the place until
        // loadFriends replaces it.
        if (isSingle) {
            List<FragmentEntity> fragments = new ArrayList<>();
            fragments.add(new FragmentEntity(LuckyColorFragment.newInstance(friendId), friendId));
            setupViewPager(fragments, 0);
            mLlIndicator.setVisibility(View.GONE);
            mHeaderNav.hideFriendAndPiButtons();
        } else {
            setupViewPager(new ArrayList<>(), 0);
            loadFriends();
            mLlIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    private void initNav() {
        mHeaderNav.setListener(this);
    }

    @Override
    public void onPiListClicked() {
        // Logged-out users are sent to login. Otherwise the list screen opens with the constant 1
        // and the current page index, which is 0 if no pager exists.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(getBaseContext());
        } else {
            int index = viewPager != null ? viewPager.getCurrentItem() : 0;
            ColorCommonPeopleListActivity.start(getBaseContext(), 1, index);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    private void loadFriends() {
        // Requests with argument 1, and the Disposable is handed to addDisposable as soon as the
        // subscription starts.
        LuckyColorApi.getCommonUseFriends(1, new NObserver<MyFriendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyFriendEntity friend) {
                // A null response, a null list or an empty list all give an empty pager at
                // position 0; otherwise the launch friend's page is selected.
                if (friend != null && friend.list != null && friend.list.size() > 0) {
                    showFriends(friend.list, findFriendIndex(friend.list));
                } else {
                    showFriends(new ArrayList<>(), 0);
                }
            }
        });
    }

    /**
     * Builds one fragment per friend in list order, each tagged with that friend's id. The local
     * friendId here hides the field of the same name.
     */
    private void showFriends(List<FriendEntity> friends, int position) {
        List<FragmentEntity> fragments = new ArrayList<>();

        for (int i = 0; i < friends.size(); i++) {
            String friendId = friends.get(i).getId();
            fragments.add(new FragmentEntity(LuckyColorFragment.newInstance(friendId), friendId));
        }

        // The old adapter detaches its fragments from the current pager before a new pager and
        // adapter take over.
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.detachFragments(viewPager);
        }
        setupViewPager(fragments, position);
    }

    /**
     * Returns the position of the first friend whose id equals the launch friendId, or 0 when
     * friendId is empty or absent from the list. Example: friendId "b" with ids [a, b, c] gives 1,
     * while friendId "z" gives 0.
     */
    private int findFriendIndex(List<FriendEntity> friends) {
        if (TextUtils.isEmpty(friendId)) {
            return 0;
        }

        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getId().equals(friendId)) {
                return i;
            }
        }

        return 0;
    }

    @OnClick(R.id.btn_tip_know)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tip_know:
                mFlTip.setVisibility(View.GONE);
                // Storing false keeps the tip hidden on later launches, because onCreate reads
                // this same key.
                Preference.getInstance().putBoolean(Preference.Item.PREF_LUCKY_COLOR_TIP, false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendListResult result) {
        if (result == null || result.friends == null) {
            return;
        }
        // Only totals 1, 2 and 3 rebuild the pager, with result.page as the selected position; any
        // other total is ignored.
        switch (result.total) {
            case 1:
            case 2:
            case 3:
                showFriends(result.friends, result.page);
                break;
        }
    }

    private void setupViewPager(List<FragmentEntity> fragments, int defaultPosition) {
        // Each call builds a new adapter and a new ViewPager instead of updating the old ones.
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager = new ViewPager(LuckyColorActivity.this);
        // A pager built in code has no id. The fragments shown in it are attached to a container
        // by id, so it gets a fixed one.
        viewPager.setId(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        // Removing all children drops the previous pager, so only the new one is shown.
        mViewPagerLayout.removeAllViews();
        mViewPagerLayout.addView(viewPager);
        mIndicator.setViewPager(viewPager);

        // Out-of-range positions are skipped and the pager stays on page 0. With 3 fragments,
        // position 3 is ignored and 2 selects the last page; an empty list always skips this step.
        if (fragments.size() > defaultPosition) {
            viewPager.setCurrentItem(defaultPosition);
        }
    }
}
