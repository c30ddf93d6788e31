/*
 * Shows the life-number comparison section of a two-person report. Each constructor inflates the
 * section layout into this view and binds its fields. setDefinition then picks a background pair
 * from the title key and fills both DeltaLayout panels with each person's life number and master
 * code. It also lists the description paragraphs in a RecyclerView that does not scroll on its
 * own.
 */
package com.seldania.pi.ui.custom.double_report;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.doubleReport.DefinitionEntity;
import com.seldania.pi.ui.adapter.doubleReport.DoubleReportParaAdapter;
import com.seldania.pi.ui.custom.DeltaLayout;

/**
 * Description: 双人报告人生数字
 */

public class DoubleReportLifeNuberLayout extends RelativeLayout {
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_compare_title) TextView tvCompareTitle;
    @Bind(R.id.left_delta) DeltaLayout leftDelta;
    @Bind(R.id.right_delta) DeltaLayout rightDelta;
    @Bind(R.id.tv_describe_title) TextView tvDescribeTitle;         // 分析标题
    @Bind(R.id.rv_describe_content) RecyclerView rvDescribeContent; // 分析内容
    @Bind(R.id.rl_main_layout) RelativeLayout rlMainLayout;

    /**
     * Replaced with a new adapter on each setDefinition call, so it reflects the last definition
     * passed in.
     */
    DoubleReportParaAdapter paraAdapter;


    public DoubleReportLifeNuberLayout(Context context) {
        super(context);
        inflateAndBind(context);
    }

    public DoubleReportLifeNuberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    public DoubleReportLifeNuberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    /**
     * Inflating with this as the root makes the layout's views children of this view, and binding
     * then searches this layout.
     */
    private void inflateAndBind(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.layout_custom_double_report_lifenumber, this);

        ButterKnife.bind(this, view);
    }

    /**
     * title must be non-null because equals is called on it. Only the exact key rml takes the
     * first branch; every other string takes the second.
     */
    public void setDefinition(DefinitionEntity definition, String left_master_code, String right_master_code, String title) {
        // 设置背景图片
        if (title.equals("rml")) {
            tvTitle.setBackgroundResource(R.mipmap.duce_title_bg_mfl);
            rlMainLayout.setBackgroundResource(R.mipmap.report_guide_mfl);
        } else {
            tvTitle.setBackgroundResource(R.mipmap.duce_title_bg_rml);
            rlMainLayout.setBackgroundResource(R.mipmap.report_guide_rml);
        }
        tvTitle.setText(definition.getTitle());                                 // 标题
        tvCompareTitle.setText(definition.getCompare().getTitle());
        // Both panels get the same true flag, each with its own life number object and master
        // code.
        leftDelta.bindLifeNumber(definition.getCompare().getOne_life_number(), left_master_code, true);
        rightDelta.bindLifeNumber(definition.getCompare().getAnother_life_number(), right_master_code, true);


        tvDescribeTitle.setText(definition.getDescribe().getTitle());           // 比较结果标题

        // The adapter receives the paragraphs, both master codes and a fixed colour string,
        // #ffd3e1.
        paraAdapter = new DoubleReportParaAdapter(definition.getDescribe().getPara(), left_master_code, right_master_code, "#ffd3e1");

        // canScrollVertically returns false, so the list lays out its rows without scrolling
        // itself and leaves vertical scrolling to the enclosing views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvDescribeContent.setLayoutManager(linearLayoutManager);    // 分析结果
        rvDescribeContent.setAdapter(paraAdapter);

    }

}
