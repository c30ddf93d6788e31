/*
 * Hosts four tabs, each a fragment swapped into content_holder, with four nav buttons that mark
 * which tab is selected. onCreate fills tabFragments in tab order 0 to 3, removes any fragments
 * restored by the system, and shows the tab named in the launch intent. After that, a button click
 * runs switchTab, which hides the current fragment and shows the chosen one, and then
 * updateNavStates, which moves the highlight. currentTab holds the index of the visible fragment,
 * and every tab index must lie in 0 to 3.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.ui.custom.KLBaiKeNavView;
import com.seldania.pi.feature.knowledge.ui.fragment.KLMyBaiKeFragment;
import com.seldania.pi.feature.knowledge.ui.fragment.KLMyBaiKePublishedFragment;
import com.seldania.pi.ui.custom.HeaderLayout;

public class KLMyBaiKeActivity extends BaseActivity {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.btn_draft)
    KLBaiKeNavView mBtnDraft;
    @Bind(R.id.btn_auditing)
    KLBaiKeNavView mBtnAuditing;
    @Bind(R.id.btn_no_pass)
    KLBaiKeNavView mBtnNoPass;
    @Bind(R.id.btn_published)
    KLBaiKeNavView mBtnPublished;

    KLMyBaiKeFragment draftFragment;
    KLMyBaiKeFragment auditingFragment;
    KLMyBaiKeFragment noPassFragment;
    KLMyBaiKePublishedFragment publishedFragment;
    Fragment[] tabFragments;

    int currentTab;
    int targetTab;

    /**
     * The tab is read back in onCreate with a default of 0; a value outside 0 to 3 makes
     * showInitialTab index past the end of tabFragments.
     */
    public static void startWithTab(Context context, int tab) {
        Intent intent = new Intent(context, KLMyBaiKeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_tab_position", tab);
        context.startActivity(intent);
    }

    /**
     * Exactly one button is highlighted for tabs 0 to 3; for example, tab 2 highlights mBtnNoPass
     * and resets the other three. Any other value changes nothing.
     */
    private void updateNavStates(int tab) {
        if (tab == 0) {
            mBtnDraft.highlight();
            mBtnAuditing.resetHighlight();
            mBtnNoPass.resetHighlight();
            mBtnPublished.resetHighlight();
        } else if (tab == 1) {
            mBtnDraft.resetHighlight();
            mBtnAuditing.highlight();
            mBtnNoPass.resetHighlight();
            mBtnPublished.resetHighlight();
        } else if (tab == 2){
            mBtnDraft.resetHighlight();
            mBtnAuditing.resetHighlight();
            mBtnNoPass.highlight();
            mBtnPublished.resetHighlight();
        } else if (tab == 3) {
            mBtnDraft.resetHighlight();
            mBtnAuditing.resetHighlight();
            mBtnNoPass.resetHighlight();
            mBtnPublished.highlight();
        }
    }

    private void switchTab(int tabPosition) {
        targetTab = tabPosition;
        // Clicking the tab that is already shown does nothing, not even a reload.
        if (currentTab != targetTab) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Hiding rather than removing keeps the previous fragment and its state alive for a
            // later switch back.
            transaction.hide(tabFragments[currentTab]);
            // Each fragment is added only on its first visit, under the tag tab_N, which is the
            // tag onCreate looks for after a restore.
            if (!tabFragments[targetTab].isAdded()) {
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.content_holder, tabFragments[targetTab],
                        transaction.add(R.id.content_holder, tabFragments[targetTab], "tab_" + targetTab));
            }
            VdsAgent.onFragmentShow(transaction, tabFragments[targetTab], transaction.show(tabFragments[targetTab]));
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, but then the change may be lost on restore.
            transaction.commitAllowingStateLoss();
            currentTab = targetTab;
            // list tabs reload whenever they are switched to
            if (tabFragments[targetTab] instanceof KLMyBaiKeFragment) {
                // For example, going from tab 3 to tab 1 hides publishedFragment, shows
                // auditingFragment and calls its onRefresh; publishedFragment is not a
                // KLMyBaiKeFragment, so it is never reloaded here.
                KLMyBaiKeFragment fragment = (KLMyBaiKeFragment) tabFragments[targetTab];
                fragment.onRefresh();
            }
        }
    }

    /**
     * Unlike switchTab, nothing is hidden first because no tab is shown yet, and this must run
     * only after tabFragments is filled.
     */
    private void showInitialTab(int tabPosition) {
        currentTab = tabPosition;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (!tabFragments[currentTab].isAdded()) {
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.content_holder, tabFragments[currentTab],
                    transaction.add(R.id.content_holder, tabFragments[currentTab], "tab_" + currentTab));
        }
        VdsAgent.onFragmentShow(transaction, tabFragments[currentTab], transaction.show(tabFragments[currentTab]));
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.btn_draft, R.id.btn_auditing, R.id.btn_no_pass, R.id.btn_published})
    public void onBtnClick(View view) {
        // Each case switches the fragment first and then the highlight, both with the same index.
        switch (view.getId()) {
            case R.id.btn_draft:
                switchTab(0);
                updateNavStates(0);
                break;
            case R.id.btn_auditing:
                switchTab(1);
                updateNavStates(1);
                break;
            case R.id.btn_no_pass:
                switchTab(2);
                updateNavStates(2);
                break;
            case R.id.btn_published:
                switchTab(3);
                updateNavStates(3);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_my_bai_ke;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.title_my_baike));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });

        // The four titles follow the tab order 0 to 3 that switchTab and updateNavStates use.
        mBtnDraft.setTitle("草稿箱");
        mBtnAuditing.setTitle("审核中");
        mBtnNoPass.setTitle("未通过");
        mBtnPublished.setTitle("已发布");

        // Each list tab gets a different value in newInstance, and the fourth tab uses its own
        // fragment class.
        draftFragment = KLMyBaiKeFragment.newInstance(1);
        auditingFragment = KLMyBaiKeFragment.newInstance(2);
        noPassFragment = KLMyBaiKeFragment.newInstance(4);
        publishedFragment = KLMyBaiKePublishedFragment.newInstance();
        tabFragments = new Fragment[4];
        tabFragments[0] = draftFragment;
        tabFragments[1] = auditingFragment;
        tabFragments[2] = noPassFragment;
        tabFragments[3] = publishedFragment;
        // After a recreate the fragment manager brings back the old fragments tagged tab_0 to
        // tab_3. They are removed in one transaction, committed before showInitialTab's, so only
        // the new instances built above end up in content_holder.
        if (savedInstanceState != null) {
            FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabFragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab_" + i);
                if (restored != null) {
                    removal.remove(restored);
                }
            }
            removal.commitAllowingStateLoss();
        }

        // Without the extra, the screen opens on tab 0.
        int tabPosition = getIntent().getIntExtra("key_tab_position", 0);
        showInitialTab(tabPosition);
        updateNavStates(tabPosition);
    }
}
