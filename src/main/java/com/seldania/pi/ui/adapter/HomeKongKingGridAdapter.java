/*
 * Displays a list of KongKinInfo tiles, each showing an image, a label and an optional tag badge,
 * and turns a tap into either a callback or an activity launch. addAll replaces the list
 * wholesale, and onCreateViewHolder stores the parent's Context that the click handlers use to
 * start activities. Taps are matched by adapter position, not by tile content, so the order of the
 * list passed to addAll decides which screen each tile opens.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.KongKinInfo;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.feature.qbook.CreateQBookActivity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.runningNote.RunningNoteActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingHomeActivity;
import com.seldania.pi.ui.activity.report.RelationChooseActivity;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shortcut tiles, with taps handled by position. When the user is not signed in, a tap only calls
 * listener.onLoginRequired().
 */
public class HomeKongKingGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and read when a tile is tapped.
     */
    Context context;
    List<KongKinInfo> items = new ArrayList<>();
    /**
     * May be null; taps are then ignored entirely.
     */
    ListCallback listener;

    public HomeKongKingGridAdapter(ListCallback listener) {
        this.listener = listener;
    }

    /**
     * Copies the given elements into this adapter's own list after clearing it, so later changes
     * to the caller's list are not seen; an empty argument leaves zero tiles.
     */
    public void addAll(List<KongKinInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is captured as bound; the click handler uses that value, not the holder's
        // current position.
        final KongKinInfo item = items.get(position);
        InnerHolder myHold = (InnerHolder) holder;
        myHold.mIvImage.setImageResource(item.image);
        myHold.mIvTag.setImageResource(item.tagImage);
        myHold.mTvText.setText(item.text);
        // GONE rather than INVISIBLE, so a hidden tag takes no layout space.
        myHold.mIvTag.setVisibility(item.showTag ? View.VISIBLE : View.GONE);
        myHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that ClickUtil reports as a fast double click are dropped before any login
                // check or navigation.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // Every handled position checks the session first; positions outside 0 to 7 match
                // no case and do nothing.
                switch (position) {
                    case 0:
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        // This position opens nothing itself; listener.onLoad decides what
                        // happens.
                        listener.onLoad();
                        break;
                    case 1:
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }

                        RelationChooseActivity.start(context);
                        break;
                    case 2: // 跑准记录
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        RunningNoteActivity.start(context);
                        break;
                    case 3://飞星堂
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        FlyStarHomeActivity.start(context,null,false);
                        break;
                    case 4://许愿墙
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        WishingHomeActivity.start(context);
                        break;
                    case 5://因果中心
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        CauseReportActivity.start(context, "15");
                        break;
                    case 6:
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        CreateQBookActivity.start(context);
                        break;
                    case 7://人类图谱
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        HumanMainActivity.start(context);
                        break;

                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated against parent without attaching, so the grid's layout params apply to the
        // tile's root view.
        return new InnerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_kong_king_grid, parent, false));
    }


    public class InnerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_text)
        TextView mTvText;
        @Bind(R.id.iv_tag)
        ImageView mIvTag;

        public InnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
