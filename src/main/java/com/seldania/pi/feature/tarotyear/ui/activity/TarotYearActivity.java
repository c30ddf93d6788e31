/*
 * Hosts the year fortune flow in a single container. On first creation it adds either a detail
 * fragment or a shuffle fragment, chosen from the intent extras. On recreation it relies on the
 * fragment manager to restore what was added. The share button posts a TarotYearShareEvent on the
 * event bus for any subscriber, and onDismiss, from DismissCallback, makes that button visible.
 */
package com.seldania.pi.feature.tarotyear.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.event.TarotYearShareEvent;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.feature.tarotyear.ui.fragment.TYDetailFragment;
import com.seldania.pi.feature.tarotyear.ui.fragment.TYShuffleFragment;
import com.seldania.pi.net.R;
import com.seldania.pi.service.EventBusHelper;

public class TarotYearActivity extends BaseActivity implements DismissCallback {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.btn_share)
    TextView mBtnShare;
    @Bind(R.id.tv_reading_title)
    TextView mTvYearTitle;

    /**
     * Set only in the paid branch of onCreate, from the "key_data" string extra.
     */
    private String dataId;

    @Override
    protected int getLayoutId() {
        return R.layout.ty_activity_year;
    }

    @Override
    public void onDismiss() {
        mBtnShare.setVisibility(View.VISIBLE);
        // VdsAgent is told of each visibility change and fragment add alongside the real call.
        VdsAgent.onSetViewVisibility(mBtnShare, View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                EventBusHelper.post(new TarotYearShareEvent());
                break;
        }
    }

    public static void launch(Context context, TarotYearFortune  tarotYearFortune, int isPaid) {
        Intent intent = new Intent(context, TarotYearActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", tarotYearFortune);
        // Each launcher stores the paid flag under "key_is_purchase"; onCreate treats 2 as paid
        // and any other value, including the default 1 when the extra is absent, as unpaid.
        bundle.putInt("key_is_purchase", isPaid);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchWithReportId(Context context, TarotYearFortune  tarotYearFortune, String reportId, int isPaid) {
        Intent intent = new Intent(context, TarotYearActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", tarotYearFortune);
        bundle.putInt("key_is_purchase", isPaid);
        bundle.putString("key_report_id", reportId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchByDataId(Context context, String dataId, int isPaid) {
        Intent intent = new Intent(context, TarotYearActivity.class);
        Bundle bundle = new Bundle();
        // Here "key_data" holds a String id, while the other launchers store a TarotYearFortune
        // under the same key; only the paid branch reads it as a String.
        bundle.putString("key_data", dataId);
        bundle.putInt("key_is_purchase", isPaid);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        setSwipeBackEnable(false);
        int isPurchase = getIntent().getIntExtra("key_is_purchase", 1);

        mTvYearTitle.setText(SessionManager.getInstance().isHuawei() ? R.string.ty_text_huawei_year
                : R.string.ty_text_reading);

        // After recreation the fragment manager restores the fragment already in the container, so
        // adding one again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (isPurchase == 2) {
            //已经支付过了,直接到详情界面
            dataId = getIntent().getStringExtra("key_data");
            TYDetailFragment fragment = TYDetailFragment.newInstance(dataId, -1);
            // ft.add runs first because it is an argument, so the fragment is added before
            // VdsAgent receives it; the -1 is passed to newInstance unchanged.
            VdsAgent.onFragmentTransactionAdd(ft, R.id.container, fragment, ft.add(R.id.container, fragment));
            // commitAllowingStateLoss lets the commit proceed even after state was saved, though
            // the change can be lost if the activity is then restored.
            ft.commitAllowingStateLoss();
        } else {
            TarotYearFortune  tarotYearFortune = getIntent().getParcelableExtra("key_data");
            String reportId = getIntent().getStringExtra("key_report_id");
            // A report id is used only when no fortune was passed. For example, launchWithReportId
            // with a null fortune and id "r1" takes this branch. A non-null fortune goes to
            // newInstance even when a report id is present, and so does a null fortune with an
            // empty id.
            if (tarotYearFortune == null && !TextUtils.isEmpty(reportId)) {
                TYShuffleFragment fragment = TYShuffleFragment.newInstanceWithReportId(null, reportId);
                VdsAgent.onFragmentTransactionAdd(ft, R.id.container, fragment, ft.add(R.id.container, fragment));
            } else {
                TYShuffleFragment fragment = TYShuffleFragment.newInstance(tarotYearFortune);
                VdsAgent.onFragmentTransactionAdd(ft, R.id.container, fragment, ft.add(R.id.container, fragment));
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
