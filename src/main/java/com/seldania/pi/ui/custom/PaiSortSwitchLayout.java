/*
 * Shows a row of sort buttons (hot, latest, earliest, master code) with dividers and turns each
 * tap into one call on a SortSwitchListener. Every constructor inflates the layout, binds the
 * fields and gives each button a click handler that forwards to a notify method. Each notify
 * method does nothing while no listener is set. setIsFamousPage chooses which buttons and dividers
 * show; until it is first called, visibility is whatever the inflated layout declares.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;

/**
 * 页面切换--排序切换
 */

public class PaiSortSwitchLayout extends FrameLayout {
    @Bind(R.id.btn_sort_hot)
    TextView mBtnSortHot;
    @Bind(R.id.btn_sort_latest)
    TextView mBtnSortLatest;
    @Bind(R.id.btn_sort_earliest)
    TextView mBtnSortEarliest;
    @Bind(R.id.btn_sort_master_code)
    TextView mBtnSortMasterCode;
    @Bind(R.id.view_line1)
    View mLine1;
    @Bind(R.id.view_line2)
    View mLine2;
    @Bind(R.id.view_line3)
    View mLine3;
    /**
     * Receives the sort choices; while it is null, taps are ignored.
     */
    SortSwitchListener listener;

    public void setSwitchListener(SortSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * One method per button; each tap calls only the method that matches the tapped button.
     */
    public interface SortSwitchListener{
        void onHotSelected();

        void onLatestSelected();

        void onEarliestSelected();

        void onMasterCodeSelected();
    }

    public PaiSortSwitchLayout(Context context) {
        super(context);
        initView(context);
    }

    public PaiSortSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaiSortSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_sort_switch, this);
        // Must come after the inflate call, because the bound views are children of the inflated
        // layout; otherwise the click setup below would run on null fields.
        ButterKnife.bind(this);

        mBtnSortLatest.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Each handler reports the click to VdsAgent first and then forwards it to its
                // notify method.
                VdsAgent.onClick(this, view);
                notifyLatest();
            }
        });

        mBtnSortEarliest.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                notifyEarliest();
            }
        });

        mBtnSortMasterCode.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                notifyMasterCode();
            }
        });

        mBtnSortHot.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                notifyHot();
            }
        });
    }

    /**
     * With true, only hot and latest show, separated by the first divider. With false, hot and its
     * divider are hidden, and latest, earliest and master code show with the second and third
     * dividers. Latest is visible in both modes.
     */
    public void setIsFamousPage(boolean isFamousPage){
        if (isFamousPage){
            mBtnSortHot.setVisibility(View.VISIBLE);
            // Each visibility change is passed to VdsAgent with the same value right after it is
            // applied.
            VdsAgent.onSetViewVisibility(mBtnSortHot, View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine1, View.VISIBLE);

            mBtnSortLatest.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnSortLatest, View.VISIBLE);
            mBtnSortEarliest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBtnSortEarliest, View.GONE);
            mBtnSortMasterCode.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBtnSortMasterCode, View.GONE);
            mLine2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine2, View.GONE);
            mLine3.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine3, View.GONE);
        }else {
            mBtnSortHot.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBtnSortHot, View.GONE);
            mLine1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine1, View.GONE);

            mBtnSortLatest.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnSortLatest, View.VISIBLE);
            mBtnSortEarliest.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnSortEarliest, View.VISIBLE);
            mBtnSortMasterCode.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnSortMasterCode, View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine2, View.VISIBLE);
            mLine3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine3, View.VISIBLE);
        }

    }

    /**
     * The four notify methods share one rule: return quietly when no listener is set, otherwise
     * call the one matching callback.
     */
    private void notifyHot(){
        if (null == listener)return;
        listener.onHotSelected();
    }

    private void notifyLatest(){
        if (null == listener)return;
        listener.onLatestSelected();
    }

    private void notifyEarliest(){
        if (null == listener)return;
        listener.onEarliestSelected();
    }

    private void notifyMasterCode(){
        if (null == listener)return;
        listener.onMasterCodeSelected();
    }
}
