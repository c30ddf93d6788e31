/*
 * Shows a wrapping, scrollable list of KLLabelModel labels held by a KLSearchExpandLabelAdapter.
 * initView inflates and binds the layout, lays items out in left-to-right rows that wrap, and
 * gives the adapter an inner callback whose messages go to the outer listener. Callers push labels
 * in with setLabelList or setLabelsData and read the selection with getSelectedLabels. Tapping
 * top_out_view or drag_iv hands the current labels, selected ones first, back through
 * listener.showLabels.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSearchExpandLabelAdapter;
import com.seldania.pi.knowledge.view2.KnowledgeLabelView;
import com.seldania.pi.util.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LabelExpandView extends FrameLayout {
    @Bind(R.id.labels_recycler)
    MaxHeightRecyclerView mLabelsRecycler;
    @BindDimen(R.dimen.dp10)
    int dp10;
    @Bind(R.id.top_out_view)
    View mTopOutView;
    /**
     * Outer callback. Every use checks it for null, so clicks and messages that arrive before
     * setListener are dropped.
     */
    KnowledgeLabelView listener;
    Context context;
    KLSearchExpandLabelAdapter adapter;

    public LabelExpandView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LabelExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating must come before ButterKnife.bind(this) so that the bound ids exist in this
        // view's tree.
        LayoutInflater.from(context).inflate(R.layout.view_kl_expand_label, this);
        ButterKnife.bind(this);

        /*FlexboxLayoutManager 自动流动的布局管理器，适合于m*n的菜单或者item*/
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
//（行列的方向）从左到右
        layoutManager.setFlexDirection(FlexDirection.ROW);
//（是否换行）自动换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
//（对齐方式）左对齐
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mLabelsRecycler.setLayoutManager(layoutManager);
        // Adapter events go to an inner KnowledgeLabelView, and only showMessage is relayed, to
        // listener if one is set.
        adapter = new KLSearchExpandLabelAdapter(new KnowledgeLabelView() {
            @Override
            public void showMessage(String msg) {
                if (listener != null) listener.showMessage(msg);
            }

            @Override
            public void showLabels(List<KLLabelModel> labelModels) {

            }
        });
        mLabelsRecycler.setAdapter(adapter);
    }

    public String getSelectedLabels() {
        if (adapter != null)
            return adapter.getSelectedLabels();
        else
            return "";
    }

    @OnClick({R.id.top_out_view, R.id.drag_iv})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.drag_iv:
            case R.id.top_out_view:
                // The labels are reordered by sortSelectedFirst. With no listener, nothing is
                // built or sent.
                if (listener != null) listener.showLabels(sortSelectedFirst(adapter.getLabels()));
                break;
        }
    }

    public void setLabelList(List<KLLabelModel> labels) {
        if (adapter != null) {
            adapter.setLabels(labels);
            // This differs from setLabelsData only in scrolling back to the first item after the
            // swap, so a fresh list starts at the top.
            mLabelsRecycler.scrollToPosition(0);
        }
    }

    public void setLabelsData(List<KLLabelModel> labels) {
        if (adapter != null) {
            adapter.setLabels(labels);
        }
    }

    public void setListener(KnowledgeLabelView listener) {
        this.listener = listener;
    }

    public void setTopOutViewHeight(int height) {
        // The cast requires the top view's parent in the layout to be a LinearLayout. Any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTopOutView.getLayoutParams();
        lp.height = height;
        mTopOutView.setLayoutParams(lp);
    }

    /**
     * 排序，把选中的放在前面
     */
    public List<KLLabelModel> sortSelectedFirst(List<KLLabelModel> labels) {
        // This is a stable partition: selected labels keep their order and are followed by the
        // unselected ones in theirs, so [A, B*, C, D*] gives [B*, D*, A, C]. A new list is
        // returned and the input is left unchanged. An empty list gives an empty list, and a null
        // list throws.
        List<KLLabelModel> selectedList = new ArrayList<>();
        List<KLLabelModel> unselectedList = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected())
                selectedList.add(labels.get(i));
            else
                unselectedList.add(labels.get(i));
        }
        selectedList.addAll(unselectedList);
        return selectedList;
    }

    /**
     * 清空所有标签选择
     */
    public void clearSelection() {
        if (adapter != null)
            adapter.clearSelection();
    }
}
