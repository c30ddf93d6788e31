/*
 * Shows a purchase guide for one report and hands off to PurchaseReportActivity when the bottom
 * button is pressed. The report arrives as a KLGoodsReportInfo extra written by start. The click
 * handler logs an analytics event with the report name and copies the id, name and type into a
 * UserSimpleReportDataEntity for the purchase screen. The activity is registered on the event bus
 * from onCreate to onDestroy and closes itself when any NameHolder event arrives. Header back and
 * the back key both finish with the same transition used on entry.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.knowledge.bean.KLGoodsReportInfo;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.utils.ClickUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLBuyGuideActivity extends BaseActivity {
    public static void start(Context context, KLGoodsReportInfo goodsReportInfo) {
        Intent intent = new Intent(context, KLBuyGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_report_info", goodsReportInfo);
        intent.putExtras(bundle);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;


    /**
     * Read in onCreate and used only on bottom clicks, which dereference it without a null check,
     * so callers must pass a non-null report.
     */
    KLGoodsReportInfo goodsReportInfo;

    private void initViews() {

    }


    @OnClick({ R.id.btn_bottom})
    public void onBtnClick(View view) {
        // Drops clicks that ClickUtil reports as a fast repeat, in addition to the binder's
        // debouncing.
        if (ClickUtil.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.btn_bottom:{
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("report_name", goodsReportInfo.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", params);

                UserSimpleReportDataEntity simpleReportDataEntity = new UserSimpleReportDataEntity();
                simpleReportDataEntity.setReportId(goodsReportInfo.getId());
                // The report name fills both the title and the name of the purchase entity.
                simpleReportDataEntity.setReportTitle(goodsReportInfo.getReport_name());
                simpleReportDataEntity.setReportName(goodsReportInfo.getReport_name());
                simpleReportDataEntity.setReportType(goodsReportInfo.getReport_type());
                PurchaseReportActivity.start(activity, simpleReportDataEntity);
            }
            break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onReceiveMessage fires only while the
        // activity is alive.
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.buy_report));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onBack() {
                finish();
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            }
        });

        initViews();

        // Read after the header is set up; nothing before the first bottom click needs it.
        goodsReportInfo = getIntent().getParcelableExtra("key_report_info");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.kl_activity_buy_guide;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Skips super for the back key so it runs the same finish and transition as the header's
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);

    }

    /**
     * Delivered on the main thread; the event's content is ignored and any NameHolder closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        finish();
    }
}
