/*
 * Shows the report-choice screen for one finished psychological test. start packs a TestResultData
 * into the intent, and onCreate reads it back into testResult and fills the header, image, title
 * and two button labels. onBtnClick opens a page for the pressed button. The goods id "SCL90"
 * decides both the labels and where each button leads. With no result in the intent, the container
 * is hidden and the empty layout shows its no-network state.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

/**
 * 在线心理测试的查看报告页面
 */

public class TestResultChooseActivity extends BaseActivity {
    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.header_layout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.iv_top_image)
    ImageView mIvTopImage;
    @Bind(R.id.tv_test_title)
    TextView mTvTestTitle;
    @Bind(R.id.btn_base_test)
    TextView mBtnBaseTest;
    @Bind(R.id.btn_detail_read)
    TextView mBtnDetailRead;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.container_layout)
    LinearLayout mContainerLayout;

    /**
     * Set only in onCreate from the "key_result" extra; null when the intent carried none.
     */
    TestResultData testResult;
    public static void start(Context context, TestResultData testResultData) {
        Intent intent = new Intent(context, TestResultChooseActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads with getParcelableExtra.
        bundle.putParcelable("key_result", testResultData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_base_test, R.id.btn_detail_read})
    public void onBtnClick(View view) {
        // A second guard against repeated taps, on top of the binder's debouncing listener.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            // For "SCL90" the first button ("分析报告") opens result_url; for other tests ("基本分析") it
            // opens result_of_html_explain. The test name is passed as both title arguments.
            case R.id.btn_base_test://基本分析,分析报告
                if (testResult.getGoods_id().equals("SCL90")) {
                    TestResultBrowserActivity.start(this, testResult.getResult_url(), testResult.getName(), testResult.getName());
                }else{
                    TestResultBrowserActivity.start(this, testResult.getResult_of_html_explain(), testResult.getName(), testResult.getName());
                }
                break;
            case R.id.btn_detail_read://详细解读 参考说明
                // For "SCL90" the second button opens the detail screen with the whole result.
                // Otherwise it opens result_url, the same page the first button opens for "SCL90".
                if (testResult.getGoods_id().equals("SCL90")) {
                    TestPrePurchaseSecDetailActivity.start(this, testResult);
                }else{
                    TestResultBrowserActivity.start(this, testResult.getResult_url(), testResult.getName(), testResult.getName());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setStatusBarHeight and every other use of the @Bind fields,
        // which are null until then.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        testResult = getIntent().getParcelableExtra("key_result");
        if (testResult != null) {
            mHeaderLayout.setTitle(testResult.getName());
            ImageLoadUtil.displayCommonRectImage(this, testResult.getImg(), mIvTopImage);
            mTvTestTitle.setText(testResult.getName());
            if (testResult.getGoods_id().equals("SCL90")){
                mBtnBaseTest.setText("分析报告");
                mBtnDetailRead.setText("参考说明");
            }else {
                mBtnBaseTest.setText("基本分析");
                mBtnDetailRead.setText("详细解读");
            }
            mEmptyLayout.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            // Reports the visibility change to VdsAgent alongside the real setVisibility call.
            VdsAgent.onSetViewVisibility(mContainerLayout, View.VISIBLE);
        } else {
            mEmptyLayout.showNoNet();
            mContainerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mContainerLayout, View.GONE);
        }

        // Back closes the screen; onClose does nothing.
        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_result_choose;
    }
}
