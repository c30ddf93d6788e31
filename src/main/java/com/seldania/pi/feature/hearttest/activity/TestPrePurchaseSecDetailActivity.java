/*
 * Displays a test's description as formatted text, under a header titled with the test name. start
 * puts the TestResultData into the extras, and onCreate reads it back and closes the screen if it
 * is absent. Otherwise onCreate renders the description content as HTML, and the header's back
 * action finishes the activity.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.HeaderLayout;

public class TestPrePurchaseSecDetailActivity extends BaseActivity {

    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.header_layout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    TestResultData testResult;

    /**
     * A non-activity context needs FLAG_ACTIVITY_NEW_TASK to launch an activity. The extra's key
     * matches the one onCreate reads.
     */
    public static void start(Context context, TestResultData data) {
        Intent intent = new Intent(context, TestPrePurchaseSecDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_result", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_pre_purchase_sec_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);

        testResult = getIntent().getParcelableExtra("key_result");
        if (testResult == null) {
            finish();
            return;
        }

        mHeaderLayout.setTitle(testResult.getName());
        String string = testResult.getPsychology_test_description().getContent();
        // Html.fromHtml turns the description's markup into styled text, so tags in the content
        // render as formatting instead of showing literally.
        mTvContent.setText(Html.fromHtml(string));

        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            // The header's close action does nothing on this screen.
            @Override
            public void onClose() {

            }
        });
    }
}
