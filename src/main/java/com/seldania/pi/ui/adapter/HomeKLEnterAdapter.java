/*
 * Supplies one vlayout section on the home page whose row wires two click targets and widens the
 * view held in mIvStore. The section has rows only after setSingleItem puts exactly one string
 * into items; binding never reads that string. onCreateViewHolder stores the parent's Context, and
 * both click handlers later use it to open the login screen when no user is signed in, or their
 * own target screen otherwise.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLSearchListActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.util.guide.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeKLEnterAdapter extends DelegateAdapter.Adapter<HomeKLEnterAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so this is set
     * by the time a click listener reads it.
     */
    Context context;
    LayoutHelper layoutHelper;
    View rootView;
    /**
     * Backs getItemCount only: empty until setSingleItem runs, then exactly one entry.
     */
    List<String> items;

    public HomeKLEnterAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        items = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.itemView, View.VISIBLE);
        // Both listeners check the session at click time rather than at bind time, so signing in
        // after the row is bound takes effect on the next tap without a rebind.
        holder.mKlIvZhuanYe.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(context);
                    return;
                }
                KLHomeEnterActivity.start(context);
            }
        });
        holder.mKlIvBaiKe.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(context);
                    return;
                }
                KLSearchListActivity.startWithTab(context,1);
            }
        });
    }

    @Override
    public HomeKLEnterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_kl_enter, null);
        ViewHolder holder = new ViewHolder(rootView);
        // Gives mIvStore an explicit pixel width equal to the screen width from ScreenUtils,
        // replacing the MATCH_PARENT value; height stays WRAP_CONTENT.
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = ScreenUtils.getScreenWidth(context);
        holder.mIvStore.setLayoutParams(lp);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.btn_bai_ke)
        ImageView mKlIvBaiKe;
        @Bind(R.id.btn_zhuanye)
        RelativeLayout mKlIvZhuanYe;
        @Bind(R.id.iv_store)
        RelativeLayout mIvStore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier content, so the count goes from 0 to 1 on the first call and stays 1 on
     * later calls; notifyDataSetChanged then rebinds the row.
     */
    public void setSingleItem(String item) {
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

}
