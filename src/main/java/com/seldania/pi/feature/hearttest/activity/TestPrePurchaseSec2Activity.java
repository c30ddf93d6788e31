/*
 * Shows a test result summary with a purchase entry point, then reloads the finished result once
 * the purchase screen returns. onCreate reads the TestResultData and entry type that start put in
 * the extras and fills the header. Depending on the result flag, it either shows a list of result
 * rows with the purchase card or hides both. A click on the button or the blurred image opens
 * PurchaseReportActivity, and a returned result code of 1000 triggers requestResult. testResult is
 * the state every step reads, and the network subscription is tracked so onDestroy can dispose it.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.heart.ItemZiZhengInfo;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TestPrePurchaseSec2Activity extends BaseActivity {

    /**
     * Holds this activity, set in onCreate, so the anonymous network observer can start the next
     * screen.
     */
    Context context;

    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.header_layout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.iv_top_image)
    ImageView mIvTopImage;
    @Bind(R.id.tv_test_title)
    TextView mTvTestTitle;
    @Bind(R.id.tv_top_left)
    TextView mTvTopLeft;
    @Bind(R.id.tv_top_right)
    TextView mTvTopRight;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    @Bind(R.id.iv_blur_bg)
    ImageView mIvBlurBg;
    @Bind(R.id.tv_result_detail)
    TextView mTvResultDetail;
    @Bind(R.id.cv_purchase)
    CardView mCvPurchase;

    /**
     * Entry type from the intent. A value of 101 makes the back button close at once; any other
     * value, including the default 100, shows a dialog first.
     */
    int fromType;
    /**
     * The result passed in by start. onCreate finishes the activity when it is missing, and
     * requestResult writes the fetched result URL into it.
     */
    TestResultData testResult;

    /**
     * Puts the result and entry type into the extras under the keys onCreate reads. A non-activity
     * context gets FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from
     * outside an activity.
     */
    public static void start(Context context, TestResultData data, int fromType) {
        Intent intent = new Intent(context, TestPrePurchaseSec2Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_result", data);
        bundle.putInt("key_from_type", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_pre_purchase_sec2;
    }

    /**
     * Fetches the record again by id and finishes the activity whether the call succeeds or fails,
     * dismissing the loading indicator on both paths. The flow only moves on to
     * TestResultChooseActivity, and closes open HeartTestingActivity instances, when the fetched
     * data has a non-empty result URL.
     */
    private void requestResult(String recordId) {
        PsychologyTestApi.getRecord(recordId, new NObserver<TestResultData>() {
            @Override
            public void onNext(TestResultData testResultData) {
                if (testResultData != null) {
                    if (!TextUtils.isEmpty(testResultData.getResult_url())) {
                        testResult.setResult_url(testResultData.getResult_url());
                        TestResultChooseActivity.start(context, testResult);
                        ActivityStack.finishActivitiesOf(HeartTestingActivity.class);
                    }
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
                // Registering the subscription lets disposeSubscriptions in onDestroy cancel a
                // request that is still running.
                addDisposable(d);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares the result code, not the request code, with 1000. Any other result code
        // leaves the screen as it is and fetches nothing.
        if (resultCode == 1000) {
            if (testResult != null) {
                showLoading();
                requestResult(testResult.getRecord_id());
            }
        }
    }

    @OnClick({R.id.btn_confirm, R.id.iv_blur_bg})
    public void onBtnClick(View view) {
        // Rejects rapid repeat taps, in addition to the debouncing listener the binder attaches.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
            case R.id.iv_blur_bg:
                // Both views start the same purchase, describing the report by the result's goods
                // id, name and record id. 1000 is passed as the request code; onActivityResult
                // separately checks the result code against the same number.
                UserSimpleReportDataEntity data = new UserSimpleReportDataEntity();
                data.setReportId(testResult.getGoods_id());
                data.setReportName(testResult.getName());
                data.setReportType("pt");
                data.setRecord_id(testResult.getRecord_id());
                data.setReportTitle("心理测试");
                PurchaseReportActivity.startForResult(this, data, 1000);

                // The click is also recorded as an analytics event that carries the test name.
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                arrayMap.put("report_name", testResult.getName());
                AnalyticsHelper.trackEventWithParams("psychological_buy_click", arrayMap);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);

        context = this;
        // The default of 100 applies when the caller passed no entry type, which leads to the
        // dialog branch on back.
        fromType = getIntent().getIntExtra("key_from_type", 100);
        testResult = getIntent().getParcelableExtra("key_result");
        if (testResult == null) {
            finish();
            return;
        }

        mHeaderLayout.setTitle(testResult.getName());
        ImageLoadUtil.displayCommonRectImage(context, testResult.getImg(), mIvTopImage);
        mTvTestTitle.setText(testResult.getName());
        if (testResult.getTest_info() != null) {
            mTvTopLeft.setText(testResult.getTest_info().getNum_des());
            mTvTopRight.setText(testResult.getTest_info().getPage_des());
        }

        // A result flag of 0 inflates ten fixed label/value rows, one item_zizheng_info each, into
        // mLayoutResult and shows the purchase card. Any other flag hides both the rows and the
        // card.
        if (testResult.getResult_flag() == 0) {
            List<ItemZiZhengInfo> list = new ArrayList<>();
            list.add(new ItemZiZhengInfo("躯体化", "33.2"));
            list.add(new ItemZiZhengInfo("强迫症状", "33.2"));
            list.add(new ItemZiZhengInfo("人际敏感", "33.2"));
            list.add(new ItemZiZhengInfo("抑郁症状", "33.2"));
            list.add(new ItemZiZhengInfo("焦虑症状", "33.2"));
            list.add(new ItemZiZhengInfo("敌对症状", "33.2"));
            list.add(new ItemZiZhengInfo("恐怖症状", "33.2"));
            list.add(new ItemZiZhengInfo("偏执症状", "33.2"));
            list.add(new ItemZiZhengInfo("饮食睡眠", "33.2"));
            list.add(new ItemZiZhengInfo("精神症状", "33.2"));
            for (int i = 0; i < list.size(); i++) {
                // Inflating with a null parent ignores the item root's layout params; addView then
                // gives the row the linear layout's default params.
                View mView = LayoutInflater.from(this).inflate(R.layout.item_zizheng_info, null);

                TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_name);
                TextView mTvValue = (TextView) mView.findViewById(R.id.tv_value);

                ItemZiZhengInfo zhengInfo = list.get(i);
                mTvTitle.setText(zhengInfo.getTitle());
                mTvValue.setText(zhengInfo.getValue());
                mLayoutResult.addView(mView);
            }
            mLayoutResult.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent, right after the real
            // setVisibility call.
            VdsAgent.onSetViewVisibility(mLayoutResult, View.VISIBLE);
            mCvPurchase.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mCvPurchase, View.VISIBLE);
        } else {
            mLayoutResult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLayoutResult, View.GONE);
            mCvPurchase.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mCvPurchase, View.GONE);
        }

        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                // With entry type 101, back closes the activity at once. Otherwise a cancelable
                // single-button dialog says the record was saved, and the dialog listener's
                // onError callback finishes the activity.
                if (fromType == 101) {
                    finish();
                } else {
                    AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
                    builder.withContent("本次测试记录已保存至<br/><b><font color='#000000'>【心理测试-我的测试】</font></b>中");
                    builder.withButtonTextRes(R.string.cancel);
                    builder.withCancelable(true);
                    builder.withCanceledOnTouchOutside(true);
                    builder.withListener(new SimpleCallback() {
                        @Override
                        public void onError() {
                            finish();
                        }
                    });
                    builder.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onClose() {
            }
        });

        // Tags this page with the test name for analytics.
        AnalyticsHelper.setPageProperty(this, "page_name", testResult.getName());
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }
}
