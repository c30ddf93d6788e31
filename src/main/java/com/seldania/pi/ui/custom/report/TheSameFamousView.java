/*
 * Shows famous-person entries in a horizontal list and opens the famous search screen.
 * addFamousList stores a type and fills the adapter. Both the enter button and the adapter's clear
 * callback pass that stored type to FamousSearchActivity.
 */
package com.seldania.pi.ui.custom.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.ui.activity.FamousSearchActivity;
import com.seldania.pi.ui.adapter.MatchFamousTopAdapter;

import java.util.List;

public class TheSameFamousView extends FrameLayout {

    Context context;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    MatchFamousTopAdapter adapter;
    /**
     * Holds the type from the last non-empty addFamousList call and stays 0 until then, so an
     * early button tap opens search with type 0.
     */
    int type;

    public TheSameFamousView(@NonNull Context context) {
        super(context,null);
        init(context);
    }

    public TheSameFamousView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TheSameFamousView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        // The inflated root is passed to ButterKnife, so mRecyclerView is set once this returns,
        // and the steps below depend on that.
        ButterKnife.bind(this, FrameLayout.inflate(context, R.layout.layout_the_same_top_famous, this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MatchFamousTopAdapter(R.drawable.shape_inquiry_appointment);
        mRecyclerView.setAdapter(adapter);
    }



    @OnClick(R.id.btnEnterFamous)
    public void OnBtnClick(View v){
        switch (v.getId()){
            case R.id.btnEnterFamous:
                FamousSearchActivity.startWithNavTag(context,0,type);
                break;
            default:
                break;
        }
    }
    public void addFamousList(int type,List<FamousBaseInfo> list){
       // A null or empty list returns before type is updated, so the previous type is kept.
       if(list==null||list.size()<=0)return;
        this.type=type;
        if (adapter!=null){
            // An extra item with view type 1 is appended to the caller's own list, so a list of 3
            // reaches the adapter as 4 and the caller sees the change.
            FamousBaseInfo info=new FamousBaseInfo();
            info.setViewType(1);
            list.add(info);
            adapter.addAll(list);
        }

    }


    /**
     * Call this after construction. onSearch and onSubmit forward only when listener is non-null,
     * while onClear ignores the listener and opens search with the stored type.
     */
    public void setListener(final OnActionListener listener) {
        adapter.setListener(new OnActionListener() {
            @Override
            public void onSearch(String text) {
                if(listener==null)return;
                listener.onSearch(text);

            }

            @Override
            public void onSubmit(String datas) {
                if(listener==null)return;
                listener.onSubmit(datas);

            }

            @Override
            public void onClear() {
                FamousSearchActivity.startWithNavTag(context,0,type);
            }
        });

    }
}
