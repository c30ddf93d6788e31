/*
 * Shows a year's per-month fortune as a line chart with up to three highlighted notes and a pair
 * of year labels. Each constructor inflates layout_month_luck into this FrameLayout and binds its
 * child views into the annotated fields, so all of them are set before setData can be used.
 * setData is the only public method after the constructors. It writes the title, then setupChart
 * fixes the twelve month labels and line style, and setChartLineValue tags each value as highest,
 * lowest or other before handing it to the LineView. Last, setAttentionData fills the three note
 * slots, passing each through highlightText to turn the first character of its text into bold
 * colored HTML.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.widget.ChartPoint;
import com.seldania.pi.widget.LineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @function 流年月份总运
 */
public class MonthLuckLayout extends FrameLayout {
    /**
     * Filled by the generated MonthLuckLayout$$ViewBinder when initViews binds; each id must exist
     * in layout_month_luck or construction throws.
     */
    @Bind(com.seldania.pi.R.id.tv_title)
    TextView mTvTitle;
    @Bind(com.seldania.pi.R.id.lineView_float)
    LineView mLineViewFloat;
    @Bind(R.id.tv_attention_left_month)
    TextView mTvAttentionLeftMonth;
    @Bind(R.id.tv_attention_center_month)
    TextView mTvAttentionCenterMonth;
    @Bind(R.id.tv_attention_right_month)
    TextView mTvAttentionRightMonth;
    @Bind(R.id.tv_attention_left_title)
    TextView mTvAttentionLeftTitle;
    @Bind(R.id.tv_attention_center_title)
    TextView mTvAttentionCenterTitle;
    @Bind(R.id.tv_attention_right_title)
    TextView mTvAttentionRightTitle;
    /**
     * The year labels change only when setData gets a non-empty currentYear; otherwise they keep
     * whatever text they held before.
     */
    @Bind(R.id.tv_pre_view_year)
    TextView mTvPreViewYear;
    @Bind(R.id.tv_next_view_year)
    TextView mTvNextViewYear;

