/*
 * Shows the first page of a paged test as a guide. newInstance stores a TestAnswerPerInfo in the
 * arguments, onViewCreated reads it back, and showDescription renders its test_des text as one row
 * per line inside mLayoutContainer. Nothing is shown when the info or its description is missing.
 */
package com.seldania.pi.feature.hearttest.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.heart.TestAnswerPerInfo;

/**
 * 分页的第一页 ，用引导页显示
 */

public class TestGuidePageFragment extends BaseFragment {
    @Bind(R.id.layout_container)
    LinearLayout mLayoutContainer;


    TestAnswerPerInfo info ;
    public static TestGuidePageFragment newInstance(TestAnswerPerInfo testAnswerPerInfo) {
        TestGuidePageFragment fragment = new TestGuidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_list", testAnswerPerInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDescription(TestAnswerPerInfo info){
        // Clearing first keeps a repeated call from stacking rows.
        mLayoutContainer.removeAllViews();
        if (!TextUtils.isEmpty(info.getTest_des())){
            // Java's split drops trailing empty strings: "A\nB" gives two rows, "A\n\nB" gives
            // three with an empty middle one, and "A\n" gives only one.
            String[] split = info.getTest_des().split("\n");
            for (int i = 0; i <split.length ; i++) {
                // Inflating with a null parent drops the layout_* attributes of the item layout's
                // root.
                View tvView = LayoutInflater.from(getContext()).inflate(R.layout.item_desc_layout, null);
                TextView textView = (TextView) tvView.findViewById(R.id.tv_test_desc);
                textView.setTextColor(Color.parseColor("#4A4A4A"));
                textView.setText(split[i]);
                mLayoutContainer.addView(tvView);
            }
        }
    }

    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_guide_page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The key must match the one newInstance wrote.
        info = getArguments().getParcelable("key_list");
        if (info !=null){
            showDescription(info);
        }
    }
}
