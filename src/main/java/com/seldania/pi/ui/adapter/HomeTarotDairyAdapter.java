/*
 * Shows one daily tarot card cell as a section of a DelegateAdapter list. The owner passes a
 * LayoutHelper and a HomeActionCallback to the constructor, then calls setTarotFortune, which
 * stores the data and triggers a rebind. bindHolder wires two click targets that check login when
 * tapped and picks labels by the hw variant. It then draws either the revealed card or the
 * face-down placeholder, depending on tarotFortune.isDecode().
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback.HomeActionCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.event.TarotEntryEvent;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

public class HomeTarotDairyAdapter extends DelegateAdapter.Adapter {

    HomeActionCallback callback;
    /**
     * Set from the parent in createHolder and later passed to image loading in bindHolder, so it
     * is null until a holder has been created.
     */
    Context context;

    LayoutHelper layoutHelper;
    /**
     * Stays null until setTarotFortune runs. While it is null, bindHolder stops after setting the
     * listeners and the report label.
     */
    HomeDataEntity.TarotFortune tarotFortune;

    public HomeTarotDairyAdapter(LayoutHelper layoutHelper, HomeActionCallback callback) {
        this.layoutHelper = layoutHelper;
        this.callback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing parent with attachToRoot false gives the row layout params from the parent's
        // type, while RecyclerView still does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tarot_dairy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {

        // Listeners are set again on every bind, so a recycled holder never keeps a stale one.
        // Login is checked when the row is tapped, not when it is bound.
        holder.mRlTarotDairy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that isFastDoubleClick reports as repeats are dropped before the login
                // check and any callback.
                if(ClickUtil.isFastDoubleClick())
                    return;
                if (!UserSession.getInstance().isLoggedIn()) {
                    callback.toLogin();
                } else {
                    callback.onTarotDairyClick();
                }
            }
        });

        holder.mLayoutTarotZb.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick())
                    return;
                if (!UserSession.getInstance().isLoggedIn()) {
                    callback.toLogin();
                } else {
                    // Unlike the card tap, this path does not go through callback. It records an
                    // analytics event and posts a TarotEntryEvent, which whatever subscribes to
                    // that event then handles.
                    AnalyticsHelper.trackEvent("main_tarot_entry_click");
                    EventBusHelper.post(new TarotEntryEvent());
                }
            }
        });

        // Set before the null check on tarotFortune, so this label is correct even when no fortune
        // data has arrived.
        holder.mBtnTarotReport.setText(SessionManager.getInstance().isHuawei() ? R.string.home_label_title3_hw : R.string.home_label_title3);

        if (tarotFortune == null)
            return;

        holder.mTvTime.setText(tarotFortune.current_date);
        // Revealed state: set the check button text, the card name and the stroke background, then
        // load the card image when a URL exists.
        if (tarotFortune.isDecode()) {
            holder.mBtnTarotDairy.setText(SessionManager.getInstance().isHuawei() ?
                    R.string.tarot_dairy_home_check_btn_hw :
                    R.string.tarot_dairy_home_check_btn);
            holder.mTvBackCenterTitle.setText(tarotFortune.card_name);
            holder.mIvCard.setBackgroundResource(R.drawable.tarot_card_stroke_bg2);
            // With an empty or null card_url, this branch leaves the image and rotation as they
            // are.
            if (!TextUtils.isEmpty(tarotFortune.card_url)) {
                // A reversed card is shown upside down
                holder.mIvCard.setRotation(tarotFortune.isUp() ? 0 : 180.0f);
                ImageLoadUtil.displayTarotCardImage(context, tarotFortune.card_url, holder.mIvCard);
            }

        } else {
            if (SessionManager.getInstance().isHuawei()) {
                holder.mTvBackCenterTitle.setText(R.string.tarot_dairy_home_title_hw);
                holder.mBtnTarotDairy.setText(R.string.tarot_dairy_home_btn_hw);
            } else {
                holder.mTvBackCenterTitle.setText(R.string.tarot_dairy_home_title);
                holder.mBtnTarotDairy.setText(R.string.tarot_dairy_home_btn);
            }
            // The revealed branch may have rotated this same view by 180 degrees. Resetting it
            // here keeps the placeholder upright on a recycled holder.
            holder.mIvCard.setRotation(0);
            holder.mIvCard.setImageResource(R.drawable.tarot_bg_card);
            // Removes the stroke background that the revealed branch may have set on this view.
            holder.mIvCard.setBackground(null);
        }
    }

    /**
     * Replaces the fortune and calls notifyDataSetChanged so the single cell rebinds. Passing null
     * returns the cell to the state where only the listeners and the report label are set.
     */
    public void setTarotFortune(HomeDataEntity.TarotFortune tarotFortune) {
        this.tarotFortune = tarotFortune;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one cell, even before setTarotFortune has supplied any
        // data.
        return 1;
    }

    /**
     * ButterKnife fills its fields in the constructor. The field mRlTarotDairy holds the view with
     * id rl_container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_card)
        ImageView mIvCard;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_back_center_title)
        TextView mTvBackCenterTitle;
        @Bind(R.id.layout_tarot_zb)
        FrameLayout mLayoutTarotZb;
        @Bind(R.id.rl_container)
        RelativeLayout mRlTarotDairy;
        @Bind(R.id.btn_tarot_dairy)
        TextView mBtnTarotDairy;
        @Bind(R.id.btn_tarot_report)
        TextView mBtnTarotReport;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