    /**
     * Every constructor ends in initViews, so the view tree and bound fields exist however the
     * layout is created, from code or from XML.
     */
    public MonthLuckLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MonthLuckLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MonthLuckLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this as root, inflate attaches the layout and returns this layout itself, so the
        // bind below targets this MonthLuckLayout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_month_luck, this);
        ButterKnife.bind(contentView);
    }

    /**
     * 设置流年月份总运
     * @param currentYear 当前年份，用于显示前后年份
     */
    public void setData(String title, List<Integer> data, List<List<String>> attentionList, String currentYear) {
        // A null list makes the whole call a no-op, leaving the title, chart and notes from any
        // earlier call in place.
        if (data == null || attentionList == null)
            return;
        mTvTitle.setText(title);
        setupChart();
        // The copy gives setChartLineValue the ArrayList it requires; the chart then holds that
        // copy, not the caller's list.
        setChartLineValue(new ArrayList<>(data));
        setAttentionData(attentionList);
        if (!TextUtils.isEmpty(currentYear) && mTvPreViewYear != null) {
            // currentYear must be a plain integer or parseInt throws NumberFormatException; for
            // example "2020" shows 2019年 and 2020年.
            int i = Integer.parseInt(currentYear);
            mTvPreViewYear.setText((i - 1) + "年");
            mTvNextViewYear.setText(currentYear + "年");
        }
    }

    /**
     * 设置图表基本信息
     */
    private void setupChart() {
        // 月份标签从10月开始
        ArrayList<String> labels = new ArrayList<>();
        // The labels rotate so index 0 is month 10: i = 0, 1, 2 give 10, 11, 12 via i + 10, and i
        // = 3 to 11 give 1 to 9 via i - 2.
        for (int i = 0; i < 12; i++) {
            if (i <= 2) {
                labels.add((i + 12 - 2) + "月");
            } else {
                labels.add((i - 2) + "月");
            }
        }
        mLineViewFloat.setBottomTextList(labels);
        mLineViewFloat.setColorArray(new int[] { Color.parseColor("#FF9B43") });//折线颜色
        mLineViewFloat.setDrawDotLine(true);
        mLineViewFloat.setShowPopup(1);
    }

    /**
     * 按最大值和最小值标记各点类型，并设置折线数据
     */
    private void setChartLineValue(ArrayList<Integer> entries) {
        if (entries == null)
            return;
        // An empty list makes Collections.max throw NoSuchElementException, so data needs at least
        // one value.
        int max = Collections.max(entries);
        int min = Collections.min(entries);
        ArrayList<ChartPoint> list2 = new ArrayList<>();
        for (Integer integer : entries) {
            // integer is unboxed, so == compares values. The max test comes first, so if all
            // values are equal every point gets type 2, and tied highs or lows all share their
            // type; for example [3, 7, 1, 7] gives types 3, 2, 1, 2.
            if (integer == max)
                list2.add(new ChartPoint(2, integer));//最高点
            else if (integer == min)
                list2.add(new ChartPoint(1, integer));//最低点
            else
                list2.add(new ChartPoint(3, integer));//其他点
        }
        ArrayList<ArrayList<ChartPoint>> dataList = new ArrayList<>();
        dataList.add(list2);
        // The raw values go in as a second list beside the typed points, with one inner list for
        // the single line drawn.
        ArrayList<ArrayList<Integer>> maxList = new ArrayList<>();
        maxList.add(entries);
        mLineViewFloat.setDataList(dataList, maxList);
    }

    /**
     * 设置详细信息
     */
    private void setAttentionData(List<List<String>> attentionList) {
        if (attentionList == null)
            return;
        // Every slot is hidden first so that slots not filled by this call, including ones shown
        // by an earlier call, stay hidden; each visibility change is also passed to VdsAgent.
        mTvAttentionCenterMonth.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvAttentionCenterMonth, GONE);
        mTvAttentionLeftMonth.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvAttentionLeftMonth, GONE);
        mTvAttentionRightMonth.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvAttentionRightMonth, GONE);
        mTvAttentionLeftTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvAttentionLeftTitle, GONE);
        mTvAttentionCenterTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvAttentionCenterTitle, GONE);
        mTvAttentionRightTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvAttentionRightTitle, GONE);
        // 首字为"宜"时的颜色
        int colorYi = Color.parseColor("#C9301F");
        // 其他颜色
        int colorOther = Color.parseColor("#3F77BB");

        // Only indices 0 to 2 map to the left, center and right slots; later items are ignored,
        // and a null item leaves its slot hidden.
        for (int i = 0; i < attentionList.size(); i++) {
            if (attentionList.get(i) == null) continue;
            if (i == 0) {
                List<String> highlightList = highlightText(attentionList.get(0), colorYi, colorOther);
                // Item 0 of each entry is shown as plain text, while item 1 has become HTML and is
                // parsed by Html.fromHtml.
                mTvAttentionLeftMonth.setText(highlightList.get(0));
                mTvAttentionLeftTitle.setText(Html.fromHtml(highlightList.get(1)));
                mTvAttentionLeftMonth.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvAttentionLeftMonth, VISIBLE);
                mTvAttentionLeftTitle.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvAttentionLeftTitle, VISIBLE);
            } else if (i == 1) {
                List<String> highlightList = highlightText(attentionList.get(1), colorYi, colorOther);
                mTvAttentionCenterMonth.setText(highlightList.get(0));
                mTvAttentionCenterTitle.setText(Html.fromHtml(highlightList.get(1)));
                mTvAttentionCenterMonth.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvAttentionCenterMonth, VISIBLE);
                mTvAttentionCenterTitle.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvAttentionCenterTitle, VISIBLE);
            } else if (i == 2) {
                List<String> highlightList = highlightText(attentionList.get(2), colorYi, colorOther);
                mTvAttentionRightMonth.setText(highlightList.get(0));
                mTvAttentionRightTitle.setText(Html.fromHtml(highlightList.get(1)));
                mTvAttentionRightMonth.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvAttentionRightMonth, VISIBLE);
                mTvAttentionRightTitle.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvAttentionRightTitle, VISIBLE);
            }
        }
    }

    /**
     * 将第二项文字的首字加粗并按颜色高亮
     * @param text 月份和标题，第二项为要高亮的文字
     * @param colorYi 首字为"宜"时的颜色
     * @param colorOther 其他首字颜色
     * @return 修改后的同一列表
     */
    private List<String> highlightText(List<String> text, int colorYi, int colorOther) {
        // text needs at least two items and a non-empty second one, or get or charAt throws; the
        // list passed in is changed in place.
        char first = text.get(1).charAt(0);
        // The first character alone picks the color: 宜 gets colorYi. replaceFirst reads that
        // character as a regex, so a metacharacter such as ( throws PatternSyntaxException.
        String temp = text.get(1).replaceFirst(String.valueOf(first),
                formatColoredChar(first != '宜' ? colorOther : colorYi, first));
        // For example, a second item 宜出行 becomes the bold, colored 宜 tag followed by 出行, written
        // back into the caller's inner list.
        text.set(1, temp);
        return text;
    }

    /**
     * 格式化文字为加粗加颜色
     */
    private String formatColoredChar(int color, char t) {
        // The color goes into the attribute as its decimal int value, not as a # hex string.
        return "<b><font color='" + color + "'>" + t + "</font></b>";
    }
}
