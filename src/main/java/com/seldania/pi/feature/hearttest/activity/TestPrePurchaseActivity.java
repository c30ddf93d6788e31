/*
 * Shows a test result's image, title and price, and offers either viewing the result or buying the
 * full report. start packs a TestResultData and a from-type into the intent, and onCreate reads
 * them back to fill the views. Purchase starts PurchaseReportActivity with request code 1000. A
 * returned result code of 1000 makes fetchTestResult reload the record, open its result URL, close
 * HeartTestingActivity instances and finish. Back finishes at once for from-type 101; otherwise it
 * first shows a dialog.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

/**
 * 心理测试的前置购买页面
 */
public class TestPrePurchaseActivity extends BaseActivity {
    @Bind(R.id.topView)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.iv_top_image)
    ImageView mIvTopImage;
    @Bind(R.id.tv_test_title)
    TextView mTvTestTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.btn_purchase)
    TextView mBtnPurchase;
    @Bind(R.id.btn_check_result)
    TextView mBtnCheckResult;

    /**
     * Read from the "key_result" extra in onCreate and dereferenced there without a check, so
     * start must be given a non-null result.
     */
    TestResultData mTestResult;
    /**
     * Defaults to 100 when the extra is absent; only the value 101 changes the back behaviour.
     */
    int mFromType;
    Context mContext;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, TestResultData testResultData, int fromType) {
        Intent intent = new Intent(context, TestPrePurchaseActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_result", testResultData);
        bundle.putInt("key_from_type", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The result screen opens only when the reloaded record has a non-empty result URL. This
     * screen is finished on every response and on error.
     */
    private void fetchTestResult(String recordId) {
        PsychologyTestApi.getRecord(recordId, new NObserver<TestResultData>() {
            @Override
            public void onNext(TestResultData t) {
                if (t != null && !TextUtils.isEmpty(t.getResult_url())) {
                    //start activity
                    TestResultBrowserActivity.start(mContext,
                            t.getResult_url(), t.getName(), t.getName());
                    ActivityStack.finishActivitiesOf(HeartTestingActivity.class);
                }
                dismissLoading();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                finish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; the request code is ignored.
        if (resultCode == 1000) {
            if (mTestResult != null) {
                showLoading();
                fetchTestResult(mTestResult.getRecord_id());
            }
        }
    }

    @OnClick({R.id.btn_purchase, R.id.btn_check_result})
    public void onBtnClick(View v) {
        // A rapid repeat click is ignored entirely.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Opens the record's simple URL, passing the name for both text arguments.
            case R.id.btn_check_result: {
                //查看结果
                TestResultBrowserActivity.start(mContext,
                        mTestResult.getSimple_url(), mTestResult.getName(), mTestResult.getName());
            }
            break;
            // The goods id becomes the report id, and the record id ties the purchase to this
            // test. Request code 1000 is what onActivityResult reacts to. A click event is logged
            // with the report name.
            case R.id.btn_purchase: {
                UserSimpleReportDataEntity reportData = new UserSimpleReportDataEntity();
                reportData.setReportId(mTestResult.getGoods_id());
                reportData.setReportName(mTestResult.getName());
                reportData.setReportType("pt");
                reportData.setRecord_id(mTestResult.getRecord_id());
                reportData.setReportTitle("心理测试");
                PurchaseReportActivity.startForResult(this, reportData, 1000);
                ArrayMap<String, String> properties = new ArrayMap<>();
                properties.put("report_name", mTestResult.getName());
                AnalyticsHelper.trackEventWithParams("psychological_buy_click", properties);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mContext = this;
        mTestResult = getIntent().getParcelableExtra("key_result");
        mFromType = getIntent().getIntExtra("key_from_type", 100);
        mHeaderLayout.setTitle(mTestResult.getName());
        ImageLoadUtil.displayCommonRectImage(mContext, mTestResult.getImg(), mIvTopImage);
        mTvTestTitle.setText(mTestResult.getName());

        // The result goes through string concatenation, which prints the double's default form, so
        // 19.9 shows as "19.9", not "19.90".
        double price = ArithUtil.div(mTestResult.getTest_price(), 100.0);

        double finalPrice = ArithUtil.roundHalfDown(price, 2);
        mTvPrice.setText(finalPrice + "");
        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                if (mFromType == 101) {
                    finish();
                    return;
                }
                // The dialog's onError callback finishes the screen after the saved-record notice;
                // the content uses HTML tags.
                AlertSingleButtonDialog.Builder b = new AlertSingleButtonDialog.Builder();
                b.withContent("本次测试记录已保存至<br/><b><font color='#000000'>【心理测试-我的测试】</font></b>中");
                b.withButtonTextRes(R.string.got_it);
                b.withCancelable(true);
                b.withCanceledOnTouchOutside(true);
                b.withListener(new SimpleCallback() {
                    @Override
                    public void onError() {
                        finish();
                    }
                });
                b.show(getSupportFragmentManager());
            }

            @Override
            public void onClose() {

            }
        });
        AnalyticsHelper.setPageProperty(this, "page_name", mTestResult.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_pre_purchase;
    }

    @Override
    protected void onDestroy() {
        // Cancels the registered subscriptions, including a pending fetchTestResult, before the
        // base teardown.
        disposeSubscriptions();
        super.onDestroy();
    }
}
