/*
 * Two-tab screen that hosts a bai ke fragment and a zhuan ye fragment in one container, with a
 * lock icon driven by a remote unlock status. onCreate reads an optional label and tab position
 * from the intent, reuses fragments restored under their tags or creates them with the label,
 * shows the selected tab, then requests the unlock status. When the status arrives, it sets the
 * icon and the unlocked flag and shows the selected tab again. A NameHolder event on the event bus
 * resets the tab to 0 and requests the status again. Tapping the zhuan ye tab opens a purchase
 * guide while unlocked is true and switches tabs otherwise.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.knowledge.bean.KLGoodsReportInfo;
import com.seldania.pi.feature.knowledge.ui.dialog.KLBaiKeDialog;
import com.seldania.pi.feature.knowledge.ui.fragment.KLSearchBaiKeFragment;
import com.seldania.pi.feature.knowledge.ui.fragment.KLSearchKnowledgeFragment;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.HeaderLayout;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLSearchListActivity extends BaseActivity{

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.title_bai_ke)
    TextView mTitleBaiKe;
    @Bind(R.id.title_zhuan_ye)
    TextView mTitleZhuanYe;
    @Bind(R.id.indicator_bai_ke)
    View mIndicatorBaiKe;
    @Bind(R.id.indicator_zhuan_ye)
    View mIndicatorZhuanYe;
    @Bind(R.id.iv_kl_lock)
    ImageView mIvKLLock;
    @Bind(R.id.btn_go_write)
    ImageView mBtnGoWrite;

    /**
     * Stays null when the intent has no label; it is passed to both new fragments either way.
     */
    private String selectLabel;

    KLSearchBaiKeFragment baiKeFragment;
    KLSearchKnowledgeFragment knowledgeFragment;
    /**
     * 1 selects the bai ke tab and any other value selects zhuan ye; it changes only through the
     * intent and the NameHolder event.
     */
    int tabPosition;

    /**
     * Starts true, so a tap on the zhuan ye tab before any status arrives opens the purchase
     * guide.
     */
    boolean unlocked=true;

    @Override
    protected int getLayoutId() {
        return R.layout.kl_search_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.kl_main_title));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });

        if(getIntent().hasExtra("key_select_label")){
            selectLabel=getIntent().getStringExtra("key_select_label");
        }

        // After the activity is recreated, the fragment manager already holds fragments under
        // these tags; reusing them avoids adding a second copy. The tags must match the ones used
        // in the add calls.
        baiKeFragment= (KLSearchBaiKeFragment) getSupportFragmentManager().findFragmentByTag("kl_bai_ke");
        if(baiKeFragment==null) baiKeFragment= KLSearchBaiKeFragment.newInstance(selectLabel);
        knowledgeFragment=(KLSearchKnowledgeFragment) getSupportFragmentManager().findFragmentByTag("kl_zhuan_ye");
        if(knowledgeFragment==null) knowledgeFragment=KLSearchKnowledgeFragment.newInstance(selectLabel);

        // With no extra the position is 0, so the zhuan ye tab is shown.
        tabPosition=getIntent().getIntExtra("key_tab_position",0);
        showSelectedTab();

        // The tab is shown at once and shown again when the status reply arrives.
        checkLockState();
    }

    /**
     * For example, tabPosition 1 bolds the bai ke title and shows its fragment, while 0 or 2 both
     * give the zhuan ye tab.
     */
    private void showSelectedTab() {
        if(tabPosition==1){
            setTabIndicator(1);
            showBaiKeTab();
        }else{
            setTabIndicator(0);
            showZhuanYeTab();
        }
    }

    private void showBaiKeTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(knowledgeFragment);
        // The fragment is added only the first time; later calls, such as the one after each
        // status reply, just hide and show.
        if (!baiKeFragment.isAdded()) {
            transaction.add(R.id.fragment_container, baiKeFragment, "kl_bai_ke");
        }
        transaction.show(baiKeFragment);
        // commitAllowingStateLoss lets this run even after the state has been saved, for example
        // when a status reply lands late, at the cost of the transaction possibly not being
        // restored.
        transaction.commitAllowingStateLoss();

        mBtnGoWrite.setVisibility(View.VISIBLE);

        // The dialog is shown each time this tab is shown while the preference reads false;
        // nothing here sets it.
        if(!Preference.getInstance().getBoolean(Preference.Item.PREF_KL_BAI_KE_DLG)){
            KLBaiKeDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void showZhuanYeTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(baiKeFragment);
        if (!knowledgeFragment.isAdded()) {
            transaction.add(R.id.fragment_container, knowledgeFragment, "kl_zhuan_ye");
        }
        transaction.show(knowledgeFragment);
        transaction.commitAllowingStateLoss();

        // The write button belongs only to the bai ke tab, so it is hidden here.
        mBtnGoWrite.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops event-bus delivery to a destroyed activity, and disposeSubscriptions
        // is the base-class call paired with the addDisposable in checkLockState.
        super.onDestroy();
        EventBusHelper.unregister(this);
        disposeSubscriptions();
    }

    @OnClick({R.id.btn_back, R.id.rl_zhuan_ye, R.id.btn_go_write})
    public void onBtnClick(View view){
        switch (view.getId()){
            // btn_back switches to the bai ke tab; it does not close the screen.
            case R.id.btn_back:
                showBaiKeTab();
                setTabIndicator(1);
                break;
            case R.id.rl_zhuan_ye:
                // While unlocked is true the tab does not switch; instead the purchase guide opens
                // with a fixed report name, type and id.
                if(unlocked) {
                    KLGoodsReportInfo mainGoodsInfo = new KLGoodsReportInfo();
                    mainGoodsInfo.setReport_name("密码知识手册");
                    mainGoodsInfo.setReport_type("code");
                    mainGoodsInfo.setId("ck001");
                    KLBuyGuideActivity.start(this, mainGoodsInfo);
                }else{
                    showZhuanYeTab();
                    setTabIndicator(0);
                }
                break;
            case R.id.btn_go_write:
                // Started with the base context rather than this activity.
                KLBaiKePublishActivity.start(getBaseContext());
                break;
        }
    }

    /**
     * An index of 1 marks bai ke and any other value marks zhuan ye. INVISIBLE rather than GONE
     * keeps the hidden indicator's space, so the titles do not shift.
     */
    public void setTabIndicator(int selectIndex){
        if(selectIndex==1){
            mTitleBaiKe.getPaint().setFakeBoldText(true);
            mTitleZhuanYe.getPaint().setFakeBoldText(false);

            mIndicatorBaiKe.setVisibility(View.VISIBLE);
            mIndicatorZhuanYe.setVisibility(View.INVISIBLE);
        }else{
            mTitleBaiKe.getPaint().setFakeBoldText(false);
            mTitleZhuanYe.getPaint().setFakeBoldText(true);

            mIndicatorBaiKe.setVisibility(View.INVISIBLE);
            mIndicatorZhuanYe.setVisibility(View.VISIBLE);
        }
        // A fake-bold change only alters the paint, so the titles are asked to redraw.
        mTitleBaiKe.postInvalidate();
        mTitleZhuanYe.postInvalidate();
    }

    /**
     * Delivered on the main thread so it can touch views; the holder's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder){
        tabPosition=0;
        checkLockState();
    }

    /**
     * Shared by every checkLockState call and never reset. Errors at counts 0, 1, 2 and 3 raise it
     * to 4, so at most four requests fail before every later call, including ones from events,
     * returns at once.
     */
    int retryCount;
    public void checkLockState(){
        if (retryCount > 3) return;
        KnowledgeApi.getUnlockStatus(new NObserver<Integer>(){
            @Override
            public void onSubscribe(Disposable d) {
                // Handing the subscription to the base class lets onDestroy end a pending request.
                addDisposable(d);
            }

            @Override
            public void onNext(Integer value) {
                // A null reply leaves the flag, the icon and the tab as they were.
                if(value!=null){
                    // A reply of 0 sets unlocked and shows the lock icon; any other number clears
                    // it and hides the icon.
                    unlocked = (0 == value);
                    if(unlocked){
                        mIvKLLock.setVisibility(View.VISIBLE);
                    }else{
                        mIvKLLock.setVisibility(View.GONE);
                    }
                    // Uses the current tabPosition, so after a NameHolder event this shows the
                    // zhuan ye tab.
                    showSelectedTab();
                }
            }
            @Override
            public void onError(Throwable e) {
                retryCount++;
                // Retries at once, with no delay between attempts.
                checkLockState();
            }
        });
    }

    /**
     * Passes no label, so both new fragments get a null label.
     */
    public static void startWithTab(Context context, int tabPosition){
        Intent intent=new Intent(context,KLSearchListActivity.class);
        if(! (context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_tab_position",tabPosition);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with both a tab position and a label for the fragments, adding
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     */
    public static void startWithLabelAndTab(Context context,int tabPosition,String labelCode){
        Intent intent=new Intent(context,KLSearchListActivity.class);
        if(! (context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_select_label",labelCode);
        intent.putExtra("key_tab_position",tabPosition);
        context.startActivity(intent);
    }
}
